/*
 * Base for web pages. A tap on the back icon calls goBack, which closes the page unless a subclass
 * overrides it. Other clicks go to the parent.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * 网页页面的父类：标题栏返回键先交给goBack()，由子类决定网页后退还是关闭页面。
 */
public abstract class HtmlBaseActivity extends TitleBarActivity {

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            goBack();
        } else {
            super.onClick(v);
        }
    }
}
