/*
 * Lets the user edit a short text and hands it back to the calling activity. The current text
 * arrives in the SIGN_CONTENT extra and prefills the editor; the title bar's function button
 * checks the input and, if it passes, returns it under SIGN with RESULT_OK before closing.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

public class SignActivity extends TitleBarActivity {

    public static final String SIGN = "sign";
    public static final String SIGN_CONTENT = "sign_content";
    @Bind(R.id.et_introduce)
    EditText etIntroduce;


    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.individuality_signature_layout);
        ButterKnife.bind(this);

        // The extra may be absent, leaving content null; TextUtils.isEmpty treats null like an
        // empty string, so the editor then stays blank.
        content = getIntent().getStringExtra(SIGN_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            etIntroduce.setText(content);
        }
        tvFunction.setText(R.string.complete);

    }

    @Override
    public void finish() {
        // The keyboard is hidden before closing on every path that calls finish, including the
        // successful save below.
        hideSoftInput(etIntroduce);
        super.finish();
    }

    @Override
    public void setTvFunction() {
        Intent intent = new Intent();

        String sign = etIntroduce.getText().toString();
        if (TextUtils.isEmpty(sign)) {
            showToast("请输入您的简介！");
        } else if (sign.length() > 50) {
            showToast("字数请限制在50以内！");
        } else {
            intent.putExtra(SIGN, sign);
            setResult(RESULT_OK, intent);
            finish();
        }


    }
}
