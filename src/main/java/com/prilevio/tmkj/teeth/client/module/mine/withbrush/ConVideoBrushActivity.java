/*
 * Runs a guided touch-up brushing session. The screen connects to a brush device over Bluetooth,
 * then works through a list of tooth-surface entries from the launching intent one at a time, with
 * either a video or a camera face-effect view beside it. Device callbacks drive the flow. When
 * readInToothDevice reports device info, startBrush sets up the current entry and restarts a
 * 60-second CountTimer. In withBrushDevice, each valid packet for the current side updates the
 * progress widgets, and the entry moves on at 40 strokes or when the timer runs out. initBrushData
 * copies each entry's result into the shared BrushData; after the last entry, continueFinish stops
 * playback and the timers, ends the device session and calls uploadData, which opens
 * DataAndSyActivity on success or a retry dialog on failure. currentIndex, isFinish and
 * isOnePartAddFinish are shared by the timer and the data callback and decide which of them may
 * advance the session.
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
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.faceunity.fulivedemo.FUExampleBaseActivity;
import com.faceunity.fulivedemo.utils.MiscUtil;
import com.faceunity.fulivedemo.view.AspectFrameLayout;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.ble.core.base.WithBrushMethod;
import com.prilevio.tmkj.teeth.ble.listen.WithBrushInterface;
import com.prilevio.tmkj.teeth.ble.mode.WithBrushBean;
import com.prilevio.tmkj.teeth.client.module.device.DataAndSyActivity;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.config.BrushSideEnum;
import com.prilevio.tmkj.teeth.config.ToothSideMap;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.BlueTeethOffEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceDataEvent;
import com.prilevio.tmkj.teeth.impl.ble.BleSyBrushMethodAutoListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.UploadWithBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.util.WithBrushVersionUtil;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.StepView;
import com.prilevio.tmkj.teeth.widget.TimeView;
import com.prilevio.tmkj.teeth.widget.highlight.HighLight;
import com.prilevio.tmkj.teeth.widget.highlight.position.OnLeftPosCallback;
import com.prilevio.tmkj.teeth.widget.highlight.position.OnTopPosCallback;
import com.prilevio.tmkj.teeth.widget.highlight.shape.CircleLightShape;
import com.prilevio.tmkj.teeth.widget.progressbar.MagicProgressBar;
import com.prilevio.tmkj.teeth.widget.progressbar.NumberHorizontalProgressBar;
import com.prilevio.tmkj.teeth.widget.recyclerview.LQRRecyclerView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.jarvanmo.exoplayerview.ui.SimpleMediaSource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * Registers itself in onCreate as the auto-connect, brush-data and state listener and removes
 * these registrations in onDestroy. onClick handles the title bar buttons and onViewClicked
 * handles the bound views.
 */
