/*
 * Shows a member's toothbrush records and runs Bluetooth syncing of new records from their
 * brushes. onCreate picks one of three modes from the "state" extra and requests records through
 * the HTTP manager. Every server reply comes back through update(), which fills detailsHomeBeans
 * and draws one record with initMemberData. A sync starts in syData(), device progress arrives in
 * readInToothDevice(), and uploadResult() hands the counts to toast(), which may first upload
 * stored rows with getDbBrushDataUploadLabel() before it shows a result panel or dialog. The
 * re-brush button and its dialog depend on shared fields: startSearch, curIndexData, the
 * unqualified-surface lists filled while drawing, and the isCanWithBrush, isFresh and isUserData
 * flags.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.faceunity.fulivedemo.utils.MiscUtil;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.BleSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseCheckBlueToothPermissionActivity;
import com.prilevio.tmkj.teeth.client.module.dis.VideoPlayerActivity;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.client.module.mine.withbrush.VideoBrushActivity;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.BrushDataEvent;
import com.prilevio.tmkj.teeth.event.core.ConBrushFinishEvent;
import com.prilevio.tmkj.teeth.event.core.ScoreShareEvent;
import com.prilevio.tmkj.teeth.impl.ble.BleAutoConnectListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetDeviceListBean;
import com.prilevio.tmkj.teeth.net.bean.LabelDeviceObject;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDeviceListResponse;
import com.prilevio.tmkj.teeth.net.response.MoreCountRecordAllDetailsHomeResponse;
import com.prilevio.tmkj.teeth.net.response.OneCountRecordDetailsHomeResponse;
import com.prilevio.tmkj.teeth.net.response.UploadBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.util.BitmapUtils;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.ListDialog;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.ScreenShot;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.util.WithBrushVersionUtil;
import com.prilevio.tmkj.teeth.util.blurdialogfragment.SampleDialogFragment;
import com.prilevio.tmkj.teeth.widget.ObservableScrollView;
import com.prilevio.tmkj.teeth.widget.SyDialog;
import com.prilevio.tmkj.teeth.widget.library.RatingBar;
import com.prilevio.tmkj.teeth.widget.progressbar.TeethView;
import com.prilevio.tmkj.teeth.widget.refresh.PtrClassicWhiteHeader;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * Acts as the observer for its own HTTP requests and as the BLE data and auto-connect listener.
 * onCreate registers it with BleBaseManager and BleAutoSearchDevice, and onDestroy removes the
 * state listener and releases both scanners.
 */
public class DataAndSyActivity extends BaseCheckBlueToothPermissionActivity implements BleDataReadListener, BleAutoConnectListener {


    @Bind(R.id.btn_right)
    ImageView btnRight;
    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;
    @Bind(R.id.iv_teeth_bg)
    SelectableRoundedImageView ivTeethBg;

    @Bind(R.id.tv_more_data)
    RoundTextView tvMoreData;
    @Bind(R.id.btn_left)
    ImageView btnLeft;


