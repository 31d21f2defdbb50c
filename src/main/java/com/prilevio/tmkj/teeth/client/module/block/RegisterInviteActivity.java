/*
 * Shows an invite screen with two buttons: one copies the invite url, the other opens a share
 * board for five social platforms with that url as a web link. onCreate inflates and binds the
 * layout, then onViewClicked routes each tap by view id. postShare builds the link's title,
 * thumbnail and text from the public share fields, using defaults when they are empty.
 * umShareListener toasts the outcome, and on success it also reports the share to the server for
 * the logged-in member.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.ShareAlertDialog;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * 说明:上升中的注册邀请
 */
public class RegisterInviteActivity extends TitleBarActivity {

    public static final String SHARE_TITLE = "share_title";
    private ShareAlertDialog mShareDialog;
    private int shareType;
    @Bind(R.id.tv_copy)
    RoundTextView tvCopy;
    @Bind(R.id.tv_invite)
    RoundTextView tvInvite;
    /**
     * Both buttons read this url, and postShare may rewrite it in place, so a later copy gets the
     * rewritten address.
     */
    public String url = "http://dev-home.brightsmile.example/mallv3/share?pid=111111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because the generated binder looks up each
        // button by id in this layout.
        setContentView(R.layout.register_invitate_layout);
        ButterKnife.bind(this);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, share_media + " 分享成功啦" + "", Toast.LENGTH_SHORT).show();
            HttpManager mManager = HttpManager.getInstance();
            // The observer's update is empty, so the user sees neither success nor failure of this
            // report.
            mManager.shareBrushImage(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
                @Override
                public void update(Observable o, BaseResponse resp) throws Exception {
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
    private String sinaString = "#brightsmile# #爱牙斯坦课堂#";
    public String shareIconUrl = "";
    public String shareText = "";
    String title = "";
    public String shareTitle = "好友邀请";

    private void postShare() {
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_icon_128);
        UMImage image;
        // A non-empty shareIconUrl is used as a remote thumbnail; otherwise the app icon decoded
        // above is used.
        if (!TextUtils.isEmpty(shareIconUrl)) {
            image = new UMImage(mContext, shareIconUrl);
        } else {
            image = new UMImage(mContext, thumb);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        // With shareType 1 the last character is dropped and the share flag is appended, e.g. a
        // url ending in 'a=1&' becomes 'a=1&share=1&'; the result is written back to the field.
        if (shareType == 1) {
            url = url.substring(0, url.length() - 1);
            url += "&share=1&";
        }
        UMWeb web = new UMWeb(url);// 多文链接分享
        //分享标题如果为空则使用块名称
        if (!TextUtils.isEmpty(shareTitle)) {
        } else {
            // An empty shareTitle is replaced by title, and the replacement stays in the field for
            // later shares.
            shareTitle = title;
        }
        web.setTitle(shareTitle);
        web.setThumb(image);
        web.setDescription("——来自brightsmile");
        if (TextUtils.isEmpty(shareText)) {
            shareText = "——来自brightsmile";
        }
        // The share board offers five platforms and reports back through umShareListener; mContext
        // must be this activity for the cast to hold.
        new ShareAction((Activity) mContext).setDisplayList(SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE).withText(shareText).withMedia(web)
                .setCallback(umShareListener).open(config);
    }

    @OnClick({R.id.tv_invite, R.id.tv_copy})
    public void onViewClicked(View view) {
        // The copy branch passes the current url, including any rewrite made by postShare, then
        // confirms with a toast.
        switch (view.getId()) {
            case R.id.tv_invite:
                postShare();
                break;
            case R.id.tv_copy:
                copy(url);
                ToastManager.showShort(mContext, "你已复制网络链接地址！");
                break;
        }
    }
}
