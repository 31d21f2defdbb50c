/*
 * Plays a video and shows its details together with a list of recommended videos. Intent extras
 * carry either a video id or a bare URL. An id triggers a details request whose response arrives
 * in update, which fills the text views and the list and builds mediaSource. A bare URL is played
 * directly in landscape-only mode. mediaSource is state shared by the intent handlers, the details
 * response and list taps. It is played by the play button, or started automatically when the
 * network type is 4; for any other type the tip overlay llTip is shown instead. Orientation
 * switches hide or show the details panel wrapper. Sharing reads url, title and videoPic, which
 * are refreshed as the video changes.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.VideoDetailsBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberStatusDateResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.net.response.VideoDetailsResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.util.net.NetUtil;
import com.prilevio.tmkj.teeth.widget.ShareAlertDialog;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.jarvanmo.exoplayerview.ui.ExoVideoPlaybackControlView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.jarvanmo.exoplayerview.ui.SimpleMediaSource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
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
import java.util.List;

/**
 * 视频播放界面
 */
public class VideoPlayerActivity extends BaseACActivity {

    @Bind(R.id.videoView)
    ExoVideoView videoView;
    /**
     * Stays null until a URL is known; the play button checks for null before playing.
     */
    SimpleMediaSource mediaSource;
    @Bind(R.id.wrapper)
    LinearLayout wrapper;
    @Bind(R.id.lv_video)
    ListView lvVideo;
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;
    @Bind(R.id.tv_editor)
    TextView tvEditor;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_video_see_count)
    TextView tvSeeCount;
    @Bind(R.id.tv_video_share_count)
    TextView tvShareCount;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_play)
    RoundTextView tvPlay;
    @Bind(R.id.ll_tip)
    FrameLayout llTip;
    @Bind(R.id.iv_back)
    ImageView ivBack;


    /**
     * Intent extra keys read by initIntentData and onNewIntent.
     */
    public static String VIDEO_ID="videoId";
    public static String VIDEO_URL="videoUrl";
    public static String VIDEO_NAME="videoName";
    public static String VIDEO_PIC="videoPic";


    private ShareAlertDialog mShareDialog;
    private List<String> mString = new ArrayList<>();

    /**
     * These start empty, but getStringExtra can reset them to null when an extra is absent, so
     * later checks use TextUtils.isEmpty, which covers both cases.
     */
    private String videoId = "", videoUrl = "",videoName="", videoPic = "";

    /**
     * The list adapter holds this same list object, so update clears and refills it in place
     * instead of replacing it.
     */
    private List<VideoDetailsBean.BrushVideoBean> recommendVideoList = new ArrayList<>();//推荐视频列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(this);//隐藏状态栏

        setContentView(R.layout.dis_video_layout);

        // Binding must come first, because the listener setup and initIntentData below use the
        // bound fields.
        ButterKnife.bind(this);
        // Clicks on llShare go to this activity's onClick override, which starts sharing.
        llShare.setOnClickListener(this);

        // Runs after binding because it changes llTip and may start videoView.
        initIntentData();
        videoView.setBackListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public void onClick(View view, boolean isPortrait) {
                // Back in portrait closes the screen. In landscape, back closes only when the
                // player is landscape-only; otherwise it returns to portrait.
                if (isPortrait) {
                    finish();
                }else {
                    if (videoView.getIsOnlyLandscape()) {
                        finish();
                    }else {
                        changeToPortrait();
                    }
                }
            }
        });
        videoView.setCanShare(false);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.startActivity(mContext, VideoListActivity.class);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Three cases. If a source exists and the network type is not 0, the tip is hidden and
        // playback starts. If the network type is 0, a toast is shown. Otherwise no source exists
        // yet, so the details for videoId are requested again, and the response builds the source.
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaSource != null && videoView != null && NetUtil.getNetWorkType(mContext)!=0) {
                    llTip.setVisibility(View.GONE);
                    videoView.play(mediaSource);
                }else if(NetUtil.getNetWorkType(mContext)==0){
                    ToastManager.showShort(mContext, R.string.network_is_not_available);
                }else{
                    mManager.videoDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), videoId, VideoPlayerActivity.this);
                }

            }
        });
        // isPortrait describes the current mode, so the button switches to the other orientation.
        videoView.setFullScreenListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public void onClick(View view, boolean isPortrait) {
                if (!isPortrait) {
                    changeToPortrait();
                } else {
                    changeToLandscape();
                }
            }
        });

        lvVideo.setAdapter(new CommonAdapter<VideoDetailsBean.BrushVideoBean>(mContext, R.layout.dis_video_detail_list_item,
                recommendVideoList) {
            @Override
            public void convert(ViewHolder holder, VideoDetailsBean.BrushVideoBean o) {
                // The raw duration is set first, then rewritten when it is non-empty: "3分20秒"
                // becomes 3'20".
                holder.setText(R.id.tv_time, o.getDuration());
                if (!TextUtils.isEmpty(o.getDuration())) {
                    holder.setText(R.id.tv_time, o.getDuration().replace("分", "'").replace("秒", "\""));
                }
                holder.setText(R.id.tv_title, o.getName());
                ImageView ivBg = holder.getView(R.id.iv_detail);
                ImageLoader.getInstance().displayImage(o.getPic(), ivBg, Options.getListOptions());
            }
        });

        // A tap plays the tapped item at once from its own URL. It also updates videoPic, title
        // and url for sharing, then requests that item's details. The response replaces
        // mediaSource with the URL from the details and may autoplay.
        lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mediaSource = new SimpleMediaSource(recommendVideoList.get(position).getVideoUrl());
                mediaSource.setDisplayName("");

                // Only network type 4 hides the tip; every other type leaves the overlay visible
                // until the play button is used.
                if(NetUtil.getNetWorkType(mContext)==4){
                    llTip.setVisibility(View.GONE);
                }else{
                    llTip.setVisibility(View.VISIBLE);
                }

                videoPic = recommendVideoList.get(position).getPic();
                title = recommendVideoList.get(position).getName();
                url = recommendVideoList.get(position).getVideoUrl();
                mManager.videoDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(),recommendVideoList.get(position).getVideoId(), VideoPlayerActivity.this);
            }
        });


        // Repeats the tip rule after initIntentData, so the overlay's final state depends only on
        // the current network type.
        if(NetUtil.getNetWorkType(mContext)==4){
            llTip.setVisibility(View.GONE);
        }else{
            llTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when an existing instance receives a new intent. It reloads the extras in place of the
     * current video. With an id, the details are requested and a source is prepared from the URL;
     * the response later rebuilds it from the detail URL.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            videoId = intent.getStringExtra(VIDEO_ID);
            videoUrl = intent.getStringExtra(VIDEO_URL);
            videoPic = intent.getStringExtra(VIDEO_PIC);
            url = videoUrl;
            videoName=intent.getStringExtra(VIDEO_NAME);
            mediaSource=null;

            if(NetUtil.getNetWorkType(mContext)==4){
                llTip.setVisibility(View.GONE);
                if(mediaSource != null) {
                    videoView.play(mediaSource);
                }
            }else{
                llTip.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(videoId)) {
                mManager.videoDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), videoId, this);
                if (!TextUtils.isEmpty(videoUrl)) {
                    mediaSource = new SimpleMediaSource(videoUrl);
                }
            }else {
                // Without an id, the screen is locked to landscape-only, so back and the player's
                // back button close it instead of returning to portrait.
                changeToLandscape();
                videoView.setIsOnlyLandscape(true);
            }

        }
    }

    /**
     * Reads the launch extras. With an id, only a details request is sent, and the source comes
     * from the response. Without one, the source is built from the URL, given the passed name as
     * its display name (empty when none), and shown landscape-only. In both cases the autoplay
     * rule below then decides between playing and showing the tip.
     */
    private void initIntentData() {
        if (this.getIntent().getExtras() != null) {
            videoId = getIntent().getStringExtra(VIDEO_ID);
            videoUrl = getIntent().getStringExtra(VIDEO_URL);
            videoPic = getIntent().getStringExtra(VIDEO_PIC);
            url = videoUrl;
            videoName=getIntent().getStringExtra(VIDEO_NAME);
            mediaSource=null;

            if (!TextUtils.isEmpty(videoId)) {
                mManager.videoDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), videoId, this);
            }else {
                if (!TextUtils.isEmpty(videoUrl)) {
                    mediaSource = new SimpleMediaSource(videoUrl);
                }

                // An empty or missing name gives the source an empty display name; a null source
                // is skipped in both branches.
                if (TextUtils.isEmpty(videoName)&&mediaSource!=null) {
                    mediaSource.setDisplayName("");
                }else if(mediaSource!=null) {
                    mediaSource.setDisplayName(videoName);
                }

                changeToLandscape();
                videoView.setIsOnlyLandscape(true);
            }
        }

        // Autoplay happens here only in the URL branch, because the id branch leaves mediaSource
        // null until the response arrives.
        if(NetUtil.getNetWorkType(mContext)==4){
            llTip.setVisibility(View.GONE);
            if(mediaSource != null) {
                videoView.play(mediaSource);
            }
        }else{
            llTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llShare) {
            postShare();
        }
    }

    /**
     * Receives responses to requests sent through mManager with this activity as the callback. A
     * null response or a result code other than 200 shows the error and stops. A details response
     * refills the recommendations, fills the views, and tells the adapter the data changed.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if(response==null||response.getResultCode()!=200){
            ErrorResponseUtil.showErrorMessage(mContext, response);
            return;
        }

        if (response instanceof VideoDetailsResponse) {
            VideoDetailsResponse mVideoDetailsResponse = (VideoDetailsResponse) response;
            // Clearing first means duplicates never build up across repeated requests for the same
            // or different videos.
            recommendVideoList.clear();
            recommendVideoList.addAll(mVideoDetailsResponse.getData().getRecommendVideoList());
            initViewData(mVideoDetailsResponse.getData().getBrushVideo());
            ((BaseAdapter) lvVideo.getAdapter()).notifyDataSetChanged();

        } else if (response instanceof GetMemberStatusDateResponse) {

        } else if (response instanceof GetNewDeviceOTAVersionResponse) {

        } else if (response instanceof GetOneDeviceRecordAndMemberHabitResponse) {

        }

    }

    /**
     * Fills the detail views and sets title for sharing. It then builds a new mediaSource from the
     * detail URL, using videoName as the display name or an empty one. Last, it applies the same
     * network-type-4 autoplay rule as the intent handlers.
     */
    private void initViewData(VideoDetailsBean.BrushVideoBean brushVideo) {
        tvVideoTitle.setText(brushVideo.getName());
        title = brushVideo.getName();
        String pageviewsCount = String.valueOf(brushVideo.getPageviews());
        tvSeeCount.setText(pageviewsCount);
        String shareCount = String.valueOf(brushVideo.getShareCount());
        tvShareCount.setText(shareCount);
        tvContent.setText(pageviewsCount + shareCount);
        tvContent.setText(brushVideo.getIntro());
        tvEditor.setText(brushVideo.getAuthorName());
        // The time label is the R.string.time_long prefix followed by the duration, with the same
        // minute and second rewrite as the list rows.
        tvTime.setText(getString(R.string.time_long) + brushVideo.getDuration());
        if (!TextUtils.isEmpty(brushVideo.getDuration())) {
            tvTime.setText(getString(R.string.time_long) + brushVideo.getDuration().replace("分", "'").replace("秒", "\""));
        }

        // The detail URL replaces whatever URL came from the intent or a list tap; url, which
        // sharing uses, is not changed here.
        videoUrl = brushVideo.getVideoUrl();
        mediaSource = new SimpleMediaSource(videoUrl);
        if (TextUtils.isEmpty(videoName)) {
            mediaSource.setDisplayName("");
        }else {
            mediaSource.setDisplayName(videoName);
        }

        if(NetUtil.getNetWorkType(mContext)==4){
            llTip.setVisibility(View.GONE);
            if(mediaSource != null) {
                videoView.play(mediaSource);
            }
        }else{
            llTip.setVisibility(View.VISIBLE);
        }
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Portrait shows the details panel; changeToLandscape hides it so the player fills the screen.
     * Both keep the player's own portrait flag in step with the requested orientation.
     */
    private void changeToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoView.setPortrait(true);
        wrapper.setVisibility(View.VISIBLE);
    }

    private void changeToLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        videoView.setPortrait(false);
        wrapper.setVisibility(View.GONE);
    }


    /**
     * Above API 23, playback follows onStart and onStop, because a paused activity can still be
     * visible in multi-window mode. At 23 and below it follows onResume and onPause. Exactly one
     * of the two pairs is active for a given SDK level.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23) {
            videoView.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23) {
            videoView.pause();
        }
    }

    /**
     * Back in landscape returns to portrait, unless the player is landscape-only, in which case
     * the screen closes.
     */
    @Override
    public void onBackPressed() {
        if(videoView.getIsOnlyLandscape()==false){
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeToPortrait();
            } else {
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the activity is destroyed, so playback resources are not held
        // beyond it.
        videoView.releaseSelfPlayer();
    }

    //--------------------------友盟分享
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mContext, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

    };

    private String sinaString = "#32teeth# #爱牙斯坦课堂#";
    public String shareIconUrl = "";
    /**
     * url and title go into the shared video; shareContent is the share text passed to withText.
     */
    String url = "";
    String title = "";
    String shareContent = "";

    /**
     * 分享操作
     */
    private void postShare() {
        // Logs an analytics event before the share board opens.
        MobclickAgent.onEvent(mContext, "Status_Shareguide_Event");

        Bitmap bitmapDafult = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_icon_128);

        UMImage image;

        // The cover image comes from videoPic when one is known; otherwise the bundled app icon is
        // decoded as the thumbnail.
        shareIconUrl = videoPic;
        if (!TextUtils.isEmpty(shareIconUrl)) {
            image = new UMImage(mContext, shareIconUrl);
        } else {
            image = new UMImage(mContext, bitmapDafult);
        }

        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

        // The shared video points at url, which is set by the intent handlers and list taps.
        UMVideo web = new UMVideo(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("——来自32teeth");//描述

        // Opens a share board limited to five platforms; the outcome is reported to
        // umShareListener.
        new ShareAction((Activity) mContext).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
				SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).withText(shareContent).withMedia(web).setCallback
				(umShareListener).open(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results returned from platform apps to the share SDK, which needs them to
        // complete the share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
