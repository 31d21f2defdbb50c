/*
 * Hosts a web page inside the app and bridges it to native screens. onCreate inflates the layout
 * and binds the views. initView configures the WebView, registers seven JavaScript bridge objects,
 * installs the page and chrome clients, then loads the URL from the intent through initData. While
 * pages load, the client drives the progress bar and the error layout. On a page with the same
 * origin as the starting URL, it injects the member id and token as APP_DATA. File picks from the
 * page go through ImagePick and come back via onActivityResult into handleCallback, which answers
 * exactly one pending WebView callback. Each bridge object's postMessage either posts an EventBus
 * event, opens a screen or closes this one.
 */
package com.prilevio.tmkj.teeth.activity;

import android.annotation.SuppressLint;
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

public class HtmlShopActivity extends HtmlBaseActivity {

    private static final String TAG = "HtmlActivity.class";

    /**
     * Intent extra keys: WORK_URL is the page to load and also the origin used for token
     * injection, and WORK_TITLE is the title-bar text.
     */
    public static final String WORK_TITLE = "work_title";

    public static final String WORK_URL = "work_url";

    public static final String SHARE_TEXT = "share_text";

    public static final String SHARE_TYPE = "share_type";

    @Bind(R.id.pb_html)
    ProgressBar pbHtml;
    @Bind(R.id.wv)
    public WebView wv;
    @Bind(R.id.rl_pg)
    public RelativeLayout rlPg;
    public String shareText = "";
    /**
     * Set only by a main-frame load error and cleared when a page starts, so it describes the
     * current page load.
     */
    private boolean loadError = false;
    @Bind(R.id.ll_title)
    public LinearLayout llTitle;

    @Bind(R.id.ll_error_layout)
    public LinearLayout llRrrorLayout;
    public int shareType;
    /**
     * Extra request headers passed with the first loadUrl; initData fills it.
     */
    public Map<String, String> m = new HashMap<>();

    /**
     * Called from the feedBack_return bridge: it logs an analytics event, posts FeedbackEvent for
     * other screens, then closes this one.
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
        // initView reads the bound views such as wv, so it relies on this bind having happened
        // first.
        ButterKnife.bind(this);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initView() {
        super.initView();
        pbHtml.setVisibility(View.GONE);
        // Some settings are set twice, and the later call wins: built-in zoom controls end up off
        // and geolocation ends up on.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Each object is reachable from page script under the given name, e.g.
        // closeWindow.postMessage(json) closes the screen.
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


        // Geolocation data is stored in the app-private "database" directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        wv.getSettings().setGeolocationDatabasePath(dir);
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDisplayZoomControls(false);
        String ua = wv.getSettings().getUserAgentString();
        // The version code is appended to the default agent, e.g. "<default>;32teeth/42", so pages
        // can detect the app.
        wv.getSettings().setUserAgentString(ua + ";32teeth/" + DeviceUtil.getVersionCode(mContext));
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every link, so navigation stays
                // inside this screen.
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            // Errors for sub-resources such as images or scripts are ignored; only a failed main
            // page shows the error layout.
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                loadError = true;
                llRrrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is shown and the error flag reset for each new page before the
                // confirm hook sees its URL.
                pbHtml.setVisibility(View.VISIBLE);
                loadError = false;
                confirm(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String s) {
                super.onLoadResource(view, s);
            }

            @Override
            public void onPageCommitVisible(WebView webView, String s) {
                super.onPageCommitVisible(webView, s);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pbHtml.setVisibility(View.GONE);
                // Credentials are injected only when the finished page shares scheme and host with
                // the starting URL. APP_DATA is set by running a javascript: URL in the page.
                if (isStartOrigin(url)) {
                    String funUrl = "javascript:APP_DATA = {'memberId':'" + ApplicationLoginInfo.getInstance().getMemberId() + "',token:'" + ApplicationLoginInfo.getInstance().getToken() + "'}";
                    view.loadUrl(funUrl);
                }
                // loadFinish is an empty hook here, called on every finished page whether or not
                // it failed.
                loadFinish();
                // After a failed main-frame load, loadError is still true at this point, so the
                // error layout stays visible until a later load finishes cleanly.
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
        // Tapping the error layout reloads the current page, which resets loadError through
        // onPageStarted.
        llRrrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wv.reload();
            }
        });
    }

    /**
     * Empty hook called from onPageStarted with each page URL.
     */
    public void confirm(String url) {

    }

    private boolean isStartOrigin(String url) {
        String start = getIntent() != null ? getIntent().getStringExtra(WORK_URL) : null;
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri startUri = Uri.parse(start);
        Uri pageUri = Uri.parse(url);
        String startScheme = startUri.getScheme();
        String pageScheme = pageUri.getScheme();
        if (startScheme == null || pageScheme == null) {
            return false;
        }
        boolean schemeOk = startScheme.equalsIgnoreCase(pageScheme)
                || ("http".equalsIgnoreCase(startScheme) && "https".equalsIgnoreCase(pageScheme));
        String startHost = startUri.getHost();
        String pageHost = pageUri.getHost();
        // Two hostless URLs count as the same host; a hostless URL never matches one with a host.
        boolean hostOk = startHost == null ? pageHost == null : startHost.equalsIgnoreCase(pageHost);
        return schemeOk && hostOk;
    }

