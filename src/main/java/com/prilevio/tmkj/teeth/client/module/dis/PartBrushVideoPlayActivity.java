/*
 * Plays one brushing video full screen and lets the user share it. onCreate reads the video id,
 * URL and name from the launching Intent and, when the id is non-empty, asks mManager for the
 * details with this activity as the observer. When update receives a 200 GetBrushVideoResponse,
 * initViewData fills the title, splits the method intro into bullet lines, stores the URL and
 * picture for sharing, builds mediaSource and starts playback. The lifecycle callbacks resume or
 * pause the player only after mediaSource exists, and onDestroy releases it.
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
import com.jarvanmo.exoplayerview.ui.ExoVideoPlaybackControlView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.jarvanmo.exoplayerview.ui.SimpleMediaSource;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PartBrushVideoPlayActivity extends BaseACActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen window flag for the whole life of this activity.
        setFullScreen(this);
        setContentView(R.layout.device_part_video_new);
        // Binding has to happen before initIntentData and setBackListener, because both go through
        // fields that binding fills.
        ButterKnife.bind(this);
        initIntentData();

        // The back control in the player finishes the activity whatever the isPortrait value is.
        videoView.setBackListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public void onClick(View view, boolean isPortrait) {
                finish();
            }
        });

        // The adapter holds mStringArray itself, which initViewData later appends to before
        // calling notifyDataSetChanged. The adapter must therefore exist before a response is
        // handled. Each entry is drawn with a "• " prefix.
        llContent.setAdapter(new CommonAdapter<String>(this, R.layout.video_item_text, mStringArray) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.tv_part_content_detail, "• "+s);
            }
        });
    }


    public static String VIDEO_ID = "videoId";

    public static String VIDEO_URL = "videoUrl";

    public static String VIDEO_NAME = "videoName";

    /**
     * These defaults can become null, because getStringExtra returns null for a key that is
     * missing while other extras are present. Later checks use TextUtils.isEmpty, which accepts
     * null.
     */
    private String videoId = "";
    private String videoUrl = "";

    private String videoName = "";
    @Bind(R.id.videoView)
    ExoVideoView videoView;
    @Bind(R.id.tv_video_title_part)
    TextView tvVideoTitle;

    @Bind(R.id.iv_share_part_video)
    ImageView ivShare;
    @Bind(R.id.ll_content)
    LinearListView llContent;
    @Bind(R.id.tv_count_content)
    TextView tvCountContent;
    @Bind(R.id.wrapper)
    LinearLayout wrapper;
    private ShareAlertDialog mShareDialog;
    private List<String> mStringArray = new ArrayList<>();

    private void initIntentData() {
        // With no extras, no request is made, mediaSource stays null, and the lifecycle guards
        // skip the player calls.
        if (getIntent().getExtras() != null) {
            videoId = getIntent().getStringExtra(VIDEO_ID);
            videoUrl = getIntent().getStringExtra(VIDEO_URL);
            videoName = getIntent().getStringExtra(VIDEO_NAME);
            if (!TextUtils.isEmpty(videoId)) {
                mManager.getBrushVideo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), videoId, this);
            }
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // A null or non-200 response goes to the error display; the three other response types
        // pass this check but do nothing.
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

    private List<VideoDetailsBean.BrushVideoBean> recommendVideoList = new ArrayList<>();

    /**
     * Runs once per successful detail response and assumes data is non-null.
     */
    private void initViewData(GetBrushVideoBean data) {
        tvVideoTitle.setText(data.getTitle());
        shareTitle = data.getTitle();
        if (!TextUtils.isEmpty(data.getBrushingMethodIntro())) {
            // An intro such as "A##B" becomes two entries, shown as "• A" and "• B". Entries are
            // appended to whatever the list already holds.
            String[] parts = data.getBrushingMethodIntro().split("##");
            mStringArray.addAll(Arrays.asList(parts));
            ((BaseAdapter) llContent.getAdapter()).notifyDataSetChanged();
        }
        tvCountContent.setText(data.getBrushingMethodCount());
        // url and shareIconUrl are kept in fields so that postShare can use them later.
        url = data.getUrl();
        shareIconUrl = data.getPic();
        mediaSource = new SimpleMediaSource(url);
        // A name that is missing or empty from the Intent becomes an empty display name.
        if (TextUtils.isEmpty(videoName)) {
            mediaSource.setDisplayName("");
        } else {
            mediaSource.setDisplayName(videoName);
        }
        // Once mediaSource is assigned, the resume and pause guards in the lifecycle callbacks
        // start calling the player.
        videoView.play(true, mediaSource);
        videoView.setIsOnlyLandscape(true);
    }


    SimpleMediaSource mediaSource;


    public static void setFullScreen(Activity activity) {

        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    public static void cancelFullScreen(Activity activity) {

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * The conditions in onStart/onStop (SDK > 23) and onResume/onPause (SDK <= 23) are
     * complementary, so exactly one pair acts on any device. For example, on SDK 24 onStart
     * resumes and onResume skips; on SDK 23 the reverse happens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23 && videoView != null && mediaSource != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23 && videoView != null && mediaSource != null) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23 && videoView != null && mediaSource != null) {
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23 && videoView != null && mediaSource != null) {
            videoView.pause();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Releases the player even if nothing was ever played, since only videoView is checked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.releaseSelfPlayer();
        }
    }

    /**
     * Hands activity results to the share SDK so that it can report outcomes to umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each outcome other than start shows a short toast made of the platform name and a status
     * message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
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

    /**
     * Uses shareIconUrl as the thumbnail when it is non-empty, and otherwise the bundled app icon
     * bitmap.
     */
    private void postShare() {
        Bitmap bitmapDefault = BitmapFactory
                .decodeResource(mContext.getResources(), R.mipmap.app_icon_128);
        UMImage image;
        if (!TextUtils.isEmpty(shareIconUrl)) {
            image = new UMImage(mContext, shareIconUrl);
        } else {
            image = new UMImage(mContext, bitmapDefault);
        }

        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        // The shared video points at the url stored by initViewData; before a response arrives it
        // is still "".
        UMVideo web = new UMVideo(url);
        // Uses title only when the response supplied no title.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = title;
        }
        web.setTitle(shareTitle);//视频的标题
        web.setThumb(image);  //视频的缩略图
        web.setDescription("——来自32teeth");//视频的描述
        // An empty share text falls back to the same tag line used as the description.
        if (TextUtils.isEmpty(shareText)) {
            shareText = "——来自32teeth";
        }

        // Opens a share board offering five platforms; the outcome is reported to umShareListener.
        new ShareAction((Activity) mContext).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(shareText)
                .withMedia(web)
                .setCallback(umShareListener).open(config);
    }

    String url = "";
    String title = "";

    String shareText = "";

    String shareTitle = "";

    @Override
    @OnClick({R.id.iv_share_part_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_part_video:
                postShare();
                break;
        }
    }

}
