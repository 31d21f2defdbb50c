/*
 * Standalone activity that shows the family_shake layout and binds its annotated views, so that
 * one screen can be viewed on its own.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

/**
 * 单独页面调式类
 */
public class TestLayout extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_shake);
        ButterKnife.bind(this);
    }

}