    @Bind(R.id.tv_duration_data)
    TextView tvDurationData;
    @Bind(R.id.tv_score_data)
    TextView tvScoreData;
    @Bind(R.id.rb_zz)
    RatingBar rbZz;
    @Bind(R.id.rb_rz)
    RatingBar rbRz;
    @Bind(R.id.ll_record_panel)
    LinearLayout llRecordPanel;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_result_closed)
    TextView tvResultClosed;
    @Bind(R.id.rl_result)
    LinearLayout rlResult;

    @Bind(R.id.tv_re_upload)
    TextView tvReUpload;

    @Bind(R.id.tv_refresh_time)
    TextView tvRefreshTime;

    @Bind(R.id.tv_continue_brush)
    TextView tvContinueBrush;

    PtrClassicWhiteHeader header;
    @Bind(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.sv)
    ObservableScrollView sv;
    @Bind(R.id.tv_title_show)
    TextView tvTitleShow;
    @Bind(R.id.iv_user_header)
    ImageView ivUserHeader;
    @Bind(R.id.tv_connect_result)
    TextView tvConnectResult;
    @Bind(R.id.ll_refresh_view)
    LinearLayout llRefreshView;
    @Bind(R.id.ll_more_see)
    LinearLayout llMoreSee;
    @Bind(R.id.tv_sy_data)
    RoundTextView tvSyData;

    @Bind(R.id.iv_bg)
    SelectableRoundedImageView ivBg;

    @Bind(R.id.iv_header)
    SelectableRoundedImageView ivHeader;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;


    @Bind(R.id.teeth_view_wai)
    TeethView teethViewWai;
    @Bind(R.id.teeth_view_nei)
    TeethView teethViewNei;
    @Bind(R.id.teeth_view)
    TeethView teethView;
    @Bind(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @Bind(R.id.tv_teeth_part_worst)
    TextView tvTeethPartWorst;
    @Bind(R.id.iv_result)
    ImageView ivResult;

    @Bind(R.id.ll_view_connect)
    LinearLayout llViewConnect;

    @Bind(R.id.ll_view_guide_tip)
    LinearLayout llViewGuideTip;

    @Bind(R.id.ll_teeth_view)
    LinearLayout llTeethView;

    @Bind(R.id.ll_show_teeth_view)
    LinearLayout llShowTeethView;

    @Bind(R.id.fl_data_view)
    FrameLayout flDataView;

    @Bind(R.id.rl_show_text)
    RelativeLayout rlShowText;
    @Bind(R.id.ll_qr_icon)
    LinearLayout llQrIcon;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.tv_video_long)
    TextView tvVideoLong;

    @Bind(R.id.ll_teeth_video_view)
    LinearLayout llTeethVideoView;

    @Bind(R.id.ll_video_view)
    LinearLayout llVideoView;

    @Bind(R.id.animation_view)
    LottieAnimationView animationView;

    @Bind(R.id.ll_rating_view)
    LinearLayout llRatingView;

    /**
     * Read by goMore to fill in the member id, type, picture and name of the history page, so it
     * must be set before goMore runs.
     */
    DevicesAndMember memberBean;

    /**
     * Records that the left and right buttons step through, with the newest at index 0. After a
     * multi-record reply, an empty bean is added as the last entry so that stepping onto it shows
     * the "see more" tip instead of data.
     */
    private List<OneCountRecordAllDetailsHomeBean> detailsHomeBeans = new ArrayList<>();
    /**
     * 数据状态
     * 0 实时数据
     * 1 刷牙结果
     * 2 刷牙历史数据
     */
    public int state = 0;
    /**
     * Set in result mode when a local picture or the login head URL is shown. It decides whether
     * the rating view is moved down below the header picture or the header is hidden.
     */
    private boolean isHaveHeaderPic = false;
    /**
     * Devices returned by the server. They back the person-picker dialog and the case-insensitive
     * lookup in curInList.
     */
    private List<GetDeviceListBean> mGetDeviceListBeans = new ArrayList<>();
    /**
     * Device whose records are shown. It comes from the intent, from the picker, or from the first
     * listed device when the intent asked for an immediate sync.
     */
    private String deviceId = "";
    /**
     * Single record requested in result mode (1) and history mode (2).
     */
    private String recordId = "";
    private String name = "";

    private boolean isUserData = false;//判断上传成功后的数据是不是用户自己的数据
    /**
     * True only when the drawn record has isAddBrush == 1. It is one of three flags that must all
     * be true before toast() offers the re-brush dialog.
     */
    private boolean isCanWithBrush = false;
    /**
     * Set when a newly drawn record's brush time differs from lastTime while isUserData is true.
     * initSyParam clears it at the start of each sync and when the re-brush dialog closes.
     */
    private boolean isFresh = false;

    /**
     * Surfaces of the drawn record in display order. The re-brush button does nothing while this
     * is empty, which is the case until a record with a record id has been drawn.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData = new ArrayList<>();


    /**
     * Set by ConBrushFinishEvent so that the next multi-record reply keeps curIndexData instead of
     * jumping back to the newest record. update() clears it once it has been used.
     */
    public boolean update = false;

    /**
     * Index into detailsHomeBeans. The left button increases it toward older records and the right
     * button decreases it toward 0.
     */
    private int curIndexData = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything below touches them. The EventBus registration is undone
        // in onDestroy; without that the bus would keep delivering events to a destroyed activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_data_layout);
        ButterKnife.bind(this);

        //注册EventBus
        EventBus.getDefault().register(this);
        // The share fragment is built in advance; the share click shows it only if it is non-null.
        fragment = SampleDialogFragment.newInstance(5,
                5,
                false,
                false);
        ivFunction.setVisibility(View.VISIBLE);
        ivFunction.setImageResource(R.drawable.brush_teeth_history);
        tvFunction.setVisibility(View.GONE);
        // Opens the web history page only when a device is selected. It passes the member id,
        // device id, token and current language as query parameters.
        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(deviceId)) {
                    StringBuffer sb = new StringBuffer("https://brushcare.example/app/Personal/brushInfo");
                    sb.append("?");
                    sb.append("memberId=" + ApplicationLoginInfo.getInstance().getMemberId());
                    sb.append("&deviceId=" + deviceId);
                    sb.append("&token=" + ApplicationLoginInfo.getInstance().getToken());
                    sb.append("&language=" + Util.getCurrentLanguage(mContext));
                    sb.append("&sign=111");
                    Bundle b = new Bundle();
                    b.putString("work_url", sb.toString());
                    b.putString("work_title", getString(R.string.brush_detail));
                    Util.startActivity(mContext, HtmlActivity.class, b);
                }
            }
        });

        // Registers for BLE state and auto-connect callbacks. onDestroy removes the state listener
        // and releases the scans.
        BleBaseManager.getInstance(mContext).addStateListener(this);
        // Requests the OTA version list with this activity as observer, so its reply also goes
        // through update().
        HttpManager.getInstance().getNewDeviceOTAVersionList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        BleAutoSearchDevice.getInstance(mContext).setAutoConnectListener(this);

        header = new PtrClassicWhiteHeader(mContext);


        // The same header object is set as both the header view and a UI handler, so it follows
        // the pull gesture.
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);

        sv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

            }
        });

        // Horizontal drags do not start a refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the scroll view cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                pullRefresh = true;
                // Reloads only in live mode (state 0 or below), passing the member id in both id
                // arguments. The reply's handling in update() stops the spinner.
                if (state <= 0) {
                    mManager.moreCountRecordAllDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), DataAndSyActivity.this);
                }

            }
        });

        // A missing extra means live mode 0.
        state = getIntent().getIntExtra("state", 0);
        // Live mode. When a device id is given, its records are loaded straight away.
        if (getIntent().getExtras() != null && state == 0) {
            deviceId = getIntent().getStringExtra("deviceMacId");
            name = getIntent().getStringExtra("name");
            tvTitle.setText(name);
            tvTitleShow.setText(name);
            if (!TextUtils.isEmpty(deviceId)) {
                mManager.moreCountRecordAllDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), deviceId, this);
            } else {
                // With no device id and syData == 1, a sync starts after a one-second delay, but
                // only if the device has a Bluetooth adapter. The syData field also makes the
                // device-list reply pick the first device.
                int isSy = getIntent().getIntExtra("syData", 0);
                if (isSy == 1) {
                    syData = 1;
                    BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
                    if(bluetoothAdapter!=null){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                syData();
                            }


                        }, 1000);
                    }

                }

            }


        } else if (state == 1) {
            // Result mode, shown right after brushing. The title reads "this brushing result", and
            // the subtitle reads "<name>'s brushing score".
            String userPicPath = getIntent().getStringExtra("picPath");
            String name = getIntent().getStringExtra("name");
            String title = "本次刷牙结果";
            tvTitle.setText(title);
            tvTitleShow.setText(name + "的刷牙分数");
            ivFunction.setVisibility(View.GONE);
            deviceId = getIntent().getStringExtra("deviceMacId");
            recordId = getIntent().getStringExtra("recordId");
            if (!TextUtils.isEmpty(recordId)) {
                HttpManager.getInstance().oneCountRecordDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), recordId, this);
            }
            ivHeader.setVisibility(View.VISIBLE);

            tvSyData.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            btnLeft.setVisibility(View.GONE);
            ivUserHeader.setVisibility(View.GONE);
            tvContinueBrush.setVisibility(View.GONE);
            ivFunction.setVisibility(View.GONE);
            LogUtils.i("picPath:" + userPicPath);
            // Picture order: the local file if it exists, otherwise the login head URL. If neither
            // is available, no picture is shown.
            if (!TextUtils.isEmpty(userPicPath)) {
                File file = new File(userPicPath);
                if (file.exists()) {
                    isHaveHeaderPic = true;
                    ImageLoader.getInstance().displayImage("file://" + userPicPath, ivHeader, Options.getListOptions());
                } else {
                    if (!TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getHeadUrl())) {
                        isHaveHeaderPic = true;
                        ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), ivHeader, Options.getListOptions());
                    }
                }

            } else {
                if (!TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getHeadUrl())) {
                    isHaveHeaderPic = true;
                    ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), ivHeader, Options.getListOptions());
                }
            }
            // With a picture, the rating view gets a 280dp top margin so it sits below the header.
            // Without one, the header view is hidden.
            if (isHaveHeaderPic) {
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) llRatingView.getLayoutParams();
                flp.topMargin = DisplayUtil.dip2px(mContext, 280);
                llRatingView.requestLayout();
            } else {
                ivHeader.setVisibility(View.GONE);
            }
        } else if (state == 2) {
            // History detail mode. It takes the same single-record path as mode 1, but without the
            // header picture.
            getIntent().getStringExtra("name");
            String title = "本次刷牙详情";
            tvTitle.setText(title);
            tvTitleShow.setText(title);
            ivFunction.setVisibility(View.GONE);
            deviceId = getIntent().getStringExtra("deviceMacId");
            recordId = getIntent().getStringExtra("recordId");
            if (!TextUtils.isEmpty(recordId)) {
                HttpManager.getInstance().oneCountRecordDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), recordId, this);
            }
            tvSyData.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            btnLeft.setVisibility(View.GONE);
            ivUserHeader.setVisibility(View.GONE);
            tvContinueBrush.setVisibility(View.GONE);
            ivFunction.setVisibility(View.GONE);


        }
        // The device list is requested in every mode. Its reply fills the picker and, when a sync
        // was requested, picks the first device.
        mManager.getDeviceList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        mDialog = new ListDialog(mContext);
        // Choosing a person in the picker switches the page to that device through choosePerson.
        mDialog.setPersionSelectListener(new ListDialog.PersonSelectListener<GetDeviceListBean>() {
            @Override
            public void selectPerson(GetDeviceListBean o) {
                choosePerson(o);
            }
        });
        mDialog.setAnimationEnable(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Switches the page to another device: it updates the title, marks the selection and reloads
     * records. The reply resets the view to the newest record unless update is set.
     */
    private void choosePerson(GetDeviceListBean o) {
        mCurGetDeviceListBean = o;
        deviceId = o.getDeviceId();
        name = o.getDeviceNote();
        tvTitle.setText(name);
        tvTitleShow.setText(name);
        curInList();
        mManager.moreCountRecordAllDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), o.getDeviceId(), this);
    }

    /**
     * Stops at the first device whose id matches deviceId without regard to case, marks it
     * selected and stores it as the current device. Earlier marks are not cleared. A null deviceId
     * matches nothing (equalsIgnoreCase(null) is false), so the current device is left unchanged.
     */
    private boolean curInList() {

        for (GetDeviceListBean bean : mGetDeviceListBeans) {
            if (bean.getDeviceId().equalsIgnoreCase(deviceId)) {
                bean.setSelect(true);
                mCurGetDeviceListBean = bean;
                return true;
            }
        }
        return false;
    }


    /**
     * Moves the refresh-time label and the refresh view up by rate × textHeight pixels from base
     * margins of 45dp and 69dp. For example, rate 0.5 with textHeight 40 gives 45dp minus 20px.
     */
    void resetHeight(float rate) {

        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tvRefreshTime.getLayoutParams();
        RelativeLayout.LayoutParams llpF = (RelativeLayout.LayoutParams) llRefreshView.getLayoutParams();
        llp.topMargin = DisplayUtil.dip2px(mContext, 45F) + (int) ((-rate) * textHeight);
        llpF.topMargin = DisplayUtil.dip2px(mContext, 69F) + (int) ((-rate) * textHeight);
        tvRefreshTime.setLayoutParams(llp);
        llRefreshView.setLayoutParams(llpF);

    }

    @Override
    public void update(Observable o, BaseResponse response) {
        if (response instanceof MoreCountRecordAllDetailsHomeResponse) {
            // Stops the pull spinner before the result check, so a failed refresh still ends the
            // animation.
            mPtrFrame.refreshComplete();
        }

        if (response == null || response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else {
            if (response instanceof MoreCountRecordAllDetailsHomeResponse) {
                MoreCountRecordAllDetailsHomeResponse mMoreCountRecordAllDetailsHomeResponse = (MoreCountRecordAllDetailsHomeResponse) response;
                // The list is replaced, not merged. The appended empty bean is the "see more"
                // placeholder: three server records give a size of 4, and index 3 is the
                // placeholder.
                detailsHomeBeans.clear();
                detailsHomeBeans.addAll(mMoreCountRecordAllDetailsHomeResponse.getData());
                detailsHomeBeans.add(new OneCountRecordAllDetailsHomeBean());
                // The normal path shows the newest record and hides the right button, because
                // nothing is newer than it.
                if (update == false) {
                    //   刷牙后默认是下标0的
                    curIndexData = 0;
                    initMemberData(detailsHomeBeans.get(curIndexData));
                    btnRight.setVisibility(View.GONE);
                } else {
                    // After a re-brush, the same record is drawn again. The right button is hidden
                    // only when that record is the newest.
                    initMemberData(detailsHomeBeans.get(curIndexData));
                    if (curIndexData == 0) {
                        btnRight.setVisibility(View.GONE);
                    }
                    update = false;
                }

            } else if (response instanceof GetDeviceListResponse) {
                GetDeviceListResponse mGetDeviceListResponse = (GetDeviceListResponse) response;
                mGetDeviceListBeans.clear();
                mGetDeviceListBeans.addAll(mGetDeviceListResponse.getData());
                // For an intent-started sync, the first listed device becomes the shown device and
                // its records are loaded.
                if (syData == 1 && !mGetDeviceListBeans.isEmpty()) {
                    deviceId = mGetDeviceListBeans.get(0).getDeviceId();
                    name = mGetDeviceListBeans.get(0).getDeviceNote();
                    tvTitle.setText(name);
                    tvTitleShow.setText(name);
                    mManager.moreCountRecordAllDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), deviceId, this);
                }
                // Picks out the current device in the fresh list before handing the list to the
                // picker.
                curInList();
                mDialog.setData(mGetDeviceListBeans);
            } else if (response instanceof OneCountRecordDetailsHomeResponse) {
                OneCountRecordDetailsHomeResponse mOneCountRecordDetailsHomeResponse = (OneCountRecordDetailsHomeResponse) response;
                // A single-record reply replaces the list with no placeholder and draws the first
                // entry, so the data must hold at least one record.
                if (mOneCountRecordDetailsHomeResponse.getData() != null) {
                    detailsHomeBeans.clear();
                    detailsHomeBeans.addAll(mOneCountRecordDetailsHomeResponse.getData());
                    initMemberData(mOneCountRecordDetailsHomeResponse.getData().get(0));

                }


            }
        }
    }

    /**
     * 补刷成功后的通知更新
     */
    public void onEventMainThread(ConBrushFinishEvent event) {
        // The update flag makes the reload keep the record the user was viewing.
        update = true;
        mManager.moreCountRecordAllDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), deviceId, this);
    }

    /**
     * Reports a score share to the server and ignores the reply.
     */
    public void onEventMainThread(ScoreShareEvent event) {
        HttpManager.getInstance().shareScore(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
            @Override
            public void update(Observable o, BaseResponse response) throws Exception {

            }
        });
    }


    /**
     * Draws one record into every panel: video tip, duration, score, re-brush button, star
     * ratings, last time and the three tooth views. It also computes the unqualified surfaces that
     * the re-brush flow uses.
     */
    private void initMemberData(OneCountRecordAllDetailsHomeBean allDetailsHomeBean) {
        // A record only counts as fresh when its brush time changed since the last drawn record
        // and isUserData is set.
        if (!TextUtils.equals(lastTime, allDetailsHomeBean.getBrushTeethTime()) && isUserData) {
            isFresh = true;
        }
        lastTime = allDetailsHomeBean.getBrushTeethTime();
        if (allDetailsHomeBean.getReminderVideoVo() != null) {
            llTeethVideoView.setVisibility(View.VISIBLE);
            tvTeethPartWorst.setText(allDetailsHomeBean.getReminderVideoVo().getVideoName() + "  " + "教学视频");
            ImageLoader.getInstance().displayImage(allDetailsHomeBean.getReminderVideoVo().getVideoPic(), ivTeethBg, Options.getListOptions());
        } else {
            llTeethVideoView.setVisibility(View.GONE);
        }
        // Turns the server's minute and second markers into ' and ". For example, "2分30秒" becomes
        // 2'30". The duration must not be null.
        tvDurationData.setText((allDetailsHomeBean.getDuration()).replace("分", "'").replace("秒", "\""));
        tvScoreData.setText(allDetailsHomeBean.getOverallScore() + "");

        // The re-brush button is hidden when isAddBrush is 0, when the brushing method code is
        // above 2, or when the page is not in live mode. Its label reads "one-tap re-brush" for 1
        // and "already re-brushed" for 2.
        tvContinueBrush.setVisibility(allDetailsHomeBean.getIsAddBrush() == 0 ? View.GONE : View.VISIBLE);
        if (ApplicationLoginInfo.getInstance().getBrushingMethodCode()>2){
            tvContinueBrush.setVisibility(View.GONE);
        }else {
            tvContinueBrush.setVisibility(tvContinueBrush.getVisibility());
        }
        if (allDetailsHomeBean.getIsAddBrush() == 1 || allDetailsHomeBean.getIsAddBrush() == 2) {
            tvContinueBrush.setText(allDetailsHomeBean.getIsAddBrush() == 1 ? "一键补刷" : "已补刷");
        }
        {
            if (allDetailsHomeBean.getIsAddBrush() == 1) {
                isCanWithBrush = true;
            } else {
                isCanWithBrush = false;
            }
        }
        if (getIntent().getIntExtra("state", 0) != 0) {
            tvContinueBrush.setVisibility(View.GONE);
        }

        rbZz.setStar(allDetailsHomeBean.getPostureLevel());
        // The duration level is inverted before it is drawn: level 1 gives 4 stars and level 0
        // gives 5.
        rbRz.setStar(5 - allDetailsHomeBean.getDurationLevel());

        if (!TextUtils.isEmpty(allDetailsHomeBean.getBrushTeethTime())) {
            // Shows the brush time reformatted without seconds, or nothing when no time is given.
            tvRefreshTime.setText(String.format(getString(R.string.sy_last_time), DateTimeUtils.getFormatTime(allDetailsHomeBean.getBrushTeethTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        } else {
            tvRefreshTime.setText("");
        }

        // The placeholder bean and records without an id show the guide tip with its video picture
        // instead of the tooth views.
        if (TextUtils.isEmpty(allDetailsHomeBean.getRecordId())) {
            llViewGuideTip.setVisibility(View.VISIBLE);
            llTeethView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(allDetailsHomeBean.getVideoPic(), ivBg, Options.getListOptions());
        } else {
            llViewGuideTip.setVisibility(View.GONE);
            llTeethView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(allDetailsHomeBean.getRecordId())) {
            // Needs getToothSurfaceVos() to have at least three groups: group 2 with at least 4
            // details, and groups 1 and 0 with at least 6. The picks reorder each group into the
            // order the view expects; for the yao list that is details 2, 3, 0, 1. Modes 0, 1 and
            // 2 select which view layout is drawn.
            List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> yaoToothSurfaceDetailsVos = new ArrayList<>();
            yaoToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(2));
            yaoToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(3));
            yaoToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(0));
            yaoToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(1));
            teethView.setToothSurfaceDetailsVos(yaoToothSurfaceDetailsVos, 0);
            List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> waiToothSurfaceDetailsVos = new ArrayList<>();
            waiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(2));
            waiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(4));
            waiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(5));
            waiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(0));
            waiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(1));
            waiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(3));
            teethViewWai.setToothSurfaceDetailsVos(waiToothSurfaceDetailsVos, 1);
            List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> neiToothSurfaceDetailsVos = new ArrayList<>();
            neiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(2));
            neiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(0));
            neiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(1));
            neiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(4));
            neiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(5));
            neiToothSurfaceDetailsVos.add(allDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(3));
            teethViewNei.setToothSurfaceDetailsVos(neiToothSurfaceDetailsVos, 2);
            // listData keeps the 4 + 6 + 6 = 16 surfaces in display order. The re-brush button
            // checks it before starting.
            listData.clear();
            listData.addAll(yaoToothSurfaceDetailsVos);
            listData.addAll(waiToothSurfaceDetailsVos);
            listData.addAll(neiToothSurfaceDetailsVos);
            // Fills unqualifiedVosAll in a different order (the one passed to the re-brush screen)
            // and recounts unqualifiedVos from it.
            unqualifiedList(allDetailsHomeBean);
            calculationUnqualified(unqualifiedVosAll);
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations from onCreate and releases the BLE service and both scanners
        // before the activity goes away.
        EventBus.getDefault().unregister(this);
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        BleBaseManager.getInstance(mContext).releaseService();
        BleSearchDevice.getInstance(mContext).releaseScan();
        BleAutoSearchDevice.getInstance(mContext).releaseScan();

        clearCacheDir();
        super.onDestroy();
    }

    /**
     * clear FaceUnity cache dir
     */
    public static boolean clearCacheDir() {
        boolean result = false;
        File cacheFolder = new File(MiscUtil.filePath);
        if (cacheFolder.exists()) {
            if (cacheFolder.listFiles() != null) {
                for (File file : cacheFolder.listFiles()) {
                    result = file.delete();
                    Log.d("TAG", "Delete " + file.getAbsolutePath() + (result ? " succeeded" : " failed"));
                }
                result = true;
            }
        }
        return result;
    }

    @OnClick({R.id.tv_more_data, R.id.iv_user_header, R.id.ll_share, R.id.tv_sy_data, R.id.btn_left, R.id.btn_right, R.id.tv_result_closed, R.id.tv_continue_brush, R.id.ll_teeth_video_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_data:
                // Forwards to the history icon so both paths share its device-id check.
                ivFunction.performClick();
                break;
            case R.id.iv_user_header:
                mDialog.show();
                break;
            case R.id.ll_share:
                // Captures five sections as bitmaps and merges them in the order title, data,
                // text, teeth, QR to build the share image.
                Bitmap teethBitmap = BitmapUtils.getBitmapFromView(llShowTeethView);
                Bitmap dataBitmap = BitmapUtils.getBitmapFromView(flDataView);
                Bitmap textBitmap = BitmapUtils.getBitmapFromView(rlShowText);
                Bitmap qrBitmap = BitmapUtils.getBitmapFromView(llQrIcon);
                Bitmap titleBitmap = BitmapUtils.getBitmapFromView(llTitle);

                Bitmap shareBitmap = ScreenShot.mergeBitmapArray(titleBitmap, dataBitmap, textBitmap, teethBitmap, qrBitmap);
                // The share dialog opens only after the file is saved, using the saved name, the
                // merged bitmap and the share listener.
                MiscUtil.saveBitmapToFile(shareBitmap, new MiscUtil.ImageFileListener() {
                    @Override
                    public void isOver(String name) {
                        if (fragment != null) {
                            fragment.setName(name);
                            fragment.setBp(shareBitmap);
                            fragment.setListener(umShareListener);
                            fragment.show(getFragmentManager(), "blur_sample");
                        }
                    }
                });

                break;
            case R.id.tv_sy_data:
                syData();

                break;
            case R.id.btn_left:
                // Steps to an older record. With size 4, going from index 2 to 3 lands on the
                // placeholder: the left button is hidden and the "see more" tip replaces the tooth
                // views without drawing a record.
                if (curIndexData + 1 < detailsHomeBeans.size()) {
                    curIndexData++;
                    btnRight.setVisibility(View.VISIBLE);
                    if (curIndexData == detailsHomeBeans.size() - 1) {
                        btnLeft.setVisibility(View.GONE);
                        llTip.setVisibility(View.VISIBLE);
                        llTeethView.setVisibility(View.GONE);
                        llMoreSee.setVisibility(View.VISIBLE);
                    } else {
                        initMemberData(detailsHomeBeans.get(curIndexData));
                    }

                }
                break;
            case R.id.btn_right:
                // Steps to a newer record, draws it again and restores the views that the
                // placeholder hid. At index 0 the right button is hidden.
                if (curIndexData > 0) {
                    curIndexData--;
                    initMemberData(detailsHomeBeans.get(curIndexData));
                    btnLeft.setVisibility(View.VISIBLE);
                    llTip.setVisibility(View.GONE);
                    llTeethView.setVisibility(View.VISIBLE);
                    llMoreSee.setVisibility(View.GONE);
                    if (curIndexData == 0) {
                        btnRight.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.tv_result_closed:
                rlResult.setVisibility(View.GONE);
                break;
            case R.id.tv_continue_brush:

                // Checks run in this order, and each failure stops the flow: Bluetooth present and
                // on, location on, no auto-search running, a current device, firmware support,
                // then data drawn. The first two messages ask the user to turn on Bluetooth and
                // explain that re-brushing is blocked while Bluetooth sync runs.
                BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
                if(bluetoothAdapter==null||!bluetoothAdapter.isEnabled()){
                    ToastManager.showShort(mContext,"使用此功能前请先打开蓝牙");
                    return;
                }

                // The GPS check applies only from Android 6.0 (API 23), where BLE scanning needs
                // location turned on.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if(!isGpsOPen(mContext)){
                        displayGPS();
                        return;
                    }
                }



                if (BleAutoSearchDevice.getInstance(mContext).isSearching()) {
                    ToastManager.showShort(mContext, "你正在使用蓝牙进行数据同步,不能进行补刷!");
                    return;
                }
                if (mCurGetDeviceListBean == null) {
                    return;
                }
                if (!isCanWithBrush(mCurGetDeviceListBean.getDeviceId())) {

                    // The message tells the user to upgrade the device firmware to get re-brush
                    // support.
                    ToastManager.showShort(mContext, "你的设备不支持补刷功能，请把设备固件升级到最新版");
                } else {

                    if (detailsHomeBeans == null || detailsHomeBeans.isEmpty() || listData.isEmpty()) {
                        return;
                    }
                    Bundle b = new Bundle();
                    // Passes all 16 surfaces in unqualifiedList order, not just the unqualified
                    // ones, together with the current record id and device id.
                    b.putParcelableArrayList("data", unqualifiedVosAll);
                    b.putString("recordId", detailsHomeBeans.get(curIndexData).getRecordId());
                    if (mCurGetDeviceListBean != null) {
                        b.putString("deviceId", mCurGetDeviceListBean.getDeviceId());
                        Util.startActivity(mContext, VideoBrushActivity.class, b);
                    }


                }
                break;
            case R.id.ll_teeth_video_view:
                // Opens the teaching video of the record currently shown, if that record has one.
                if (detailsHomeBeans.get(curIndexData) != null && detailsHomeBeans.get(curIndexData).getReminderVideoVo() != null) {
                    Bundle b = new Bundle();
                    b.putString(VideoPlayerActivity.VIDEO_URL, detailsHomeBeans.get(curIndexData).getReminderVideoVo().getVideoUrl());
                    b.putString(VideoPlayerActivity.VIDEO_NAME, detailsHomeBeans.get(curIndexData).getReminderVideoVo().getVideoName());
                    Util.startActivity(mContext, VideoPlayerActivity.class, b);
                }


                break;
        }
    }


    /**
     * Loads the member's own devices from the database into the shared mDevicesLists. It returns
     * true as soon as any device's version passes isNeedNewUpdateJudge.
     */
    public boolean isCanWithBrush() {
        mDevicesLists.clear();
        mDevicesLists.addAll(DBHelper.getInstance(mContext).getMineDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId()));
        for (ConnectedDevicesList bean : mDevicesLists) {
            if (WithBrushVersionUtil.isNeedNewUpdateJudge(bean.getVersion())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as above, limited to database rows for one device id. It also overwrites
     * mDevicesLists, which setTvFunction reads.
     */
    public boolean isCanWithBrush(String deviceId) {
        mDevicesLists.clear();

        mDevicesLists.addAll(DBHelper.getInstance(mContext).getConnectListBeanByDeviceId(deviceId));

        for (ConnectedDevicesList bean : mDevicesLists) {
            if (WithBrushVersionUtil.isNeedNewUpdateJudge(bean.getVersion())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Uploads every locally stored brush row as JSON. On success it deletes exactly the rows it
     * uploaded (the captured mDatas), so rows stored during the upload are kept. Success and
     * failure toasts appear only when isNeedToast is set.
     */
    public void getDbBrushDataUpload(final boolean isNeedToast) {
        final List<BrushData> mDatas = new ArrayList<>();
        mDatas.addAll(DBHelper.getInstance(mContext).loadAllBrushData());
        if (!mDatas.isEmpty()) {
            BrushDataEvent dataEvent = new BrushDataEvent(mDatas);
            mManager.uploadBrushTeethRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(dataEvent.getData()), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response == null || response.getResultCode() != 200) {
                        if (isNeedToast) {
                            ToastManager.showShort(mContext, R.string.re_upload_fail);
                        }
                    } else {
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            UploadBrushTeethRecordResponse response1 = (UploadBrushTeethRecordResponse) response;
                            DBHelper.getInstance(mContext).deleteBrushData(mDatas);
                            if (isNeedToast){
                                ToastManager.showShort(mContext, R.string.re_upload_success);
                            }


                            // After a successful upload, requests record details with the member
                            // id in both id arguments; the reply goes to update().
                            mManager.oneCountRecordAllDetailsHome(mContext, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), DataAndSyActivity.this);

                        }
                    }
                }
            });

        }

    }

    @Override
    public void geCameraDo() {
        Util.startActivity(mContext, ScanActivity.class);
    }

    @Override
    public void cameraTask() {
        super.cameraTask();
    }

    @Override
    public void startSearch() {

    }

    @Override
    public void allOverConnect() {
        // Any end of the connect phase, whether finished or timed out, brings the sync UI back to
        // idle.
        finishSyData();
    }

    private void popupWithBrushWindow() {

    }

    @Override
    public void connectTimeOut() {
        finishSyData();
        //连接超时
    }

    /**
     * @param connectCount
     * @param all
     * @param success      成功次数
     * @param fail
     */
    @Override
    public void uploadResult(int connectCount, int all, int success, int fail) {
        // Called with the totals of a finished sync. isReUpload is cleared before toast() decides
        // which result to show.
        isReUpload = false;
        toast(connectCount, all, success, fail);
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Ignored unless a sync started from this page is running. A blank device note is replaced
        // with "unnamed" on the passed object itself. Connect success, no data, syncing and sync
        // done each set their own status text; the device-info status changes nothing.
        LogUtils.i("人名:" + cdl.getDeviceNote() + ",连接:" + Boolean.toString(cdl.isState()) + ",状态：" + DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mContext)));
        LogUtils.i(Boolean.toString(startSearch));
        if (startSearch) {

            if (TextUtils.isEmpty(cdl.getDeviceNote())) {
                cdl.setDeviceNote("未命名");

            }

            if (cdl.isState() && !TextUtils.isEmpty(cdl.getDeviceNote())) {


                if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
                    LogUtils.i("1");
                    tvConnectResult.setText("连接成功");
                    // Shows the device note followed by its MAC address with colons removed and
                    // letters upper-cased.
                    tvRefreshTime.setText(cdl.getDeviceNote() + "(" + cdl.getMacAddress().replace(":", "").toUpperCase() + ")");

                    // Colours only the characters of the note, at size 14.
                    Util.addFontSpanByColor(tvRefreshTime, 0, cdl.getDeviceNote().length(), getResources().getColor(R.color.c4), 14);


                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_No_Data.getCode()) {

                    tvConnectResult.setText("无数据");


                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode()) {

                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization.getCode()) {
                    LogUtils.i("2");
                    tvConnectResult.setText("数据同步中");


                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization_Suc.getCode()) {
                    tvConnectResult.setText("同步完成");


                }
            }


        }
    }

    @Override
    public void setHaveNoDeviceInList() {
        super.setHaveNoDeviceInList();
        if(startSearch){
            BleBaseManager.getInstance(mContext).releaseService();
            BleAutoSearchDevice.getInstance(mContext).releaseScan();
            finishSyData();
        }

    }

    @Override
    public void cancelOpenBlueTooth() {
        if(startSearch){
            BleBaseManager.getInstance(mContext).releaseService();
            BleAutoSearchDevice.getInstance(mContext).releaseScan();
            finishSyData();
        }
        super.cancelOpenBlueTooth();
    }

    /**
     * The same cleanup as the other abort paths, for Bluetooth being turned off during a sync.
     */
    public void offBlueTeeth() {
        if(startSearch) {
            BleBaseManager.getInstance(mContext).releaseService();
            BleAutoSearchDevice.getInstance(mContext).releaseScan();
            finishSyData();
        }
    }

    /**
     * Starts a sync only if the database holds devices for the member; otherwise it shows the
     * no-device message. Scanning starts through the permission check, then the connect panel
     * appears with the status "connecting".
     */
    private void syData() {
        List<ConnectedDevicesList> mDevicesLists = DBHelper.getInstance(mContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId());
        if (mDevicesLists.isEmpty()) {
            /**
             * 没有设备的话不能进行同步
             */
            ToastManager.showShort(mContext, R.string.no_device_in_your_list);

        } else {
            checkPermissionAndStartScan();
            llViewConnect.setVisibility(View.VISIBLE);
            tvRefreshTime.setVisibility(View.VISIBLE);
            tvRefreshTime.setText("");
            startSearch = true;
            initSyParam();
            // Pull-to-refresh is off for the length of the sync; finishSyData turns it back on.
            mPtrFrame.setEnabled(false);
            tvConnectResult.setText("正在连接中");
            MobclickAgent.onEvent(mContext,"Status_Sync_Event");
        }
    }

    /**
     * Clears the three re-brush flags, so the dialog needs new evidence from the current sync.
     */
    void initSyParam(){
        isCanWithBrush = false;
        isFresh = false;
        isUserData = false;
    }

    /**
     * Ends the sync UI and puts the last brush time back in place of the device label.
     */
    private void finishSyData() {
        startSearch = false;
        mPtrFrame.setEnabled(true);
        llViewConnect.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(lastTime)) {
            tvRefreshTime.setText(String.format(getString(R.string.sy_last_time), DateTimeUtils.getFormatTime(lastTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        } else {
            tvRefreshTime.setText("");
        }

    }


    /**
     * Result dialog. Type 1 means nothing connected, type 2 means connected but no data, and type
     * 4 means the upload failed.
     */
    public void syResult(final int type, final String content, final int connectCount, final int all, final int suc, final int fail) {
        mSyDialog = new SyDialog(mContext);
        mSyDialog.setTitle(mContext.getString(R.string.add_to_rank));
        mSyDialog.setAnimationEnable(false);
        mSyDialog.setContentText(content);
        if (type == 2) {
            // Type 2 replaces the content with fixed tips: wait 6 seconds after brushing before
            // syncing, and start with the biting surfaces, brushing them more than 30 times.
            mSyDialog.setContentText("1、刚刷完牙请等待6秒再同步,\n2、刷牙要先从咬合面开始，刷30次以上。");
        }

        String positiveString = mContext.getResources().getString(R.string.is_ok);
        // The dismiss button uses the is_ok label.
        mSyDialog.setNegativeListener(positiveString, new SyDialog.OnNegativeListener() {
            @Override
            public void onClick(SyDialog dialog) {
                dialog.dismiss();

            }
        });
        // Types 1, 2 and 4 add a second button. Type 4 retries the upload; the others open a help
        // page.
        if (type == 1 || type == 4 || type == 2) {
            String negativeString;
            if (type == 4) {
                negativeString = mContext.getResources().getString(R.string.re_upload);
            } else {
                negativeString = mContext.getResources().getString(R.string.see_the_reason);
            }
            mSyDialog.setPositiveListener(negativeString, new SyDialog.OnPositiveListener() {
                @Override
                public void onClick(SyDialog dialog) {
                    dialog.dismiss();
                    if (type == 4) {
                        getDbBrushDataUploadLabel(connectCount, all, suc, fail);
                    } else {
                        // The help URL is read from the "ask" preference, with a built-in
                        // fallback. Language, uid and token are appended as query parameters.
                        String url = PreferenceUtils.getPrefString(mContext, "ask", "https://brushcare.example/blog/index/index/tid/15.html");
                        StringBuffer sb = new StringBuffer(url);
                        sb.append("?");
                        sb.append("language=" + Util.getCurrentLanguage(mContext));
                        sb.append("&uid=");
                        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                        sb.append("&token=");
                        sb.append(ApplicationLoginInfo.getInstance().getToken());


                        Bundle b = new Bundle();
                        b.putString("work_url", sb.toString());
                        b.putString("work_title", getString(R.string.teeth_question));
                        Util.startActivity(mContext, HtmlActivity.class, b);

                    }

                }
            });
        }
        mSyDialog.show();

    }

    /**
     * Re-brush prompt; a new one is built each time it is shown.
     */
    SyDialog mWbDialog;

    /**
     * Prompts the user to re-brush. The message reads "this brushing still has <count> unqualified
     * small surfaces, go and see which ones", with the buttons "go re-brush" and "next time".
     */
    private void showWithBrushDialog(int count) {
        mWbDialog = new SyDialog(mContext);
        mWbDialog.setTitle(mContext.getString(R.string.add_to_rank));
        mWbDialog.setAnimationEnable(false);
        String content = "本次刷牙仍然有" + count + "个小面不合格哦，快去看看是哪几个吧！";
        mWbDialog.setContentText(content);
        String positiveString = "去补刷";
        String negativeString = "下次再说";
        mWbDialog.setNegativeListener(negativeString, new SyDialog.OnNegativeListener() {
            @Override
            public void onClick(SyDialog dialog) {
                dialog.dismiss();
            }
        });
        mWbDialog.setPositiveListener(positiveString, new SyDialog.OnPositiveListener() {
            @Override
            public void onClick(SyDialog dialog) {
                dialog.dismiss();
                // Clicking the re-brush button runs every check of that flow instead of starting
                // the screen directly.
                tvContinueBrush.performClick();
            }
        });

        mWbDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the prompt either way clears the flags, so the prompt does not show
                // again until a later sync sets them.
                initSyParam();
            }
        });
        mWbDialog.show();
    }

    /**
     * Decides what to show after a sync. With failures it first tries to upload the stored rows.
     * For example, (2, 5, suc, 0) opens the result panel with 2 devices and 5 records. With 0
     * connections it shows dialog type 1, and with connections but no records it shows type 2.
     */
    private void toast(int connectCount, int all, int suc,int fail) {
        if (fail > 0) {
            getDbBrushDataUploadLabel(connectCount, all, suc, fail);
        } else {
            if (connectCount <= 0) {
                syResult(1, getString(R.string.device_no_connect), connectCount, all,suc, fail);
            } else if (connectCount > 0 && all <= 0) {
                syResult(2, String.format(getString(R.string.device_no_data), connectCount), connectCount, all,suc, fail);
            } else if (connectCount > 0 && all > 0) {
                if (fail <= 0) {
                    rlResult.setVisibility(View.VISIBLE);
                    tvResult.setText(String.format(getString(R.string.device_sy_finish), connectCount, all, fail));
                    // The re-brush prompt needs all three flags from this sync and a brushing
                    // method code below 3. It shows the number of surfaces in unqualifiedVos.
                    if (isCanWithBrush && isFresh && isUserData) {
                        if (ApplicationLoginInfo.getInstance().getBrushingMethodCode()<3) {
                            showWithBrushDialog(unqualifiedVos.size());
                        }
                    }
                } else {
                    syResult(3, String.format(getString(R.string.device_sy_finish), connectCount, all, fail), connectCount, all, suc,fail);
                }


            }
        }
    }


    /**
     * Uploads the stored rows along with a LabelDeviceObject that carries their count. On failure
     * it shows dialog type 4, whose button calls this method again. On success it deletes the
     * uploaded rows.
     */
    public void getDbBrushDataUploadLabel(final int connectCount, final int all, final int suc, final int fail) {
        final List<BrushData> mDatas = new ArrayList<>();
        mDatas.addAll(DBHelper.getInstance(mContext).loadAllBrushData());
        if (!mDatas.isEmpty()) {
            BrushDataEvent dataEvent = new BrushDataEvent(mDatas);
            HttpManager.getInstance().uploadBrushTeethRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(dataEvent.getData()), new LabelDeviceObject(null, null, mDatas.size()), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response == null || response.getResultCode() != 200) {
                        syResult(4, String.format(getString(R.string.device_sy_finish), connectCount, all, fail), connectCount, all, suc,fail);
                    } else {
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            UploadBrushTeethRecordResponse response1 = (UploadBrushTeethRecordResponse) response;
                            LabelDeviceObject mObject = (LabelDeviceObject) response.getLabelObject();
                            DBHelper.getInstance(mContext).deleteBrushData(mDatas);
                            isReUpload = true;
                            // When the failures are covered by the uploaded count, toast() runs
                            // again with suc = all and fail = 0. For example, fail 2 with 3 rows
                            // uploaded reaches the success branch. The fail = 0 call ends the
                            // back-and-forth.
                            if (fail <= mObject.getCount()) {
                                toast(connectCount, all, all,0);
                            }

                        }
                    }
                }
            });

        } else {
            // With nothing stored locally, the sync counts as fully successful.
            isReUpload = false;
            toast(connectCount, all, all,0);
        }
    }

    @Override
    public void hasDevice() {
        super.hasDevice();

    }


    @Override
    public void setTvFunction() {
        // Skips the base behaviour when mDevicesLists (last filled by isCanWithBrush) is empty or
        // holds null at curIndexData.
        if (mDevicesLists.isEmpty() || mDevicesLists.get(curIndexData) == null) {
            return;
        }
        super.setTvFunction();
    }

    void goMore() {
        // Opens the record-detail screen for memberBean with a web URL, member data and type 1.
        StringBuffer sb = new StringBuffer("https://brushcare.example/app/Personal/brushInfo");
        sb.append("?");
        sb.append("memberId=" + ApplicationLoginInfo.getInstance().getMemberId());
        sb.append("&uid=" + memberBean.getMemberId());
        sb.append("&token=" + ApplicationLoginInfo.getInstance().getToken());
        sb.append("&language=" + Util.getCurrentLanguage(mContext));
        sb.append("&sign=111");
        Bundle b = new Bundle();
        b.putString("work_url", sb.toString());
        b.putString(DeviceRecordDetailActivity.MEMBER_ID, memberBean.getMemberId());
        // A null member type is sent as 0.
        if (memberBean.getMemberType() != null) {

            b.putInt(DeviceRecordDetailActivity.IS_CHILD, memberBean.getMemberType());
        } else {
            b.putInt(DeviceRecordDetailActivity.IS_CHILD, 0);
        }
        b.putString(DeviceRecordDetailActivity.HEAD_PIC, memberBean.getHeadPic());
        b.putString(DeviceRecordDetailActivity.SHARE_NAME, memberBean.getMemberName());
        b.putInt(DeviceRecordDetailActivity.TYPE, 1);
        b.putString("work_title", getString(R.string.brush_detail));
        Util.startActivity(mContext, DeviceRecordDetailActivity.class, b);
    }

    @Override
    public void firstInit() {
        // After the base setup, shows the member's last brush time when the habit data has one.
        super.firstInit();

        if (mMemberHabit == null) {
            return;
        }


        if (!TextUtils.isEmpty(mMemberHabit.getBrushTime())) {
            tvRefreshTime.setText(String.format(getString(R.string.sy_last_time), DateTimeUtils.getFormatTime(mMemberHabit.getBrushTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        }
        if (mMemberHabit.getOverallScore() != null) {
        }


    }
    /**
     * Surfaces of the drawn record whose brush count falls short of the threshold; rebuilt by each
     * calculationUnqualified call and counted for the re-brush prompt.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> unqualifiedVos = new ArrayList<>();
    /**
     * All 16 surfaces of the drawn record in unqualifiedList order; this is the list passed to the
     * re-brush screen.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> unqualifiedVosAll = new ArrayList<>();


    /**
     * Collects the yao group (details 0 to 3) and the wai and nei groups (details 0, 1, 4, 5, 2,
     * 3) into unqualifiedVosAll. It uses the same index requirements as initMemberData.
     */
    private void unqualifiedList(OneCountRecordAllDetailsHomeBean mAllDetailsHomeBean) {
        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> yaoToothSurfaceDetailsVos = new ArrayList<>();
        yaoToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(0));
        yaoToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(1));
        yaoToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(2));
        yaoToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(3));
        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> waiToothSurfaceDetailsVos = new ArrayList<>();
        waiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(0));
        waiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(1));
        waiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(4));
        waiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(5));
        waiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(2));
        waiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(3));
        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> neiToothSurfaceDetailsVos = new ArrayList<>();
        neiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(0));
        neiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(1));
        neiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(4));
        neiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(5));
        neiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(2));
        neiToothSurfaceDetailsVos.add(mAllDetailsHomeBean.getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(3));
        unqualifiedVosAll.clear();
        unqualifiedVosAll.addAll(yaoToothSurfaceDetailsVos);
        unqualifiedVosAll.addAll(waiToothSurfaceDetailsVos);
        unqualifiedVosAll.addAll(neiToothSurfaceDetailsVos);
        calculationUnqualified(unqualifiedVosAll);
    }


    /**
     * Clears unqualifiedVos and refills it from the list passed in. The returned count always
     * equals the size of unqualifiedVos.
     */
    public int calculationUnqualified(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData) {

        int unqualifiedParts = 0;
        unqualifiedVos.clear();

        for (OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean bean2 : listData) {
            //小于设置的最小刷牙次数才判断是否合格，否则直接为合格
            if (bean2.getBrushCount() < bean2.getQualifiedLessCount()) {
                // The percentage is truncated toward zero. With a threshold of 30, 25 strokes give
                // 83 and count as unqualified, while 26 strokes give 86 and pass.
                int rate = (int) (((float) bean2.getBrushCount()) * 100 / bean2.getQualifiedLessCount());
                LogUtils.i("rate:" + rate);
                if (rate < 85) {
                    unqualifiedVos.add(bean2);
                    unqualifiedParts++;
                }
            }
        }
        LogUtils.i("unqualifiedParts:" + unqualifiedParts);
        return unqualifiedParts;
    }


    private boolean pullRefresh;
    /**
     * Brush time of the last drawn record. finishSyData shows it, and initMemberData compares
     * against it to decide freshness.
     */
    private String lastTime;
    private List<DevicesAndMember> memberArrayList = new ArrayList<>();

    /**
     * Scratch list of devices, overwritten by both isCanWithBrush overloads.
     */
    private List<ConnectedDevicesList> mDevicesLists = new ArrayList<>();
    /**
     * True from syData until finishSyData. Device callbacks and the abort cleanups act only while
     * it is set.
     */
    private boolean startSearch = false;
    /**
     * Set to 1 when the intent asked for an immediate sync.
     */
    public int syData;

    @Override
    public void hasNoDevice() {
        super.hasNoDevice();
        // With no device, the last-time label is hidden.
        tvRefreshTime.setVisibility(View.GONE);

    }

    /**
     * Set after a label upload succeeds. It is cleared when uploadResult starts and when nothing
     * was stored.
     */
    private boolean isReUpload = false;
    private int textHeight;


    ListDialog mDialog;
    /**
     * Device used by the re-brush flow; while it is null, that flow stops silently.
     */
    GetDeviceListBean mCurGetDeviceListBean;

    SampleDialogFragment fragment;

    SyDialog mSyDialog;

    /**
     * Share result callbacks. On success it shows a "shared" toast and reports the share to the
     * server; on error or cancel it only shows a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            HttpManager.getInstance().shareScore(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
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


}