    public void loadFinish() {

    }

    /**
     * Lays the image pager over the whole content area and adds it to the back stack, so tapping
     * an image or pressing back removes it.
     */
    public void openImageDetail(List<ImageDetailThumbnailBean> mImages, int mCurrentPage) {
        ImagePagerFragment imagePagerFragment = ImagePagerFragment.getInstance(mImages, mCurrentPage);
        imagePagerFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportFragmentManager().popBackStack();
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, imagePagerFragment, "ViewPagerFragment")
                .addToBackStack(null)
                .commit();

    }

    private void addWeb() {
        wv.setWebChromeClient(new WebChromeClient() {
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
            }

            // Every origin that asks is granted location access, with retain set to false so the
            // grant is not remembered.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // These openFileChooser overloads have no @Override; older WebView versions call them
            // by name, while Lollipop and later use onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                handle(valueCallback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView progress runs from 0 to 100 and is fed straight into the bar.
                pbHtml.setProgress(newProgress);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                handle(valueCallback);
            }


            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                handle(valueCallback);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // A still-pending callback is answered with null before it is replaced, so the
                // WebView is never left waiting on an older request.
                if (mFilePathCallbackArray != null) {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = valueCallback;
                showDialog();
                // Returning true tells the WebView this code now owns valueCallback and must
                // answer it.
                return true;
            }

            private void handle(ValueCallback<Uri> filePathCallback) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                showDialog();
            }

            // The picker is created once and reused; dismissing it without a choice answers the
            // pending callback with null.
            public void showDialog() {
                if (imagePicker == null) {
                    imagePicker = new ImagePick(HtmlShopActivity.this);
                }
                imagePicker.setCancel(new com.prilevio.tmkj.teeth.widget.ImagePick.MyDismiss() {
                    @Override
                    public void dismiss() {
                        handleCallback(null);
                    }
                });
                imagePicker.show();
            }
        });
    }

    private ValueCallback<Uri> mFilePathCallback;
    private ValueCallback<Uri[]> mFilePathCallbackArray;
    private ImagePick imagePicker;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ImagePick turns the activity result into a Uri and hands it to handleCallback. Without a
        // picker, the pending callback is answered with null.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, intent, new ImagePick.MyUri() {
                @Override
                public void getUri(Uri uri) {
                    handleCallback(uri);
                }
            });
        } else {
            handleCallback(null);
        }
    }

    /**
     * Chooses the callback by platform level, delivers the Uri, or null for a cancel, and then
     * clears the field so each callback is answered once. A later call with nothing pending does
     * nothing.
     */
    private void handleCallback(Uri result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mFilePathCallbackArray != null) {
                if (result != null) {
                    mFilePathCallbackArray.onReceiveValue(new Uri[]{result});
                } else {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = null;
            }
        } else {
            if (mFilePathCallback != null) {
                if (result != null) {
                    mFilePathCallback.onReceiveValue(result);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
            }
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before and resumed after the activity's own lifecycle step.
        wv.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wv.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the page history and leaves the screen only when there is
        // no earlier page.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Title-bar back follows the same rule but finishes directly instead of using the default back
     * handling.
     */
    @Override
    public void goBack() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
        }
    }

    /**
     * Without intent extras nothing is loaded and the title stays as set in initView. The extra
     * User-Agent header is sent only with this first request.
     */
    public void initData() {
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
        wv.destroy();
        super.onDestroy();
    }


    @Override
    public void setTvFunction() {
        wv.reload();
    }

    private class CloseView {
        @JavascriptInterface
        public void postMessage(String strJson) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The message is passed on unchanged as recordId, with state 2, to DataAndSyActivity.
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

    private class FeedBack {
        @JavascriptInterface
        public void postMessage(String strJson) {
            autoFinish();
        }
    }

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

    private class JoinGame {
        @JavascriptInterface
        public void postMessage(String strJson) {
            // "joinedGame" posts both events and "joinedChallenge" only the challenge event; the
            // screen closes for any message, including unknown ones.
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

    private class PreviewImage {
        @JavascriptInterface
        public void postMessage(String strJson) {
            // The JSON is parsed into PicBean, and entries with an empty URL are skipped. Each
            // kept URL serves as both thumbnail and full image, and the page's currentIndex
            // selects the first image shown. Parse errors are caught and only printed.
            try {
                List<ImageDetailThumbnailBean> mImages = new ArrayList<>();
                if (!TextUtils.isEmpty(strJson)) {
                    PicBean urlStringList = GetJsonData.get(strJson, PicBean.class);
                    for (int i = 0; i < urlStringList.getPics().size(); i++) {
                        ImageDetailThumbnailBean imageDetailThumbnailBean = new ImageDetailThumbnailBean();
                        if (!TextUtils.isEmpty(urlStringList.getPics().get(i).getUrl())) {
                            imageDetailThumbnailBean.setImageThumbnail(urlStringList.getPics().get(i).getUrl());
                            imageDetailThumbnailBean.setImageUrl(urlStringList.getPics().get(i).getUrl());
                            mImages.add(imageDetailThumbnailBean);
                        }
                    }
                    openImageDetail(mImages, urlStringList.getCurrentIndex());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
