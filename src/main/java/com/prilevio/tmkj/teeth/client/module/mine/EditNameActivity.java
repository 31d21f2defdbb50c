/*
 * Edits a nickname. The screen is a title bar over a single-line text field, prefilled from the
 * "name" extra. The title bar's function button checks the trimmed text and returns it as the
 * "name" extra with RESULT_OK.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

/**
 * 修改昵称：带入"name"，保存后把新名字放在"name"里返回。
 */
public class EditNameActivity extends TitleBarActivity {

    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(this).inflate(R.layout.title_bar, root);
        etName = new EditText(this);
        etName.setSingleLine(true);
        root.addView(etName);
        setContentView(root);
        tvFunction.setText(R.string.save);
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etName.setText(name);
            // Moves the cursor to the end of the prefilled text.
            etName.setSelection(name.length());
        }
    }

    @Override
    public void setTvFunction() {
        String name = etName.getText().toString().trim();
        // An all-blank entry such as "   " trims to empty, so it is rejected with a toast and the
        // screen stays open.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.nick_name_is_not_empty);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("name", name));
        finish();
    }
}
