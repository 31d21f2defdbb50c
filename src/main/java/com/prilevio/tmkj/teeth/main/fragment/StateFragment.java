/*
 * Drives the home status screen for the signed-in account and for any family member picked from a
 * drop-down list. Several server requests are fired at startup and on events, and all of their
 * answers come back through update(), which dispatches on the response type and fills the views
 * and the in-place lists shared with the adapters. A pull-to-refresh starts a Bluetooth scan. The
 * scan reports progress through readInToothDevice() and finishes in uploadResult(),
 * allOverConnect() or connectTimeOut(). Brush records cached in the local database are uploaded
 * whenever possible and cleared only after the server accepts them, and each accepted upload
 * triggers a reload of the shown person's latest record.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.client.module.device.DeviceRecordDetailActivity;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseCheckBlueToothPermissionFragment;
import com.prilevio.tmkj.teeth.client.module.game.GameActivity;
import com.prilevio.tmkj.teeth.client.module.game.GameNationalRankingActivity;
import com.prilevio.tmkj.teeth.client.module.game.MineChallengeActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineSetPeriodontalTreatmentActivity;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBean;
import com.prilevio.tmkj.teeth.dao.OneDeviceRecordAndMemberHabit;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.BrushDataEvent;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.GuideEvent;
import com.prilevio.tmkj.teeth.event.core.RefreshPersonEvent;
import com.prilevio.tmkj.teeth.event.core.ShowGuideEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateUserInfoEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceAndMemBerIdEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceDataEvent;
import com.prilevio.tmkj.teeth.event.core.UploadMemberEvent;
import com.prilevio.tmkj.teeth.main.adapter.ChallengeAdapter;
import com.prilevio.tmkj.teeth.main.adapter.StateFamilyAdapter;
import com.prilevio.tmkj.teeth.main.adapter.StateGuideAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetChallengeListBean;
import com.prilevio.tmkj.teeth.net.bean.GetMemberNoviceTaskBean;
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
import com.prilevio.tmkj.teeth.net.response.GetMemberNoviceTaskResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberStatusDateResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionListResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.GetOneDeviceRecordAndMemberHabitResponse;
import com.prilevio.tmkj.teeth.net.response.OneCountRecordAllDetailsHomeResponse;
import com.prilevio.tmkj.teeth.net.response.UploadBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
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
import com.prilevio.tmkj.teeth.widget.AnimTextView;
import com.prilevio.tmkj.teeth.widget.ObservableScrollView;
import com.prilevio.tmkj.teeth.widget.SyDialog;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.prilevio.tmkj.teeth.widget.pop.PopupFeedback;
import com.prilevio.tmkj.teeth.widget.progressbar.MagicProgressCircle;
import com.prilevio.tmkj.teeth.widget.progressbar.TeethView;
import com.prilevio.tmkj.teeth.widget.recyclerview.LQRRecyclerView;
import com.prilevio.tmkj.teeth.widget.refresh.PtrClassicTeethHeader;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import mobi.gspd.segmentedbarview.Segment;
import mobi.gspd.segmentedbarview.SingleBarViewProgress;

import okaa.com.baselibrary.httpcore.utils.LogUtils;
import okaa.com.baselibrary.utils.FileUtil;

/**
 * Acts as the network Observer for most requests (passing itself as the callback) and as a
 * BleDataReadListener for scan progress. The Bluetooth permission, scan and camera flows come from
 * the base class, and this class only reacts to their callbacks. currentPersonBean decides whose
 * data every refresh request asks for.
 */
