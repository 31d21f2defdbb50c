/*
 * Sets up a WebView for fragment pages. initWeb configures the settings and clients, a progress
 * bar follows loading, and an error layout appears when the main page fails and reloads the page
 * on tap. The loadError flag ties the callbacks together: a page start clears it, a main-frame
 * error sets it, and the finish callback reads it so the error layout stays up after a failed
 * load.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.util.DeviceUtil;

/**
 * 网页Fragment的父类：子类先给llErrorLayout、pbHtml赋值，再调用initWeb()；页面加载完调用loadFinish()。
 */
public abstract class BaseHtmlFragment extends BaseFragment {

    public View llErrorLayout;
    public ProgressBar pbHtml;
    /**
     * True from a main-frame error until the next page start.
     */
    private boolean loadError;

    /**
     * llErrorLayout and pbHtml must be set before this call, because listeners are attached to
     * them and they are used directly in the callbacks.
     */
    public void initWeb(final WebView wv) {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        // Appends the app's version code to the default user agent so pages can identify the app's
        // WebView.
        wv.getSettings().setUserAgentString(wv.getSettings().getUserAgentString() + ";32teeth/" + DeviceUtil.getVersionCode(mActivity));
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadError = false;
                pbHtml.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed images, scripts or subframes do not count as a failed page.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadError = true;
                llErrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pbHtml.setVisibility(View.GONE);
                // The error layout stays visible when this load failed, since onPageFinished still
                // runs after an error.
                if (!loadError) {
                    llErrorLayout.setVisibility(View.GONE);
                }
                // Called after every finished load, whether it failed or not.
                loadFinish();
                super.onPageFinished(view, url);
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbHtml.setProgress(newProgress);
            }
        });
        llErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload passes through onPageStarted, which clears loadError for the new
                // attempt.
                wv.reload();
            }
        });
    }

    public void loadFinish() {
    }
}
