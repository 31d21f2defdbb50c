/*
 * Drives the home brushing-status screen. It shows the selected family member's latest brushing
 * score, star ratings and per-surface tooth maps, lets the user switch between members, and runs a
 * Bluetooth sync of toothbrush data. Network replies from mManager and HttpManager come back
 * through update(), which picks a branch by response type; the home-details reply feeds
 * initMemberData, which redraws the page and rebuilds the lists of weak tooth surfaces. A sync
 * starts in syData, is tracked in readInToothDevice while startSearch is set, and ends in
 * uploadResult, whose counts toast() turns into a banner, a result dialog, a re-upload of cached
 * records or a re-brush prompt. currentPersonBean is shared by every refresh and detail page, so
 * initMeMemberBean has to run before any request or click handler uses it.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.client.module.device.DeviceRecordDetailActivity;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseCheckBlueToothPermissionFragment;
import com.prilevio.tmkj.teeth.client.module.dis.VideoPlayerActivity;
import com.prilevio.tmkj.teeth.client.module.game.GameActivity;
import com.prilevio.tmkj.teeth.client.module.game.MineChallengeActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineSetPeriodontalTreatmentActivity;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.client.module.mine.withbrush.WithBrushConnActivity;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBean;
import com.prilevio.tmkj.teeth.dao.OneDeviceRecordAndMemberHabit;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.BrushDataEvent;
import com.prilevio.tmkj.teeth.event.core.ConBrushFinishEvent;
import com.prilevio.tmkj.teeth.event.core.ShowGuideEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateUserInfoEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceAndMemBerIdEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceDataEvent;
import com.prilevio.tmkj.teeth.event.core.UploadMemberEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetMemberStatusDateBean;
import com.prilevio.tmkj.teeth.net.bean.LabelDeviceObject;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.DownOTAZip;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesAndMemberListResponse;
import com.prilevio.tmkj.teeth.net.response.DentalFeedbackReminderResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionListResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.net.response.OneCountRecordAllDetailsHomeResponse;
import com.prilevio.tmkj.teeth.net.response.UploadBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DayTimeUtil;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.FwUpdateUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.ListDeviceDialog;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.util.WithBrushVersionUtil;
import com.prilevio.tmkj.teeth.widget.AnimTextView;
import com.prilevio.tmkj.teeth.widget.ObservableScrollView;
import com.prilevio.tmkj.teeth.widget.SyDialog;
import com.prilevio.tmkj.teeth.widget.library.RatingBar;
import com.prilevio.tmkj.teeth.widget.pop.PopupFeedback;
import com.prilevio.tmkj.teeth.widget.progressbar.MagicProgressCircle;
import com.prilevio.tmkj.teeth.widget.progressbar.TeethView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundLinearLayout;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;
import okaa.com.baselibrary.utils.FileUtil;

public class StateNewFragment extends BaseCheckBlueToothPermissionFragment implements BleDataReadListener {
    /**
     * Tick interval in milliseconds, one minute, passed as the countdown interval to the TimeCount
     * built in startCountTime.
     */
    public static final int TIME_COUNT = 1000 * 60;
    public static final int TIME_ALL = 1000 * 60;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_connect_state)
    RelativeLayout rlConnectState;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.ll_teeth_view)
    LinearLayout llTeethView;
    @Bind(R.id.teeth_view)
    TeethView teethView;
    @Bind(R.id.teeth_view_wai)
    TeethView teethViewWai;
    @Bind(R.id.teeth_view_nei)
    TeethView teethViewNei;
    @Bind(R.id.rb_zz)
    RatingBar rbZz;
    @Bind(R.id.rb_rz)
    RatingBar rbRz;
    @Bind(R.id.tv_score)
    AnimTextView tvScore;
    @Bind(R.id.sv)
    ObservableScrollView sv;
    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;
    @Bind(R.id.ll_view_guide_tip)
    LinearLayout llViewGuideTip;
    @Bind(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.ll_view_connect)
    LinearLayout llViewConnect;
    /**
     * Set only by the pull-to-refresh handler so that update() knows to stop the refresh spinner
     * when the next home-details reply arrives; update() clears it again at that point.
     */
    private boolean pullRefresh=false;
    @Bind(R.id.tv_connect_result)
    TextView tvConnectResult;
    @Bind(R.id.iv_result)
    ImageView ivResult;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_result_closed)
    TextView tvResultClosed;
    @Bind(R.id.rl_result)
    LinearLayout rlResult;
    @Bind(R.id.tv_continue_brush)
    TextView tvContinueBrush;//补刷

    @Bind(R.id.tv_teeth_part_worst)
    TextView tvTeethPartWorst;
    @Bind(R.id.ll_teeth_video_view)
    LinearLayout llTeethVideoView;
    @Bind(R.id.iv_teeth_bg)
    SelectableRoundedImageView ivTeethBg;
    @Bind(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout mPtrFrame;//刷新框架
    @Bind(R.id.tv_state_name)
    TextView tvStateName;//用户名字
    @Bind(R.id.tv_state_device)
    TextView tvStateDevice;//连接设备
    @Bind(R.id.tv_refresh_time)
    TextView tvRefreshTime;//刷新时间
    @Bind(R.id.iv_user_header)
    ImageView ivUserHeader;
    @Bind(R.id.iv_change)
    ImageView ivChange;
    @Bind(R.id.vs_header)
    ViewSwitcher vsHeader;
    @Bind(R.id.tv_add_tail)
    RoundTextView tvAddTail;//尾巴来了
    @Bind(R.id.ll_video_view)
    LinearLayout llVideoView;
    @Bind(R.id.tv_video_long)
    TextView tvVideoLong;
    @Bind(R.id.iv_state_power)
    ImageView ivStatePower;
    @Bind(R.id.ll_state_connect)
    LinearLayout llStateConnect;
    @Bind(R.id.demo_mpc)
    MagicProgressCircle demoMpc;
    @Bind(R.id.ll_record_layout)
    RoundLinearLayout llRecordLayout;
    @Bind(R.id.ll_record_panel)
    LinearLayout llRecordPanel;
    @Bind(R.id.tv_re_upload)
    TextView tvReUpload;
    @Bind(R.id.ll_score_layout)
    LinearLayout llScoreLayout;
    @Bind(R.id.ll_refresh_view)
    LinearLayout llRefreshView;
    @Bind(R.id.tv_sy_data)
    RoundTextView tvSyData;
    @Bind(R.id.iv_connect_state)
    ImageView ivConnectState;
    @Bind(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * Latest home-details reply. It is null until the first reply arrives, which is why the scroll
     * listener and the click handlers check it before use.
     */
    OneCountRecordAllDetailsHomeResponse detailsHomeResponse;//刷牙记录
    /**
     * Member whose data is on screen. It starts as memberBean and is replaced in choosePerson;
     * every home-details request after startup uses its member id.
     */
    private DevicesAndMember currentPersonBean;
    /**
     * Entry for the logged-in user, inserted at index 0 of memberArrayList each time that list is
     * rebuilt.
     */
    DevicesAndMember memberBean;
    /**
     * 24 dp converted to pixels in onActivityCreated; it sets how far the refresh-time header
     * slides up while the page scrolls.
     */
    private int textHeight;
    OneDeviceRecordAndMemberHabit memberHabitBean;
    ListDeviceDialog mDialog;
    /**
     * Brush time of the latest record. initMemberData compares each new reply's time with it to
     * detect fresh data, and finishSyData shows it again after a sync.
     */
    private String lastTime = "";//最后刷牙时间
    private List<GetMemberStatusDateBean.FamilyMemberVoListBean> familyMemberVoListBeanList = new ArrayList<>();
    private List<GetMemberStatusDateBean.BrushingActivityVoBean> brushingActivityVoList = new ArrayList<>();
    /**
     * The 16 surfaces in the order the three TeethView widgets were fed; the re-brush click only
     * checks that it is non-empty.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData = new ArrayList<>();
    /**
     * Refilled by calculationUnqualified with surfaces below the 85 percent threshold; its size is
     * the count shown in the re-brush dialog.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> unqualifiedVos = new ArrayList<>();//不合格信息
    /**
     * All 16 surfaces in the order unqualifiedList builds them; this whole list, not the filtered
     * one, is what the re-brush screen receives.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> unqualifiedVosAll = new ArrayList<>();//不合格信息
    /**
     * Current countdown. startCountTime cancels any previous one before replacing it, and
     * onDestroyView cancels it so it cannot outlive the view.
     */
    public TimeCount time;
    /**
     * Set when an uploaded device record belongs to the member on screen; it is one of the three
     * flags toast() requires before prompting a re-brush.
     */
    private boolean isUserData = false;
    /**
     * Mirrors isAddBrush == 1 from the latest home-details reply; initSyParam resets it together
     * with isFresh and isUserData.
     */
    private boolean isCanWithBrush = false;//是否可以补刷
    /**
     * True when a home-details reply carried a new brush time after isUserData was set, meaning
     * the sync produced new data for this member.
     */
    private boolean isFresh = false;
    SyDialog mSyDialog;
    SyDialog mWbDialog;
    /**
     * Members shown in the switch dialog: the logged-in user first, then the rows stored for this
     * account.
     */
    private List<DevicesAndMember> memberArrayList = new ArrayList<>();
    /**
     * Buffer reused by isCanWithBrush(); it is cleared and refilled from the database on every
     * call.
     */
    private List<ConnectedDevicesList> mDevicesLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fg_new_state_layout, container, false);
        // Binding must happen before any @Bind field is touched, including in onActivityCreated.
        ButterKnife.bind(this, view);
        // Both registrations are undone in onDestroyView and must stay paired: greenrobot EventBus
        // throws if the same subscriber registers twice, and the BLE manager singleton would
        // otherwise keep calling back into a released view.
        BleBaseManager.getInstance(mActivity).addStateListener(this);
        EventBus.getDefault().register(this);//注册
        return view;
    }

    /**
     * Slides the refresh-time text and the refresh panel up as the page scrolls, with rate running
     * from 0 at the top to 1. Example at density 2: textHeight is 48 px, so rate 0.5 gives
     * tvRefreshTime a top margin of 84 - 24 = 60 px and the panel 132 - 24 = 108 px.
     */
    void resetHeight(float rate) {
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams)tvRefreshTime.getLayoutParams();
        RelativeLayout.LayoutParams llpF = (RelativeLayout.LayoutParams)llRefreshView.getLayoutParams();
        llp.topMargin = DisplayUtil.dip2px(mActivity, 42) + (int) (-rate * textHeight);
        llpF.topMargin = DisplayUtil.dip2px(mActivity, 66) + (int) (-rate * textHeight);
        tvRefreshTime.setLayoutParams(llp);
        llRefreshView.setLayoutParams(llpF);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding so the countdown cannot run against released views.
        if (time != null) {
            time.cancel();
            time = null;
        }
        BleBaseManager.getInstance(mActivity).removeStateListener(this);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);//取消注册事件
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initMeMemberBean must run first: the pull handler, the member dialog and later replies
        // all read currentPersonBean and memberBean, which it creates.
        initMeMemberBean();
        initTextView();
        super.onActivityCreated(savedInstanceState);
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);
        textHeight = DisplayUtil.dip2px(mActivity, 24);
        sv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Only a member with a bound device shows the sliding header, so scrolling is
                // ignored otherwise. With textHeight 48 px, a scroll of 72 px gives rate 0.5, and
                // anything past 144 px is clamped to 1.
                if (detailsHomeResponse != null && detailsHomeResponse.getData().getIsBindDevice() == 1) {
                    int sy = scrollView.getScrollY();
                    float rate = sy * 1.0f / (textHeight * 3);//渐变的
                    rate = Math.min(rate, 1.0f);
                    resetHeight(rate);
                }
            }
        });
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the scroll view is at its top, so a pull in the
                // middle of the page scrolls the content instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The flag is set before the request because the reply comes back through
                // update(), which uses it to call refreshComplete.
                pullRefresh=true;
                // Refetches the member currently on screen, then pushes any locally cached brush
                // records without showing a toast.
                mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), StateNewFragment.this);
                getDbBrushDataUpload(false);
            }

        });
        ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance()
                .getHeadUrl(), ivUserHeader, Options.getListCirCleOptions());
        // The dialog is pinned to the top of the window; show() later offsets it down by the
        // header's height. Picking an entry switches the member through choosePerson.
        mDialog = new ListDeviceDialog(mActivity);
        mDialog.setPersionSelectListener(new ListDeviceDialog.PersonSelectListener<DevicesAndMember>() {
            @Override
            public void selectPerson(DevicesAndMember o) {
                choosePerson(o);
            }
        });
        mDialog.setAnimationEnable(false);
        mDialog.getWindow().setGravity(Gravity.TOP);
        mDialog.setData(memberArrayList);
        // Cached rows fill the list before the network list arrives, then memberBean is inserted
        // at index 0 so the user always comes first.
        memberArrayList.addAll(DBHelper.getInstance(mActivity).getDeviceAndMemberList(ApplicationLoginInfo.getInstance().getMemberId()));
        memberArrayList.add(0, memberBean);
        // Four startup requests all answer through update(): the member list, the habit record,
        // home details for the logged-in user, and the firmware list.
        mManager.connectedDevicesAndMemberList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), this);
        mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), this);
        HttpManager.getInstance().getNewDeviceOTAVersionList(mActivity,ApplicationLoginInfo.getInstance().getMemberId(), this);//获取固件列表
        // Also registers this fragment for the auto-search connect callbacks.
        BleAutoSearchDevice.getInstance(mActivity).setAutoConnectListener(this);
        getDbBrushDataUpload(false);
    }
    /**
     * Uploads brush records cached in the local database and, on success, deletes exactly the rows
     * read here, so records written while the request is in flight stay for the next upload.
     * Nothing is sent when the table is empty. isNeedToast decides whether success and failure are
     * reported; startup and pull-to-refresh both pass false.
     */
    public void getDbBrushDataUpload(final boolean isNeedToast){
        final List<BrushData> mDatas=new ArrayList<>();
        mDatas.addAll(DBHelper.getInstance(mActivity).loadAllBrushData());
        if(!mDatas.isEmpty()){
            BrushDataEvent dataEvent=new BrushDataEvent(mDatas);
            mManager.uploadBrushTeethRecord(mActivity,ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(dataEvent.getData()), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if(response!=null&&response.getResultCode()==200){
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            UploadBrushTeethRecordResponse uploadResponse = (UploadBrushTeethRecordResponse) response;
                            DBHelper.getInstance(mActivity).deleteBrushData(mDatas);
                            if(isNeedToast){
                                ToastManager.showShort(mActivity, R.string.re_upload_success);
                            }
                            // After a successful upload the home details are fetched for the
                            // logged-in user, not for currentPersonBean.
                            mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), StateNewFragment.this);

                        }
                    }else{
                        if(isNeedToast){
                            ToastManager.showShort(mActivity, R.string.re_upload_fail);
                        }
                    }
                }
            });
        }
    }
    /**
     * Prints the screen position and parent-relative edges of tvDetailTitle to standard output; it
     * changes no state.
     */
    public void getPosition() {
        int[] location = new int[2];
        tvDetailTitle.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        //输出左上角的坐标
        System.out.println("x:" + x + "y:" + y);
        //输出四边位置
        System.out.println("图片各个角Left：" + tvDetailTitle.getLeft() + "Right：" + tvDetailTitle.getRight()
                + "Top：" + tvDetailTitle.getTop() + "Bottom：" + tvDetailTitle.getBottom());
    }

    //初始化头像和文本
    void initTextView() {
        // Both score widgets start at 0 so that the later setSmoothPercent calls animate up from
        // zero.
        tvScore.setProgress(0);
        demoMpc.setPercent(0);
    }

    /**
     * Shows the last brush time from memberHabitBean in the refresh-time line, or the pull-to-sync
     * hint when there is none.
     */
    private void initSyDate() {
        lastTime = "";
        if (memberHabitBean != null) {
            //初始化刷牙时间
            lastTime = memberHabitBean.getBrushTime();
        }
        tvRefreshTime.setTextColor(Color.parseColor("#7d8893"));
        if (TextUtils.isEmpty(lastTime)) {
            tvRefreshTime.setText(R.string.pull_to_sy_data);
        } else {

            tvRefreshTime.setText(String.format(getString(R.string.sy_last_time), lastTime));
        }


    }

    /**
     * Builds the entry for the logged-in user from the login singleton. Member type -1 marks it,
     * and the detail pages receive that -1 as IS_CHILD; it also becomes the initial
     * currentPersonBean.
     */
    private void initMeMemberBean() {
        memberBean = new DevicesAndMember();
        memberBean.setSelect(true);
        memberBean.setHeadPic(ApplicationLoginInfo.getInstance().getHeadUrl());
        memberBean.setMemberName(ApplicationLoginInfo.getInstance().getUserName());
        memberBean.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
        memberBean.setMemberType(-1);
        currentPersonBean = memberBean;

    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // The spinner is stopped before the result-code check, so a failed home-details reply
        // still ends the pull-to-refresh.
        if(pullRefresh&&response instanceof OneCountRecordAllDetailsHomeResponse){
            mPtrFrame.refreshComplete();
            pullRefresh=false;
        }
        // A null or non-200 reply from any request falls through to the shared error message at
        // the bottom.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetNewDeviceOTAVersionResponse) {
                GetNewDeviceOTAVersionResponse mGetNewDeviceOTAVersionResponse = (GetNewDeviceOTAVersionResponse) response;
                // Only the version code string of the newest firmware is kept, in preferences.
                if (mGetNewDeviceOTAVersionResponse.getData() != null) {
                    PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_FW_VERSION, mGetNewDeviceOTAVersionResponse.getData().getVersionCode());
                }
            } else if (response instanceof GetNewDeviceOTAVersionListResponse) {
                GetNewDeviceOTAVersionListResponse mGetNewDeviceOTAVersionListResponse = (GetNewDeviceOTAVersionListResponse) response;
                // An empty list leaves the stored list untouched; otherwise the table is cleared
                // and rebuilt. For each entry, the archive is downloaded only if no file with the
                // name taken from its download link exists under FwUpdateUtil.otaXipDir. Each
                // entry has its own try block, so one failing save or download does not stop the
                // rest.
                if (!mGetNewDeviceOTAVersionListResponse.getData().isEmpty()) {
                    DBHelper.getInstance(mActivity).clearOTAVersionList();
                    for (GetNewDeviceOTAVersionListBean bean : mGetNewDeviceOTAVersionListResponse.getData()) {
                        try {
                            DBHelper.getInstance(mActivity).saveOTAVersion(bean);
                            if (!new File(FwUpdateUtil.otaXipDir, FileUtil.getFileName(bean.getDownloadLink())).exists()) {
                                new DownOTAZip().downloadFile(null, bean.getDownloadLink());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else if (response instanceof GetOneDeviceRecordAndMemberHabitResponse) {
                GetOneDeviceRecordAndMemberHabitResponse mGetOneDeviceRecordAndMemberHabitResponse = (GetOneDeviceRecordAndMemberHabitResponse) response;
                if (mGetOneDeviceRecordAndMemberHabitResponse.getData() != null) {
                    // The reply is tagged with currentPersonBean's member id before saving,
                    // although the startup request asked for the logged-in user.
                    mGetOneDeviceRecordAndMemberHabitResponse.getData().setMemberId(currentPersonBean.getMemberId());
                    DBHelper.getInstance(mActivity).saveOneDeviceRecordAndMemberHabit(mGetOneDeviceRecordAndMemberHabitResponse.getData());

                }
            } else if (response instanceof OneCountRecordAllDetailsHomeResponse) {//各个模块的数据
                OneCountRecordAllDetailsHomeResponse mOneCountRecordAllDetailsHomeResponse = (OneCountRecordAllDetailsHomeResponse) response;
                if (mOneCountRecordAllDetailsHomeResponse.getData() != null) {
                    initMemberData(mOneCountRecordAllDetailsHomeResponse);

                }
            } else if (response instanceof ConnectedDevicesAndMemberListResponse) {
                ConnectedDevicesAndMemberListResponse mConnectedDevicesAndMemberListResponse = (ConnectedDevicesAndMemberListResponse) response;
                // Replaces all stored member-device rows for this account, then rebuilds
                // memberArrayList from the database with the user at index 0.
                DBHelper.getInstance(mActivity).deleteDeviceAndMemberByMemberId(ApplicationLoginInfo.getInstance().getMemberId());
                DBHelper.getInstance(mActivity).saveDeviceAndMember(ApplicationLoginInfo.getInstance().getMemberId(), mConnectedDevicesAndMemberListResponse.getData());
                memberArrayList.clear();
                memberArrayList.addAll(DBHelper.getInstance(mActivity).getDeviceAndMemberList(ApplicationLoginInfo.getInstance().getMemberId()));
                memberArrayList.add(0, memberBean);
                // handlerMemberList runs before the dialog gets the list, so a member who dropped
                // out of the list is replaced by the user first.
                handlerMemberList();
                mDialog.setData(memberArrayList);
                // A size of 1 means only the user: the switch arrow is hidden and the avatar stops
                // responding to taps.
                if (memberArrayList.size() <= 1) {
                    ivChange.setVisibility(View.GONE);
                    ivUserHeader.setEnabled(false);
                } else {
                    ivChange.setVisibility(View.VISIBLE);
                    ivUserHeader.setEnabled(true);
                }
            } else if (response instanceof DentalFeedbackReminderResponse) {
                final DentalFeedbackReminderResponse mDentalFeedbackReminderResponse = (DentalFeedbackReminderResponse) response;
                if (mDentalFeedbackReminderResponse.getData() != null) {
                    ApplicationLoginInfo.getInstance().setDentalCareBean(mDentalFeedbackReminderResponse.getData());
                    if (mDentalFeedbackReminderResponse.getData().getIsSelectCareChild() == 1) {//需要选择宝贝
                        Bundle b = new Bundle();
                        b.putString(MineSetPeriodontalTreatmentActivity.DENTALCARE_ID, mDentalFeedbackReminderResponse.getData().getDentalCareId());
                        Util.startActivity(mActivity, MineSetPeriodontalTreatmentActivity.class, b);
                    }
                    if (mDentalFeedbackReminderResponse.getData().getIsFeedback() == 1) {//需要评价
                        // The popup waits 1000 ms; by then the fragment may have lost its activity
                        // or view, so the runnable returns early in that case instead of showing
                        // on a detached window.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null || getView() == null) {
                                    return;
                                }
                                new PopupFeedback(getActivity(), mDentalFeedbackReminderResponse.getData()).showPopupWindow(getView());
                            }
                        }, 1 * 1000);

                    }
                }

            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    /**
     * Redraws the page from a home-details reply and stores it in detailsHomeResponse. The
     * fresh-data check must compare against the old lastTime before it is overwritten. The
     * per-surface block runs only when the record id is non-empty, and then needs at least three
     * surface groups, at least four details in group 2 and six in groups 0 and 1; fewer throws an
     * IndexOutOfBoundsException.
     */
    private void initMemberData(OneCountRecordAllDetailsHomeResponse mOneCountRecordAllDetailsHomeResponse) {
        detailsHomeResponse = mOneCountRecordAllDetailsHomeResponse;
        // Data counts as fresh only when the brush time changed and the sync brought data for this
        // member, for example a sync that moves the time from an 08:00:00 record to a 20:15:00
        // one.
        if (!TextUtils.equals(lastTime, mOneCountRecordAllDetailsHomeResponse.getData().getBrushTeethTime()) && isUserData) {//更新数据源了
            isFresh = true;
        }
        lastTime = mOneCountRecordAllDetailsHomeResponse.getData().getBrushTeethTime();
        startCountTime(lastTime);
        if (mOneCountRecordAllDetailsHomeResponse.getData().getReminderVideoVo() != null) {//上次刷牙视频
            llTeethVideoView.setVisibility(View.VISIBLE);
            tvTeethPartWorst.setText(mOneCountRecordAllDetailsHomeResponse.getData().getReminderVideoVo().getVideoName() + "  教学视频");
            ImageLoader.getInstance().displayImage(mOneCountRecordAllDetailsHomeResponse.getData().getReminderVideoVo().getVideoPic(), ivTeethBg, Options.getListOptions());
        } else {
            llTeethVideoView.setVisibility(View.GONE);
        }
        // isAddBrush 0 hides the re-brush button, 1 shows "一键补刷" and enables re-brushing, 2 shows
        // "已补刷". A brushing method code above 2 hides the button whatever isAddBrush says.
        tvContinueBrush.setVisibility(detailsHomeResponse.getData().getIsAddBrush() == 0 ? View.GONE : View.VISIBLE);
        if (ApplicationLoginInfo.getInstance().getBrushingMethodCode() > 2) {
            tvContinueBrush.setVisibility(View.GONE);
        } else {
            tvContinueBrush.setVisibility(tvContinueBrush.getVisibility());
        }
        if (detailsHomeResponse.getData().getIsAddBrush() == 1 || detailsHomeResponse.getData().getIsAddBrush() == 2) {
            tvContinueBrush.setText(detailsHomeResponse.getData().getIsAddBrush() == 1 ? "一键补刷" : "已补刷");
        }
        if (detailsHomeResponse.getData().getIsAddBrush() == 1) {
            isCanWithBrush = true;

        } else {
            isCanWithBrush = false;
        }
        // Posture level is shown as given, while the second bar shows 5 minus the duration level,
        // so level 1 gives 4 stars.
        rbZz.setStar(mOneCountRecordAllDetailsHomeResponse.getData().getPostureLevel());
        rbRz.setStar(5 - mOneCountRecordAllDetailsHomeResponse.getData().getDurationLevel());
        // The score is on a 0 to 100 scale; dividing by 100 gives the fraction both widgets
        // animate to, so 87 becomes 0.87.
        tvScore.setSmoothPercent(mOneCountRecordAllDetailsHomeResponse.getData().getOverallScore() / 100.0f);
        demoMpc.setSmoothPercent(mOneCountRecordAllDetailsHomeResponse.getData().getOverallScore() / 100.0f);
        if (!TextUtils.isEmpty(mOneCountRecordAllDetailsHomeResponse.getData().getBrushTeethTime())) {
            // The brush time is reformatted from a seconds-precision pattern to one ending in
            // minutes before it is shown.
            tvRefreshTime.setText(String.format(getString(R.string.sy_last_time), DateTimeUtils.getFormatTime(mOneCountRecordAllDetailsHomeResponse.getData().getBrushTeethTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        } else {
            tvRefreshTime.setText("");
        }
        // No record id means there is no brushing record yet: the guide tip and its video image
        // replace the tooth maps.
        if (TextUtils.isEmpty(mOneCountRecordAllDetailsHomeResponse.getData().getRecordId())) {
            llViewGuideTip.setVisibility(View.VISIBLE);
            llTeethView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(mOneCountRecordAllDetailsHomeResponse.getData().getVideoPic(), ivBg, Options.getListOptions());
        } else {
            llViewGuideTip.setVisibility(View.GONE);
            llTeethView.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(mOneCountRecordAllDetailsHomeResponse.getData().getRecordId())) {
            // Each TeethView gets its group's details in a fixed order plus a type index: group 2
            // in order 2, 3, 0, 1 as type 0; group 1 in order 2, 4, 5, 0, 1, 3 as type 1; group 0
            // in order 2, 0, 1, 4, 5, 3 as type 2. Changing an order changes which detail lands on
            // which drawn surface.
            List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> yaoToothSurfaceDetailsVos = new ArrayList<>();
            yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(2));
            yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(3));
            yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(0));
            yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(1));
            teethView.setToothSurfaceDetailsVos(yaoToothSurfaceDetailsVos, 0);

            List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> waiToothSurfaceDetailsVos = new ArrayList<>();
            waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(2));
            waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(4));
            waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(5));
            waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(0));
            waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(1));
            waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(3));
            teethViewWai.setToothSurfaceDetailsVos(waiToothSurfaceDetailsVos, 1);

            List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> neiToothSurfaceDetailsVos = new ArrayList<>();
            neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(2));
            neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(0));
            neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(1));
            neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(4));
            neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(5));
            neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(3));
            teethViewNei.setToothSurfaceDetailsVos(neiToothSurfaceDetailsVos, 2);
            // listData receives the same 16 surfaces in drawing order, after which the re-brush
            // surface list is rebuilt in its own order.
            listData.clear();
            listData.addAll(yaoToothSurfaceDetailsVos);
            listData.addAll(waiToothSurfaceDetailsVos);
            listData.addAll(neiToothSurfaceDetailsVos);
            unqualifiedList(mOneCountRecordAllDetailsHomeResponse);
            calculationUnqualified(unqualifiedVosAll);//等待补刷
        }
        // Device binding matters only on the user's own page; another member's page always uses
        // the with-device layout.
        if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId())) {//当前是否为自己
            if (mOneCountRecordAllDetailsHomeResponse.getData().getIsBindDevice() == 1) {//是否绑定设备
                hasDevice();
                // The guide event is posted once: the flag defaults to 1 and is set to 0 right
                // after posting.
                if (PreferenceUtils.getPrefInt(mActivity, PreferenceUtilConstants.SP_GUIDE, 1) == 1) {
                    EventBus.getDefault().post(new ShowGuideEvent(memberBean.getHeadPic()));
                    PreferenceUtils.setPrefInt(mActivity, PreferenceUtilConstants.SP_GUIDE, 0);
                }

            } else {
                hasNoDevice();
            }
        } else {
            hasDevice();
        }
    }

    /**
     * Restarts the countdown relative to the latest brush time. The target is what
     * DayTimeUtil.nextHour returns for the parsed time and 4, and DateTimeUtils.differTime between
     * now and that target gives diffMinute. Only zero or less starts a timer, lasting the absolute
     * value times 1000 ms: -30 gives 30000 ms, ticking every TIME_COUNT. An empty time does
     * nothing; a parse failure is logged and leaves any running timer alone.
     */
    private void startCountTime(String lastTime) {
        if (!TextUtils.isEmpty(lastTime)) {
            try {
                Date nextDate = DayTimeUtil.nextHour(DateTimeUtils.ConverToDate(lastTime, "yyyy-MM-dd HH:mm:ss"), 4);
                Date currentDate = new Date();
                int diffMinute = DateTimeUtils.differTime(currentDate, nextDate);
                if (diffMinute <= 0) {//倒计时
                    LogUtils.i("diffMinute:" + diffMinute);
                    if (time != null) {
                        time.cancel();
                        time = null;
                    }
                    time = new StateNewFragment.TimeCount(null, Math.abs(diffMinute) * 1000, TIME_COUNT);
                    time.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects all 16 surfaces into unqualifiedVosAll in an order different from the drawn lists:
     * group 2 as 0, 1, 2, 3, group 1 as 0, 1, 4, 5, 2, 3, and group 0 as 0, 1, 4, 5, 2, 3. This is
     * the order the re-brush screen receives. It has the same index requirements as
     * initMemberData.
     */
    private void unqualifiedList(OneCountRecordAllDetailsHomeResponse mOneCountRecordAllDetailsHomeResponse) {
        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> yaoToothSurfaceDetailsVos = new ArrayList<>();
        yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(0));
        yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(1));
        yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(2));
        yaoToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos().get(3));

        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> waiToothSurfaceDetailsVos = new ArrayList<>();
        waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(0));
        waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(1));
        waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(4));
        waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(5));
        waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(2));
        waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(3));

        List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> neiToothSurfaceDetailsVos = new ArrayList<>();
        neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(0));
        neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(1));
        neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(4));
        neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(5));
        neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(2));
        neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(3));
        unqualifiedVosAll.clear();
        unqualifiedVosAll.addAll(yaoToothSurfaceDetailsVos);
        unqualifiedVosAll.addAll(waiToothSurfaceDetailsVos);
        unqualifiedVosAll.addAll(neiToothSurfaceDetailsVos);
        calculationUnqualified(unqualifiedVosAll );
    }


    /**
     * Counts surfaces brushed fewer times than their threshold and below 85 percent of it,
     * refilling unqualifiedVos with them. With a threshold of 20, 16 strokes gives 80 percent and
     * is counted, 18 gives 90 and is not, and 20 or more is never counted. The ratio is truncated
     * to int, so 84.9 becomes 84 and is counted.
     */
    public int calculationUnqualified(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> listData) {
        int unqualifiedParts = 0;
        unqualifiedVos.clear();
        for (OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean bean : listData) {
            if (bean.getBrushCount() < bean.getQualifiedLessCount()) {
                int rate = (int) (bean.getBrushCount() * 100.0f / bean.getQualifiedLessCount());
                LogUtils.i("rate:" + rate);
                if (rate < 85) {
                    unqualifiedVos.add(bean);
                    unqualifiedParts += 1;
                }
            }
        }
        LogUtils.i("unqualifiedParts:" + unqualifiedParts);
        return unqualifiedParts;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches the member list each time the fragment becomes visible, so members added on
        // other screens appear in the switcher.
        mManager.connectedDevicesAndMemberList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }


    /**
     * If the member on screen is no longer in the refreshed list, the page switches back to the
     * logged-in user.
     */
    private void handlerMemberList() {
        if (!curInList()) {
            memberBean.setSelect(true);
            choosePerson(memberBean);
        }
    }


    /**
     * Matches by member id ignoring case and marks the first match selected; later duplicates are
     * left unmarked.
     */
    private boolean curInList() {
        boolean inList = false;
        for (DevicesAndMember bean : memberArrayList) {
            if (currentPersonBean.getMemberId().equalsIgnoreCase(bean.getMemberId())) {
                inList = true;
                bean.setSelect(true);
                break;
            }
        }
        return inList;
    }

    /**
     * Makes o the member on screen, records an analytics event, and sets name and avatar, with an
     * empty name falling back to the no-name string. showMe then adjusts the header, and the
     * member's home details are requested; that reply redraws the page through initMemberData.
     */
    private void choosePerson(DevicesAndMember o) {
        currentPersonBean = null;
        currentPersonBean = o;
        MobclickAgent.onEvent(mActivity, "Status_Switchuser_Event");
        tvStateName.setText(TextUtils.isEmpty(o.getMemberName()) ? getString(R.string.no_name) : o.getMemberName());
        ImageLoader.getInstance().displayImage(o.getHeadPic(), ivUserHeader, Options.getListCirCleOptions(-1, 2));
        showMe(currentPersonBean);
        mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), o.getMemberId(), this);
    }

    public void showMe(DevicesAndMember currentPersonBean) {
        // For the user, the base class's judgeHasDevice decides the header. For anyone else the
        // first header child is shown and the refresh time is made INVISIBLE, so it keeps its
        // layout space.
        boolean isShowMe = TextUtils.equals(currentPersonBean.getMemberId(), ApplicationLoginInfo.getInstance().getMemberId());
        if (isShowMe) {
            judgeHasDevice();
        } else {
            vsHeader.setDisplayedChild(0);
            tvRefreshTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Puts the two header margins back at fixed values: the panel sits at 66 dp when the time line
     * is shown and at the same 42 dp as the time line when it is not.
     */
    private void judgeShowTime(boolean showTime) {
        if (showTime) {
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tvRefreshTime.getLayoutParams();
            RelativeLayout.LayoutParams llpF = (RelativeLayout.LayoutParams) llRefreshView.getLayoutParams();
            llp.topMargin = DisplayUtil.dip2px(mActivity, 42);
            llpF.topMargin = DisplayUtil.dip2px(mActivity, 66);
            tvRefreshTime.setLayoutParams(llp);
            llRefreshView.setLayoutParams(llpF);
        } else {
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tvRefreshTime.getLayoutParams();
            RelativeLayout.LayoutParams llpF = (RelativeLayout.LayoutParams) llRefreshView.getLayoutParams();
            llp.topMargin = DisplayUtil.dip2px(mActivity, 42);
            llpF.topMargin = DisplayUtil.dip2px(mActivity, 42);
            tvRefreshTime.setLayoutParams(llp);
            llRefreshView.setLayoutParams(llpF);
        }
    }

    public void onEventMainThread(BrushDataEvent event) {//刷牙记录数据库
    }

    /**
     * Type 0 refreshes the header from values already in the login singleton, and only when the
     * user's own page is on screen. Any other type refetches the profile and writes name, brushing
     * method, hand habit and gold count to preferences and the singleton; the avatar is reloaded
     * only when its URL changed.
     */
    public void onEventMainThread(UpdateUserInfoEvent event) {
        if (event.getType() == 0) {
            if (TextUtils.equals(currentPersonBean.getMemberId(), ApplicationLoginInfo.getInstance().getMemberId())) {
                currentPersonBean.setHeadPic(ApplicationLoginInfo.getInstance().getHeadUrl());
                currentPersonBean.setMemberName(ApplicationLoginInfo.getInstance().getUserName());
                ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance()
                        .getHeadUrl(), ivUserHeader, Options.getListCirCleOptions());
                tvStateName.setText(TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getUserName()) ? getString(R.string.no_name) : ApplicationLoginInfo.getInstance().getUserName());
                if (memberHabitBean != null) {
                    if (memberHabitBean.getIsBindDevice() == 0) {
                        tvStateName.setText(R.string.no_add_device);
                    }
                }

                mDialog.change();
            }
        } else {//重新获取用户信息
            mManager.getMemberInfo(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof GetMemberInfoResponse) {
                            GetMemberInfoResponse mGetMemberInfoResponse = (GetMemberInfoResponse) response;
                            PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_USERNAME, mGetMemberInfoResponse.getData().getName());
                            PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_BRUSHING_METHOD_ID, mGetMemberInfoResponse.getData().getBrushingMethodId());
                            PreferenceUtils.setPrefInt(mActivity, PreferenceUtilConstants.SP_HANDHELDHABIT, mGetMemberInfoResponse.getData().getHandHeldHabit());
                            PreferenceUtils.setPrefInt(mActivity, "gold_coin", mGetMemberInfoResponse.getData().getTotalGold());
                            ApplicationLoginInfo.getInstance().setUserName(mGetMemberInfoResponse.getData().getName());
                            ApplicationLoginInfo.getInstance().setBrushingMethodId(mGetMemberInfoResponse.getData().getBrushingMethodId());
                            ApplicationLoginInfo.getInstance().setHandHeldHabit(mGetMemberInfoResponse.getData().getHandHeldHabit());
                            if (memberHabitBean != null && memberHabitBean.getIsBindDevice() == 1) {
                                tvStateName.setText(TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getUserName()) ? getString(R.string.no_name) : ApplicationLoginInfo.getInstance().getUserName());
                            } else if (memberHabitBean != null && memberHabitBean.getIsBindDevice() == 0) {
                                tvStateName.setText(R.string.no_add_device);
                            }
                            if (!TextUtils.equals(ApplicationLoginInfo.getInstance().getHeadUrl(), mGetMemberInfoResponse.getData().getHeadPic())) {
                                PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_HEADURL, mGetMemberInfoResponse.getData().getHeadPic());
                                ApplicationLoginInfo.getInstance().setHeadUrl(mGetMemberInfoResponse.getData().getHeadPic());
                                ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance()
                                        .getHeadUrl(), ivUserHeader, Options.getListCirCleOptions());
                            }
                        }
                    }

                }
            });

        }
    }

    public void onEventMainThread(UploadDeviceDataEvent event) {
        // Looks up the member who owns the device that uploaded. Only data for the member on
        // screen sets isUserData and triggers a refetch, so syncing another family member's brush
        // leaves the page alone.
        String memberId = DBHelper.getInstance(mActivity).getMemberIdByDeviceId(event.getDeviceId());
        if (TextUtils.equals(memberId, currentPersonBean.getMemberId())) {
            isUserData = true;
            mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), this);
        }
    }

    public void onEventMainThread(ConBrushFinishEvent event) {
        // A finished re-brush refetches the details of the member on screen.
        mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), this);
    }

    public void onEventMainThread(UploadDeviceAndMemBerIdEvent event) {
        // The device-member pairing changed, so the member list and the switcher are rebuilt.
        mManager.connectedDevicesAndMemberList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    /**
     * 刷新页面
     */
    public void onEventMainThread(UploadMemberEvent event) {
        // The refetch uses the logged-in user's id, not currentPersonBean's.
        mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    /**
     * 是否可以补刷
     */
    public boolean isCanWithBrush() {
        // Returns true as soon as one of the user's stored devices has a version for which
        // WithBrushVersionUtil.isNeedNewUpdateJudge is true. An empty device list returns false,
        // which the re-brush click reports as unsupported firmware.
        mDevicesLists.clear();
        mDevicesLists.addAll(DBHelper.getInstance(mActivity).getMineDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId()));
        boolean needUpdate = false;
        for (ConnectedDevicesList bean : mDevicesLists) {
            if (WithBrushVersionUtil.isNeedNewUpdateJudge(bean.getVersion())) {
                needUpdate = true;
                break;
            }
        }
        return needUpdate;
    }

    @Override
    @OnClick({R.id.ll_record_panel, R.id.ll_record_layout, R.id.iv_user_header, R.id.tv_sy_data, R.id.tv_re_upload, R.id.tv_result_closed, R.id.tv_continue_brush, R.id.ll_teeth_video_view, R.id.tv_add_tail, R.id.ll_video_view, R.id.rl_connect_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_record_panel:
            case R.id.ll_record_layout://我的刷牙记录详情
                // The single-record page opens only when a record exists. Its URL carries the
                // member id, token, record id and sign, while the extras carry the sharing data; a
                // null member type is sent as 0.
                if (detailsHomeResponse != null && !TextUtils.isEmpty(detailsHomeResponse.getData().getRecordId())) {
                    StringBuffer sb = new StringBuffer("https://brush-service.example/app/personal/brushInfoTimes");
                    sb.append("?");
                    sb.append("memberId=");
                    sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                    sb.append("&token=");
                    sb.append(ApplicationLoginInfo.getInstance().getToken());
                    sb.append("&recordId=");
                    sb.append(detailsHomeResponse.getData().getRecordId());
                    sb.append("&sign=");
                    sb.append("888");
                    Bundle b = new Bundle();
                    b.putString("work_url", sb.toString());
                    b.putString(DeviceRecordDetailActivity.RECORD_ID, detailsHomeResponse.getData().getRecordId());
                    b.putString(DeviceRecordDetailActivity.MEMBER_ID, currentPersonBean.getMemberId());
                    if (currentPersonBean.getMemberType() != null) {
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, currentPersonBean.getMemberType());
                    } else {
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, 0);
                    }
                    b.putString(DeviceRecordDetailActivity.HEAD_PIC, currentPersonBean.getHeadPic());
                    b.putString(DeviceRecordDetailActivity.SHARE_NAME, currentPersonBean.getMemberName());
                    b.putInt(DeviceRecordDetailActivity.SHARE_SCORE, detailsHomeResponse.getData().getOverallScore());
                    // The share date drops the seconds field of the brush time.
                    String time = DateTimeUtils.getFormatTime(detailsHomeResponse.getData().getBrushTeethTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
                    b.putString(DeviceRecordDetailActivity.SHARE_DATE, time);
                    b.putString("work_title", getString(R.string.brush_detail));
                    Util.startActivity(mActivity, DeviceRecordDetailActivity.class, b);
                }
                break;
            case R.id.iv_user_header:
                MobclickAgent.onEvent(mActivity, "Status_Showuserlist_Event");
                showDialog();
                break;
            case R.id.tv_sy_data:
                syData();
                break;
            case R.id.tv_re_upload:
                ToastManager.showShort(mActivity, "正在帮你重传失败数据…");
                break;
            case R.id.tv_result_closed:
                rlResult.setVisibility(View.GONE);
                break;
            case R.id.tv_continue_brush:
                // Checks run in order: Bluetooth must be on; on Android 6.0 and later location
                // services must be on, since BLE scanning there depends on them; no sync may be
                // running; the firmware check must pass; and the latest record must allow
                // re-brushing and have surface data.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsOPen(mActivity)) {
                        displayGPS();
                    } else {
                        if (BleAutoSearchDevice.getInstance(mActivity).isSearching()) {
                            ToastManager.showShort(mActivity, "你正在使用蓝牙进行数据同步,不能进行补刷!");
                        } else if (!isCanWithBrush()) {
                            ToastManager.showShort(mActivity, "你的设备不支持补刷功能，请把设备固件升级到最新版");
                        } else {
                            if (detailsHomeResponse != null && detailsHomeResponse.getData() != null) {
                                if (detailsHomeResponse.getData().getIsAddBrush() == 1) {
                                    if (!listData.isEmpty()) {
                                        Bundle b = new Bundle();
                                        // The full 16-surface list built by unqualifiedList is
                                        // passed together with the record id.
                                        b.putParcelableArrayList("data", unqualifiedVosAll);
                                        b.putString("recordId", detailsHomeResponse.getData().getRecordId());
                                        Util.startActivity(mActivity, WithBrushConnActivity.class, b);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastManager.showShort(mActivity, "使用此功能前请先打开蓝牙");
                }

                break;
            case R.id.ll_teeth_video_view:
                // getReminderVideoVo can be null, but this view is only made visible in
                // initMemberData when it is not.
                if (detailsHomeResponse != null && detailsHomeResponse.getData() != null) {
                    Bundle b = new Bundle();
                    b.putString(VideoPlayerActivity.VIDEO_URL, detailsHomeResponse.getData().getReminderVideoVo().getVideoUrl());
                    b.putString(VideoPlayerActivity.VIDEO_NAME, "刷牙视频");
                    Util.startActivity(mActivity, VideoPlayerActivity.class, b);
                }
                break;
            case R.id.tv_add_tail:
                // Adding a brush is refused while the scanner is busy; otherwise the base class's
                // cameraTask takes over and ends in geCameraDo.
                if (BleAutoSearchDevice.getInstance(mActivity).isSearching()) {
                    ToastManager.showShort(mActivity, "你正在使用蓝牙进行数据同步,不能添加尾巴!");
                } else {
                    MobclickAgent.onEvent(mActivity, "Status_Addbrush_Event");
                    cameraTask();
                }
                break;
            case R.id.tv_add_challenge_plan:
                MobclickAgent.onEvent(mActivity, "Status_Challenge_Event");
                Util.startActivity(mActivity, MineChallengeActivity.class);//挑战计划

                break;
            case R.id.ll_video_view://刷牙视频
                if (detailsHomeResponse != null && detailsHomeResponse.getData() != null) {
                    Bundle b = new Bundle();
                    b.putString(VideoPlayerActivity.VIDEO_URL, detailsHomeResponse.getData().getVideoUrl());
                    b.putString(VideoPlayerActivity.VIDEO_NAME, "刷牙视频");
                    Util.startActivity(mActivity, VideoPlayerActivity.class, b);
                }
                break;

            case R.id.rl_connect_state://刷牙详情跳转
                // Member-level page: the URL carries the user id, the shown member's id as uid,
                // token, language and sign, and TYPE 1 tells the detail screen that no single
                // record is meant.
                if (currentPersonBean != null) {
                    StringBuffer sb = new StringBuffer("https://brush-service.example/app/Personal/brushInfo");
                    sb.append("?");
                    sb.append("memberId=" + ApplicationLoginInfo.getInstance().getMemberId());
                    sb.append("&uid=" + currentPersonBean.getMemberId());
                    sb.append("&token=" + ApplicationLoginInfo.getInstance().getToken());
                    sb.append("&language=" + Util.getCurrentLanguage(mActivity));
                    sb.append("&sign=111");
                    Bundle b = new Bundle();
                    b.putString("work_url", sb.toString());
                    b.putString(DeviceRecordDetailActivity.MEMBER_ID, currentPersonBean.getMemberId());
                    if (currentPersonBean.getMemberType() != null) {
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, currentPersonBean.getMemberType());
                    } else {
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, 0);
                    }
                    b.putString(DeviceRecordDetailActivity.HEAD_PIC, currentPersonBean.getHeadPic());
                    b.putString(DeviceRecordDetailActivity.SHARE_NAME, currentPersonBean.getMemberName());
                    b.putInt(DeviceRecordDetailActivity.TYPE, 1);
                    b.putString("work_title", getString(R.string.brush_detail));
                    Util.startActivity(mActivity, DeviceRecordDetailActivity.class, b);
                }

                break;
            case R.id.tv_state_join_activity://参加活动
                Util.startActivity(mActivity, GameActivity.class);
                break;
            case R.id.tv_mine_challenge_more://我的挑战更多
                MobclickAgent.onEvent(mActivity, "Status_Allchallenge_Event");
                Util.startActivity(mActivity, MineChallengeActivity.class);//所有挑战
                break;
        }
    }

    /**
     * 同步数据
     */
    private void syData() {
        // Starts a user-triggered sync only if this account has stored devices. It shows the
        // connection panel, sets startSearch so readInToothDevice reports progress, clears the
        // re-brush flags so only this sync can set them, and disables pull-to-refresh until
        // finishSyData enables it again.
        List<ConnectedDevicesList> mDevicesLists = DBHelper.getInstance(mActivity).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId());
        if (mDevicesLists.isEmpty()) {
            ToastManager.showShort(mActivity, R.string.no_device_in_your_list);
        } else {
            checkPermissionAndStartScan();
            llViewConnect.setVisibility(View.VISIBLE);
            tvRefreshTime.setVisibility(View.VISIBLE);
            tvRefreshTime.setText("");
            startSearch = true;
            initSyParam();
            mPtrFrame.setEnabled(false);
            tvConnectResult.setText("正在连接中");
            MobclickAgent.onEvent(mActivity, "Status_Sync_Event");
        }
    }

    void initSyParam() {
        // Clears the three flags toast() tests, so a re-brush prompt needs a new sync that both
        // delivers this member's data and changes the brush time.
        isCanWithBrush = false;
        isFresh = false;
        isUserData = false;
    }

    private void finishSyData() {
        // Undoes syData's UI changes and shows the last brush time again; it runs on completion,
        // on timeout and on cancellation.
        startSearch = false;
        mPtrFrame.setEnabled(true);
        llViewConnect.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(lastTime)) {
            tvRefreshTime.setText(String.format(getString(R.string.sy_last_time), DateTimeUtils.getFormatTime(lastTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        } else {
            tvRefreshTime.setText("");
        }
        llStateConnect.setVisibility(View.GONE);

    }

    /**
     * True only between syData and finishSyData; readInToothDevice and the release paths ignore
     * events outside that window.
     */
    private boolean startSearch = false;//是否开始搜索，数据同步才会用到

    /**
     * 同步结果
     */
    public void syResult(int type, String content, int connectCount, int all, int suc, int fail) {
        // Shows a sync result dialog. Every type gets a confirm button that only closes it. Types
        // 1, 2 and 4 also get a second button: type 4 retries the upload of cached records with
        // the same counts, while 1 and 2 open a help page whose base URL comes from the "ask"
        // preference with a built-in default, plus language, uid and token. Type 2 always replaces
        // the content with fixed advice text.
        mSyDialog = new SyDialog(mActivity);
        mSyDialog.setTitle(mActivity.getString(R.string.add_to_rank));
        mSyDialog.setAnimationEnable(false);
        mSyDialog.setContentText(content);
        if (type == 2) {
            mSyDialog.setContentText("1、刚刷完牙请等待6秒再同步,\n2、刷牙要先从咬合面开始，刷30次以上。");
        }
        String positiveString = mActivity.getResources().getString(R.string.is_ok);
        mSyDialog.setNegativeListener(positiveString, new SyDialog.OnNegativeListener() {
            @Override
            public void onClick(SyDialog dialog) {
                dialog.dismiss();
            }
        });
        if (type == 1 || type == 4 || type == 2) {//1未连接，2无数据，4重传失败
            String negativeString = "";
            if (type == 4) {
                negativeString = mActivity.getResources().getString(R.string.re_upload);
            } else {
                negativeString = mActivity.getResources().getString(R.string.see_the_reason);
            }
            mSyDialog.setPositiveListener(negativeString, new SyDialog.OnPositiveListener() {
                @Override
                public void onClick(SyDialog dialog) {
                    dialog.dismiss();
                    if (type == 4) {
                        getDbBrushDataUploadLabel(connectCount, all, suc, fail);
                    } else {
                        String url = PreferenceUtils.getPrefString(mActivity, "ask", "https://brush-service.example/blog/index/index/tid/15.html");//帮助url
                        StringBuffer sb = new StringBuffer(url);
                        sb.append("?");
                        sb.append("language=" + Util.getCurrentLanguage(mActivity));
                        sb.append("&uid=");
                        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                        sb.append("&token=");
                        sb.append(ApplicationLoginInfo.getInstance().getToken());
                        Bundle b = new Bundle();
                        b.putString("work_url", sb.toString());
                        b.putString("work_title", getString(R.string.teeth_question));
                        Util.startActivity(mActivity, HtmlActivity.class, b);
                    }
                }
            });
        }

        mSyDialog.show();

    }

    /**
     * 是否补刷对话框
     */
    private void showWithBrushDialog(int count) {
        // Prompts a re-brush with the number of weak surfaces. Going ahead clicks the re-brush
        // button, so the same checks as a manual tap apply. Any dismissal clears the sync flags,
        // so toast() will not prompt again until another sync sets them.
        mWbDialog = new SyDialog(mActivity);
        mWbDialog.setTitle(mActivity.getString(R.string.add_to_rank));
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
                tvContinueBrush.performClick();
            }
        });
        mWbDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                initSyParam();
            }
        });
        mWbDialog.show();
    }


    private void toast(int connectCount, int all, int suc, int fail) {
        // Turns sync counts into feedback. Any failure first retries the cached upload, which
        // comes back here with fail 0. With fail 0: no connected device gives a type 1 dialog;
        // devices but no records a type 2 dialog; otherwise the banner with connected, total and
        // failed counts, plus the re-brush prompt when all three flags are set and the brushing
        // method code is below 3. Example: (2, 3, 1, 1) retries, and if the upload covers at least
        // one row it returns as (2, 3, 3, 0).
        if (fail <= 0) {
            if (connectCount <= 0) {
                syResult(1, getString(R.string.device_no_connect), connectCount, all, suc, fail);
            } else if (connectCount > 0 && all <= 0) {
                syResult(2, String.format(getString(R.string.device_no_data), connectCount), connectCount, all, suc, fail);
            } else if (connectCount > 0 && all > 0) {
                if (fail <= 0) {
                    rlResult.setVisibility(View.VISIBLE);
                    tvResult.setText(String.format(getString(R.string.device_sy_finish), connectCount, all, fail));
                    if (isCanWithBrush && isFresh && isUserData && ApplicationLoginInfo.getInstance().getBrushingMethodCode() < 3) {
                        showWithBrushDialog(unqualifiedVos.size());
                    }
                } else {
                    syResult(3, String.format(getString(R.string.device_sy_finish), connectCount, all, fail), connectCount, all, suc, fail);
                }
            }
        } else {
            getDbBrushDataUploadLabel(connectCount, all, suc, fail);
        }
    }

    /**
     * Set after a successful retry upload and cleared at the start of every uploadResult or when
     * the cache is empty.
     */
    private boolean isReUpload = false;

    /**
     * 重传数据库数据
     */
    public void getDbBrushDataUploadLabel(final int connectCount, final int all, final int suc, final int fail) {
        // Uploads the cached records with a label holding their count; on success it deletes
        // exactly those rows and refetches the member on screen. If the failure count is at most
        // the uploaded count, the sync is reported as all succeeded: fail 2 with 5 rows calls
        // toast with suc equal to all and fail 0, while fail 6 with 5 rows shows nothing. An
        // upload error shows the type 4 dialog, which can retry. An empty cache goes straight to
        // toast with fail 0, so the loop between toast and this method ends after one round.
        final List<BrushData> mDatas = new ArrayList<>();
        mDatas.addAll(DBHelper.getInstance(mActivity).loadAllBrushData());
        if (!mDatas.isEmpty()) {
            BrushDataEvent dataEvent = new BrushDataEvent(mDatas);
            HttpManager.getInstance().uploadBrushTeethRecord(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(dataEvent.getData()), new LabelDeviceObject(null, null, mDatas.size()), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            UploadBrushTeethRecordResponse uploadResponse = (UploadBrushTeethRecordResponse) response;
                            LabelDeviceObject mObject = (LabelDeviceObject) response.getLabelObject();
                            DBHelper.getInstance(mActivity).deleteBrushData(mDatas);
                            mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), StateNewFragment.this);
                            isReUpload = true;
                            if (fail <= mObject.getCount()) {
                                toast(connectCount, all, all, 0);
                            }
                        }
                    } else {
                        syResult(4, String.format(getString(R.string.device_sy_finish), connectCount, all, fail), connectCount, all, suc, fail);
                    }
                }
            });
        } else {
            isReUpload = false;
            toast(connectCount, all, all, 0);
        }

    }


    /**
     * CountDownTimer carrying an optional view; the three-argument constructor delegates to the
     * two-argument one and then stores the view, and startCountTime passes null.
     */
    public class TimeCount extends CountDownTimer {
        public View withBrushView;

        public TimeCount(View withBrushView, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.withBrushView = withBrushView;
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中触发
        }
    }

    public void showDialog() {
        // The member dialog opens only when it has entries to list.
        if (!mDialog.getData().isEmpty()) {
            show(parentLayout);
        }
    }


    @Override
    public void hasDevice() {
        // Shows the with-device header and the refresh time. The member's own name is shown, but
        // whether it falls back to the no-name string depends on the logged-in user's name being
        // empty.
        super.hasDevice();

        vsHeader.setDisplayedChild(0);
        if (currentPersonBean != null) {
            tvStateName.setText(TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getUserName()) ? getString(R.string.no_name) : currentPersonBean.getMemberName());
        }
        tvRefreshTime.setVisibility(View.VISIBLE);

    }

    @Override
    public void firstInit() {
        // After the base initialisation, fills the time and score widgets from the base class's
        // mMemberHabit when present; a null score leaves both widgets at their initial 0.
        super.firstInit();

        if (mMemberHabit != null) {
            if (!TextUtils.isEmpty(mMemberHabit.getBrushTime())) {
                tvRefreshTime.setText(String.format(getString(R.string.sy_last_time), DateTimeUtils.getFormatTime(mMemberHabit.getBrushTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
            }
            if (mMemberHabit.getOverallScore() != null) {
                tvScore.setSmoothPercent(mMemberHabit.getOverallScore() / 100.0f);
                demoMpc.setSmoothPercent(mMemberHabit.getOverallScore() / 100.0f);
            }
        }
    }

    @Override
    public void hasNoDevice() {
        // Switches to the second header child, shows the no-device text and removes the refresh
        // time from the layout.
        super.hasNoDevice();
        vsHeader.setDisplayedChild(1);
        tvStateName.setText(R.string.no_add_device);
        tvRefreshTime.setVisibility(View.GONE);
    }


    public void show(View view) {
        // Opens the member dialog at x 0 and y equal to the view's height; both are offsets from
        // the top gravity set in onActivityCreated, so the dialog appears that far below the top.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Resources resources = mActivity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int x = 0;
        int y = location[1];
        show(x, view.getHeight());
    }

    public void show(int x, int y) {
        // 设置显示的位置
        setDialogPosition(x, y);
        // 显示dialog
        mDialog.show();
    }

    /**
     * 设置对话框的位置
     *
     * @param x x坐标
     * @param y y坐标
     */
    private void setDialogPosition(int x, int y) {
        // The x and y values written to the window's layout params act as offsets relative to the
        // gravity set on that window.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = x;
        lp.y = y;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void geCameraDo() {
        // Opens the scanner screen; reached through the base class's camera flow that cameraTask
        // starts.
        Util.startActivity(mActivity, ScanActivity.class);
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
        // The connection stage ended, so the sync UI is restored; connectTimeOut does the same.
        finishSyData();
    }


    private void popupWithBrushWindow() {
    }

    @Override
    public void connectTimeOut() {
        finishSyData();
    }


    @Override
    public void uploadResult(int connectCount, int all, int suc, int fail) {
        // A new sync result clears isReUpload before toast() decides what to show.
        isReUpload = false;
        toast(connectCount, all, suc, fail);
    }

    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        // Logs each device update, but acts only during a user-started sync. An empty bound name
        // is replaced with "未命名" first, so the header text and the color span over the name's
        // length always have a name. Only connected devices update the UI: success shows the name
        // and the MAC without colons in upper case, e.g. "a1:b2:c3" becomes "A1B2C3", the
        // device-info status shows the battery level as the image level, and the sync statuses
        // update the progress text.
        LogUtils.i("人名:" + cdl.getBoundMemberName() + ",连接:" + Boolean.toString(cdl.isState()) + ",状态：" + DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mActivity)));
        LogUtils.i(Boolean.toString(startSearch));
        if (startSearch) {
            if (TextUtils.isEmpty(cdl.getBoundMemberName())) {
                cdl.setBoundMemberName("未命名");
            }
            if (cdl.isState() && !TextUtils.isEmpty(cdl.getBoundMemberName())) {//有连接自己的牙刷
                if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {//连接成功
                    LogUtils.i("1");
                    tvConnectResult.setText("连接成功");
                    tvRefreshTime.setText(cdl.getBoundMemberName() + "(" + cdl.getMacAddress().replace(":", "").toUpperCase() + ")");
                    // Colors only the name part of the header, from index 0 to the name's length,
                    // at size 14.
                    Util.addFontSpanByColor(tvRefreshTime, 0, cdl.getBoundMemberName().length(), getResources().getColor(R.color.c4), 14);
                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_No_Data.getCode()) {//无数据
                    tvConnectResult.setText("无数据");

                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode()) {//获取设备信息成功
                    llStateConnect.setVisibility(View.VISIBLE);
                    ivStatePower.setImageLevel(cdl.getPower());
                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization.getCode()) {//数据传输中
                    LogUtils.i("2");
                    tvConnectResult.setText("数据同步中");
                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization_Suc.getCode()) {//数据传输成功
                    tvConnectResult.setText("同步完成");
                }
            }

        }
    }


    @Override
    public void setHaveNoDeviceInList() {
        // If a sync is running when the list holds no device, the BLE service and scan are
        // released before the UI is restored; outside a sync only the base handling runs.
        super.setHaveNoDeviceInList();
        if (startSearch) {
            BleBaseManager.getInstance(mActivity).releaseService();
            BleAutoSearchDevice.getInstance(mActivity).releaseScan();
            finishSyData();
        }
    }

    @Override
    public void cancelOpenBlueTooth() {
        // Cancelling the Bluetooth prompt during a sync releases the service and scan and restores
        // the UI before the base handling runs.
        if (startSearch) {
            BleBaseManager.getInstance(mActivity).releaseService();
            BleAutoSearchDevice.getInstance(mActivity).releaseScan();
            finishSyData();
        }
        super.cancelOpenBlueTooth();
    }

    public void offBlueTeeth() {
        // Bluetooth being switched off during a sync is handled the same way: service and scan
        // released, UI restored.
        if (startSearch) {
            BleBaseManager.getInstance(mActivity).releaseService();
            BleAutoSearchDevice.getInstance(mActivity).releaseScan();
            finishSyData();
        }
    }
}