public class StateFragment extends BaseCheckBlueToothPermissionFragment implements BleDataReadListener {
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.sv)
    ObservableScrollView sv;
    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;
    @Bind(R.id.iv_user_header)
    ImageView ivUserHeader;
    @Bind(R.id.tv_state_name)
    TextView tvStateName;
    @Bind(R.id.iv_user_header_icon)
    ImageView ivUserHeaderIcon;
    @Bind(R.id.iv_connect_state)
    ImageView ivConnectState;
    @Bind(R.id.rl_connect_state)
    RelativeLayout rlConnectState;
    @Bind(R.id.tv_days)
    AnimTextView tvDays;
    @Bind(R.id.tv_days_unit)
    TextView tvDayUnit;
    @Bind(R.id.tv_score)
    AnimTextView tvScore;
    @Bind(R.id.tv_score_average)
    AnimTextView tvScoreAverage;
    @Bind(R.id.tv_score_average_unit)
    TextView tvScoreAverageUnit;
    @Bind(R.id.tv_times)
    AnimTextView tvTimes;
    @Bind(R.id.tv_times_unit)
    TextView tvTimesUnit;
    @Bind(R.id.bar_view)
    SingleBarViewProgress barView;
    @Bind(R.id.teeth_view_wai)
    TeethView teethViewWai;
    @Bind(R.id.teeth_view_nei)
    TeethView teethViewNei;
    @Bind(R.id.teeth_view)
    TeethView teethView;
    @Bind(R.id.iv_detail)
    SelectableRoundedImageView ivDetail;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_max)
    TextView tvMax;
    @Bind(R.id.demo_mpc)
    MagicProgressCircle demoMpc;
    @Bind(R.id.iv_challenge_result)
    ImageView ivChallengeResult;
    @Bind(R.id.tv_challenge_state)
    TextView tvChallengeState;
    @Bind(R.id.pb_challenge_level)
    ProgressBar pbChallengeLevel;
    @Bind(R.id.tv_challenge_title)
    TextView tvChallengeTitle;
    @Bind(R.id.tv_challenge_detail)
    TextView tvChallengeDetail;
    @Bind(R.id.tv_challenge_date)
    TextView tvChallengeDate;
    @Bind(R.id.tv_person_count)
    TextView tvPersonCount;
    @Bind(R.id.ll_game_state_ing)
    LinearLayout llGameStateIng;
    @Bind(R.id.iv_state_detail)
    SelectableRoundedImageView ivStateDetail;
    @Bind(R.id.ll_challenge_layout)
    LinearLayout llChallengeLayout;
    @Bind(R.id.tv_add_challenge_plan)
    RoundTextView tvAddChallengePlan;
    @Bind(R.id.vs_challenge)
    ViewSwitcher vsChallenge;
    @Bind(R.id.iv_change)
    ImageView ivChange;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.rl_result)
    LinearLayout rlResult;
    @Bind(R.id.tv_re_upload)
    TextView tvReUpload;
    @Bind(R.id.tv_result_closed)
    TextView tvResultClosed;
    @Bind(R.id.ll_record_layout)
    LinearLayout llRecord;
    @Bind(R.id.tv_add_tail)
    RoundTextView tvAddTail;
    @Bind(R.id.rv_challenge)
    LQRRecyclerView rvChallenge;
    @Bind(R.id.vs_header)
    ViewSwitcher vsHeader;
    @Bind(R.id.ll_record_panel)
    LinearLayout llRecordPanel;
    @Bind(R.id.state_chart)
    ColumnChartView stateChart;
    @Bind(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @Bind(R.id.ll_refresh_view)
    LinearLayout llRefreshView;
    @Bind(R.id.tv_name_medal)
    TextView tvNameMedal;
    @Bind(R.id.lv_family)
    LinearListView lvFamily;
    @Bind(R.id.ll_family_rank)
    LinearLayout llFamilyRank;
    @Bind(R.id.lv_state_join_activity)
    LinearListView lvStateJoinActivity;
    @Bind(R.id.tv_state_join_activity)
    TextView tvStateJoinActivity;
    @Bind(R.id.ll_state_join_activity)
    LinearLayout llStateJoinActivity;
    @Bind(R.id.lv_guide)
    LinearListView lvGuide;
    @Bind(R.id.ll_my_guide)
    LinearLayout llMyGuide;
    @Bind(R.id.tv_mine_challenge_more)
    TextView tvMineChallengeMore;
    /**
     * Pull-to-refresh header, created in onActivityCreated and registered both as the header view
     * and as a UI handler so it follows the pull state.
     */
    PtrClassicTeethHeader header;

    /**
     * Entries shown in the person switch dialog; after a device-list response the signed-in user's
     * own entry always sits at index 0, followed by the database rows.
     */
    private List<DevicesAndMember> memberArrayList = new ArrayList<>();
    /**
     * These lists are created once and only ever cleared and refilled, because the adapters are
     * built around these same list objects and see new content only through notifyDataSetChanged.
     */
    private List<GetMemberNoviceTaskBean> memberNoviceTaskBeanList = new ArrayList<>();
    private List<GetMemberStatusDateBean.FamilyMemberVoListBean> familyMemberVoListBeanList = new ArrayList<>();
    private List<GetMemberStatusDateBean.BrushingActivityVoBean> brushingActivityVoList = new ArrayList<>();
    List<GetChallengeListBean.BrushingChallengeIngVoListBean> mBrushingChallengeVoList = new ArrayList<>();
    /**
     * Person picker anchored to the top of the window; its data is the same memberArrayList
     * object, passed again after every rebuild.
     */
    ListDeviceDialog mDialog;
    SyDialog mSyDialog;
    /**
     * Labels for challenge states, indexed directly by the challenge status code in
     * initOneChallengeLayout, so a status must be a valid index into this array.
     */
    String[] stateArrayString;
    String[] levelArrayString;
    /**
     * Synthetic entry for the signed-in user, built from login info rather than from the database,
     * so it is available before any device list arrives.
     */
    DevicesAndMember memberBean;
    /**
     * The person whose data is on screen; every record refresh and every detail link uses its
     * member id. It starts as memberBean and changes only through choosePerson.
     */
    private DevicesAndMember currentPersonBean;
    private float rate;
    StateFamilyAdapter mStateFamilyAdapter;
    StateGuideAdapter mStateGuideAdapter;
    /**
     * Last sync time text shown under the header; reset by both initSyDate overloads before they
     * pick a label.
     */
    private String lastTime = "";
    /**
     * Latest record of the shown person, set by initRecordView; it stays null until the first
     * record response arrives, which is why the scroll listener and the click handler check it.
     */
    OneDeviceRecordAndMemberHabit memberHabitBean;
    /**
     * Pixel height used to scale the header shift while scrolling, fixed to dip2px(26) in
     * onActivityCreated.
     */
    private int textHeight;
    private boolean isUserData = false;
    ChallengeAdapter mChallengeAdapter;

    /**
     * Inflates the layout, binds views and registers for EventBus before returning, so the event
     * handlers below can fire as soon as the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fg_new_state, container, false);
        chart = (ColumnChartView) view.findViewById(R.id.state_chart);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; the greenrobot EventBus rejects registering
        // the same subscriber twice, so a second onCreateView without a matching destroy would
        // fail.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Undoes in reverse the registrations made while the view was built: the Bluetooth listener
     * added in onActivityCreated, the ButterKnife bindings and the EventBus subscription.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BleBaseManager.getInstance(mActivity).removeStateListener(this);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Moves the sync time label and the refresh view up by rate times textHeight. If dip2px gave
     * 52 for 26 and 90 and 142 for 45 and 71, a rate of 0.5 would set the margins to 90-26=64 and
     * 142-26=116, and a rate of 1 would shift both up by a full 52.
     */
    void resetHeight(float rate) {
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tvRefreshTime.getLayoutParams();
        RelativeLayout.LayoutParams llpF = (RelativeLayout.LayoutParams) llRefreshView.getLayoutParams();
        llp.topMargin = DisplayUtil.dip2px(mActivity, 45) + (int) (-rate * textHeight);
        llpF.topMargin = DisplayUtil.dip2px(mActivity, 71) + (int) (-rate * textHeight);
        tvRefreshTime.setLayoutParams(llp);
        llRefreshView.setLayoutParams(llpF);
    }

    /**
     * Builds the whole screen once the host activity exists: adapters, listeners, the person
     * dialog and the first batch of requests. All responses then land in update().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before super so that currentPersonBean already points at the signed-in user while
        // the base class sets itself up.
        initMeMemberBean();
        super.onActivityCreated(savedInstanceState);
        // This value caps the header shift in resetHeight and sets the scroll distance (three
        // times it) over which the shift happens.
        textHeight = DisplayUtil.dip2px(mActivity, 26);
        initSyDate();
        sv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The header moves only when the shown person has a bound device; without one,
                // hasNoDevice has already fixed the margins through judgeShowTime(false) and they
                // are left alone.
                if (memberHabitBean != null && memberHabitBean.getIsBindDevice() == 1) {
                    int sy = scrollView.getScrollY();
                    // For example, with textHeight 52 a scroll of 78 px gives 78/156 = 0.5. Any
                    // scroll of 156 px or more is clamped to 1, so the label never moves further
                    // than textHeight.
                    float rate = (sy * 1.0f) / (textHeight * 3);
                    rate = Math.min(rate, 1.0f);
                    resetHeight(rate);
                }
            }
        });
        header = new PtrClassicTeethHeader(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mChallengeAdapter = new ChallengeAdapter(mActivity, R.layout.state_fg_challenge_rv_item, mBrushingChallengeVoList);
        rvChallenge.setAdapter(mChallengeAdapter);
        mChallengeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The position indexes mBrushingChallengeVoList, the same list the adapter was
                // built from, so the item clicked and the id opened stay in step.
                startChallengeActivity(mActivity, mBrushingChallengeVoList.get(position).getChallengeId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), ivUserHeader, Options.getListCirCleOptions());
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvDays);
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScoreAverage);
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvTimes);
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvProgress);
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvMax);
        initSingleBarView();

        mStateFamilyAdapter = new StateFamilyAdapter(mActivity, R.layout.fg_state_family_list_item, familyMemberVoListBeanList);
        lvFamily.setAdapter(mStateFamilyAdapter);

        mStateGuideAdapter = new StateGuideAdapter(mActivity, R.layout.fg_state_teeth_guide_list_item, memberNoviceTaskBeanList);
        lvGuide.setAdapter(mStateGuideAdapter);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the scroll view sv can no longer scroll up, so a
                // pull in the middle of the content scrolls instead of syncing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, sv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // initSyDate resets the label first, and the next two lines replace its text and
                // colour with the searching state; reversing them would show the old sync time
                // during the scan.
                initSyDate();
                checkPermissionAndStartScan();
                tvRefreshTime.setText(R.string.start_to_search);
                tvRefreshTime.setTextColor(getResources().getColor(R.color.c4));
                MobclickAgent.onEvent(mActivity, "Status_Sync_Event");
            }
        });
        initTextView();
        mDialog = new ListDeviceDialog(mActivity);
        // Picking someone in the dialog goes through choosePerson, which switches
        // currentPersonBean and reloads that person's record.
        mDialog.setPersionSelectListener(new ListDeviceDialog.PersonSelectListener<DevicesAndMember>() {
            @Override
            public void selectPerson(DevicesAndMember o) {
                choosePerson(o);
            }
        });
        mDialog.setAnimationEnable(false);
        // With top gravity, the y given later in setDialogPosition becomes an offset down from the
        // top of the window.
        mDialog.getWindow().setGravity(Gravity.TOP);
        // At first the list holds only database rows, without the synthetic self entry; the self
        // entry is inserted only when a device-list response rebuilds the list.
        memberArrayList.addAll(DBHelper.getInstance(mActivity).getDeviceAndMemberList(ApplicationLoginInfo.getInstance().getMemberId()));
        mDialog.setData(memberArrayList);
        stateArrayString = getResources().getStringArray(R.array.challenge_state_array);
        levelArrayString = getResources().getStringArray(R.array.level_array_state);
        // The same id is passed twice here because the first view is always the signed-in user's
        // own record.
        mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), this);
        mManager.getMemberNoviceTask(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // The OTA list request goes through the HttpManager singleton rather than mManager; its
        // response is still handled by update().
        HttpManager.getInstance().getNewDeviceOTAVersionList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // Registered after the views and dialog exist, so scan callbacks can update them; removed
        // again in onDestroyView.
        BleBaseManager.getInstance(mActivity).addStateListener(this);

        // Rows for the activities the user has joined, built over brushingActivityVoList, which
        // the status-date response refills.
        lvStateJoinActivity.setAdapter(new CommonAdapter<GetMemberStatusDateBean.BrushingActivityVoBean>(mActivity, R.layout.state_me_join_activity_list_item, brushingActivityVoList) {
            @Override
            public void convert(ViewHolder holder, GetMemberStatusDateBean.BrushingActivityVoBean brushingActivityVoBean) {
                ImageView ivHeader = holder.getView(R.id.iv_user);
                holder.setText(R.id.tv_activity_title, brushingActivityVoBean.getName());
                holder.setText(R.id.tv_activity_date, brushingActivityVoBean.getActivityTime());
                holder.setText(R.id.tv_activity_no, brushingActivityVoBean.getMyRank() + "");
                holder.setVisible(R.id.tv_activity_state, brushingActivityVoBean.getActivityType() == 2);
                // The rank number is shown only when isSyn is 1; otherwise the unit slot shows
                // "--" in place of a number.
                if (brushingActivityVoBean.getIsSyn() == 1) {
                    holder.setVisible(R.id.tv_activity_no, true);
                    holder.setText(R.id.tv_activity_unit, "名");
                } else {
                    holder.setVisible(R.id.tv_activity_no, false);
                    holder.setText(R.id.tv_activity_unit, "--");
                }
                // The activity type picks the icon. Types -1 and 0 also append the room number to
                // the title, type 1 loads a remote head image, and type 2 uses a fixed icon and
                // shows the state tag. Other values keep whatever image the recycled row already
                // had.
                switch (brushingActivityVoBean.getActivityType()) {
                    case -1:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_green);
                        holder.setText(R.id.tv_activity_title, brushingActivityVoBean.getName() + "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    case 0:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_red);
                        holder.setText(R.id.tv_activity_title, brushingActivityVoBean.getName() + "(" + brushingActivityVoBean.getRoomNumber() + ")");
                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(brushingActivityVoBean.getDoctorHeadPic(), ivHeader, Options.getListCirCleOptions());
                        break;
                    case 2:
                        ivHeader.setImageResource(R.drawable.joined_icon_create_office);
                        holder.setVisible(R.id.tv_activity_state, true);
                        break;
                }
            }
        });
        // Opens the ranking screen for the tapped activity, always marking it as joined, with
        // state and startBrush set to 0.
        lvStateJoinActivity.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                GetMemberStatusDateBean.BrushingActivityVoBean mBean = brushingActivityVoList.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString("rank_name", mBean.getName() + "");
                mBundle.putString("activity_id", mBean.getActivityId() + "");
                mBundle.putInt("state", 0);
                mBundle.putInt("startBrush", 0);
                mBundle.putInt("is_join", 1);
                Util.startActivity(mActivity, GameNationalRankingActivity.class, mBundle);
            }
        });
        // Asks whether a care reminder or feedback popup is due; the answer is handled in the
        // DentalFeedbackReminderResponse branch of update().
        mManager.dentalFeedbackReminder(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // Tries to upload brush records left in the database by an earlier session, showing no
        // toast, since the argument is false.
        getDbBrushDataUpload(false);
    }

    /**
     * Switches the screen to another person: updates the header name (a placeholder string when
     * the name is empty) and avatar, sets the header mode through showMe, and requests that
     * person's latest record, which arrives in update().
     */
    private void choosePerson(DevicesAndMember o) {
        currentPersonBean = null;
        currentPersonBean = o;
        MobclickAgent.onEvent(mActivity, "Status_Switchuser_Event");
        tvStateName.setText(TextUtils.isEmpty(o.getMemberName()) ? getString(R.string.no_name) : o.getMemberName());
        ImageLoader.getInstance().displayImage(o.getHeadPic(), ivUserHeader, Options.getListCirCleOptions(-1, 2));
        showMe(currentPersonBean);
        mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), o.getMemberId(), this);
    }

    /**
     * memberType -1 marks this entry as the self entry. onClick forwards the type as IS_CHILD, so
     * the self entry sends -1 there, not 0.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Single callback for every request started with this as the Observer. A null response or any
     * result code other than 200 goes to the shared error display, and each success type updates
     * its own part of the screen.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetMemberNoviceTaskResponse) {
                GetMemberNoviceTaskResponse mGetMemberNoviceTaskResponse = (GetMemberNoviceTaskResponse) response;
                memberNoviceTaskBeanList.clear();
                memberNoviceTaskBeanList.addAll(mGetMemberNoviceTaskResponse.getData());
                mStateGuideAdapter.notifyDataSetChanged();
                // The guide section is hidden when the server returns no tasks, so an empty reply
                // fully removes it.
                if (memberNoviceTaskBeanList.isEmpty()) {
                    llMyGuide.setVisibility(View.GONE);
                } else {
                    llMyGuide.setVisibility(View.VISIBLE);
                }
            } else if (response instanceof GetMemberStatusDateResponse) {
                GetMemberStatusDateResponse mGetMemberStatusDateResponse = (GetMemberStatusDateResponse) response;
                familyMemberVoListBeanList.clear();
                familyMemberVoListBeanList.addAll(mGetMemberStatusDateResponse.getData().getFamilyMemberVoList());
                mStateFamilyAdapter.notifyDataSetChanged();

                // With zero or one family member there is nothing to rank, so the ranking block is
                // hidden.
                llFamilyRank.setVisibility(familyMemberVoListBeanList.size() <= 1 ? View.GONE : View.VISIBLE);

                brushingActivityVoList.clear();
                brushingActivityVoList.addAll(mGetMemberStatusDateResponse.getData().getBrushingActivityVoList());
                ((BaseAdapter) lvStateJoinActivity.getAdapter()).notifyDataSetChanged();
                llStateJoinActivity.setVisibility(brushingActivityVoList.isEmpty() ? View.GONE : View.VISIBLE);

                // Challenge rendering is wrapped so that a bad challenge payload, for example a
                // null list, cannot break the family and activity sections already updated above.
                try {
                    initChallengeView(mGetMemberStatusDateResponse.getData().getBrushingChallengeVoList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response instanceof GetNewDeviceOTAVersionResponse) {
                GetNewDeviceOTAVersionResponse mGetNewDeviceOTAVersionResponse = (GetNewDeviceOTAVersionResponse) response;
                // Stores the latest firmware version code in preferences; a response with no data
                // leaves the stored value unchanged.
                if (mGetNewDeviceOTAVersionResponse.getData() != null) {
                    PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_FW_VERSION, mGetNewDeviceOTAVersionResponse.getData().getVersionCode());
                }
            } else if (response instanceof GetNewDeviceOTAVersionListResponse) {
                GetNewDeviceOTAVersionListResponse mGetNewDeviceOTAVersionListResponse = (GetNewDeviceOTAVersionListResponse) response;
                // The stored version list is wiped only when a non-empty list arrives, so an empty
                // reply keeps the old rows.
                if (!mGetNewDeviceOTAVersionListResponse.getData().isEmpty()) {
                    DBHelper.getInstance(mActivity).clearOTAVersionList();
                    for (GetNewDeviceOTAVersionListBean bean : mGetNewDeviceOTAVersionListResponse.getData()) {
                        try {
                            DBHelper.getInstance(mActivity).saveOTAVersion(bean);
                            // A package is downloaded only when no file with the link's file name
                            // exists in the OTA folder, so files already present are not fetched
                            // again.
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
                    // The record is stamped with the member shown at the time the response
                    // arrives, then saved to the database before the views are drawn from it.
                    mGetOneDeviceRecordAndMemberHabitResponse.getData().setMemberId(currentPersonBean.getMemberId());
                    DBHelper.getInstance(mActivity).saveOneDeviceRecordAndMemberHabit(mGetOneDeviceRecordAndMemberHabitResponse.getData());
                    initRecordView(mGetOneDeviceRecordAndMemberHabitResponse.getData());
                    // Every record response chains a second request for that record's per-surface
                    // detail, which fills the three tooth views below.
                    mManager.oneCountRecordAllDetailsHome(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), mGetOneDeviceRecordAndMemberHabitResponse.getData().getRecordId(), this);
                }
            } else if (response instanceof OneCountRecordAllDetailsHomeResponse) {
                OneCountRecordAllDetailsHomeResponse mOneCountRecordAllDetailsHomeResponse = (OneCountRecordAllDetailsHomeResponse) response;
                if (mOneCountRecordAllDetailsHomeResponse.getData() != null) {
                    // Expects at least three surface groups. Group 2 goes to teethView unchanged
                    // with mode 0, while groups 1 and 0 are reordered for the other two views, so
                    // each of those needs six details or this throws.
                    teethView.setToothSurfaceDetailsVos(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(2).getToothSurfaceDetailsVos(), 0);
                    /*外表面*/
                    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> waiToothSurfaceDetailsVos = new ArrayList<>();
                    // Adds the outer-surface details in the order 2, 4, 5, 0, 1, 3, which is the
                    // order teethViewWai expects for mode 1.
                    waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(2));
                    waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(4));
                    waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(5));

                    waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(0));
                    waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(1));
                    waiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(1).getToothSurfaceDetailsVos().get(3));
                    teethViewWai.setToothSurfaceDetailsVos(waiToothSurfaceDetailsVos, 1);
                    /*内表面*/
                    List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> neiToothSurfaceDetailsVos = new ArrayList<>();
                    // Adds the inner-surface details in the order 2, 0, 1, 4, 5, 3 for
                    // teethViewNei in mode 2; the index order differs from the outer surface.
                    neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(2));
                    neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(0));
                    neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(1));

                    neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(4));
                    neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(5));
                    neiToothSurfaceDetailsVos.add(mOneCountRecordAllDetailsHomeResponse.getData().getToothSurfaceVos().get(0).getToothSurfaceDetailsVos().get(3));
                    teethViewNei.setToothSurfaceDetailsVos(neiToothSurfaceDetailsVos, 2);
                }
            } else if (response instanceof ConnectedDevicesAndMemberListResponse) {
                ConnectedDevicesAndMemberListResponse mConnectedDevicesAndMemberListResponse = (ConnectedDevicesAndMemberListResponse) response;
                // Replaces this account's device-member rows with the server list, then rereads
                // them, so the dialog shows exactly what the database now holds.
                DBHelper.getInstance(mActivity).deleteDeviceAndMemberByMemberId(ApplicationLoginInfo.getInstance().getMemberId());
                DBHelper.getInstance(mActivity).saveDeviceAndMember(ApplicationLoginInfo.getInstance().getMemberId(), mConnectedDevicesAndMemberListResponse.getData());
                memberArrayList.clear();
                memberArrayList.addAll(DBHelper.getInstance(mActivity).getDeviceAndMemberList(ApplicationLoginInfo.getInstance().getMemberId()));
                // The self entry is inserted at the front after the reread because the database
                // rows never include it.
                memberArrayList.add(0, memberBean);
                // Marks the current person as selected, or falls back to the self entry if that
                // person disappeared from the list.
                handlerMemberList();
                mDialog.setData(memberArrayList);
                // If the self entry is the only one, switching is disabled by hiding the arrow and
                // making the avatar unclickable.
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
                    // A flag of 1 immediately opens the periodontal care screen with the care id
                    // from the reply.
                    if (mDentalFeedbackReminderResponse.getData().getIsSelectCareChild() == 1) {
                        Bundle b = new Bundle();
                        b.putString(MineSetPeriodontalTreatmentActivity.DENTALCARE_ID, mDentalFeedbackReminderResponse.getData().getDentalCareId());
                        Util.startActivity(mActivity, MineSetPeriodontalTreatmentActivity.class, b);
                    }
                    if (mDentalFeedbackReminderResponse.getData().getIsFeedback() == 1) {
                        // The feedback popup is posted 1000 ms later and anchored to the
                        // fragment's root view from getView().
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new PopupFeedback(getActivity(), mDentalFeedbackReminderResponse.getData()).showPopupWindow(getView());
                            }
                        }, 1000);
                    }
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the person picker consistent after the list is rebuilt: if the person on screen is no
     * longer listed, the view switches back to the signed-in user.
     */
    private void handlerMemberList() {
        if (!curInList()) {
            memberBean.setSelect(true);
            choosePerson(memberBean);
        }
    }

    /**
     * Compares member ids ignoring case and stops at the first match, marking that entry as
     * selected; it returns false for an empty list.
     */
    private boolean curInList() {
        for (DevicesAndMember bean : memberArrayList) {
            if (currentPersonBean.getMemberId().equalsIgnoreCase(bean.getMemberId())) {
                bean.setSelect(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes the family status and the device list each time the fragment starts, so changes
     * made in other screens appear on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        mManager.getMemberStatusDate(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        mManager.connectedDevicesAndMemberList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // On the first start the task list is still empty, so no extra task request is sent; later
        // starts refresh tasks already shown.
        setFragmentVisible(true);
    }

    /**
     * Resets the animated numbers and the progress circle to 0, so the first record animates up
     * from zero.
     */
    void initTextView() {
        tvScore.setProgress(0);
        tvDays.setProgress(0);
        tvScoreAverage.setProgress(0);
        tvTimes.setProgress(0);
        demoMpc.setPercent(0.0f);
    }

    /**
     * Fills the header stats from one record and decides between the device and no-device header.
     * It also stores the record in memberHabitBean, which the scroll listener, the click handler
     * and initSyDate read later.
     */
    private void initRecordView(OneDeviceRecordAndMemberHabit data) {
        memberHabitBean = data;
        /*已提前*/
        tvDays.setSmoothPercent(data.getSoonerOrLaterDays() / 100.0f);
        tvDayUnit.setVisibility(View.VISIBLE);
        if (data.getSoonerOrLaterDays() == 0) {
            tvDays.setText("--");
            tvDayUnit.setVisibility(View.GONE);
        }
        tvScoreAverage.setSmoothPercent(data.getBrushTeethFraction() / 100.0f);
        tvScoreAverageUnit.setVisibility(View.VISIBLE);
        if (data.getBrushTeethFraction() == 0) {
            tvScoreAverage.setText("--");
            tvScoreAverageUnit.setVisibility(View.GONE);
        }
        tvTimes.setSmoothPercent(data.getQualifiedDays() / 100.0f);
        tvTimesUnit.setVisibility(View.VISIBLE);
        if (data.getQualifiedDays() == 0) {
            tvTimes.setText("--");
            tvTimesUnit.setVisibility(View.GONE);
        }
        // An empty day list leaves the previous days in place, so the chart keeps the last
        // non-empty history.
        if (!data.getDayHabitVoList().isEmpty()) {
            dayHabitVoList.clear();
            dayHabitVoList.addAll(data.getDayHabitVoList());
            Collections.reverse(dayHabitVoList);
        }

        tvScore.setSmoothPercent(data.getOverallScore() / 100.0f);
        demoMpc.setSmoothPercent(data.getOverallScore() / 100.0f);
        reset();
        // During an active pull the label shows scan progress, so the brush time from this record
        // is not written over it.
        if (!mPtrFrame.isRefreshing()) {
            initSyDate(data.getBrushTime());
        }
        // Only the signed-in user's own record can switch to the no-device header; another
        // member's record always shows the device header.
        if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId())) {
            if (data.getIsBindDevice() == 1) {
                hasDevice();
                // The guide event is posted once: the stored flag defaults to 1, and it is set to
                // 0 right after the post.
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

        // The level from the server is shifted by one before the bar uses it, so a server level 0
        // becomes bar level 1.
        barView.setLevel(data.getBrushTeethLevel() + 1);

        // The bar value is capped at 100, so a fraction of 120 draws as 100.
        float score = Math.min(data.getBrushTeethFraction(), 100.0f);
        barView.setValue(score);
    }

    /**
     * Shows the sync summary. With fail 0, connectCount 2 and all 5, the panel reads as a finished
     * sync of 2 devices and 5 records, and any cached records are then uploaded silently. With
     * fail above 0, the labelled upload path decides the message instead.
     */
    private void toast(int connectCount, int all, int suc, int fail) {
        if (fail <= 0) {
            rlResult.setVisibility(View.VISIBLE);
            tvReUpload.setVisibility(View.GONE);
            if (connectCount <= 0) {
                tvResult.setText(R.string.device_no_connect);
            } else if (connectCount > 0 && all <= 0) {
                tvResult.setText(String.format(getString(R.string.device_no_data), connectCount));
            } else if (connectCount > 0 && all > 0) {
                tvResult.setText(String.format(getString(R.string.device_sy_finish), connectCount, all, fail));
            }
            // Runs even when nothing new was synced, so records left from a failed upload get
            // another try.
            getDbBrushDataUpload();
        } else {
            getDbBrushDataUploadLabel(connectCount, all, suc, fail);
        }
    }

    /**
     * Chooses the challenge layout by count: 0 shows the placeholder child of the switcher, 1
     * shows the single card, and more than one shows the list. The list object is refilled first
     * so that the item click handler indexes the new content.
     */
    private void initChallengeView(List<GetChallengeListBean.BrushingChallengeIngVoListBean> brushingChallengeVoList) throws Exception {
        mBrushingChallengeVoList.clear();
        mBrushingChallengeVoList.addAll(brushingChallengeVoList);
        int count = brushingChallengeVoList.size();
        if (count == 1) {
            GetChallengeListBean.BrushingChallengeIngVoListBean brushingChallengeVo = brushingChallengeVoList.get(0);
            llChallengeLayout.setVisibility(View.VISIBLE);
            rvChallenge.setVisibility(View.GONE);
            vsChallenge.setDisplayedChild(0);
            initOneChallengeLayout(brushingChallengeVo);
        } else if (count == 0) {
            llChallengeLayout.setVisibility(View.VISIBLE);
            rvChallenge.setVisibility(View.GONE);
            vsChallenge.setDisplayedChild(1);
        } else if (count > 1) {
            vsChallenge.setDisplayedChild(0);
            llChallengeLayout.setVisibility(View.GONE);
            rvChallenge.setVisibility(View.VISIBLE);
            mChallengeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化挑战，仅一次挑战
     *
     * @param brushingChallengeVo
     */
    private void initOneChallengeLayout(final GetChallengeListBean.BrushingChallengeIngVoListBean brushingChallengeVo) {
        // Visibility of the participant count, the in-progress row and the avatar depends on the
        // official flag and the join flag; the join flag alone decides whether the member's avatar
        // is loaded.
        if (brushingChallengeVo.getIsOfficialChallenge() == 0) {
            if (brushingChallengeVo.getIsJoin() == 0) {
                tvPersonCount.setVisibility(View.VISIBLE);
                tvPersonCount.setText(brushingChallengeVo.getParticipantsCount() + "人已参加");
                llGameStateIng.setVisibility(View.GONE);
                ivUserHeaderIcon.setVisibility(View.GONE);
            } else {
                tvPersonCount.setVisibility(View.GONE);
                llGameStateIng.setVisibility(View.VISIBLE);
                ivUserHeaderIcon.setVisibility(View.VISIBLE);
            }
            if (brushingChallengeVo.getIsJoin() == 1) {
                ImageLoader.getInstance().displayImage(brushingChallengeVo.getMemberHeadPic(), ivUserHeaderIcon, Options.getListCirCleOptions(-1, 2));
                ivUserHeaderIcon.setVisibility(View.VISIBLE);
            } else {
                ivUserHeaderIcon.setVisibility(View.GONE);
            }
        } else {
            tvPersonCount.setVisibility(View.GONE);
            llGameStateIng.setVisibility(View.VISIBLE);
            if (brushingChallengeVo.getIsJoin() == 1) {
                ImageLoader.getInstance().displayImage(brushingChallengeVo.getMemberHeadPic(), ivUserHeaderIcon, Options.getListCirCleOptions(-1, 2));
                ivUserHeaderIcon.setVisibility(View.VISIBLE);
            } else {
                ivUserHeaderIcon.setVisibility(View.GONE);
            }
        }
        String title = brushingChallengeVo.getName();
        String detail = brushingChallengeVo.getTemplateName();
        // If the title is empty the title and detail views keep their earlier text and visibility;
        // the detail is prefixed with a slash so it reads as a suffix to the title.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(detail)) {
            tvChallengeTitle.setVisibility(View.VISIBLE);
            tvChallengeDetail.setVisibility(View.VISIBLE);
            tvChallengeTitle.setText(title);
            tvChallengeDetail.setText("/" + detail);
        } else if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(detail)) {
            tvChallengeTitle.setText(title);
            tvChallengeTitle.setVisibility(View.VISIBLE);
            tvChallengeDetail.setVisibility(View.GONE);
        }
        tvChallengeDate.setText(brushingChallengeVo.getChallengeTime());
        // When the official flag is 0, the plain date is replaced by a line that adds a fixed
        // prefix and the official level in front of the date.
        if (brushingChallengeVo.getIsOfficialChallenge() == 0) {
            tvChallengeDate.setText("官方挑战 • " + brushingChallengeVo.getOfficialChallengeLevel() + " • " + brushingChallengeVo.getChallengeTime());
        }
        // For a joined challenge, statuses 0, 2 and 3 show a result badge: status 2 shows the
        // failure image and the other two show the success image.
        if (brushingChallengeVo.getIsJoin() == 1) {
            if (brushingChallengeVo.getStatus() == 0 || brushingChallengeVo.getStatus() == 2 || brushingChallengeVo.getStatus() == 3) {
                ivChallengeResult.setVisibility(View.VISIBLE);
                if (brushingChallengeVo.getStatus() == 2) {
                    ivChallengeResult.setImageResource(R.drawable.challenge_fail);
                } else {
                    ivChallengeResult.setImageResource(R.drawable.challenge_success);
                }
            } else {
                ivChallengeResult.setVisibility(View.GONE);
            }
        } else {
            ivChallengeResult.setVisibility(View.GONE);
            ivUserHeaderIcon.setVisibility(View.GONE);
        }
        // The status is used directly as an array index, so it must lie within the range of
        // challenge_state_array or this throws, which the try in update() catches.
        tvChallengeState.setText(stateArrayString[brushingChallengeVo.getStatus()]);
        pbChallengeLevel.setMax(brushingChallengeVo.getAllProgressCount());
        pbChallengeLevel.setProgress(brushingChallengeVo.getCompleteProgressCount());
        // For status 2 the completed count moves to the secondary progress and the primary is
        // cleared, so the bar draws in its secondary style.
        if (brushingChallengeVo.getStatus() == 2) {
            pbChallengeLevel.setSecondaryProgress(brushingChallengeVo.getCompleteProgressCount());
            pbChallengeLevel.setProgress(0);
        }
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvProgress);
        tvProgress.setText(brushingChallengeVo.getCompleteProgressCount() + "");
        TypefaceUtil.setTypefaceStyle(mActivity, TypefaceUtil.TEXTTYPESTYLE.GAME, tvMax);
        tvMax.setText("/" + brushingChallengeVo.getAllProgressCount());
        ImageLoader.getInstance().displayImage(String.valueOf(brushingChallengeVo.getBackgroundImage()), ivStateDetail, Options.getListOptions());
        // The listener is replaced on each render, so a tap always opens the challenge rendered
        // last.
        llChallengeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChallengeActivity(mActivity, brushingChallengeVo.getChallengeId());
            }
        });
    }

    /**
     * Uses the raw brush time of the current record, or the pull hint when there is no record or
     * no time. Unlike the other overload, it does not reformat the time and uses a fixed grey
     * colour.
     */
    private void initSyDate() {
        lastTime = "";
        if (memberHabitBean != null) {
            lastTime = memberHabitBean.getBrushTime();
        }
        tvRefreshTime.setTextColor(Color.parseColor("#7d8893"));
        if (TextUtils.isEmpty(lastTime)) {
            tvRefreshTime.setText(R.string.pull_to_sy_data);
        } else {
            tvRefreshTime.setText(String.format(getString(R.string.sy_time), lastTime));
        }
    }

    /**
     * Trims a time in the pattern yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm before showing it; an
     * empty value shows the pull hint.
     */
    private void initSyDate(String syDate) {
        lastTime = syDate;
        tvRefreshTime.setTextColor(getResources().getColor(R.color.c44));
        if (TextUtils.isEmpty(lastTime)) {
            tvRefreshTime.setText(R.string.pull_to_sy_data);
        } else {
            lastTime = DateTimeUtils.getFormatTime(lastTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
            tvRefreshTime.setText(String.format(getString(R.string.sy_time), lastTime));
        }
    }


    /**
     * Opens the challenge detail page inside HtmlActivity; the query carries the signed-in member
     * id, the session token and the given id, and the page title comes from a string resource.
     */
    public static void startChallengeActivity(Context context, String activityId) {
        StringBuffer sb = new StringBuffer("https://teeth-app.example/mallv1/challenge/challenge_detail.html");
        sb.append("?");
        sb.append("memberId=");
        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
        sb.append("&token=");
        sb.append(ApplicationLoginInfo.getInstance().getToken());
        sb.append("&challengeId=");
        sb.append(activityId);
        // The query ends with a trailing separator after the last parameter.
        sb.append("&");
        Bundle b = new Bundle();
        b.putString("work_url", sb.toString());
        b.putString("work_title", context.getString(R.string.challenge_detail));
        Util.startActivity(context, HtmlActivity.class, b);
    }

    /**
     * Starts the level bar as one grey segment from 0 to 100, level 0 and value 0, until the first
     * record sets the real values.
     */
    private void initSingleBarView() {
        Segment segment = new Segment(0.0f, 100.0f, "", Color.parseColor("#eeeff1"));
        ArrayList<Segment> segments = new ArrayList<>();
        segments.add(segment);
        int level = 0;
        barView.setLevel(level);
        barView.setValue(0.0f);
        barView.setSegments(segments);
    }

    /**
     * All bound clicks are routed through this one handler, switching on the view id.
     */
    @Override
    @OnClick({R.id.ll_record_layout, R.id.rl_connect_state, R.id.iv_user_header, R.id.tv_re_upload,
            R.id.tv_result_closed, R.id.tv_add_tail, R.id.tv_add_challenge_plan, R.id.ll_record_panel,
            R.id.tv_state_join_activity, R.id.tv_mine_challenge_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_record_panel:
            case R.id.ll_record_layout:
                // The record detail screen opens only once a record with a non-empty id is loaded;
                // before that, taps on the record panel do nothing.
                if (memberHabitBean != null && !TextUtils.isEmpty(memberHabitBean.getRecordId())) {
                    StringBuffer sb = new StringBuffer("https://teeth-app.example/app/personal/brushInfoTimes");
                    sb.append("?");
                    sb.append("memberId=");
                    sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                    sb.append("&token=");
                    sb.append(ApplicationLoginInfo.getInstance().getToken());
                    sb.append("&recordId=");
                    sb.append(memberHabitBean.getRecordId());
                    sb.append("&sign=");
                    sb.append("888");
                    Bundle b = new Bundle();
                    b.putString("work_url", sb.toString());
                    b.putString(DeviceRecordDetailActivity.RECORD_ID, memberHabitBean.getRecordId());
                    b.putString(DeviceRecordDetailActivity.MEMBER_ID, currentPersonBean.getMemberId());
                    // A null member type is sent as 0; the self entry sends -1.
                    if (currentPersonBean.getMemberType() != null)
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, currentPersonBean.getMemberType());
                    else
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, 0);
                    b.putString(DeviceRecordDetailActivity.HEAD_PIC, currentPersonBean.getHeadPic());
                    b.putString(DeviceRecordDetailActivity.SHARE_NAME, currentPersonBean.getMemberName());
                    b.putInt(DeviceRecordDetailActivity.SHARE_SCORE, memberHabitBean.getOverallScore());
                    // The share date is the record's brush time trimmed to minute precision, using
                    // the same patterns as initSyDate(String).
                    String time = DateTimeUtils.getFormatTime(memberHabitBean.getBrushTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
                    b.putString(DeviceRecordDetailActivity.SHARE_DATE, time);
                    b.putString("work_title", getString(R.string.brush_detail));
                    Util.startActivity(mActivity, DeviceRecordDetailActivity.class, b);
                }
                break;
            case R.id.iv_user_header:
                MobclickAgent.onEvent(mActivity, "Status_Showuserlist_Event");
                showDialog();
                break;
            case R.id.tv_re_upload:
                ToastManager.showShort(mActivity, "正在帮你重传失败数据…");
                getDbBrushDataUpload(true);
                break;
            case R.id.tv_result_closed:
                rlResult.setVisibility(View.GONE);
                break;
            case R.id.tv_add_tail:
                // Adding a new device is blocked while the automatic scan is running.
                if (BleAutoSearchDevice.getInstance(mActivity).isSearching()) {
                    ToastManager.showShort(mActivity, "你正在使用蓝牙进行数据同步,不能添加尾巴!");
                    return;
                }
                MobclickAgent.onEvent(mActivity, "Status_Addbrush_Event");
                cameraTask();
                break;
            case R.id.tv_add_challenge_plan:
                MobclickAgent.onEvent(mActivity, "Status_Challenge_Event");
                Util.startActivity(mActivity, MineChallengeActivity.class);
                break;
            case R.id.rl_connect_state:
                if (currentPersonBean != null) {
                    // Unlike the record link, this one also carries the viewed member as uid and
                    // the app language, and it opens without a record id, with TYPE set to 1.
                    StringBuffer sb = new StringBuffer("https://teeth-app.example/app/Personal/brushInfo");
                    sb.append("?");
                    sb.append("memberId=" + ApplicationLoginInfo.getInstance().getMemberId());
                    sb.append("&uid=" + currentPersonBean.getMemberId());
                    sb.append("&token=" + ApplicationLoginInfo.getInstance().getToken());
                    sb.append("&language=" + Util.getCurrentLanguage(mActivity));
                    sb.append("&sign=111");
                    Bundle b = new Bundle();
                    b.putString("work_url", sb.toString());
                    b.putString(DeviceRecordDetailActivity.MEMBER_ID, currentPersonBean.getMemberId());
                    if (currentPersonBean.getMemberType() != null)
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, currentPersonBean.getMemberType());
                    else
                        b.putInt(DeviceRecordDetailActivity.IS_CHILD, 0);
                    b.putString(DeviceRecordDetailActivity.HEAD_PIC, currentPersonBean.getHeadPic());
                    b.putString(DeviceRecordDetailActivity.SHARE_NAME, currentPersonBean.getMemberName());
                    b.putInt(DeviceRecordDetailActivity.TYPE, 1);
                    b.putString("work_title", getString(R.string.brush_detail));
                    Util.startActivity(mActivity, DeviceRecordDetailActivity.class, b);
                }
                break;
            case R.id.tv_state_join_activity:
                Util.startActivity(mActivity, GameActivity.class);
                break;
            case R.id.tv_mine_challenge_more:
                MobclickAgent.onEvent(mActivity, "Status_Allchallenge_Event");
                Util.startActivity(mActivity, MineChallengeActivity.class);
                break;
        }
    }


    /**
     * Opens the scan screen; cameraTask below only calls the base implementation.
     */
    @Override
    public void geCameraDo() {
        Util.startActivity(mActivity, ScanActivity.class);
    }

    @Override
    public void cameraTask() {
        super.cameraTask();
    }

    /**
     * The picker opens only when it has entries, placed just below parentLayout.
     */
    public void showDialog() {
        if (!mDialog.getData().isEmpty()) {
            show(parentLayout);
        }
    }

    public void onEventMainThread(BrushDataEvent event) {
    }

    /**
     * Type 0 means the signed-in user's details changed locally: if the user is on screen, the
     * header and the self entry are refreshed from login info. Any other type fetches the member
     * info from the server and stores it in preferences and the login singleton.
     */
    public void onEventMainThread(UpdateUserInfoEvent event) {
        if (event.getType() == 0) {
            if (TextUtils.equals(currentPersonBean.getMemberId(), ApplicationLoginInfo.getInstance().getMemberId())) {
                currentPersonBean.setHeadPic(ApplicationLoginInfo.getInstance().getHeadUrl());
                currentPersonBean.setMemberName(ApplicationLoginInfo.getInstance().getUserName());
                ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), ivUserHeader, Options.getListCirCleOptions());
                tvStateName.setText(TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getUserName()) ? getString(R.string.no_name) : ApplicationLoginInfo.getInstance().getUserName());
                // Without a bound device the name slot shows the no-device text, which replaces
                // the name set just above.
                if (memberHabitBean != null && memberHabitBean.getIsBindDevice() == 0) {//取人名的判断
                    tvStateName.setText(R.string.no_add_device);
                }
                mDialog.change();
            }
        } else {
            // Uses its own Observer, so this reply is not handled by update().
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

                            // The name shown follows the stored record's bind flag; this relies on
                            // memberHabitBean being loaded.
                            if (memberHabitBean.getIsBindDevice() == 1) {
                                tvStateName.setText(TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getUserName()) ? getString(R.string.no_name) : ApplicationLoginInfo.getInstance().getUserName());
                            } else if (memberHabitBean.getIsBindDevice() == 0) {
                                tvStateName.setText(R.string.no_add_device);
                            }
                            // Saves and reloads the avatar only when the server URL differs from
                            // the one already held.
                            if (!TextUtils.equals(ApplicationLoginInfo.getInstance().getHeadUrl(), mGetMemberInfoResponse.getData().getHeadPic())) {
                                PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_HEADURL, mGetMemberInfoResponse.getData().getHeadPic());
                                ApplicationLoginInfo.getInstance().setHeadUrl(mGetMemberInfoResponse.getData().getHeadPic());
                                ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), ivUserHeader, Options.getListCirCleOptions());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Maps the device in the event to its member and reloads the record only when that member is
     * on screen, so uploads from other people's devices do not redraw this view.
     */
    public void onEventMainThread(UploadDeviceDataEvent event) {
        String memberId = DBHelper.getInstance(mActivity).getMemberIdByDeviceId(event.getDeviceId());
        if (TextUtils.equals(memberId, currentPersonBean.getMemberId())) {
            isUserData = true;
            mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), this);
        }
    }

    /**
     * A device or member binding changed, so the device list is fetched again and the picker is
     * rebuilt in update().
     */
    public void onEventMainThread(UploadDeviceAndMemBerIdEvent event) {
        mManager.connectedDevicesAndMemberList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    /**
     * Reloads the record of whoever is currently shown.
     */
    public void onEventMainThread(UploadMemberEvent event) {
        mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), this);
    }

    public void onEventMainThread(RefreshPersonEvent event) {
    }

    public void onEventMainThread(ChallengeOrGameStateChangeEvent event) {
    }

    /**
     * Refreshes the guide tasks; the result goes to update(), which may hide the guide section.
     */
    public void onEventMainThread(GuideEvent event) {
        mManager.getMemberNoviceTask(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    /**
     * Asks for the care reminder again after 500 ms.
     */
    public void setFeedBackEvent() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mManager.dentalFeedbackReminder(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), StateFragment.this);
            }
        }, 500);
    }


    /**
     * Uploads every cached record in one request. On success the cache is cleared, the result
     * panel is marked done and the record reloads. When isNeedToast is true, success and failure
     * are also toasted, which the manual re-upload button uses. An empty cache sends nothing.
     */
    public void getDbBrushDataUpload(final boolean isNeedToast) {
        final List<BrushData> mDatas = new ArrayList<>();
        mDatas.addAll(DBHelper.getInstance(mActivity).loadAllBrushData());
        if (!mDatas.isEmpty()) {
            final BrushDataEvent dataEvent = new BrushDataEvent(mDatas);

            mManager.uploadBrushTeethRecord(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(dataEvent.getData()), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            final UploadBrushTeethRecordResponse response1 = (UploadBrushTeethRecordResponse) response;
                            // The cache is cleared only after the server accepts the upload, so a
                            // failed request keeps every record for the next try.
                            DBHelper.getInstance(mActivity).clearAllBrushData();
                            if (isNeedToast) {
                                ToastManager.showShort(mActivity, R.string.re_upload_success);
                            }
                            tvResult.setText(R.string.re_upload_success);
                            tvReUpload.setVisibility(View.GONE);
                            mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), StateFragment.this);
                        }
                    } else {
                        if (isNeedToast) {
                            ToastManager.showShort(mActivity, R.string.re_upload_fail);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same upload as the overload above but silent: no toasts and no change to the result panel,
     * and on failure nothing happens.
     */
    public void getDbBrushDataUpload() {
        final List<BrushData> mDatas = new ArrayList<>();
        mDatas.addAll(DBHelper.getInstance(mActivity).loadAllBrushData());
        if (!mDatas.isEmpty()) {
            final BrushDataEvent dataEvent = new BrushDataEvent(mDatas);
            mManager.uploadBrushTeethRecord(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(dataEvent.getData()), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            DBHelper.getInstance(mActivity).clearAllBrushData();
                            mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), StateFragment.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Upload used after a sync reported failures. The label object carries the number of records
     * sent, so the reply can be compared with the failure count.
     */
    public void getDbBrushDataUploadLabel(final int connectCount, final int all, final int suc, final int fail) {
        final List<BrushData> mDatas = new ArrayList<>();
        mDatas.addAll(DBHelper.getInstance(mActivity).loadAllBrushData());
        if (!mDatas.isEmpty()) {
            final BrushDataEvent dataEvent = new BrushDataEvent(mDatas);
            // Sends the record count as the label's count; the server reply returns this label,
            // read back as mObject below.
            HttpManager.getInstance().uploadBrushTeethRecord(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(dataEvent.getData()), new LabelDeviceObject(null, null, mDatas.size()), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            final UploadBrushTeethRecordResponse response1 = (UploadBrushTeethRecordResponse) response;
                            final LabelDeviceObject mObject = (LabelDeviceObject) response.getLabelObject();
                            DBHelper.getInstance(mActivity).clearAllBrushData();
                            mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), StateFragment.this);
                            // If the count sent covers the failures, for example fail 2 and 5
                            // records sent, the summary is shown as a clean sync with fail 0.
                            // toast then calls getDbBrushDataUpload, which finds the cache already
                            // cleared and sends nothing.
                            if (fail <= mObject.getCount()) {
                                toast(connectCount, all, all, 0);
                            }
                        }
                    } else {
                        // On failure the panel shows the original counts together with a re-upload
                        // button, which calls getDbBrushDataUpload(true).
                        rlResult.setVisibility(View.VISIBLE);
                        tvResult.setText(String.format(getString(R.string.device_sy_finish), connectCount, all, fail));
                        tvReUpload.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // With an empty cache there is nothing to retry, so the summary is shown as if all
            // records succeeded.
            toast(connectCount, all, all, 0);
        }
    }


    @Override
    public void startSearch() {

    }

    /**
     * Called when every device has been handled: ends the pull animation, puts the sync time back
     * and may show the first-bind dialog.
     */
    @Override
    public void allOverConnect() {
        mPtrFrame.refreshComplete();
        initSyDate();
        onlyFirstNotify();
    }

    /**
     * Same cleanup as allOverConnect, but guards against a null frame, since a timeout may arrive
     * after the views are unbound.
     */
    @Override
    public void connectTimeOut() {
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
        }
        initSyDate();
        onlyFirstNotify();
    }

    /**
     * The first-bind flag defaults to 1, so only a stored 0 shows the dialog, and it is set back
     * to 1 at once so it shows a single time.
     */
    void onlyFirstNotify() {
        if (PreferenceUtils.getPrefInt(mActivity, PreferenceUtilConstants.FRIST_BIND_SUCCESS_BIND, 1) == 0) {
            firstDialog();
            PreferenceUtils.setPrefInt(mActivity, PreferenceUtilConstants.FRIST_BIND_SUCCESS_BIND, 1);
        }
    }

    /**
     * No known device is in the list, so the pull ends and the label returns to the last sync
     * time.
     */
    @Override
    public void setHaveNoDeviceInList() {
        super.setHaveNoDeviceInList();
        mPtrFrame.refreshComplete();
        initSyDate();
    }

    /**
     * At the end of a sync the shown record is reloaded and the summary is shown. The family
     * status is reloaded only when some records were read (all greater than 0), since otherwise
     * rankings cannot have changed.
     */
    @Override
    public void uploadResult(int connectCount, int all, final int success, int fail) {
        mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), this);
        if (all > 0) {
            mManager.getMemberStatusDate(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        }
        toast(connectCount, all, success, fail);
    }

    public void refreshPersonData() {
        mManager.getOneDeviceRecordAndMemberHabit(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), currentPersonBean.getMemberId(), this);
    }

    /**
     * Shows the device header, enables pulling and shows the time label. The name is the current
     * person's, except that when the signed-in user's name is empty the placeholder is shown for
     * everyone.
     */
    @Override
    public void hasDevice() {
        super.hasDevice();
        vsHeader.setDisplayedChild(0);
        mPtrFrame.setEnabled(true);
        if (currentPersonBean != null) {
            tvStateName.setText(TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getUserName()) ? getString(R.string.no_name) : currentPersonBean.getMemberName());
        }
        tvRefreshTime.setVisibility(View.VISIBLE);
        judgeShowTime(true);
    }

    /**
     * Shows the add-device header, disables pulling and hides the time label, and both blocks take
     * the shallower margin.
     */
    @Override
    public void hasNoDevice() {
        super.hasNoDevice();
        vsHeader.setDisplayedChild(1);
        mPtrFrame.setEnabled(false);
        tvStateName.setText(R.string.no_add_device);
        tvRefreshTime.setVisibility(View.GONE);
        judgeShowTime(false);
    }

    /**
     * With a device the time label sits at 45 dp and the refresh view at 71 dp; without one both
     * sit at 45 dp. These are the base margins that resetHeight subtracts from.
     */
    private void judgeShowTime(boolean showTime) {
        if (showTime) {
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tvRefreshTime.getLayoutParams();
            RelativeLayout.LayoutParams llpF = (RelativeLayout.LayoutParams) llRefreshView.getLayoutParams();
            llp.topMargin = DisplayUtil.dip2px(mActivity, 45);
            llpF.topMargin = DisplayUtil.dip2px(mActivity, 71);
            tvRefreshTime.setLayoutParams(llp);
            llRefreshView.setLayoutParams(llpF);
        } else {
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tvRefreshTime.getLayoutParams();
            RelativeLayout.LayoutParams llpF = (RelativeLayout.LayoutParams) llRefreshView.getLayoutParams();
            llp.topMargin = DisplayUtil.dip2px(mActivity, 45);
            llpF.topMargin = DisplayUtil.dip2px(mActivity, 45);
            tvRefreshTime.setLayoutParams(llp);
            llRefreshView.setLayoutParams(llpF);
        }
    }

    /**
     * Only the signed-in user's header depends on device state; another member's header is always
     * the device variant with pull enabled.
     */
    public void showMe(DevicesAndMember currentPersonBean) {
        boolean isShowMe = TextUtils.equals(currentPersonBean.getMemberId(), ApplicationLoginInfo.getInstance().getMemberId());
        if (isShowMe) {
            judgeHasDevice();
        } else {
            vsHeader.setDisplayedChild(0);
            mPtrFrame.setEnabled(true);
            tvRefreshTime.setVisibility(View.VISIBLE);
            judgeShowTime(true);
        }
    }

    /**
     * Ends the pull before the base class handles the refusal, so the spinner never keeps running
     * without Bluetooth.
     */
    @Override
    public void cancelOpenBlueTooth() {
        if (mPtrFrame != null) mPtrFrame.refreshComplete();
        initSyDate();
        super.cancelOpenBlueTooth();
    }

    /**
     * Places the dialog at the left edge, offset down by the anchor's height; of the measured
     * values, only the height decides the position.
     */
    public void show(View view) {
        int x = 0, y;
        int xy[] = new int[2];
        view.getLocationOnScreen(xy);
        Resources resources = mActivity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        y = xy[1];
        show(x, view.getHeight());
    }

    /**
     * The position has to be set on the window before show().
     */
    public void show(int x, int y) {
        setDialogPosition(x, y);
        mDialog.show();
    }

    /**
     * 设置Dialog显示的位置
     */
    private void setDialogPosition(int x, int y) {
        // The transparent background leaves only the dialog's own content visible; x and y are
        // offsets interpreted by the window gravity, which is set to top.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = x; // 新位置X坐标
        lp.y = y; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }

    /**
     * Refreshes the tasks only when some are already listed; the argument does not affect the
     * result.
     */
    public void setFragmentVisible(boolean fragmentVisible) {
        if (memberNoviceTaskBeanList.size() > 0) {
            mManager.getMemberNoviceTask(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        }
    }

    /**
     * Releases the Bluetooth service and the scan, then ends any running pull and restores the
     * sync label.
     */
    public void offBlueTeeth() {
        BleBaseManager.getInstance(mActivity).releaseService();
        BleAutoSearchDevice.getInstance(mActivity).releaseScan();
        if (mPtrFrame != null) mPtrFrame.refreshComplete();
        initSyDate();
    }

    /**
     * Called for each device event during a scan; it only rewrites the progress label and ignores
     * events when no pull is running.
     */
    @Override
    public void readInToothDevice(final String macDevice,
                                  final BrushData md, final ConnectedDevicesList cdl) {
        LogUtils.i("人名:" + cdl.getBoundMemberName() + "连接:" + Boolean.toString(cdl.isState()) + "状态：" + DeviceStatusEnum.getName(cdl.getStatus(), Util.getCurrentLanguage(mActivity)));
        // Outside a pull, the label shows the sync time and must not be replaced by device
        // progress.
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            if (TextUtils.isEmpty(cdl.getBoundMemberName())) {
                // An unnamed device gets a placeholder name, so the label and the span offsets
                // below always have a name to cover.
                cdl.setBoundMemberName("未命名");
            }
            if (cdl.isState() && !TextUtils.isEmpty(cdl.getBoundMemberName())) {
                tvRefreshTime.setTextColor(getResources().getColor(R.color.c44));
                if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Connect_Success.getCode()) {
                    // The prefix before the name is 4 characters, so a name of length 3 is
                    // coloured from 4 to 7. The address has its colons removed and is lowercased,
                    // so AA:BB becomes aabb. The other two states use prefix lengths of 6 and 5.
                    tvRefreshTime.setText("连接中(" + cdl.getBoundMemberName() + "的尾巴" + cdl.getMacAddress().replace(":", "").toLowerCase() + ")");
                    Util.addFontSpanByColor(tvRefreshTime, 4, cdl.getBoundMemberName().length() + 4, getResources().getColor(R.color.c4), 14);
                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_No_Data.getCode()) {
                    tvRefreshTime.setText("无刷牙数据(" + cdl.getBoundMemberName() + "的尾巴" + cdl.getMacAddress().replace(":", "").toLowerCase() + ")");
                    Util.addFontSpanByColor(tvRefreshTime, 6, cdl.getBoundMemberName().length() + 6, getResources().getColor(R.color.c4), 14);
                } else if (cdl.getStatus() == DeviceStatusEnum.Device_Status_Data_Synchronization_Suc.getCode()) {
                    tvRefreshTime.setText("同步完成(" + cdl.getBoundMemberName() + "的尾巴" + cdl.getMacAddress().replace(":", "").toLowerCase() + ")");
                    Util.addFontSpanByColor(tvRefreshTime, 5, cdl.getBoundMemberName().length() + 5, getResources().getColor(R.color.c4), 14);
                }
            }
        }
    }

    /**
     * Starts a pull programmatically, which runs onRefreshBegin and so starts the scan.
     */
    public void setBindSuccess() {
        mPtrFrame.autoRefresh();
    }

    // 弹出对话框
    void firstDialog() {
        // Non-cancelable notice with one button that only dismisses it; it is shown from
        // onlyFirstNotify.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("已绑定设备并完成首次同步，让我们开启刷牙之旅吧!").setTitle("恭喜你").setCancelable(false).setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
