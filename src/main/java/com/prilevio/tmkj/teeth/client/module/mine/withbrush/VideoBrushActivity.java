/*
 * Guides a user through re-brushing the tooth surfaces that an earlier record rated below 85
 * percent, with a video for each surface and live stroke counts from a Bluetooth brush. onCreate
 * filters the incoming surfaces into listData, and the retry button starts a scan through
 * WithBrushMethod. When BleBaseManager reports device info, the activity shows the connected state
 * and calls startBrush for the first surface. Each on-target sample in withBrushDevice moves the
 * progress views, and either 40 strokes or the end of CountTimer stores the surface into data and
 * advances currentIndex. After the last surface, continueFinish uploads data, and onDestroy
 * releases the listeners, timers and player.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.ble.core.base.WithBrushMethod;
import com.prilevio.tmkj.teeth.ble.listen.WithBrushInterface;
import com.prilevio.tmkj.teeth.ble.mode.WithBrushBean;
import com.prilevio.tmkj.teeth.config.BrushSideEnum;
import com.prilevio.tmkj.teeth.config.ToothSideMap;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.BlueTeethOffEvent;
import com.prilevio.tmkj.teeth.event.core.ConBrushFinishEvent;
import com.prilevio.tmkj.teeth.impl.ble.BleSyBrushMethodAutoListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.UploadFillBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.StepView;
import com.prilevio.tmkj.teeth.widget.TimeView;
import com.prilevio.tmkj.teeth.widget.progressbar.MagicProgressBar;
import com.prilevio.tmkj.teeth.widget.progressbar.NumberHorizontalProgressBar;
import com.prilevio.tmkj.teeth.widget.recyclerview.LQRRecyclerView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.jarvanmo.exoplayerview.ui.SimpleMediaSource;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * One instance receives the scan, connection-status and brush-sample callbacks registered in
 * onCreate. Every registration is removed again in onDestroy.
 */
public class VideoBrushActivity extends TitleBarActivity implements WithBrushInterface, BleSyBrushMethodAutoListener, BleDataReadListener {

    public static final int TIME_ALL = 3000;
    /**
     * 时间单位一秒钟
     */
    public static final int TIME_COUNT = 1000;
    @Bind(R.id.videoView)
    ExoVideoView videoView;

    @Bind(R.id.tv_change_brush_side)
    TextView tvChangeBrushSide;

    @Bind(R.id.tv_leave_time)
    TextView tvLeaveTime;

    @Bind(R.id.num_pb)
    NumberHorizontalProgressBar numPb;

    @Bind(R.id.mpb_brush_count)
    MagicProgressBar mpbBrushCount;

    @Bind(R.id.tv_video_title_part)
    TextView tvVideoTitlePart;

    @Bind(R.id.tv_percent)
    TextView tvPercent;

    @Bind(R.id.tv_brush_detail)
    TextView tvBrushDetail;

    @Bind(R.id.tv_count_content)
    TextView tvCountContent;

    /**
     * 咬合面
     */
    @Bind(R.id.rv_yao)
    LQRRecyclerView rvYao;

    /**
     * 外面
     */
    @Bind(R.id.rv_wai)
    LQRRecyclerView rvWai;

    /**
     * 里面
     */
    @Bind(R.id.rv_nei)
    LQRRecyclerView rvNei;

    @Bind(R.id.wrapper)
    FrameLayout wrapper;

    @Bind(R.id.ll_with_brush_tip_layout)
    LinearLayout llWithBrushTipLayout;

    @Bind(R.id.tv_count)
    TextView tvCount;

    @Bind(R.id.tv_part)
    TextView tvPart;

    @Bind(R.id.iv_part)
    ImageView ivPart;

    @Bind(R.id.ll_with_brush_finish_layout)
    LinearLayout llWithBrushFinishLayout;

    @Bind(R.id.mpb_brush_total_count)
    MagicProgressBar mpbBrushTotalCount;

    @Bind(R.id.activity_main)
    LinearLayout activityMain;

    @Bind(R.id.ll_with_brush_error_layout)
    LinearLayout llWithBrushErrorLayout;

    @Bind(R.id.tv_leave_brush_side)
    TextView tvLeaveBrushSide;

    @Bind(R.id.tv_total_percent)
    TextView tvTotalPercent;

    @Bind(R.id.tv_error_tip)
    TextView tvErrorTip;

    @Bind(R.id.pb_con)
    ProgressBar pbCon;

    @Bind(R.id.tv_con_name)
    TextView tvConName;

    @Bind(R.id.tv_con_percent)
    TextView tvConPercent;

    @Bind(R.id.tv_time_view)
    TimeView tvTimeView;

    @Bind(R.id.tv_con_total_percent)
    TextView tvConTotalPercent;

    @Bind(R.id.view_step)
    StepView viewStep;

    @Bind(R.id.animation_view)
    LottieAnimationView animationView;

    @Bind(R.id.fl_anim)
    FrameLayout flAnim;

    @Bind(R.id.iv_success)
    ImageView ivSuccess;

    @Bind(R.id.tv_state)
    TextView tvState;

    @Bind(R.id.tv_result)
    TextView tvResult;

    @Bind(R.id.tv_retry)
    RoundTextView tvRetry;

    @Bind(R.id.tv_connect_tip)
    TextView tvConnectTip;

    @Bind(R.id.ll_connect_device)
    LinearLayout llConnectDevice;

    @Bind(R.id.tv_finish)
    TextView tvFinish;

    @Bind(R.id.tv_time_show)
    TextView tvTimeShow;

    @Bind(R.id.iv_icon)
    ImageView ivIcon;

    SimpleMediaSource mediaSource;

