/*
 * An HtmlShareActivity whose title-bar function button is made visible each time the page opens.
 */
package com.prilevio.tmkj.teeth.activity;

import android.os.Bundle;
import android.view.View;

/**
 * 推荐文章网页：与HtmlShareActivity相同，只是标题栏的分享按钮总是显示。
 */
public class HtmlFocusActivity extends HtmlShareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it overrides any visibility set there.
        tvFunction.setVisibility(View.VISIBLE);
    }
}
