/*
 * Adds sharing to the HTML page screen. onCreate reads the share settings from the launching
 * intent and puts a share icon on tvFunction. setTvFunction builds a web-link share from those
 * values and opens the share board. umShareListener reports the outcome with toasts, and a
 * successful share is also recorded on the server for the logged-in member. Results returned
 * through onActivityResult are passed to the share SDK, which needs them before it can call the
 * listener.
 */
package com.prilevio.tmkj.teeth.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.widget.ShareAlertDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class HtmlShareActivity extends HtmlActivity {

    public static final String SHARE_TITLE = "share_title";
    public String shareTitle = "";
    private ShareAlertDialog mShareDialog;
    private int shareType;
    /**
     * Callbacks from the share board: onStart does nothing, onError and onCancel only show a toast
     * naming the platform, and onResult also reports the share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            // Records the successful share on the server under the current member id; the response
            // is ignored, so a failed report goes unnoticed.
            HttpManager.getInstance().shareBrushImage(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    private String sinaString = "#32teeth# #爱牙斯坦课堂#";
    public String shareIconUrl = "";
    String url = "";
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable mDrawable = getResources().getDrawable(R.drawable.brush_share);
        // Compound drawables are not drawn without bounds, so the icon is sized to its own minimum
        // width and height first.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        tvFunction.setText("");
        // Without extras every share field keeps its empty default and shareType stays 0; with
        // extras, tvFunction is shown only when share_type is 1.
        if (getIntent().getExtras() != null) {
            shareType = getIntent().getIntExtra("share_type", 0);
            tvFunction.setVisibility(shareType != 1?View.GONE:View.VISIBLE);
            shareTitle = getIntent().getStringExtra(SHARE_TITLE);
            title = getIntent().getStringExtra("work_title");
            url = getIntent().getStringExtra("work_url");
            shareText = getIntent().getStringExtra("share_text");
            shareIconUrl = getIntent().getStringExtra("share_icon");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, so only the share SDK sees activity results on this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTvFunction() {
        postShare();
    }

    private void postShare() {
        // The bundled app icon is the thumbnail fallback, used only when no share_icon URL was
        // passed.
        Bitmap bitmapDefault = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_icon_128);

        UMImage image = null;
        if(!TextUtils.isEmpty(shareIconUrl)) {
            image = new UMImage(mContext, shareIconUrl);
        }else{
            image = new UMImage(mContext, bitmapDefault);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        if(shareType == 1){
            url = url.substring(0,url.length()-1);
            url += "&share=1&";
        }
        UMWeb web = new UMWeb(url);
        // An empty share_title falls back to work_title, and the result is stored back in
        // shareTitle.
        if(TextUtils.isEmpty(shareTitle)){
            shareTitle = title;
        }
        web.setTitle(shareTitle);
        web.setThumb(image);
        web.setDescription("——来自32teeth");
        // shareText is the plain-text part of the share; when it is empty it gets the same
        // sign-off that the link uses as its description.
        if (TextUtils.isEmpty(shareText)) {
            shareText = "——来自32teeth";
        }

        // The board offers five platforms and sends both the text and the web link; the outcome
        // arrives at umShareListener.
        new ShareAction((Activity) mContext)
                .setDisplayList(SHARE_MEDIA.SINA
                        , SHARE_MEDIA.QQ
                        , SHARE_MEDIA.QZONE
                        , SHARE_MEDIA.WEIXIN
                        , SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(shareText)
                .withMedia(web)
                .setCallback(umShareListener)
                .open(config);
    }
}