    /**
     * The three adapters show the 4, 6 and 6 surfaces that unqualifiedList takes from listDataAll;
     * changeFlag marks items in them and refreshes the matching adapter.
     */
    BrushImageAdapter yaoBrushImageAdapter;
    BrushImageAdapter waiBrushImageAdapter;
    BrushImageAdapter neiBrushImageAdapter;

    ColorDialog quitDialog;
    ColorDialog warningDialog;

    /**
     * unqualifiedVos holds the surfaces calculationUnqualified rejected. listData is a copy of it
     * that sets the order of the session. listDataAll keeps the full list passed in; it is used
     * for the overall progress bar and is passed on again on reconnect.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> unqualifiedVos = new ArrayList<>();
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData = new ArrayList<>();
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listDataAll = new ArrayList<>();
    private OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean currentBean;
    /**
     * Index into listData of the surface being brushed. It grows by one when a surface reaches its
     * stroke target or its timer ends, and it reaches listData.size() once every surface is done.
     */
    private int currentIndex = 0;
    private String url;
    private String videoName;
    private String shareIconUrl;

    /**
     * leaveTime is the per-surface countdown, built in onCreate and restarted by startBrush. Both
     * timers are cancelled and set to null on finish, on stopAll and on destroy, so later null
     * checks skip them.
     */
    public TimeCount time;
    public CountTimer leaveTime;

    private String recordId = "";
    /**
     * Replaced from the database when a deviceId extra is given; its device note names the device
     * in the searching and not-found texts of setState.
     */
    ConnectedDevicesList bean = new ConnectedDevicesList();

    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> yaoToothSurfaceDetailsVos = new ArrayList<>();
    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> waiToothSurfaceDetailsVos = new ArrayList<>();
    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> neiToothSurfaceDetailsVos = new ArrayList<>();

    /**
     * Side id of the current surface, taken from ToothSideMap in startBrush. Incoming samples must
     * report this side to count toward the surface.
     */
    private int currentSide = 0;//当前面
    /**
     * conStaticCount and otherSideCount count consecutive static and wrong-side samples; a sample
     * that breaks the run resets its counter.
     */
    private int conStaticCount;//静止计数
    private int otherSideCount;//其他面

    /**
     * Copied from currentSide in startBrush. The wrong-side check in withBrushDevice compares
     * against this value.
     */
    private int targetSide; //当前目标面
    /**
     * Set to 40 in startBrush: the summed horizontal, vertical and 45-degree strokes a surface
     * needs before the session moves on.
     */
    private int needBrushCount = 0; //需要刷的计数
    private boolean startSend = true; //正确刷牙位置


    private int totalX;
    private int totalY;
    private int total45;
    private int totalTime;
    private int totalAll;
    private boolean otherSide;


    private String[] partArrayString;

    private long baseTimer;


    /**
     * Created without a Looper, so it runs on the thread that built the activity, the main thread,
     * and can update views from there. What 0 and 2 are posted after three wrong-side or three
     * static samples and removed when the run breaks; what 1 re-enables startSend and prints the
     * running totals.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    llWithBrushErrorLayout.setVisibility(View.VISIBLE);
                    tvErrorTip.setText("你正在刷其他面");
                    break;
                case 1:
                    startSend = true;
                    tvCountContent.setText("总横刷次数:" + totalX + "--总竖刷次数:" + totalY + "--总45°次数:" + total45 + "--总时间:" + totalTime);
                    break;
                case 2:
                    llWithBrushErrorLayout.setVisibility(View.VISIBLE);
                    tvErrorTip.setText("我猜你没有在刷牙哦！");
                    break;
            }
        }
    };

    /**
     * Latest moving sample per reported side. LinkedHashMap keeps the order in which sides first
     * appeared.
     */
    private Map<Integer, WithBrushBean> brushMap = new LinkedHashMap<>();

    /**
     * Latest on-target sample per surface code. When the timer ends before the target is reached,
     * CountTimer.onFinish stores this sample; a surface with no entry yields null, which
     * initBrushData skips.
     */
    private Map<Integer, WithBrushBean> brushCodeMap = new LinkedHashMap<>();

    /**
     * Numeric form of the current surface's code, parsed in startBrush; initBrushData uses it to
     * choose which BrushData fields to fill.
     */
    private int currentCode = 0;


    public String deviceId = "";
    public String name = "";

    private boolean isStatic = false;

    /**
     * Set once device info arrives. Together with isFinish, it decides whether a dormancy report
     * means "not found" (state 4) or "disconnected" (state 6).
     */
    private boolean isStart = false;

    /**
     * Default length of a surface in milliseconds, replaced in onCreate by addBrushTime times
     * 1000; for example, addBrushTime 45 gives 45000.
     */
    private int withBrushTime = 30 * 1000;

    private int state = 1;

    /**
     * Set after the last surface. From then on, withBrushDevice ignores samples and the back key
     * closes the activity without the quit dialog.
     */
    private boolean isFinish = false;
    /**
     * True between a surface reaching its target and the next startBrush, so samples that arrive
     * in that gap are ignored.
     */
    public boolean isOnePartAddFinish = false;