public class ConVideoBrushActivity extends FaceUITitleBarActivity implements WithBrushInterface, BleSyBrushMethodAutoListener, BleDataReadListener {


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
    @Bind(R.id.rv_yao)
    LQRRecyclerView rvYao;
    @Bind(R.id.rv_wai)
    LQRRecyclerView rvWai;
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
    @Bind(R.id.tv_con_name)
    TextView tvConName;
    @Bind(R.id.tv_time_view)
    TimeView tvTimeView;
    @Bind(R.id.view_step)
    StepView viewStep;
    @Bind(R.id.pb_con)
    ProgressBar pbCon;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_retry)
    RoundTextView tvRetry;
    @Bind(R.id.ll_connect_device)
    LinearLayout llConnectDevice;
    @Bind(R.id.afl)
    AspectFrameLayout afl;
    @Bind(R.id.fl_video)
    FrameLayout flVideo;
    @Bind(R.id.rv_face_bundle)
    LQRRecyclerView rvFaceBundle;
    @Bind(R.id.ll_face_bundle)
    LinearLayout llFaceBundle;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.tv_face)
    TextView tvFace;
    @Bind(R.id.iv_exchange)
    ImageView ivExchange;
    @Bind(R.id.ll_face)
    LinearLayout llFace;
    @Bind(R.id.fl_anim)
    FrameLayout flAnim;
    @Bind(R.id.iv_success)
    ImageView ivSuccess;
    @Bind(R.id.tv_connect_tip)
    TextView tvConnectTip;
    @Bind(R.id.tv_con_percent)
    TextView tvConPercent;
    @Bind(R.id.tv_con_total_percent)
    TextView tvConTotalPercent;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Detached from flVideo when the user switches to the camera and added back on the next
     * switch; isRemoved records which of these happened.
     */
    @Bind(R.id.videoView)
    ExoVideoView videoView;

    /**
     * Rebuilt on every calculationUnqualified call; it holds the entries rated below 85%.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> unqualifiedVos = new ArrayList<>();
    /**
     * listDataAll keeps the entries exactly as they came from the intent, and listData starts as a
     * copy that currentIndex walks. Progress text, the remaining count and the reconnect bundle
     * all use listDataAll.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData = new ArrayList<>();
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listDataAll = new ArrayList<>();
    /**
     * The three adapters exist only after unqualifiedList has run; changeFlag relies on them.
     */
    BrushImageAdapter yaoBrushImageAdapter;
    BrushImageAdapter waiBrushImageAdapter;
    BrushImageAdapter neiBrushImageAdapter;
    /**
     * Position in listData of the entry being brushed. withBrushDevice advances it when the stroke
     * target is reached and CountTimer.onFinish advances it on timeout; it equals listData.size()
     * once every entry is done.
     */
    private int currentIndex = 0;
    private String recordId = "";

    BrushData data = new BrushData();
    List<ConnectedDevicesList> mDeviceList = new ArrayList<>();

    /**
     * Loaded from R.array.part_array and indexed by the first digit of an entry code minus one, so
     * code 2003 reads index 1.
     */
    private String[] partArrayString;
    private long baseTimer;
    private int totalX;//总横刷次数
    private int totalY;//总竖刷次数
    private int total45;//总45度刷牙次数
    private int totalTime;//刷牙时间
    private int totalAll;
    /**
     * Five face-effect tiles for rvFaceBundle. Only the first starts selected, and the click
     * handler keeps exactly one selected.
     */
    private List<FuItem> list = new ArrayList<FuItem>();
    EffectAndFilterSelectAdapter mEffectAndFilterSelectAdapter;

    /**
     * Filled by position in unqualifiedList with four, six and six entries; changeFlag uses the
     * same index ranges.
     */
    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> yaoToothSurfaceDetailsVos = new ArrayList<>();
    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> waiToothSurfaceDetailsVos = new ArrayList<>();
    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> neiToothSurfaceDetailsVos = new ArrayList<>();
    /**
     * Device side number for the current entry, parsed from ToothSideMap. Only packets whose real
     * side equals it count toward progress.
     */
    private int currentSide = 0;
    /**
     * Copy of currentSide used by the wrong-side check in withBrushDevice.
     */
    private int targetSide;
    /**
     * Numeric code of the current entry. It is the brushCodeMap key and the case value in
     * initBrushData.
     */
    private int currentCode = 0;
    /**
     * Stroke total needed to finish one entry; startBrush sets it to 40.
     */
    private int needBrushCount = 0;
    private boolean startSend = true;

    /**
     * Tick interval in milliseconds for the per-entry countdown, so the remaining time refreshes
     * once a second.
     */
    public static final int TIME_COUNT = 1000;
    public static final int TIME_ALL = 1000 * 3;

    /**
     * Last value passed to setState, from 1 to 6. The retry button reads it, and in state 2 it
     * opens ScanActivity instead of scanning.
     */
    private int state = 1;//1是连接设备，2是添加设备
    /**
     * Main-thread handler for messages sent from withBrushDevice. What 0 shows the wrong-side tip,
     * 2 shows the not-brushing tip, and 1 refreshes the totals text. Valid data for the right side
     * removes queued 0 and 2 messages, and onDestroy removes all of them.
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
            }
        }
    };
    /**
     * Latest valid packet for each device side, keyed by real side number.
     */
    private Map<Integer, WithBrushBean> brushMap = new LinkedHashMap<>();
    /**
     * Latest matching packet for each entry code. CountTimer.onFinish reads it so that time-out
     * saves whatever was brushed.
     */
    private Map<Integer, WithBrushBean> brushCodeMap = new LinkedHashMap<>();
    private boolean otherSide;
    /**
     * Consecutive valid packets from a side other than targetSide. The third and each later one
     * send message 0, and one packet from targetSide resets the count to zero.
     */
    private int otherSideCount;
    private String shareIconUrl;
    private String url;
    SimpleMediaSource mediaSource;
    private String videoName;
    HighLight mHightLight;
    /**
     * Packets flagged 0 since the last valid one. The third and each later one send message 2.
     */
    private int conStaticCount;
    /**
     * Cancelled and set to null in stopAll and onDestroy whenever it is set.
     */
    public TimeCount time;
    /**
     * The per-entry 60-second countdown. It is created in onCreate only when the intent has extras
     * and restarted by startBrush. After stopAll sets it to null, startBrush no longer restarts
     * it.
     */
    public CountTimer leaveTime;
    private OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean currentBean;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c4), 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.con_brush_new_video_layout);
        ButterKnife.bind(this);
        // The GL camera view is sized to a 720x1280 aspect ratio from the screen width; a
        // 1080-pixel-wide screen gives 1280 * 1080 / 720 = 1920 pixels of height.
        mGLSurfaceView = (GLSurfaceView) findViewById(R.id.glsv);
        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) mGLSurfaceView.getLayoutParams();
        llp.height = (int) (1280.0f * DeviceUtil.getScreenWidth(mContext) / 720.0f);
        mGLSurfaceView.requestLayout();
        mFaceTrackingStatusImageView = (ImageView) findViewById(R.id.iv_face_detect);
        initGLSurfaceView();

        ivExchange.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();

        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvLeaveTime);

        partArrayString = this.getResources().getStringArray(R.array.part_array);
        // Starting fill shown before brushing begins; startBrush resets it to zero.
        mpbBrushCount.setPercent(0.85f);
        // Entries and the record id come only from the launching intent. Without extras listData
        // stays empty and leaveTime stays null, so startBrush returns at once.
        if (getIntent().getExtras() != null) {
            recordId = getIntent().getStringExtra("recordId");
            // Whenever the intent has extras it is expected to carry a "data" list, since the
            // result goes straight into addAll.
            listDataAll.addAll(getIntent().getParcelableArrayListExtra("data"));
            listData.clear();
            listData.addAll(listDataAll);
            if (!listData.isEmpty()) {
                currentBean = listData.get(currentIndex);
            }
            String part = "";
            // Each entry gets 60 seconds, ticking once per TIME_COUNT.
            withBrushTime = 60 * 1000;
            leaveTime = new CountTimer(withBrushTime, TIME_COUNT);
            if (currentBean != null && !TextUtils.isEmpty(currentBean.getCode())) {
                // The first digit of the code picks the part name; code "1003" selects
                // partArrayString[0].
                part = partArrayString[(Integer.parseInt(currentBean.getCode().substring(0, 1)) - 1)];
            }
            // This first title has no separator; startBrush later writes it as part + "-" + name.
            tvVideoTitlePart.setText(part + currentBean.getName());


        }

        // Each registration here is undone in onDestroy.
        WithBrushMethod.getInstance(mContext).setAutoConnectListener(this);
        // Hands the logged-in member id to the brush helper before any scan can start.
        WithBrushMethod.getInstance(mContext).findMemberId = ApplicationLoginInfo.getInstance().getMemberId();
        BleBaseManager.getInstance(mContext).addBrushListener(this);
        BleBaseManager.getInstance(mContext).addStateListener(this);
        EventBus.getDefault().register(this);
        tvChangeBrushSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the device manager to switch part; startBrush and TimeCount.onFinish make
                // the same call when an entry begins.
                BleBaseManager.getInstance(mContext).changePartWithBrush();
            }
        });
        // Session start time. It is written into BrushData at upload and used in the picture path
        // passed to DataAndSyActivity.
        startTime = DateTimeUtils.getTime("yyyy-MM-dd HH:mm:ss");
        list.add(new FuItem(true));
        list.add(new FuItem());
        list.add(new FuItem());
        list.add(new FuItem());
        list.add(new FuItem());
        mEffectAndFilterSelectAdapter = new EffectAndFilterSelectAdapter(mContext, R.layout.face_item, list);
        rvFaceBundle.setAdapter(mEffectAndFilterSelectAdapter);
        mEffectAndFilterSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {//切换滤镜/切换美颜
                Log.d(FUExampleBaseActivity.TAG, "effect item selected " + position);
                // position indexes EFFECT_ITEM_FILE_NAME directly, so that array needs at least as
                // many names as list has tiles.
                onEffectSelected(EffectAndFilterSelectAdapter.EFFECT_ITEM_FILE_NAME[position]);
                for (FuItem str : list) {
                    str.setSelect(false);
                }
                list.get(position).setSelect(true);
                mEffectAndFilterSelectAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Starts in state 1, the connect view, and switches to state 2, the add-device view, when
        // the user has no stored devices.
        setState(1);
        mDeviceList.addAll(DBHelper.getInstance(mContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()));
        if (mDeviceList.isEmpty()) {
            setState(2);
        }
        mHightLight = new HighLight(mContext)
                .addHighLight(R.id.iv_exchange, R.layout.info_gravity_left_down, new OnLeftPosCallback(5), new CircleLightShape())
                .addHighLight(R.id.iv_face, R.layout.info_down, new OnTopPosCallback(5), new CircleLightShape());
        // The guide appears only once: after the first display SP_TIP is set to 1, and later
        // launches skip it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_TIP, 0) == 0) {
                    mHightLight.show();
                    PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_TIP, 1);
                }
            }
        }, 50);
    }

    /**
     * Splits the list by position into three groups, indices 0-3, 4-9 and 10-15, and gives each
     * group its own adapter. The list must hold at least 16 entries; entries past index 15 are
     * ignored, and the groups are appended to without being cleared first.
     */
    private void unqualifiedList(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listDataAll) {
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
     * Marks the current entry as added in whichever group holds it, using the boundaries from
     * unqualifiedList: currentIndex 5 updates wai item 1 and currentIndex 12 updates nei item 2.
     * It needs unqualifiedList to have created the adapters.
     */
    public void changeFlag() {
        if (currentIndex >= 0 && currentIndex < 4) {
            yaoToothSurfaceDetailsVos.get(currentIndex).setIsAdd(1);
            yaoBrushImageAdapter.notifyDataSetChanged();
        } else if (currentIndex >= 4 && currentIndex < 10) {
            waiToothSurfaceDetailsVos.get(currentIndex - 4).setIsAdd(1);
            waiBrushImageAdapter.notifyDataSetChanged();
        } else {
            neiToothSurfaceDetailsVos.get(currentIndex - 10).setIsAdd(1);
            neiBrushImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from the retry button right after setState(3) shows the searching view.
     */
    public void startScan() {
        WithBrushMethod.getInstance(mContext).reStartScan();
    }




    /**
     * Counts entries whose brush count falls short of their qualified-less count by enough that
     * the truncated rate is under 85, and rebuilds unqualifiedVos from them. For example, 30 of 40
     * rates 75 and is collected, while 34 of 40 rates 85 and is not. Entries that reach their
     * count are never rated.
     */
    public int calculationUnqualified(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData) {
        int unqualifiedParts = 0;
        unqualifiedVos.clear();
        for (Iterator iterator = listData.iterator(); iterator.hasNext(); ) {
            OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean bean =
                    (OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean) iterator.next();
            if (bean.getBrushCount() < bean.getQualifiedLessCount()) {
                int rate = (int) (bean.getBrushCount() * 100.0f / bean.getQualifiedLessCount());
                LogUtils.i("rate:" + rate);
                if (rate < 85) {
                    unqualifiedVos.add(bean);
                    unqualifiedParts++;
                }
            }
        }
        LogUtils.i("unqualifiedParts:" + unqualifiedParts);
        return unqualifiedParts;
    }

    public void startBrush() {
        // Returns when every entry is done or the list is empty.
        if (currentIndex >= listData.size()) {
            return;
        }
        if (!listData.isEmpty()) {
            currentBean = listData.get(currentIndex);
        }

        // The mapped string is split on "_". When it has exactly two parts, the number after the
        // underscore becomes the side to match; otherwise currentSide keeps its previous value.
        String[] sideArray = ToothSideMap.toothSideHashMap.get(currentBean.getCode()).split("_");

        if (sideArray.length == 2) {
            currentSide = Integer.parseInt(sideArray[1]);
        }

        targetSide = currentSide;
        currentCode = Integer.parseInt(listData.get(currentIndex).getCode());

        String part = "";
        if (currentBean != null && !TextUtils.isEmpty(currentBean.getCode())) {
            part = partArrayString[(Integer.parseInt(currentBean.getCode().substring(0, 1)) - 1)];
        }
        // Forty strokes finish an entry, counting horizontal, vertical and 45-degree strokes
        // together.
        needBrushCount = 40;
        tvVideoTitlePart.setText(part + "-" + currentBean.getName());
        // Progress shows how many entries are done out of the total: at currentIndex 3 of 16 it
        // reads 3/16 and the bar is set to 0.1875.
        tvTotalPercent.setText(currentIndex + "/" + listDataAll.size());
        tvConTotalPercent.setText(currentIndex + "/" + listDataAll.size());
        mpbBrushTotalCount.setPercent((float) currentIndex / listDataAll.size());
        // spanEnd is 1 for currentIndex up to 8 and 2 from 9 on; it sets how many leading
        // characters take the accent colour.
        int spanEnd = currentIndex < 9 ? 1 : 2;
        Util.addFontSpanByColor(tvTotalPercent, 0, spanEnd, getResources().getColor(R.color.c4), 12);

        llWithBrushErrorLayout.setVisibility(View.GONE);
        mpbBrushCount.setPercent(0.0f);
        numPb.setProgress(0);
        // Remaining entries, padded to two digits: 16 total at index 3 shows 13.
        tvLeaveBrushSide.setText("剩余小面：" + String.format("%02d", listDataAll.size() - currentIndex));
        tvPercent.setText("0%");
        tvConPercent.setText("0%");
        pbCon.setProgress(0);
        // The video starts here only when the camera frame is hidden; otherwise it starts when the
        // user switches with iv_exchange.
        if (afl.getVisibility() == View.GONE) {
            initViewData(currentBean.getVideoUrl());
        }
        LogUtils.i("currentIndex：" + currentIndex);
        llWithBrushTipLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(currentBean.getPic(), ivPart, Options.getListOptions());
        tvPart.setText(part + "-" + currentBean.getName());
        tvConName.setText(part + "-" + currentBean.getName());
        tvTimeView.reStart();
        viewStep.setCurStep(currentIndex);
        // Clears the done flag so withBrushDevice accepts packets for the new entry.
        isOnePartAddFinish = false;

        BleBaseManager.getInstance(mContext).changePartWithBrush();
        // Restarts this entry's 60 seconds from the beginning; once stopAll has nulled the timer
        // this step is skipped.
        if (leaveTime != null) {
            leaveTime.cancel();
            leaveTime.start();
        }
    }

    /**
     * Plays the URL in videoView without controls. An empty URL leaves any current playback as it
     * is, and an unset videoName gives an empty display name.
     */
    private void initViewData(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            mediaSource = new SimpleMediaSource(videoUrl);
            if (TextUtils.isEmpty(videoName)) {
                mediaSource.setDisplayName("");
            } else {
                mediaSource.setDisplayName(videoName);
            }
            videoView.play(true, mediaSource);

            videoView.setIsOnlyLandscape(true);
            videoView.setUseController(false);
        }
    }


    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 24 on, playback resumes in onStart and pauses in onStop; on 23 and below,
        // onResume and onPause do it instead, so each pair acts once per cycle. A null mediaSource
        // means nothing has played yet.
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23 && videoView != null && mediaSource != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23 && videoView != null && mediaSource != null) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23 && videoView != null && mediaSource != null) {
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23 && videoView != null && mediaSource != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and both timers, drops queued handler messages so no warning runs on
        // a destroyed screen, and undoes each registration from onCreate. It also releases the
        // scan and the BLE service.
        super.onDestroy();
        LogUtils.i("video onDestroy");
        tvTimeView.onStopTime();
        if (videoView != null) {
            videoView.releaseSelfPlayer();
        }
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (leaveTime != null) {
            leaveTime.cancel();
            leaveTime = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        WithBrushMethod.getInstance(mContext).setAutoConnectListener(null);
        WithBrushMethod.getInstance(mContext).releaseScan();
        BleBaseManager.getInstance(mContext).releaseService();
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleBaseManager.getInstance(mContext).removeBrushListener(this);
    }


    /**
     * EventBus delivers this on the main thread; state 6 hides the tip and shows the reconnect
     * panel.
     */
    public void onEventMainThread(BlueTeethOffEvent event) {
        setState(6);
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the highlight guide. During a connected session that has not
        // finished it asks for confirmation through quitGame instead of leaving.
        if (mHightLight.isShowing()) {
            mHightLight.remove();
            return;
        }
        if (!isFinish && isStart) {
            quitGame();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches the connection panel among states 1 connect, 2 add device, 3 searching, 4 nothing
     * found, 5 connected and 6 Bluetooth off. The retry and tip texts are reset first, so any case
     * that does not set them shows the default text. Only state 6 also shows llConnectDevice and
     * hides the tip layout; other values only reset the texts.
     */
    public void setState(int state) {
        tvRetry.setText(R.string.connect_device);
        this.state = state;
        tvConnectTip.setText(R.string.tip_connect);
        switch (state) {
            case 1:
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
            case 3:
                tvRetry.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("搜索设备中…");
                flAnim.setVisibility(View.VISIBLE);
                tvConnectTip.setVisibility(View.VISIBLE);
                ivSuccess.setVisibility(View.GONE);
                tvConnectTip.setText("小贴士：请轻晃设备2-3下，并确保设备亮灯");
                tvResult.setVisibility(View.GONE);
                break;
            case 4:
                tvRetry.setVisibility(View.VISIBLE);
                tvRetry.setText(R.string.search_again);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("没有搜索到设备呢~");
                flAnim.setVisibility(View.GONE);
                tvConnectTip.setVisibility(View.GONE);
                ivSuccess.setVisibility(View.GONE);
                tvResult.setVisibility(View.VISIBLE);
                break;
            case 5:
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

            default:
                break;

        }
    }

    /**
     * isStart becomes true once the device reports its info. Back handling, the exchange button
     * and the dormancy branch read it.
     */
    private boolean isStatic = false;
    private boolean isStart = false;

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Success and info statuses are only checked on connected-state reports; the dormancy
        // check below runs either way.
        if (cdl.isState()) {
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
                // Device id and note come from the local database, looked up by member and the
                // reversed MAC string, and are later passed to the result screen.
                deviceId = DBHelper.getInstance(mContext).getDeviceByUserIdAndMacString(ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(macDevice)).getDeviceId();
                name = DBHelper.getInstance(mContext).getDeviceByUserIdAndMacString(ApplicationLoginInfo.getInstance().getMemberId(), Util.reverseMacString(macDevice)).getDeviceNote();
                if (TextUtils.isEmpty(name)) {
                    // A device with no note is shown as unnamed.
                    name = "未命名";
                }

            }

            // Device info arriving marks the session as started. On the UI thread it shows state
            // 5, then after one second hides the connection panel and begins the first entry.
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode()) {
                ivExchange.setVisibility(View.VISIBLE);
                isStart = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setState(5);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                llConnectDevice.setVisibility(View.GONE);
                                startBrush();
                            }
                        }, 1000);


                    }
                });

            } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_No_Data.getCode() || cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization_Suc.getCode()) {

            }
            if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Fail.getCode()) {
            }
        } else if (!cdl.isState()) {
        }

        // Dormancy before the session starts counts as a failed search (state 4); during or after
        // the session it counts as a disconnect (state 6).
        if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Dormancy.getCode()) {
            if (!isFinish && !isStart) {
                setState(4);
            } else {
                setState(6);
            }

        }

    }

    @Override
    public void startSearch() {
        ToastManager.showShort(mContext, "开始搜索尾巴");
    }


    @OnClick({R.id.tv_retry, R.id.iv_face, R.id.iv_exchange, R.id.tv_con_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches between the camera face view (afl) and the video; this only works after the
            // device has connected.
            case R.id.iv_exchange:
                if (!isStart) {
                    ToastManager.showShort(mContext, "需要连上蓝牙设备才能切换观看视频");
                    break;
                }
                if (afl.getVisibility() == View.VISIBLE) {
                    afl.setVisibility(View.GONE);
                    // videoView is added back only if an earlier switch detached it.
                    if (isRemoved) {
                        flVideo.addView(videoView);
                        videoView.resume();
                    }
                    mGLSurfaceView.setVisibility(View.GONE);
                    flVideo.setVisibility(View.VISIBLE);
                    videoView.setUseController(false);
                    videoView.setVisibility(View.VISIBLE);
                    // afl was just hidden, so this always reloads the current entry's video.
                    if (afl.getVisibility() == View.GONE) {
                        initViewData(currentBean.getVideoUrl());
                    }
                } else {
                    // Going to the camera pauses the video, detaches it from flVideo and sets
                    // isRemoved so the next switch adds it back.
                    videoView.destroyDrawingCache();
                    videoView.pause();
                    videoView.setVisibility(View.GONE);
                    flVideo.removeView(videoView);
                    isRemoved = true;

                    flVideo.setVisibility(View.GONE);
                    afl.setVisibility(View.VISIBLE);
                    mGLSurfaceView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_face:
                // Toggles the face-effect list; the label shows only while the list is hidden, and
                // the icon turns grey while the list is shown.
                isShowFace = !isShowFace;
                llFaceBundle.setVisibility(isShowFace ? View.VISIBLE : View.GONE);
                tvFace.setVisibility(!isShowFace ? View.VISIBLE : View.GONE);
                ivFace.setColorFilter(isShowFace ? Color.GRAY : Color.WHITE);
                break;
            case R.id.tv_retry:
                // In state 2 the button opens ScanActivity to add a device and closes this screen.
                if (state == 2) {
                    Util.startActivity(mContext, ScanActivity.class);
                    finish();
                    break;
                }
                // Scanning needs Bluetooth on, location services on for Android 6.0 and later, no
                // background sync in progress, and at least one of the user's devices passing the
                // version check.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsOPen(mContext)) {
                        displayGPS();
                    } else {
                        if (BleAutoSearchDevice.getInstance(mContext).isSearching()) {
                            ToastManager.showShort(mContext, "你正在使用蓝牙进行数据同步,不能进行补刷!");
                        } else if (!isCanWithBrush()) {
                            ToastManager.showShort(mContext, "你的设备不支持补刷功能，请把设备固件升级到最新版");
                        } else {
                            setState(3);
                            startScan();
                        }
                    }
                } else {
                    ToastManager.showShort(mContext, "使用此功能前请先打开蓝牙");
                }

                break;
        }
    }

    private void hideWindow() {
        if (llWithBrushTipLayout.getVisibility() != View.GONE) {
            llWithBrushTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when either GPS or network location is enabled; either one satisfies the check before
     * scanning.
     */
    public static final boolean isGpsOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Scratch list that every isCanWithBrush call refills.
     */
    private List<ConnectedDevicesList> mDevicesLists = new ArrayList<ConnectedDevicesList>();

    /**
     * Title bar clicks. Back goes through onBackPressed so the quit confirmation still applies.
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



    /**
     * Reloads the user's own devices and returns true at the first one whose version passes
     * WithBrushVersionUtil.isNeedNewUpdateJudge. It returns false when the user has no devices or
     * none of them pass.
     */
    public boolean isCanWithBrush() {
        mDevicesLists.clear();
        mDevicesLists.addAll(DBHelper.getInstance(mContext).getMineDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId()));
        for (Iterator iterator = mDevicesLists.iterator(); iterator.hasNext(); ) {
            ConnectedDevicesList bean = (ConnectedDevicesList) iterator.next();
            if (WithBrushVersionUtil.isNeedNewUpdateJudge(bean.getVersion())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The positive button opens the system location settings for a result; cancel only closes the
     * dialog.
     */
    public void displayGPS() {
        new MaterialDialog.Builder(mContext).title(R.string.label_request_open_gps_title).content(R.string.label_request_open_gps_content).positiveText(R.string.label_ok).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x14);
            }
        }).titleColor(Color.BLACK).contentColor(Color.BLACK).negativeText(R.string.label_cancel).cancelable(true).negativeText(R.string.label_cancel).show();
    }


    /**
     * A timed-out search shows the nothing-found state, where retry scans again.
     */
    @Override
    public void connectTimeOut() {
        setState(4);
    }

    /**
     * Only informs the user; the confirm button just closes the dialog.
     */
    @Override
    public void noDevice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        builder.setTitle("你还没有设备");
        builder.setMessage("你的设备列表还没有属于自己的牙刷尾巴，刷牙方法的更改无法写入尾巴，快去添加属于自己的尾巴吧，点击确定回到主页!");
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    private boolean inWithBrushing = false;

    private int withBrushTime = 60 * 1000;

    /**
     * Set once the last entry is finished, either by the data callback or by the timer; after that
     * both ignore further progress.
     */
    private boolean isFinish = false;
    /**
     * Set when an entry reaches its stroke target and cleared again by startBrush or
     * TimeCount.onFinish; packets are ignored while it is set.
     */
    public boolean isOnePartAddFinish = false;//一个面刷完

    @Override
    public void withBrushDevice(boolean isWithBrush, WithBrushBean bean) {
        inWithBrushing = true;
        // Drops packets after the session ends or while an entry is marked done.
        if (isFinish || isOnePartAddFinish) {
            return;
        }
        LogUtils.i("面:" + bean.getRealSide() + "-" + BrushSideEnum.getName(bean.getRealSide(), "cn").replace("/、", "-") + "--横刷次数:" + bean.getRealX() + "--竖刷次数:" + bean.getRealY()
                + "--45°次数:" + bean.getRealZ() + "--时间:" + bean.getRealTime() + "数据有效标志:" + bean.getFlag());
        // Flag 0 marks a packet as not valid data. From the third one in a row, message 2 shows
        // the not-brushing tip. The next flag-1 packet hides the error layout, cancels pending
        // message 2 and resets the count.
        if (bean.getFlag() == 0) {
            conStaticCount++;
            isStatic = true;
            if (conStaticCount >= 3) {
                LogUtils.i("static post handler");
                mHandler.sendEmptyMessage(2);
            }
        } else if (bean.getFlag() == 1) {
            if (conStaticCount > 0) {
                if (llWithBrushErrorLayout.getVisibility() == View.VISIBLE) {
                    llWithBrushErrorLayout.setVisibility(View.GONE);
                }
                conStaticCount = 0;
                LogUtils.i("static remove handler");
                mHandler.removeMessages(2);
                isStatic = false;

            }
        }
        if (bean.getFlag() == 1) {
            brushMap.put(bean.getRealSide(), bean);
            if (bean.getFlag() == 1) {
                // Only packets from the side currently being brushed advance the entry.
                if (bean.getRealSide() == (currentSide)) {
                    hideWindow();
                    brushCodeMap.put(currentCode, bean);
                    // Progress is total strokes over needBrushCount: 30 of 40 gives 0.75, shown as
                    // 75%. The text is capped at 100%, but the bars get the uncapped value.
                    int totalCount = bean.getRealX() + bean.getRealY() + bean.getRealZ();
                    float percent = ((float) totalCount * 100 / (float) needBrushCount);
                    percent = percent / 100;
                    LogUtils.i("percent:" + percent);
                    mpbBrushCount.setPercent(percent);
                    numPb.setProgress((int) (percent * 100));
                    pbCon.setProgress((int) (percent * 100));
                    tvPercent.setText(Math.min((int) (percent * 100), 100) + "%");
                    tvConPercent.setText(Math.min((int) (percent * 100), 100) + "%");
                    // Reaching the target saves this entry into BrushData and advances
                    // currentIndex. After the last entry the method returns at once. Otherwise
                    // startBrush has already set the next targetSide, so the side check below
                    // compares this packet with the new entry.
                    if (totalCount >= needBrushCount) {//100% 完成
                        isOnePartAddFinish = true;
                        currentIndex++;
                        initBrushData(currentCode, bean);
                        if (currentIndex >= listData.size()) {
                            isFinish = true;
                            ToastManager.showShort(mContext, "你已经补刷完所有的面了");
                            continueFinish();
                            return;
                        } else {
                            startBrush();
                        }
                    }
                }
                if (bean.getFlag() == 1) {
                    // Wrong-side check against targetSide. The third valid packet in a row from
                    // another side sends message 0; one packet from targetSide resets the count,
                    // hides the error layout and cancels message 0.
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
    }

    /**
     * Sum of the three stroke kinds; 12 + 20 + 8 gives 40.
     */
    int getTotalCount(WithBrushBean bean) {
        return bean.getRealX() + bean.getRealY() + bean.getRealZ();
    }

    /**
     * Stamps the record with startTime and, while a device is current, its device and member ids.
     * uploadData calls it before each send, so a retry picks up the same values.
     */
    void initDataTime() {
        data.setBrushTeethTime(startTime);
        if (BleBaseManager.getInstance(mContext).mCurDeviceBean != null) {
            data.setDeviceId(BleBaseManager.getInstance(mContext).mCurDeviceBean.getDeviceId());
            data.setMemberId(BleBaseManager.getInstance(mContext).mCurDeviceBean.getMemberId());
        }

    }


    /**
     * Copies one entry's packet into the matching BrushData fields according to its code. Codes
     * 2001-2006 keep the X, Y and 45-degree counts separately, while 1001-1006 and 3001-3004 store
     * only their sum; each also stores the time. Other codes, or a null bean when no matching
     * packet arrived before time-out, change nothing.
     */
    void initBrushData(int code, WithBrushBean bean) {
        if (bean == null) {
            return;
        }

        switch (code) {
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

        }
    }

    /**
     * Sends the single BrushData record as a one-element JSON list. On result code 200 with an
     * UploadWithBrushTeethRecordResponse it posts UploadDeviceDataEvent for the current device,
     * opens DataAndSyActivity and closes this screen. A response that is not code 200 shows the
     * error and offers a retry through responseError.
     */
    void uploadData() {
        initDataTime();
        List<BrushData> list = new ArrayList<>();
        list.add(data);
        HttpManager.getInstance().uploadWithBrushTeethRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(list), new Observer() {
            @Override
            public void update(Observable o, BaseResponse response) throws Exception {
                if (response != null && response.getResultCode() == 200) {
                    if (response instanceof UploadWithBrushTeethRecordResponse) {
                        UploadWithBrushTeethRecordResponse mUploadBrushTeethRecordResponse = (UploadWithBrushTeethRecordResponse) response;
                        ToastManager.showShort(mContext, R.string.upload_brush_data_success);
                        EventBus.getDefault().post(new UploadDeviceDataEvent(BleBaseManager.getInstance(mContext).mCurDeviceBean.getMacAddress(), BleBaseManager.getInstance(mContext).mCurDeviceBean.getDeviceId()));
                        Bundle bundle = new Bundle();
                        // The picture path is built from MiscUtil.filePath, today's date and the
                        // session start time.
                        bundle.putString("picPath", MiscUtil.filePath
                                + getCurrentDate() + "_" + getLongDate(startTime, "yyyy-MM-dd HH:mm:ss") + ".jpg");
                        bundle.putInt("state", 1);
                        bundle.putString("deviceMacId", deviceId);
                        bundle.putString("recordId", mUploadBrushTeethRecordResponse.getData().getRecordId());
                        bundle.putString("name", name);
                        Util.startActivity(mContext, DataAndSyActivity.class, bundle);

                        finish();
                    }
                } else {
                    ErrorResponseUtil.showErrorMessage(mContext, response);
                    responseError();
                }
            }
        });
    }

    /**
     * Filled in by readInToothDevice when the connection succeeds and passed to the result screen.
     */
    public String deviceId = "";
    public String name = "";

    /**
     * isRemoved tracks whether videoView is detached from flVideo; isShowFace tracks whether the
     * face-effect list is shown.
     */
    public boolean isRemoved = false;
    public boolean isShowFace = false;

    /**
     * The confirmation text shows how many entries remain, listDataAll.size() - currentIndex; quit
     * closes the screen and cancel only closes the dialog.
     */
    public void quitGame() {
        quitDialog = new ColorDialog(mContext);
        quitDialog.setTitle(mContext.getString(R.string.exit_with_con_brush));
        quitDialog.setAnimationEnable(false);
        quitDialog.setContentText(String.format(getString(R.string.exit_with_con_brush_tip), listDataAll.size() - currentIndex));
        quitDialog.setNegativeListener(getString(R.string.quit), new ColorDialog.OnNegativeListener() {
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

    ColorDialog quitDialog;
    ColorDialog warningDialog;

    public void warningGame() {
        // The check stops a second dialog from opening while one is showing. Video and timers stop
        // first.
        if (warningDialog == null || !warningDialog.isShowing()) {
            stopAll();
            warningDialog = new ColorDialog(mContext);
            warningDialog.setTitle(mContext.getString(R.string.blueteeth_disConnect));
            warningDialog.setAnimationEnable(false);
            // The dialog cannot be cancelled, so the user must choose either quit or reconnect.
            warningDialog.setCancelable(false);
            warningDialog.setGravity(Gravity.LEFT);
            warningDialog.setContentText(String.format(getString(R.string.exit_with_con_brush_disconnect)));
            warningDialog.setNegativeListener(getString(R.string.quit), new ColorDialog.OnNegativeListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            }).setPositiveListener(getString(R.string.re_connect), new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();

                    // Reconnect reopens WithBrushConnActivity with the full original list and
                    // record id, not only the remaining entries.
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("data", listDataAll);
                    b.putString("recordId", recordId);
                    Util.startActivity(mContext, WithBrushConnActivity.class, b);
                    finish();

                }
            })
                    .show();
        }

    }

    /**
     * Releases the player and cancels both timers, setting them to null so later startBrush and
     * onDestroy calls skip them.
     */
    void stopAll() {
        if (videoView != null) {
            videoView.releaseSelfPlayer();
        }
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (leaveTime != null) {
            leaveTime.cancel();
            leaveTime = null;
        }
    }

    /**
     * Final step after the last entry: stops playback and timers, shows the finish layout, ends
     * the device session and releases its service, then uploads.
     */
    private void continueFinish() {
        stopAll();
        llWithBrushFinishLayout.setVisibility(View.VISIBLE);
        tvFinish.setText("恭喜你完成跟刷！");
        BleBaseManager.getInstance(mContext).finishWithBrush();
        BleBaseManager.getInstance(mContext).releaseService();
        uploadData();

    }

    /**
     * Cannot be cancelled. Re-upload sends the same BrushData again; cancel closes the screen.
     */
    public void responseError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        builder.setTitle("上传数据失败");
        builder.setMessage("由于网络原因，上传数据失败；如果网络状态良好，请点击重传，数据会重新上传，取消则视为退出!");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.re_upload, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                uploadData();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Today's date as yyyy-MM-dd in the default time zone, used in the picture path.
     */
    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date());
    }


    /**
     * Selection state for one face-effect tile; the no-argument constructor leaves it unselected.
     */
    public class FuItem {

        public boolean select = false;

        public FuItem(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public FuItem() {
        }

    }

    /**
     * Per-entry time limit. When it ends and the session is not finished, it saves whatever
     * brushCodeMap holds for the current code, advances currentIndex, and then either starts the
     * next entry or finishes the session, the same paths withBrushDevice takes when the stroke
     * target is reached.
     */
    public class CountTimer extends CountDownTimer {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!isFinish) {
                currentIndex++;
                initBrushData(currentCode, brushCodeMap.get(currentCode));
                if (currentIndex >= listData.size()) {
                    isFinish = true;
                    ToastManager.showShort(mContext, "你已经补刷完所有的面了");
                    continueFinish();

                } else {
                    ToastManager.showShort(mContext, "已经超过60秒，进行下一个面的补刷");
                    startBrush();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining whole seconds as two digits; 59400 ms shows 59.
            tvLeaveTime.setText("" + String.format("%02d", (int) millisUntilFinished / 1000));

        }
    }

    /**
     * Countdown for the per-entry tip layout; the view-and-path constructor shows the entry image
     * and name right away. When it ends it hides the tip, clears isOnePartAddFinish, switches the
     * device part and restarts leaveTime, the same steps that end startBrush.
     */
    public class TimeCount extends CountDownTimer {


        public View withBrushView;
        public String partString;
        public String picPath;

        public TimeCount(View view, String part, String path, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.withBrushView = view;
            this.partString = part;
            this.picPath = path;
            ImageLoader.getInstance().displayImage(path, ivPart, Options.getListOptions());
            tvPart.setText(partString);

        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            llWithBrushTipLayout.setVisibility(View.GONE);
            isOnePartAddFinish = false;
            BleBaseManager.getInstance(mContext).changePartWithBrush();
            if (leaveTime != null) {
                leaveTime.cancel();
                leaveTime.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds remaining; 2999 ms shows 2.
            tvCount.setText("" + (int) millisUntilFinished / 1000);


        }
    }

}
