/*
 * Shows the signature layout and sets the title bar's message text to the complete string.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

/**
 * 签名 修改界面
 */
public class IntroduceYourselfActivity extends TitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.individuality_signature_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView(), so the title-bar view already exists when its text is set.
        getTitleBarMegTextView().setText(R.string.complete);
    }
}