    /**
     * Collects the result of each finished surface through initBrushData; it is uploaded as a
     * one-element JSON list.
     */
    BrushData data = new BrushData();
    private boolean inWithBrushing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, since the binder looks every view up in it.
        setContentView(R.layout.with_brush_new_video_layout);
        ButterKnife.bind(this);

        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvLeaveTime);

        // Indexed by the first digit of a surface code minus one to build the part label.
        partArrayString = getResources().getStringArray(R.array.part_array);

        mpbBrushCount.setPercent(0.85f);
        tvTimeShow.setVisibility(View.VISIBLE);

        ivIcon.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordId = getIntent().getStringExtra("recordId");
            deviceId = getIntent().getStringExtra("deviceId");
            if (!TextUtils.isEmpty(deviceId)) {
                bean = DBHelper.getInstance(mContext).getConnectBeanByDeviceId(deviceId);
            }
            // The "data" extra must hold at least 16 surfaces, because unqualifiedList reads
            // indices 0 to 15 directly.
            listDataAll.addAll(getIntent().getParcelableArrayListExtra("data"));
            // Must run before listData is filled, because listData copies the unqualifiedVos that
            // this call rebuilds.
            calculationUnqualified(listDataAll);
            unqualifiedList(listDataAll);
            listData.clear();
            listData.addAll(unqualifiedVos);
            if (!listData.isEmpty()) {
                currentBean = listData.get(currentIndex);
            }
            // currentBean stays null when no surface is unqualified, so the default time is kept
            // on an empty list.
            if (currentBean != null) {
                withBrushTime = currentBean.getAddBrushTime() * 1000;
            }
            // Built with the first surface's length. startBrush only cancels and restarts this
            // timer, so later surfaces reuse the same length.
            leaveTime = new CountTimer(withBrushTime, TIME_COUNT);
            String part = "";
            if (currentBean != null && !TextUtils.isEmpty(currentBean.getCode())) {
                // Turns the code's first digit into a label; for example, code "2003" gives '2',
                // which is index 1 of part_array.
                part = partArrayString[Integer.parseInt(currentBean.getCode().substring(0, 1)) - 1];
            }
            tvVideoTitlePart.setText(part + (currentBean != null ? currentBean.getName() : ""));
            viewStep.setMaxStep(listData.size());
        }
        // This local shadows the field and is read straight from the intent, so findMacId gets set
        // even when the bundle branch was skipped.
        String deviceId = getIntent().getStringExtra("deviceId");

        // These registrations are undone in onDestroy; leaving one in place would keep callbacks
        // coming to a dead activity.
        WithBrushMethod.getInstance(mContext).setAutoConnectListener(this); // 设置自动连接监听器
        WithBrushMethod.getInstance(mContext).findMemberId = ApplicationLoginInfo.getInstance().getMemberId();
        WithBrushMethod.getInstance(mContext).findMacId = deviceId;
        BleBaseManager.getInstance(mContext).addBrushListener(this);
        BleBaseManager.getInstance(mContext).addStateListener(this);

        EventBus.getDefault().register(this);
        // Tells the brush to switch part by hand, the same call startBrush makes for each new
        // surface.
        tvChangeBrushSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BleBaseManager.getInstance(mContext).changePartWithBrush();
            }
        });


        // Starts in the initial state, where only the connect button and the tip show.
        setState(1);

    }

    //返回不合格列表
    private void unqualifiedList(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listDataAll) {
        // Fixed split of the full list: indices 0 to 3 feed the first group, 4 to 9 the second and
        // 10 to 15 the third. The adapters share these lists, so later changes to the items show
        // after a refresh.
        yaoToothSurfaceDetailsVos.add(listDataAll.get(0));
        yaoToothSurfaceDetailsVos.add(listDataAll.get(1));
        yaoToothSurfaceDetailsVos.add(listDataAll.get(2));
        yaoToothSurfaceDetailsVos.add(listDataAll.get(3));

        waiToothSurfaceDetailsVos.add(listDataAll.get(4));
        waiToothSurfaceDetailsVos.add(listDataAll.get(5));
        waiToothSurfaceDetailsVos.add(listDataAll.get(6));
        waiToothSurfaceDetailsVos.add(listDataAll.get(7));
        waiToothSurfaceDetailsVos.add(listDataAll.get(8));
        waiToothSurfaceDetailsVos.add(listDataAll.get(9));


        neiToothSurfaceDetailsVos.add(listDataAll.get(10));
        neiToothSurfaceDetailsVos.add(listDataAll.get(11));
        neiToothSurfaceDetailsVos.add(listDataAll.get(12));
        neiToothSurfaceDetailsVos.add(listDataAll.get(13));
        neiToothSurfaceDetailsVos.add(listDataAll.get(14));
        neiToothSurfaceDetailsVos.add(listDataAll.get(15));

        yaoBrushImageAdapter = new BrushImageAdapter(mContext, R.layout.with_brush_image_list_item, yaoToothSurfaceDetailsVos);
        rvYao.setAdapter(yaoBrushImageAdapter);

        waiBrushImageAdapter = new BrushImageAdapter(mContext, R.layout.with_brush_image_list_item, waiToothSurfaceDetailsVos);
        rvWai.setAdapter(waiBrushImageAdapter);

        neiBrushImageAdapter = new BrushImageAdapter(mContext, R.layout.with_brush_image_list_item, neiToothSurfaceDetailsVos);
        rvNei.setAdapter(neiBrushImageAdapter);
    }

    /**
     * Uses the same split as unqualifiedList: an index of 6, for example, falls in 4 to 9 and
     * marks item 6 minus 4, that is 2, of the second group. Any index above 9 goes to the third
     * group with an offset of 10.
     */
    public void changeFlag() {
        if (currentIndex <= 3 && currentIndex >= 0) {
            yaoToothSurfaceDetailsVos.get(currentIndex).setIsAdd(1);
            yaoBrushImageAdapter.notifyDataSetChanged();
        } else if (currentIndex <= 9 && currentIndex >= 4) {
            waiToothSurfaceDetailsVos.get(currentIndex - 4).setIsAdd(1);
            waiBrushImageAdapter.notifyDataSetChanged();
        } else {
            neiToothSurfaceDetailsVos.get(currentIndex - 10).setIsAdd(1);
            neiBrushImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回不合格的个数
     */
    public int calculationUnqualified(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData) {
        // Rebuilds unqualifiedVos from scratch on every call and returns how many surfaces it
        // added.
        int t = 0;
        unqualifiedVos.clear();
        for (OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean detailsVosBean : listData) {
            // A surface at or above its qualified count is skipped before the division, so the
            // rate is only computed when the count falls short.
            if (detailsVosBean.getBrushCount() < detailsVosBean.getQualifiedLessCount()) {
                // Integer percent of the qualified count: 30 strokes of 40 gives 75 and is added,
                // while 34 of 40 gives 85 and is not.
                int rate = (int) (detailsVosBean.getBrushCount() * 100f / detailsVosBean.getQualifiedLessCount());
                LogUtils.i("rate:" + rate);
                if (rate < 85) {
                    unqualifiedVos.add(detailsVosBean);
                    t++;
                }
            }
        }
        LogUtils.i("unqualifiedParts:" + t);
        return t;
    }


    public void startBrush() {
        // Ignores calls once every surface is done. This guard matters because onCreate may leave
        // listData empty.
        if (currentIndex < listData.size()) {
            if (!listData.isEmpty()) {
                currentBean = listData.get(currentIndex);
            }


            if (ivIcon.getVisibility() == View.VISIBLE) {
                ivIcon.setVisibility(View.GONE);
            }
            // The map value is split on "_"; only a two-part value updates currentSide, otherwise
            // the previous side is kept.
            String[] arr = ToothSideMap.toothSideHashMap.get(currentBean.getCode()).split("_");
            if (arr.length == 2) {
                currentSide = Integer.parseInt(arr[1]);
            }
            targetSide = currentSide;
            // Parsed from the same code string as currentBean, so it must be purely numeric.
            currentCode = Integer.parseInt(listData.get(currentIndex).getCode());
            String part = "";
            if (currentBean != null && !TextUtils.isEmpty(currentBean.getCode())) {
                part = partArrayString[Integer.parseInt(currentBean.getCode().substring(0, 1)) - 1];
            }

            // The stroke target is fixed per surface here, while the time limit comes from
            // leaveTime.
            needBrushCount = 40;
            tvVideoTitlePart.setText(part + "-" + currentBean.getName());
            // Shows finished count over total; for example, "2/5" while the third of five surfaces
            // is being brushed.
            tvTotalPercent.setText(currentIndex + "/" + listData.size());
            tvConTotalPercent.setText(currentIndex + "/" + listData.size());
            // The overall bar divides by the full list, not by listData, so it reflects the share
            // of all surfaces.
            mpbBrushTotalCount.setPercent((currentIndex) * 1.0f / listDataAll.size());
            // Colors the first one or two characters, meaning the finished count; one character is
            // used while currentIndex is below 9.
            Util.addFontSpanByColor(tvTotalPercent, 0, currentIndex < 9 ? 1 : 2
                    , getResources().getColor(R.color.c4), 12);
            llWithBrushErrorLayout.setVisibility(View.GONE);

            mpbBrushCount.setPercent(0);
            numPb.setProgress(0);
            // Surfaces left, padded to two digits; for example, 5 minus 2 shows "03".
            tvLeaveBrushSide.setText("剩余小面：" + String.format("%02d", listData.size() - currentIndex));

            tvPercent.setText("0%");
            tvConPercent.setText("0%");
            pbCon.setProgress(0);
            initViewData(currentBean.getVideoUrl());
            LogUtils.i("currentIndex：" + currentIndex);

            llWithBrushTipLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(currentBean.getPic(), ivPart, Options.getListOptions());
            tvPart.setText(part + "-" + currentBean.getName());
            tvConName.setText(part + "-" + currentBean.getName());

            viewStep.setCurStep(currentIndex);
            isOnePartAddFinish = false;
            // Asks the brush to move to the next part before the countdown restarts, so samples
            // for the new surface are counted under the new target.
            BleBaseManager.getInstance(mContext).changePartWithBrush();
            // Restarting after cancel resets the countdown to its full length for each surface.
            if (leaveTime != null) {
                leaveTime.cancel();
                leaveTime.start();
            }
        }
    }

    /**
     * 初始化播放器视图
     */
    private void initViewData(String videoUrl) {
        // An empty URL leaves the previous video source and playback as they were.
        if (!TextUtils.isEmpty(videoUrl)) {
            mediaSource = new SimpleMediaSource(videoUrl);

            if (TextUtils.isEmpty(videoName)) {
                mediaSource.setDisplayName("");
            } else {
                mediaSource.setDisplayName(videoName);
            }
            // Starts playback at once; the controller is hidden so the user cannot skip within the
            // guide video.
            videoView.play(true, mediaSource);
            videoView.setIsOnlyLandscape(true);

            videoView.setUseController(false);
        }
    }

    /**
     * 设置全屏
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 取消全屏
     */
    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 准备播放器
        if ((com.google.android.exoplayer2.util.Util.SDK_INT > 23) && (videoView != null) && (mediaSource != null)) {
            videoView.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 打开播放器
        if ((com.google.android.exoplayer2.util.Util.SDK_INT <= 23) && (videoView != null) && (mediaSource != null)) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 关闭播放器
        if ((com.google.android.exoplayer2.util.Util.SDK_INT <= 23) && (videoView != null) && (mediaSource != null)) {
            videoView.pause();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        // 停止播放器
        if ((com.google.android.exoplayer2.util.Util.SDK_INT > 23) && (videoView != null) && (mediaSource != null)) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: player, then timers, then queued handler messages, then event and
        // Bluetooth listeners, so no callback touches released objects.
        super.onDestroy();
        LogUtils.i("video onDestroy");

        // 释放播放器
        if (videoView != null) {
            videoView.releaseSelfPlayer();
        }

        // 清除定时器
        if (time != null) {
            time.cancel();
            time = null;
        }

        if (leaveTime != null) {
            leaveTime.cancel();
            leaveTime = null;
        }

        // 清除未处理的消息
        mHandler.removeCallbacksAndMessages(null);

        EventBus.getDefault().unregister(this);
        WithBrushMethod.getInstance(mContext).setAutoConnectListener(null);
        WithBrushMethod.getInstance(mContext).releaseScan();
        // 释放连接
        BleBaseManager.getInstance(mContext).releaseService();
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleBaseManager.getInstance(mContext).removeBrushListener(this);

    }


    /**
     * Following EventBus's onEventMainThread convention, this runs on the main thread; Bluetooth
     * being switched off moves the screen to the disconnected state.
     */
    public void onEventMainThread(BlueTeethOffEvent event) {
        setState(6);
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Only a report with its state flag set updates the device; a dormancy report is handled
        // further down in either case.
        if (cdl.isState()) {
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
                // The database lookup takes the member id and the MAC with its byte order reversed
                // by Util; the note becomes the display name, with a default when it is empty.
                deviceId = DBHelper.getInstance(mContext).getDeviceByUserIdAndMacString(ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(macDevice)).getDeviceId();
                name = DBHelper.getInstance(mContext).getDeviceByUserIdAndMacString(ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(macDevice)).getDeviceNote();
                if (TextUtils.isEmpty(name)) {
                    name = "未命名";
                }
            }

            // Device info arriving marks the session as started. The UI work is posted to the main
            // thread because this callback can come from the Bluetooth side.
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode()) {
                isStart = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setState(5);
                        // The one-second delay keeps the "connected" state visible before the
                        // connect panel hides and the first surface begins.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                llConnectDevice.setVisibility(View.GONE);
                                startBrush();
                            }
                        }, 1000);

                    }
                });

            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_No_Data.getCode()) {
            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization_Suc.getCode()) {
            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Fail.getCode()) {
            }
        } else {
            if (!cdl.isState()) {
            }
        }

        // A sleeping device before the session starts counts as "not found" (state 4); after the
        // session has started or finished, it counts as "disconnected" (state 6).
        if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Dormancy.getCode()) {
            if (!isFinish && !isStart) {
                setState(4);
            } else {
                setState(6);
            }
        }
    }

    public void displayGPS() {
        // The positive button opens the system location settings with request code 20; cancelling
        // only closes the dialog.
        new MaterialDialog.Builder(mContext)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 20);
                    }
                })
                .titleColor(Color.BLACK)
                .contentColor(Color.BLACK)
                .negativeText(R.string.label_cancel)
                .cancelable(true)
                .negativeText(R.string.label_cancel)
                .show();
    }

    public static final boolean isGpsOPen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        // 通过WLAN或移动网络定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider is enough: with GPS off but network location on, the method still
        // returns true.
        return gps || network;
    }

    @OnClick({R.id.tv_state, R.id.tv_retry})
    public void onViewClicked(View view) {
        // Only the retry button is handled; a tap on tv_state reaches this method but matches no
        // case.
        switch (view.getId()) {
            case R.id.tv_retry:
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // 获取蓝牙适配器对象
                if (mBluetoothAdapter != null) {
                    if (mBluetoothAdapter.isEnabled()) {
                        // From Android 6 on, Bluetooth scanning needs location turned on, so the
                        // GPS dialog is shown instead of scanning.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsOPen(mContext)) {
                            displayGPS();
                        } else if (BleAutoSearchDevice.getInstance(mContext).isSearching()) {
                            ToastManager.showShort(mContext, "你正在使用蓝牙进行数据同步,不能进行补刷!");
                        } else {
                            // Switches to the searching view before the scan starts, so the
                            // animation shows while results are awaited.
                            setState(3);
                            startScan();
                        }
                    } else {
                        ToastManager.showShort(mContext, "使用此功能前请先打开蓝牙");
                    }
                } else {
                    ToastManager.showShort(mContext, "使用此功能前请先打开蓝牙");
                }
                break;
        }
    }

    public void startScan() {
        WithBrushMethod.getInstance(mContext).reStartScan();
    }

    @Override
    public void startSearch() {
        ToastManager.showShort(mContext, "开始搜索尾巴");
    }

    @Override
    public void connectTimeOut() {
        // A connection timeout is shown as "device not found", with a button to search again.
        setState(4);
    }

    @Override
    public void noDevice() {

    }

    private void hideWindow() {
        if (llWithBrushTipLayout.getVisibility() != View.GONE) {
            llWithBrushTipLayout.setVisibility(View.GONE);
        }
    }


    //设置当前远程连接的状态
    public void setState(int state) {
        // The button text and tip are reset on every call; each case below then overrides what it
        // shows.
        tvRetry.setText(R.string.connect_device);
        this.state = state;
        tvConnectTip.setText(R.string.tip_connect);
        // States: 1 initial, 2 add a device, 3 searching, 4 not found, 5 connected, 6 Bluetooth
        // disconnected; any other value changes only the reset texts above.
        switch (state) {
            case 1://初始界面
                tvRetry.setText("连接设备");
                tvRetry.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.GONE);
                flAnim.setVisibility(View.GONE);
                tvConnectTip.setVisibility(View.VISIBLE);
                tvConnectTip.setText("小贴士：请轻晃设备2-3下，并确保设备亮灯");
                ivSuccess.setVisibility(View.GONE);
                tvResult.setVisibility(View.GONE);
                break;
            case 2:
                tvRetry.setVisibility(View.VISIBLE);
                tvRetry.setText(R.string.add_con_device);
                tvState.setVisibility(View.GONE);
                flAnim.setVisibility(View.GONE);
                tvConnectTip.setVisibility(View.VISIBLE);
                tvConnectTip.setText(Html.fromHtml("<u>没有设备?去商城转转吧</u>"));
                ivSuccess.setVisibility(View.GONE);
                tvResult.setVisibility(View.GONE);
                break;
            case 3://搜索设备中
                tvRetry.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("搜索设备中…");
                String noteName = "未命名";
                if (bean != null) {
                    noteName = bean.getDeviceNote();
                }

                tvState.setText("正在搜索" + noteName + "的设备");
                tvState.setTextColor(getResources().getColor(R.color.text_black));
                // The colored span starts after the four-character prefix before the name; for
                // example, a note of three characters colors characters 4 to 7.
                Util.addFontSpanByColor(tvState, 4, noteName.length() + 4, getResources().getColor(R.color.c4), 14);
                flAnim.setVisibility(View.VISIBLE);

                tvConnectTip.setVisibility(View.VISIBLE);
                ivSuccess.setVisibility(View.GONE);
                tvConnectTip.setText("小贴士：请轻晃设备2-3下，并确保设备亮灯");
                tvResult.setVisibility(View.GONE);
                break;
            case 4://搜索不到设备
                tvRetry.setVisibility(View.VISIBLE);
                tvRetry.setText(R.string.search_again);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("没有搜索到设备呢~");
                String noteNameFalse = "未命名";
                if (bean != null) {
                    noteNameFalse = bean.getDeviceNote();
                }

                tvState.setText("没有搜索到" + noteNameFalse + "的设备呢~");
                tvState.setTextColor(getResources().getColor(R.color.text_black));
                // The prefix here is five characters long, so the span over the name starts at 5.
                Util.addFontSpanByColor(tvState, 5, noteNameFalse.length() + 5, getResources().getColor(R.color.c4), 14);
                flAnim.setVisibility(View.GONE);

                tvConnectTip.setVisibility(View.GONE);
                ivSuccess.setVisibility(View.GONE);
                tvResult.setVisibility(View.VISIBLE);
                break;
            case 5://连接成功界面
                tvRetry.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("连接成功");
                flAnim.setVisibility(View.GONE);
                tvConnectTip.setVisibility(View.VISIBLE);
                tvConnectTip.setText("即将进入刷牙模式…");
                ivSuccess.setVisibility(View.GONE);
                tvResult.setVisibility(View.GONE);
                break;
            case 6:
                // Only this state also hides the tip layout and shows the connect panel again,
                // because it can come in the middle of a session.
                llWithBrushTipLayout.setVisibility(View.GONE);
                llConnectDevice.setVisibility(View.VISIBLE);
                tvRetry.setVisibility(View.VISIBLE);
                tvRetry.setText(R.string.search_again);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("蓝牙已经断开");
                flAnim.setVisibility(View.GONE);
                tvConnectTip.setVisibility(View.GONE);
                ivSuccess.setVisibility(View.GONE);
                tvResult.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A null sample, or a code not listed, leaves data unchanged. Codes starting with 1 and 3
     * store the summed strokes, while codes starting with 2 store each stroke type separately.
     */
    void initBrushData(int code, WithBrushBean bean) {
        if (bean != null) {
            switch (code) {
                case 1001:
                    data.setInnerLeftUpBrushCount(getTotalCount(bean));
                    data.setInnerLeftUpBrushTime(bean.getRealTime());
                    break;
                case 1002:
                    data.setInnerLeftDownBrushCount(getTotalCount(bean));
                    data.setInnerLeftDownBrushTime(bean.getRealTime());
                    break;
                case 1003:
                    data.setInnerCenterUpBrushCount(getTotalCount(bean));
                    data.setInnerCenterUpBrushTime(bean.getRealTime());
                    break;
                case 1004:
                    data.setInnerCenterDownBrushCount(getTotalCount(bean));
                    data.setInnerCenterDownBrushTime(bean.getRealTime());
                    break;
                case 1005:
                    data.setInnerRightUpBrushCount(getTotalCount(bean));
                    data.setInnerRightUpBrushTime(bean.getRealTime());
                    break;
                case 1006:
                    data.setInnerRightDownBrushCount(getTotalCount(bean));
                    data.setInnerRightDownBrushTime(bean.getRealTime());
                    break;
                case 2001:
                    data.setOutLeftUpXBrushCount(bean.getRealX());
                    data.setOutLeftUpYBrushCount(bean.getRealY());
                    data.setOutLeftUp45DegreeCount(bean.getRealZ());
                    data.setOutLeftUpBrushTime(bean.getRealTime());
                    break;
                case 2002:
                    data.setOutLeftDownXBrushCount(bean.getRealX());
                    data.setOutLeftDownYBrushCount(bean.getRealY());
                    data.setOutLeftDown45DegreeCount(bean.getRealZ());
                    data.setOutLeftDownBrushTime(bean.getRealTime());
                    break;
                case 2003:
                    data.setOutCenterUpXBrushCount(bean.getRealX());
                    data.setOutCenterUpYBrushCount(bean.getRealY());
                    data.setOutCenterUp45DegreeBrushCount(bean.getRealZ());
                    data.setOutCenterUpBrushTime(bean.getRealTime());
                    break;
                case 2004:
                    data.setOutCenterDownXBrushCount(bean.getRealX());
                    data.setOutCenterDownYBrushCount(bean.getRealY());
                    data.setOutCenterDown45DegreeBrushCount(bean.getRealZ());
                    data.setOutCenterDownBrushTime(bean.getRealTime());
                    break;
                case 2005:
                    data.setOutRightUpXBrushCount(bean.getRealX());
                    data.setOutRightUpYBrushCount(bean.getRealY());
                    data.setOutRightUp45DegreeBrushCount(bean.getRealZ());
                    data.setOutRightUpBrushTime(bean.getRealTime());
                    break;
                case 2006:
                    data.setOutRightDownXBrushCount(bean.getRealX());
                    data.setOutRightDownYBrushCount(bean.getRealY());
                    data.setOutRightDown45DegreeBrushCount(bean.getRealZ());
                    data.setOutRightDownBrushTime(bean.getRealTime());
                    break;
                case 3001:
                    data.setUpLeftBrushCount(getTotalCount(bean));
                    data.setUpLeftBrushTime(bean.getRealTime());
                    break;
                case 3002:
                    data.setUpRightBrushCount(getTotalCount(bean));
                    data.setUpRightBrushTime(bean.getRealTime());
                    break;
                case 3003:
                    data.setDownLeftBrushCount(getTotalCount(bean));
                    data.setDownLeftBrushTime(bean.getRealTime());
                    break;
                case 3004:
                    data.setDownRightBrushCount(getTotalCount(bean));
                    data.setDownRightBrushTime(bean.getRealTime());
                    break;
            }
        }
    }

    /**
     * Sum of the three stroke types; for example, 10, 12 and 8 give 30.
     */
    int getTotalCount(WithBrushBean bean) {
        return bean.getRealX() + bean.getRealY() + bean.getRealZ();
    }

    @Override
    public void withBrushDevice(boolean isWithBrush, WithBrushBean bean) {
        // Set before the early return, so it records that samples arrived even after the session
        // has finished.
        inWithBrushing = true;
        if (isFinish || isOnePartAddFinish) {
            return;
        }
        LogUtils.i("面:" + bean.getRealSide() + "-" + BrushSideEnum.getName(bean.getRealSide(), "cn").replace("/、", "-") + "--横刷次数:" + bean.getRealX() + "--竖刷次数:" + bean.getRealY() + "--45°次数:" + bean.getRealZ() + "--时间:" + bean.getRealTime() + "数据有效标志:" + bean.getFlag());


        // Flag 0 marks a sample in which the brush was still.
        if (bean.getFlag() == 0) {//静止
            conStaticCount++;
            isStatic = true;
            // The warning fires on the third consecutive still sample and is sent again on each
            // one after that.
            if (conStaticCount >= 3) {
                LogUtils.i("static post handler");
                mHandler.sendEmptyMessage(2);
            }
        } else if (bean.getFlag() == 1 && conStaticCount > 0) {
            if (llWithBrushErrorLayout.getVisibility() == View.VISIBLE) {
                llWithBrushErrorLayout.setVisibility(View.GONE);
            }
            conStaticCount = 0;
            LogUtils.i("static remove handler");
            mHandler.removeMessages(2);
            isStatic = false;
        }

        if (bean.getFlag() == 1) {
            brushMap.put(bean.getRealSide(), bean);
            // Only samples from the current side count. count compares the sample's own totals
            // with the target, so counts reported by the device are used as they are and not added
            // across samples.
            if (bean.getFlag() == 1 && bean.getRealSide() == currentSide) {
                hideWindow();
                brushCodeMap.put(currentCode, bean);
                int count = bean.getRealX() + bean.getRealY() + bean.getRealZ();
                // Fraction of the target; for example, 30 of 40 gives 0.75, shown as 75%.
                float percent = (count * 100f / needBrushCount) / 100f;
                LogUtils.i("percent:" + percent);
                mpbBrushCount.setPercent(percent);
                numPb.setProgress((int) (percent * 100));
                pbCon.setProgress((int) (percent * 100));
                // The text is capped at 100%, while the bars receive the raw value and can go past
                // 100.
                tvPercent.setText(Math.min((int) (percent * 100), 100) + "%");
                tvConPercent.setText(Math.min((int) (percent * 100), 100) + "%");

                // Completion raises the flag at once, so samples that arrive before startBrush
                // clears it are dropped.
                if (count >= needBrushCount) {
                    isOnePartAddFinish = true;
                    currentIndex++;
                    initBrushData(currentCode, bean);

                    // After the last surface, the session ends here and uploads; otherwise
                    // startBrush moves to the next surface and resets the flag.
                    if (currentIndex >= listData.size()) {
                        isFinish = true;
                        ToastManager.showShort(mContext, "你已经补刷完所有的面了");
                        continueFinish();
                        return;
                    }
                    startBrush();
                }

            }

            // This check uses targetSide, which startBrush may just have changed, so a completing
            // sample is compared with the next surface's side.
            if (bean.getFlag() == 1) {
                if (targetSide != bean.getRealSide()) {
                    otherSideCount++;
                    if (otherSideCount >= 3) {
                        mHandler.sendEmptyMessage(0);
                    }
                    otherSide = true;
                } else {
                    if (otherSideCount > 0) {
                        if (llWithBrushErrorLayout.getVisibility() == View.VISIBLE) {
                            llWithBrushErrorLayout.setVisibility(View.GONE);
                        }
                    }
                    otherSideCount = 0;
                    mHandler.removeMessages(0);
                    otherSide = false;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the session runs, back asks for confirmation instead of closing the screen.
        if (!isFinish) {
            quitGame();
        } else {
            super.onBackPressed();
        }
    }

    public void quitGame() {
        quitDialog = new ColorDialog(mContext);
        quitDialog.setTitle(mContext.getString(R.string.exit_with_brush));
        quitDialog.setAnimationEnable(false);
        // The remaining surfaces are filled into the message; for example, 5 unqualified with
        // currentIndex 2 gives 3.
        quitDialog.setContentText(String.format(getString(R.string.exit_with_brush_tip), unqualifiedVos.size() - currentIndex));
        quitDialog
                .setNegativeListener(getString(R.string.quit), new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }).setPositiveListener(getString(R.string.cancel), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    public void warningGame() {
        // Builds a new dialog only if none is showing, so repeated disconnect reports do not stack
        // dialogs.
        if (warningDialog == null || !warningDialog.isShowing()) {
            // Stops playback and the timers before asking, so no surface advances while the dialog
            // is open.
            stopAll();
            warningDialog = new ColorDialog(mContext);
            warningDialog.setTitle(mContext.getString(R.string.blueteeth_disConnect));
            warningDialog.setAnimationEnable(false);
            warningDialog.setCancelable(false);
            warningDialog.setGravity(Gravity.LEFT);
            warningDialog.setContentText(String.format(getString(R.string.exit_with_brush_disconnect)));
            warningDialog
                    .setNegativeListener(getString(R.string.quit), new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setPositiveListener(getString(R.string.re_connect), new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                    Bundle b = new Bundle();
                    // Reconnecting restarts the flow in WithBrushConnActivity with the full list
                    // and the record id, then closes this screen.
                    b.putParcelableArrayList("data", listDataAll);
                    b.putString("recordId", recordId);
                    Util.startActivity(mContext, WithBrushConnActivity.class, b);
                    finish();
                }
            }).show();
        }
    }

    /**
     * Does the same player and timer teardown as onDestroy but keeps the Bluetooth listeners
     * registered.
     */
    void stopAll() {
        // 释放播放器
        if (videoView != null) {
            videoView.releaseSelfPlayer();
        }

        // 清除定时器
        if (time != null) {
            time.cancel();
            time = null;
        }

        if (leaveTime != null) {
            leaveTime.cancel();
            leaveTime = null;
        }
    }

    public void responseError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        builder.setTitle("上传数据失败");
        builder.setMessage("由于网络原因，上传数据失败；如果网络状态良好，请点击重传，数据会重新上传，取消则视为退出!");
        // Cannot be dismissed by tapping outside; the user must retry or cancel, and cancel closes
        // the activity.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.re_upload, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Retrying sends the same data again; a new failure opens this dialog once more.
                uploadData();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }


    private void continueFinish() {
        // The upload runs asynchronously, so the finish layout shows and the Bluetooth link is
        // released before the response arrives.
        uploadData();
        llWithBrushFinishLayout.setVisibility(View.VISIBLE);

        // Tells the brush the session has ended before the connection is released.
        BleBaseManager.getInstance(mContext).finishWithBrush();
        BleBaseManager.getInstance(mContext).releaseService();
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (leaveTime != null) {
            leaveTime.cancel();
            leaveTime = null;
        }
    }


    private void uploadData() {
        // The endpoint takes a list, so the single BrushData is wrapped in one.
        List<BrushData> list = new ArrayList<>();
        list.add(data);
        LogUtils.i("s=" + GetJsonData.getJsonString(list));
        HttpManager.getInstance().uploadFillBrushTeethRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                recordId, GetJsonData.getJsonString(list), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        // Success needs both result code 200 and the expected response type; a
                        // null response goes to the error branch.
                        if (response != null && response.getResultCode() == 200) {
                            if (response instanceof UploadFillBrushTeethRecordResponse) {
                                final UploadFillBrushTeethRecordResponse uploadResponse = (UploadFillBrushTeethRecordResponse) response;
                                ToastManager.showShort(mContext, response.getMsg());
                                // Other screens learn through this event that the re-brush was
                                // uploaded.
                                EventBus.getDefault().post(new ConBrushFinishEvent());
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, response);
                            responseError();
                        }
                    }
                });
    }


    /**
     * Per-surface time limit: when it runs out, the surface is closed with whatever was last
     * recorded for it.
     */
    public class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Advances even if the stroke target was not reached, so a surface can never hold up
            // the session.
            currentIndex++;
            // Stores the latest on-target sample for this code; if none arrived, the lookup gives
            // null and nothing is stored.
            initBrushData(currentCode, brushCodeMap.get(currentCode));

            if (currentIndex >= listData.size()) {
                isFinish = true;
                ToastManager.showShort(mContext, "你已经补刷完所有的面了");
                continueFinish();
                return;
            }
            // The toast text names a fixed number of seconds, while the actual limit is the length
            // leaveTime was built with.
            ToastManager.showShort(mContext, "已经超过60秒，进行下一个面的补刷");
            startBrush();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division; for example, 29500 ms
            // gives 29, shown as "29".
            tvLeaveTime.setText("" + String.format("%02d", (int) millisUntilFinished / 1000));
            tvTimeView.setText("" + String.format("%02d", (int) millisUntilFinished / 1000));
        }
    }

    /**
     * Countdown for the tip layout. The first constructor shows the part image and name at once;
     * when it ends, the tip hides and the surface countdown starts.
     */
    public class TimeCount extends CountDownTimer {
        public String partString;
        public String picPath;
        public View withBrushView;

        public TimeCount(View withBrushView, String partString, String picPath, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.withBrushView = withBrushView;
            this.partString = partString;
            this.picPath = picPath;
            // The image and text are set when the timer is constructed, not when it starts.
            ImageLoader.getInstance().displayImage(picPath, ivPart, Options.getListOptions());
            tvPart.setText(partString);
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clears the completion flag and switches the brush part before the surface countdown
            // starts, in the same order startBrush uses.
            llWithBrushTipLayout.setVisibility(View.GONE);
            isOnePartAddFinish = false;
            BleBaseManager.getInstance(mContext).changePartWithBrush();
            if (leaveTime != null) {
                leaveTime.cancel();
                leaveTime.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, without padding; for example, 2900 ms shows "2".
            tvCount.setText(((int) millisUntilFinished / 1000) + "");
        }
    }

    /**
     * Handles the title-bar buttons: the back icon takes the same path as the back key, so an
     * unfinished session still asks for confirmation first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_function:
                setTvFunction();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
