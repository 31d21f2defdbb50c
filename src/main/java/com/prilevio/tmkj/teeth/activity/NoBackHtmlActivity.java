/*
 * An HtmlActivity whose back press just finishes the screen and never calls the inherited back
 * handling.
 */
package com.prilevio.tmkj.teeth.activity;

public class NoBackHtmlActivity extends HtmlActivity {
    @Override
    public void onBackPressed() {
        finish();
    }
}
