/*
 * Hosts a web page passed in by Intent and bridges it to the app. initView configures the WebView,
 * installs the page and chrome clients and registers the script interfaces, then initData loads
 * the WORK_URL extra with an extra header. The page client remembers the first URL loaded, injects
 * the member id and token into pages on that same host, and toggles the progress bar and error
 * layout. File picks from the page go through one ImagePick, whose result returns via
 * onActivityResult to whichever pending callback matches the platform level. Script messages post
 * EventBus events, open other activities or the image pager, or close the activity.
 */
package com.prilevio.tmkj.teeth.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.HtmlBaseActivity;
import com.prilevio.tmkj.teeth.client.module.device.DataAndSyActivity;
import com.prilevio.tmkj.teeth.client.module.dis.PartBrushGifPlayActivity;
import com.prilevio.tmkj.teeth.client.module.dis.PartBrushVideoPlayActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.ImageDetailThumbnailBean;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.ImagePagerFragment;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.FeedbackEvent;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.GotGiftSucEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.PicBean;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ImagePick;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class HtmlActivity extends HtmlBaseActivity {
    private static final String TAG = "HtmlActivity.class";
    public static final String WORK_TITLE = "work_title";
    public static final String WORK_URL = "work_url";
    public static final String SHARE_TYPE = "share_type";
    public static final String SHARE_TEXT = "share_text";
    @Bind(R.id.pb_html)
    ProgressBar pbHtml;
    @Bind(R.id.wv)
    public WebView wv;
    @Bind(R.id.rl_pg)
    public RelativeLayout rlPg;
    @Bind(R.id.ll_title)
    public LinearLayout llTitle;
    @Bind(R.id.ll_error_layout)
    public LinearLayout llRrrorLayout;
    public int shareType;
    public String shareText = "";
    /**
     * Set when the main frame fails during the current load and cleared at each page start;
     * onPageFinished reads it to decide whether to hide the error layout.
     */
    private boolean loadError = false;
    private ImagePick imagePick;
    /**
     * Pending pick request on platforms below Lollipop; at most one is held, and it is nulled once
     * answered so it never gets a second answer.
     */
    private ValueCallback<Uri> mFilePathCallback;
    /**
     * Lollipop-and-later counterpart of mFilePathCallback, filled by onShowFileChooser and
     * answered in handleCallback.
     */
    private ValueCallback<Uri[]> mFilePathCallbackArray;
    /**
     * The first non-null URL this WebView started loading; it is never replaced afterwards and is
     * the reference for isSameSite.
     */
    private Uri firstPage;

    /**
     * Reached from the feedBack_return script bridge: records an analytics event and posts
     * FeedbackEvent before finishing, so listeners still get the event although this activity
     * closes.
     */
    public void autoFinish() {
        MobclickAgent.onEvent(mContext, "Periodontal_Submi_Event");
        EventBus.getDefault().post(new FeedbackEvent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; initView dereferences these fields, so it only works once this has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        pbHtml.setVisibility(View.GONE);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Each object is exposed to page script under the given global name, and the page calls
        // its postMessage with a string; for example closeWindow.postMessage('') closes this
        // activity.
        wv.addJavascriptInterface(new GetGift(), "teethRefresh");
        wv.addJavascriptInterface(new CloseView(), "closeWindow");
        wv.addJavascriptInterface(new FeedBack(), "feedBack_return");
        wv.addJavascriptInterface(new PreviewImage(), "previewImage");
        wv.addJavascriptInterface(new JoinGame(), "joinGame");
        wv.addJavascriptInterface(new VideoPage(), "videoPage");
        wv.addJavascriptInterface(new BrushInfoTimes(), "brushInfoTimes");
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(false);
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setAllowFileAccessFromFileURLs(true);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setBlockNetworkImage(false);
        wv.getSettings().setBlockNetworkLoads(false);
        wv.getSettings().setDatabaseEnabled(true);
        // Geolocation data is kept in the app's private directory named database.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        wv.getSettings().setGeolocationDatabasePath(dir);
        wv.getSettings().setGeolocationEnabled(true);
        //开启DOM存储功能
        wv.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from Lollipop on, hence the level check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(0);
        }
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDisplayZoomControls(false);
        String ua = wv.getSettings().getUserAgentString();
        // Appends the app marker and version code to the default user agent; with version code 12
        // every request ends its user agent with ;32teeth/12.
        wv.getSettings().setUserAgentString(ua + ";32teeth/" + DeviceUtil.getVersionCode(mContext));
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow every link itself instead of handing the
                // URL elsewhere.
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts or subframes are ignored; only a main-frame failure
                // flags the load and shows the error layout, which reloads the page when tapped.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadError = true;
                llRrrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pbHtml.setVisibility(View.VISIBLE);
                // Reset per load so an earlier failure does not keep the error layout up after a
                // successful retry.
                loadError = false;
                // Only the first URL is kept, so later navigation to other hosts does not move the
                // reference used by isSameSite.
                if (firstPage == null && url != null) {
                    firstPage = Uri.parse(url);
                }
                confirm(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pbHtml.setVisibility(View.GONE);
                // Defines a global APP_DATA object for pages on the first page's host only; with
                // memberId 7 and token abc the script run is javascript:APP_DATA =
                // {'memberId':'7',token:'abc'}.
                if (isSameSite(url)) {
                    String funUrl = "javascript:APP_DATA = {'memberId':'" + ApplicationLoginInfo.getInstance().getMemberId()
                            + "',token:'" + ApplicationLoginInfo.getInstance().getToken() + "'}";
                    view.loadUrl(funUrl);
                }
                loadFinish();
                // The error layout is hidden only after a load without a main-frame error, and
                // then after 500 ms; a failed load leaves it visible.
                if (!loadError) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llRrrorLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                }
                super.onPageFinished(view, url);
            }
        });
        addWeb();
        getTitleBarMegTextView().setText(R.string.refreshing);
        initData();
        llRrrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wv.reload();
            }
        });
    }

    /**
     * Hook called by onPageStarted with every URL that starts loading; it does nothing here.
     */
    public void confirm(String url) {

    }

    private boolean isSameSite(String url) {
        if (firstPage == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        if (!TextUtils.equals(firstPage.getScheme(), page.getScheme())
                && !"https".equalsIgnoreCase(page.getScheme())) {
            return false;
        }
        String host = firstPage.getHost();
        String pageHost = page.getHost();
        return host == null ? pageHost == null : host.equalsIgnoreCase(pageHost);
    }

    /**
     * Hook called at the end of each onPageFinished, after any APP_DATA injection; it does nothing
     * here.
     */
    public void loadFinish() {

    }

    /**
     * Adds an ImagePagerFragment over the whole content area and puts it on the back stack, so
     * both the back key and a click on the fragment pop it and return to the page.
     */
    public void openImageDetail(List<ImageDetailThumbnailBean> mImages, int position) {
        ImagePagerFragment fragment = ImagePagerFragment.getInstance(mImages, position);
        fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().popBackStack();
            }
        });
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ViewPagerFragment")
                .addToBackStack(null).commit();
    }

    private void addWeb() {
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Answers every location prompt with allow, without retaining the grant for that
                // origin.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // These openFileChooser overloads carry no @Override because they are not in the
            // public WebChromeClient API; older WebViews look them up by signature, and all three
            // route to handle.
            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                handle(filePathCallback);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                pbHtml.setProgress(progress);
            }

            public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
                handle(filePathCallback);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                handle(filePathCallback);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier unanswered request is answered with null first, so no callback is
                // left pending; returning true tells the WebView the app shows its own chooser.
                if (mFilePathCallbackArray != null) {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = filePathCallback;
                showDialog();
                return true;
            }

            private void handle(ValueCallback<Uri> filePathCallback) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                showDialog();
            }

            public void showDialog() {
                // One ImagePick is reused across requests; the cancel listener is set each time
                // and answers with null, so the page is not left waiting when the dialog is
                // dismissed.
                if (imagePick == null) {
                    imagePick = new ImagePick(HtmlActivity.this);
                }
                imagePick.setCancel(new ImagePick.MyDismiss() {
                    @Override
                    public void dismiss() {
                        handleCallback(null);
                    }
                });
                imagePick.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePick turns the activity result into a Uri and hands it on; if no picker was ever
        // created, any pending callback just gets null.
        if (imagePick != null) {
            imagePick.onActivityResult(requestCode, resultCode, data, new ImagePick.MyUri() {
                @Override
                public void getUri(Uri uri) {
                    handleCallback(uri);
                }
            });
        } else {
            handleCallback(null);
        }
    }

    private void handleCallback(Uri uri) {
        // Picks the callback by platform level, matching the chooser path the WebView uses there;
        // the array form receives a one-element array or null, and each callback is nulled after
        // answering so a later result cannot reach it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mFilePathCallbackArray != null) {
                if (uri != null) {
                    mFilePathCallbackArray.onReceiveValue(new Uri[]{uri});
                } else {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = null;
            }
        } else {

            if (mFilePathCallback != null) {
                if (uri != null) {
                    mFilePathCallback.onReceiveValue(uri);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
            }
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity and resumed after it.
        wv.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wv.onResume();
    }

    /**
     * The back key walks the WebView's history first; only with no history left does the activity
     * handle it.
     */
    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void goBack() {
        // Title-bar back walks the history the same way but finishes the activity directly when
        // none is left.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
        }
    }

    /**
     * Extra headers for the initial loadUrl only; links the page follows later do not carry them.
     */
    public Map<String, String> m = new HashMap<>();

    public void initData() {
        // Without extras nothing loads and the title bar keeps the refreshing text set in
        // initView.
        if (getIntent().getExtras() != null) {
            m.put("User-Agent", "32teeth");
            wv.loadUrl(getIntent().getStringExtra(WORK_URL), m);
            String title = getIntent().getStringExtra(WORK_TITLE);
            getTitleBarTitleTextView().setText(title);
            Log.i("WORK_TITLE", WORK_TITLE);
            LogUtils.i("WORK_URLwork_url:" + getIntent().getStringExtra(WORK_URL));
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        wv.destroy();
        super.onDestroy();
    }

    @Override
    public void setTvFunction() {
        // The title bar's function action reloads the current page.
        wv.reload();
    }

    /**
     * Any message from closeWindow simply finishes the activity; the string is ignored.
     */
    private class CloseView {
        @JavascriptInterface
        public void postMessage(String strJson) {
            try {
                HtmlActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the message string as recordId, with state 2, to DataAndSyActivity.
     */
    private class BrushInfoTimes {
        @JavascriptInterface
        public void postMessage(String strJson) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("recordId", strJson);
                bundle.putInt("state", 2);
                Util.startActivity(mContext, DataAndSyActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts GotGiftSucEvent, shows a short toast and finishes; the message string is ignored.
     */
    private class GetGift {
        @JavascriptInterface
        public void postMessage(String strJson) {
            try {
                EventBus.getDefault().post(new GotGiftSucEvent());
                ToastManager.showShort(mContext, "领取奖品成功!");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty message is ignored; the literal string undefined shows a short toast instead of
     * opening anything; any other string is passed as the video id to PartBrushVideoPlayActivity.
     */
    private class VideoPage {
        @JavascriptInterface
        public void postMessage(String strJson) {
            try {
                if (!TextUtils.isEmpty(strJson)) {
                    if (TextUtils.equals(strJson, "undefined")) {
                        ToastManager.showShort(mContext, "暂无视频");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(PartBrushGifPlayActivity.VIDEO_ID, strJson);
                        Util.startActivity(mContext, PartBrushVideoPlayActivity.class, bundle);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * joinedGame posts both GameStateChangeEvent(0, 1) and ChallengeOrGameStateChangeEvent,
     * joinedChallenge posts only the latter, and any other message posts nothing; in every case
     * the activity finishes.
     */
    private class JoinGame {
        @JavascriptInterface
        public void postMessage(String strJson) {
            try {
                if (TextUtils.equals(strJson, "joinedGame")) {
                    EventBus.getDefault().post(new GameStateChangeEvent(0, 1));
                    EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                } else if (TextUtils.equals(strJson, "joinedChallenge")) {
                    EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the JSON message into a PicBean, keeps only pictures with a non-empty URL as both
     * thumbnail and full image, and opens the pager at the bean's current index; an empty message
     * or any exception shows nothing.
     */
    private class PreviewImage {
        @JavascriptInterface
        public void postMessage(String strJson) {
            try {
                List<ImageDetailThumbnailBean> mImages = new ArrayList<>();
                if (!TextUtils.isEmpty(strJson)) {
                    PicBean urlStringList = GetJsonData.get(strJson, PicBean.class);
                    for (int i = 0; i < urlStringList.getPics().size(); i++) {
                        ImageDetailThumbnailBean bean = new ImageDetailThumbnailBean();
                        if (!TextUtils.isEmpty(urlStringList.getPics().get(i).getUrl())) {
                            bean.setImageThumbnail((urlStringList.getPics().get(i).getUrl()));
                            bean.setImageUrl(urlStringList.getPics().get(i).getUrl());
                            mImages.add(bean);
                        }
                    }
                    openImageDetail(mImages, urlStringList.getCurrentIndex());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any message from feedBack_return runs autoFinish.
     */
    private class FeedBack {
        @JavascriptInterface
        public void postMessage(String strJson) {
            autoFinish();
        }
    }
}
