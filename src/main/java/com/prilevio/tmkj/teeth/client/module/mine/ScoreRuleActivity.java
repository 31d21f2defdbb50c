/*
 * Shows the points-rules page by loading a bundled HTML file from the app's assets into the
 * inherited WebView when initData runs.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import com.prilevio.tmkj.teeth.activity.HtmlActivity;

/**
 * 积分规则
 */
public class ScoreRuleActivity extends HtmlActivity {
    private String scoreHtmlUrl = "file:///android_asset/jfgz.html";

    @Override
    public void initData() {
        wv.loadUrl(scoreHtmlUrl);

    }
}
