/*
 * Shows one brushing method as an animated GIF with a title, a bulleted list of instructions and a
 * count line, and lets the user share it. onCreate goes full screen, binds the views and reads the
 * intent extras. If a video id is present, it requests the video details with this activity as the
 * observer. The list adapter is attached straight after that request. A successful
 * GetBrushVideoResponse reaches update, and initViewData then fills the shared list, the title and
 * the GIF, and stores url and shareTitle. postShare reads those two fields later, so a share made
 * before the response arrives uses empty values.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.util.Util;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBrushVideoBean;
import com.prilevio.tmkj.teeth.net.bean.VideoDetailsBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushVideoResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberStatusDateResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.widget.ShareAlertDialog;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PartBrushGifPlayActivity extends BaseACActivity {

    /**
     * Intent extra keys that callers use to pass the video. Only the id drives a network request;
     * url and name are read but not used to fill the view.
     */
    public static String VIDEO_ID = "videoId";
    public static String VIDEO_URL = "videoUrl";
    public static String VIDEO_NAME = "videoName";

    @Bind(R.id.videoView)
    ImageView videoView;
    private ShareAlertDialog mShareDialog;

    private String videoId = "";
    private String videoUrl = "";
    private String videoName = "";

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_video_title_part)
    TextView tvVideoTitlePart;
    @Bind(R.id.iv_share_part_video)
    ImageView ivSharePartVideo;
    @Bind(R.id.ll_content)
    LinearListView llContent;
    @Bind(R.id.tv_count_content)
    TextView tvCountContent;
    @Bind(R.id.wrapper)
    LinearLayout wrapper;


    /**
     * Backing list owned by the list adapter. initViewData appends to it rather than replacing it,
     * so a second response would add its lines after the first.
     */
    private List<String> mStringArray = new ArrayList<>();
    private List<VideoDetailsBean.BrushVideoBean> recommendVideoList = new ArrayList<>();
    /**
     * Reports the share outcome as a toast naming the platform: success, failure or cancel. The
     * start of a share shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(PartBrushGifPlayActivity.this.mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PartBrushGifPlayActivity.this.mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PartBrushGifPlayActivity.this.mContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private String sinaString = "#32teeth# #爱牙斯坦课堂#";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(this);
        setContentView(R.layout.device_part_video);
        // Must follow setContentView, because ButterKnife looks the bound views up in the content
        // that was just set.
        ButterKnife.bind(this);
        initIntentData();
        // Each instruction string is shown with a "• " prefix. initViewData later casts this
        // adapter to BaseAdapter to refresh it after it has filled mStringArray.
        llContent.setAdapter(new CommonAdapter<String>(this, R.layout.video_item_text, mStringArray) {

            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.tv_part_content_detail, "• " + s);
            }
        });
        // Fills the image right away with a fixed GIF. The same ImageView is loaded again with the
        // response's URL in initViewData. DiskCacheStrategy.SOURCE keeps the downloaded GIF bytes
        // in the disk cache.
        Glide.with(mContext.getApplicationContext())
                .load("http://att.bbs.duowan.com/forum/201303/27/015233vmqvo0bvqazo1z1b.gif")
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(videoView);
    }

    /**
     * 初始化 数据
     */
    private void initIntentData() {
        // getStringExtra returns null for a key that is missing, so these fields can become null
        // even though they start as "". The request is sent only for a non-empty id, together with
        // the logged-in member id.
        if (getIntent().getExtras() != null) {
            videoId = getIntent().getStringExtra(VIDEO_ID);
            videoUrl = getIntent().getStringExtra(VIDEO_URL);
            videoName = getIntent().getStringExtra(VIDEO_NAME);
            if (!TextUtils.isEmpty(videoId)) {
                mManager.getBrushVideo(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                        videoId, this);

            }
        }
    }

    /**
     * 监听网络请求结果
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        // Only result code 200 counts as success, and of those only the brush-video response
        // changes the screen. Null or non-200 responses go to ErrorResponseUtil for display.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetBrushVideoResponse) {
                GetBrushVideoResponse mVideoDetailsResponse = (GetBrushVideoResponse) response;
                initViewData(mVideoDetailsResponse.getData());
            } else if (response instanceof GetMemberStatusDateResponse) {

            } else if (response instanceof GetNewDeviceOTAVersionResponse) {

            } else if (response instanceof GetOneDeviceRecordAndMemberHabitResponse) {

            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    String url = "";
    String title = "";

    private void initViewData(GetBrushVideoBean data) {
        tvVideoTitlePart.setText(data.getTitle());
        shareTitle = data.getTitle();
        // Instructions arrive as one string with "##" between items. For example,
        // "Tilt##Circle##Rinse" becomes three rows: "• Tilt", "• Circle" and "• Rinse".
        // String.split drops trailing empty items.
        String[] strlist = data.getBrushingMethodIntro().split("##");
        mStringArray.addAll(Arrays.asList(strlist));
        ((BaseAdapter) llContent.getAdapter()).notifyDataSetChanged();
        tvCountContent.setText(data.getBrushingMethodCount());
        Glide.with(mContext.getApplicationContext())
                .load(data.getUrl())
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(videoView);
        // Kept for postShare, which uses it as the link of the shared web page.
        url = data.getUrl();
        System.out.println();
    }

    /**
     * 设置全屏播放
     *
     * @param activity 上下文
     */
    public static void setFullScreen(Activity activity) {
        // Passing FLAG_FULLSCREEN as both value and mask sets only that bit, hiding the status bar
        // and leaving the other window flags unchanged.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 取消全屏播放
     *
     * @param activity 上下文
     */
    public static void cancelFullScreen(Activity activity) {
        // Clears only the fullscreen bit, which brings the status bar back.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 监听 分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty shareIconUrl makes postShare use the bundled app icon. Empty shareTitle and
     * shareText get fallbacks at share time.
     */
    public String shareIconUrl = "";
    String shareText = "";
    String shareTitle = "";

    /**
     * 分享方法
     */
    private void postShare() {
        // The icon bitmap is decoded on every share, even when a remote icon URL will be used
        // instead.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap
                .app_icon_128);
        UMImage image;
        if (!TextUtils.isEmpty(shareIconUrl)) {
            image = new UMImage(mContext, shareIconUrl);
        } else {
            //资源文件
            image = new UMImage(mContext, bmp);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

        UMWeb web = new UMWeb(url);//url
        // shareTitle is set from the response title. Without a response it falls back to title,
        // which no shown code assigns.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = title;
        }
        web.setTitle(shareTitle);//标题
        web.setThumb(image);
        web.setDescription("——来自32teeth");//描述
        if (TextUtils.isEmpty(shareText)) {
            shareText = "——来自32teeth";
        }
        // Offers five targets: Sina, QQ, QZone, WeChat and WeChat Moments. The board is opened
        // with no background shape behind its items, and umShareListener receives the outcome.
        new ShareAction(((Activity) mContext)).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA
                .QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(shareText)
                .withMedia(web)
                .setCallback(umShareListener)
                .open(config);
    }


    @OnClick({R.id.tv_back, R.id.iv_share_part_video})
    @Override
    public void onClick(View v) {
        // Dispatch is by view id: back closes the screen and the share icon opens the share board.
        // Any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_share_part_video:
                postShare();
                break;
        }
    }
}
