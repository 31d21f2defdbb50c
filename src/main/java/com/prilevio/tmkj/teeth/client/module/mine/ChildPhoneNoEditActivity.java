/*
 * Shows an edit box filled from the "name" extra. When setTvFunction runs, non-empty text goes
 * back to the caller under the same "name" key with RESULT_OK, and the screen closes.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

/**
 * 孩子昵称编辑窗口
 */
public class ChildPhoneNoEditActivity extends TitleBarActivity {
    @Bind(R.id.et_phone_no)
    EditText etPhone_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.mine_child_phone_edit_layout);
        ButterKnife.bind(this);
        tvFunction.setVisibility(View.VISIBLE);
        tvFunction.setText(R.string.complete);

        // Without extras the box starts empty; with extras but no "name" key, getStringExtra gives
        // null, which setText shows as empty text.
        if (getIntent().getExtras() != null) {
            etPhone_no.setText(getIntent().getStringExtra("name"));
        }
    }

    @Override
    public void setTvFunction() {
        super.setTvFunction();

        // Empty text only shows a toast and keeps the screen open, so the caller receives no
        // result yet.
        if (TextUtils.isEmpty(etPhone_no.getText().toString())) {
            showToast(R.string.nick_name_is_not_empty);
        } else {
            // The reply uses the "name" key, which ChildSettingActivity reads back when request
            // code 100 returns RESULT_OK.
            Intent data = new Intent();
            data.putExtra("name", etPhone_no.getText().toString());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
