/*
 * Runs the app's main screen: five tab fragments sit in one container and are switched by a
 * FlowRadioGroup footer. onCreate binds the views and registers with EventBus and with the
 * application's notify listeners. It then recovers any fragments by tag and selects the coin tab.
 * It also starts several network requests, whose responses arrive in update() or in inline
 * observers. onEventMainThread handlers react to app-wide events. A per-member preference flag
 * keyed memberId + "msg" records an unread message and is shared by onCreate, call and cleanMsg.
 * onDestroy releases the BLE scanners and service and undoes every registration.
 */
package com.prilevio.tmkj.teeth.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.application.AppManager;
import com.prilevio.tmkj.teeth.application.TeethApp;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleSearchDevice;
import com.prilevio.tmkj.teeth.client.module.device.ConstantsUnity;
import com.prilevio.tmkj.teeth.client.module.device.MineDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.device.OnceDayRecordActivity;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.BindSuccessEvent;
import com.prilevio.tmkj.teeth.event.core.BrushDataEvent;
import com.prilevio.tmkj.teeth.event.core.ConnectBatteryEvent;
import com.prilevio.tmkj.teeth.event.core.DeviceSelectEvent;
import com.prilevio.tmkj.teeth.event.core.DoctorGameNotifyEvent;
import com.prilevio.tmkj.teeth.event.core.ExitFamilyEvent;
import com.prilevio.tmkj.teeth.event.core.FeedbackEvent;
import com.prilevio.tmkj.teeth.event.core.FwUpgradeEvent;
import com.prilevio.tmkj.teeth.event.core.ListIsEmptyEvent;
import com.prilevio.tmkj.teeth.event.core.LogoutEvent;
import com.prilevio.tmkj.teeth.event.core.LowPowerNotifyEvent;
import com.prilevio.tmkj.teeth.event.core.MessageEvent;
import com.prilevio.tmkj.teeth.event.core.NotifyEvent;
import com.prilevio.tmkj.teeth.event.core.RegisterEvent;
import com.prilevio.tmkj.teeth.event.core.SearchDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.SetFeedBackEvent;
import com.prilevio.tmkj.teeth.event.core.ShowGuideEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateNewDumpEvent;
import com.prilevio.tmkj.teeth.event.core.UpdatePersonListEvent;
import com.prilevio.tmkj.teeth.event.core.UserSelectEvent;
import com.prilevio.tmkj.teeth.impl.notify.NotifyListenerImpl;
import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.main.fragment.CoinFragment;
import com.prilevio.tmkj.teeth.main.fragment.DisFragment;
import com.prilevio.tmkj.teeth.main.fragment.MineFragment;
import com.prilevio.tmkj.teeth.main.fragment.ShopFragment;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBulletMessageBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesListResponse;
import com.prilevio.tmkj.teeth.net.response.DumpUrlResponse;
import com.prilevio.tmkj.teeth.net.response.GetBulletMessageResponse;
import com.prilevio.tmkj.teeth.net.response.GetIsUnreadMessageNoteResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoBaseResponse;
import com.prilevio.tmkj.teeth.net.response.LoginResponse;
import com.prilevio.tmkj.teeth.update.UpdateManager;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ActivityAdDialog;
import com.prilevio.tmkj.teeth.widget.FlowRadioGroup;
import com.prilevio.tmkj.teeth.widget.RadioButtonCenter;
import com.prilevio.tmkj.teeth.widget.pop.GameFormDoctorPopup;
import com.prilevio.tmkj.teeth.widget.pop.PopHelper;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * mContext, mManager, clApp and mReceiver are not declared in this class and come from the
 * superclass. The two interfaces route tab changes to onCheckedChanged and incoming notifications
 * to call.
 */
public class NewMainActivity extends BlueToothCheckBaseActivity implements FlowRadioGroup.OnCheckedChangeListener, NotifyListenerImpl {
    /**
     * Request code for the overlay-permission settings screen; onActivityResult matches results
     * against it.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Resource id of the tab last selected. It is written in onCreate, in onCheckedChanged and on
     * BindSuccessEvent.
     */
    public int checkId = 0;
    private int AUTO_LOGIN_NORMAL_DELAY_MILLIS = 1200;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.iv_guide_user_header)
    ImageView ivHeader;
    @Bind(R.id.rl_state_guide_view)
    View viewGuide;
    @Bind(R.id.iv_guide_know)
    View viewKnow;
    @Bind(R.id.guide_layout)
    LinearLayout guideLayout;
    @Bind(R.id.tv_ok)
    RoundTextView tvOk;
    @Bind(R.id.iv_notify_dis)
    ImageView ivNotifyDis;
    @Bind(R.id.foot_bar_coin)
    RadioButton footBarCoin;
    @Bind(R.id.foot_bar_state)
    RadioButton footBarState;
    @Bind(R.id.foot_bar_dis)
    RadioButton footBarDis;
    @Bind(R.id.foot_bar_family)
    RadioButtonCenter footBarFamily;
    @Bind(R.id.foot_bar_shop)
    RadioButton footBarShop;
    @Bind(R.id.foot_mine)
    RadioButton footMine;
    @Bind(R.id.iv_notify)
    ImageView ivNotify;
    @Bind(R.id.group)
    FlowRadioGroup group;
    @Bind(R.id.layout_footer)
    LinearLayout layoutFooter;
    @Bind(R.id.iv_guide_change)
    ImageView ivGuideChange;
    @Bind(R.id.iv_connect_state)
    ImageView ivConnectState;
    @Bind(R.id.root_layout)
    FrameLayout rootLayout;
    /**
     * The tab fragments are created lazily in onCheckedChanged or recovered by tag in onCreate. A
     * null field means that tab's fragment has not been added yet.
     */
    private Fragment coinFragment;
    private Fragment disFragment;
    private FragmentManager fragmentManager;
    /**
     * True between onResume and onPause.
     */
    boolean isResume = false;
    private Fragment mineFragment;
    private Fragment shopFragment;
    private Fragment stateFragment;
    /**
     * True while the doctor game popup is showing; its dismiss listener resets it.
     */
    private boolean isShowGamePop = false;
    /**
     * finish() reads this flag. When it is true, finish always goes straight to super.finish().
     */
    public boolean isLogout = false;
    /**
     * Set by the first back press and cleared by mHandler three seconds later, which gives the
     * press-twice-to-exit window.
     */
    private boolean isExit = false;
    /**
     * Created with no Looper argument during construction, so it runs on the thread that builds
     * the activity. Any message it receives clears isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Set when a notification arrives while mineFragment does not exist yet, so the badge state is
     * not lost.
     */
    public boolean isHasCacheNotify = false;
    GameFormDoctorPopup mGameFormDoctorPopup;
    private int mStatusBarColor;
    private Integer[] ColorArray = new Integer[]{R.drawable.tab_text_indicator_s, R.drawable.tab_text_indicator};
    private Integer[][] drawableArray = new Integer[][]{{R.drawable.widget_bar_home_bg_s, R.drawable.widget_bar_dis_family_s, R.drawable.widget_bar_user_bg_s},
            {R.drawable.widget_bar_home_bg, R.drawable.widget_bar_dis_family, R.drawable.widget_bar_user_bg_s}};
    ActivityAdDialog mAdDialog;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Saved login data is reloaded first; views are bound after
        // setContentView; listeners come before the first tab check; network requests, which read
        // the member id, come last.
        super.onCreate(savedInstanceState);
        // On API 24 and later this installs a VM policy built with no options. It replaces
        // whatever VM policy was active, so no VM-level StrictMode checks stay enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Runs before the member id is read further down. After process death,
        // ApplicationLoginInfo is refilled from preferences before those requests use it.
        reloadStateBundle(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        ButterKnife.bind(this);
        // Makes the onEventMainThread methods receive posted events. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the fragments added earlier. Fetching
        // them by the tags used in onCheckedChanged lets those fragments be shown or hidden
        // instead of added a second time.
        if (savedInstanceState != null) {
            coinFragment = fragmentManager.findFragmentByTag("coin");
            stateFragment = fragmentManager.findFragmentByTag("state");
            disFragment = fragmentManager.findFragmentByTag("dis");
            shopFragment = fragmentManager.findFragmentByTag("shop");
            mineFragment = fragmentManager.findFragmentByTag("mine");
        }
        // The listener is set before group.check below, so the initial check can reach
        // onCheckedChanged.
        group.setOnCheckedChangeListener(this);
        // The "know" button only hides the guide overlay that showGuide made visible.
        viewKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewGuide.setVisibility(View.GONE);
            }
        });
        // The coin tab is selected on every create, including recreation, and checkId is set to
        // match.
        group.check(R.id.foot_bar_coin);
        checkId = R.id.foot_bar_coin;
        setSwipeBackEnable(false);
        // Registers call() for incoming notifications; onDestroy removes it.
        clApp.addNotifyListener(this);
        isLogout = false;
        // The flag written by call and cleared by cleanMsg survives restarts. When it is set, the
        // badge is shown again, and MineFragment is told or the state is cached until that
        // fragment exists.
        if (PreferenceUtils.getPrefBoolean(mContext, ApplicationLoginInfo.getInstance().getMemberId() + "msg", false)) {
            ivNotify.setVisibility(View.VISIBLE);
            if (mineFragment != null) {
                ((MineFragment) mineFragment).setNotify(true);
            } else {
                isHasCacheNotify = true;
            }
        }
        //判断是否开启  检测更新
        if (PreferenceUtils.getPrefBoolean(this, PreferenceUtilConstants.SP_APP_UPDATE_STATUS, true))//参数true表示在没下载过的情况下默认开启  检测更新
        {
            String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The update check runs only when write-storage permission is already granted. No
            // permission request is made here.
            boolean hasPermission2 = EasyPermissions.hasPermissions(mContext,permissions[0]);
            if (hasPermission2){
                //检测更新
                UpdateManager.getUpdateManager().checkAppUpdate(mContext, 2, null, null);
            }


        }

        // Passing this makes the member-info response arrive in update(), which sets the unread
        // badge, policy flag and discovery badge.
        mManager.getMemberInfoBase(mContext,ApplicationLoginInfo.getInstance().getMemberId(),this);
       // Registers the receiver that onDestroy unregisters.
       registerReceiver(mReceiver, makeFilter());
        // Stores the ask and app_buy URLs only when course, ask and appbuy are all non-null. A
        // response missing any of the three leaves both stored values unchanged.
        mManager.getDump(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                ApplicationLoginInfo.getInstance().getToken(), Util.getCurrentLanguage(mContext), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response instanceof DumpUrlResponse) {
                            DumpUrlResponse mDumpUrlResponse = (DumpUrlResponse) response;
                            if (mDumpUrlResponse.getCourse() != null && mDumpUrlResponse.getAsk() != null && mDumpUrlResponse.getAppbuy() != null) {
                                PreferenceUtils.setPrefString(mContext, "ask", mDumpUrlResponse.getAsk().getUrl());
                                PreferenceUtils.setPrefString(mContext, "app_buy", mDumpUrlResponse.getAppbuy().getUrl());
                            }
                        }
                    }
                });
        // Resets the shared PopHelper flag each time this screen is created.
        PopHelper.getInstance(mContext).popIsShow = false;
        queryInNet();
        // Dismisses the guide layout and writes 0 to the first-bind preference.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout.setVisibility(View.GONE);
                PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.FRIST_BIND_SUCCESS_BIND, 0);
                if (coinFragment != null) {
                }
            }
        });
        // The bullet message response is handled in update(), which shows an ActivityAdDialog when
        // data is present.
        mManager.getBulletMessage(mContext,ApplicationLoginInfo.getInstance().getMemberId(),this);
    }

    /**
     * Fetches the member's connected devices, stores the list in the local database and announces
     * when it is empty. A null response or a result code other than 200 is ignored, so the
     * database keeps its old list.
     */
    void queryInNet() {
        HttpManager.getInstance().connectedDevicesList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
            @Override
            public void update(Observable o, BaseResponse response) throws Exception {
                if(response!=null){
                    if(response.getResultCode()==200){
                        ConnectedDevicesListResponse mListResponse = (ConnectedDevicesListResponse) response;// 已连接设备列表
                        DBHelper.getInstance(mContext).saveDevice(mListResponse.getData());
                        // ListIsEmptyEvent is posted only on an empty list, so the size it carries
                        // is always 0.
                        if(mListResponse.getData().isEmpty()){
                            EventBus.getDefault().post(new ListIsEmptyEvent(mListResponse.getData().size()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Reloads the device list after a device is added, unless AppManager reports a
     * MineDeviceActivity among its activities.
     */
    public void onEventMainThread(AddDeviceEvent event) {
        if (!AppManager.getAppManager().isHadActivity(MineDeviceActivity.class)) {
            queryInNet();
        }
    }

    public void onEventMainThread(ShowGuideEvent event) {
    }

    private void requestAlertWindowPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }


    /**
     * Shows the guide overlay with the given header image loaded into ivHeader using the circular
     * display options. The viewKnow click hides it again.
     */
    public void showGuide(String guideHeaderUrl) {
        viewGuide.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(guideHeaderUrl, ivHeader, Options.getListCirCleOptions());
    }

    /**
     * Shared callback for the requests that pass this as their observer. A response is used only
     * when errorCode and getResultCode() are both 200; it is then handled by its concrete type,
     * and other types are ignored.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null) {
            if (response.errorCode == 200) {
                if (response.getResultCode() == 200) {
                    if (response instanceof LoginResponse) {
                        LoginResponse mLoginResponse = (LoginResponse) response;

                        if (mLoginResponse.getData() != null) {
                            // The login data is written both to the ApplicationLoginInfo singleton
                            // and to preferences. initPersonData can then rebuild the singleton
                            // from those same keys after the process is recreated.
                            ApplicationLoginInfo.getInstance().setToken(mLoginResponse.getData().getAccessToken()).setMemberId(mLoginResponse.getData().getMemberId());
                            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_TOKEN, mLoginResponse.getData().getAccessToken());
                            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_MEMBER_ID, mLoginResponse.getData().getMemberId());
                            ApplicationLoginInfo.getInstance().setMemberId(mLoginResponse.getData().getMemberId());
                            ApplicationLoginInfo.getInstance().setToken(mLoginResponse.getData().getAccessToken());
                            ApplicationLoginInfo.getInstance().setIdentityId(mLoginResponse.getData().getIdentityId());
                            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_IDENTITYID, mLoginResponse.getData().getIdentityId());
                            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_FAMILYID, mLoginResponse.getData().getFamilyId());
                            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_HEADURL, mLoginResponse.getData().getHeadPic());
                            ApplicationLoginInfo.getInstance().setHeadUrl(mLoginResponse.getData().getHeadPic());
                            PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_ISUNREADMESSAGE, mLoginResponse.getData().getIsUnreadMessage());
                            // An unread flag of 1 raises the message badge through call(null).
                            // call never reads its argument, so null is accepted.
                            if (mLoginResponse.getData().getIsUnreadMessage() == 1) {
                                call(null);
                            }
                            ApplicationLoginInfo.getInstance().setIsUnreadMessage(mLoginResponse.getData().getIsUnreadMessage());
                            ApplicationLoginInfo.getInstance().setUserName(mLoginResponse.getData().getName());
                            ApplicationLoginInfo.getInstance().setFamilyId(mLoginResponse.getData().getFamilyId());
                            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_USERNAME, mLoginResponse.getData().getName());
                            ApplicationLoginInfo.getInstance().setHeadUrl(mLoginResponse.getData().getHeadPic());

                            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_ID, mLoginResponse.getData().getUserId());
                            ApplicationLoginInfo.getInstance().setId(mLoginResponse.getData().getUserId());
                            PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_NOTICE_STATUS, mLoginResponse.getData().getNoticeStatus());
                            PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_TOTAL_POINT, mLoginResponse.getData().getTotalPoints());
                            PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_VISIBLE_FAMILY, mLoginResponse.getData().getVisibleFamily());
                            PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_VISIBLE_NEIGHBOR, mLoginResponse.getData().getVisibleNeighbor());
                            PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_FRIENDS_VERIFICATION, mLoginResponse.getData().getFriendsVerification());
                            ApplicationLoginInfo.getInstance().setIsLogin(true);
                            ApplicationLoginInfo.getInstance().setIsPerfectInformation(mLoginResponse.getData().getIsPerfectInformation());
                        }
                    } else if (response instanceof GetIsUnreadMessageNoteResponse) {
                        GetIsUnreadMessageNoteResponse mGetIsUnreadMessageNoteResponse = (GetIsUnreadMessageNoteResponse) response;
                        PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_ISUNREADMESSAGE, mGetIsUnreadMessageNoteResponse.getData().getIsUnreadMessage());
                        if (mGetIsUnreadMessageNoteResponse.getData().getIsUnreadMessage() == 1) {
                            call(null);
                        }
                    } else if (response instanceof GetBulletMessageResponse) {
                        // A new ActivityAdDialog is created and shown for every non-null bean,
                        // replacing the reference held in mAdDialog.
                        GetBulletMessageResponse mGetBulletMessageResponse = (GetBulletMessageResponse) response;
                        GetBulletMessageBean bean = mGetBulletMessageResponse.getData();
                        if (bean != null) {
                            mAdDialog = new ActivityAdDialog(mContext);
                            mAdDialog.setBean(bean);
                            mAdDialog.show();
                        }
                    }else if(response instanceof GetMemberInfoBaseResponse){
                        GetMemberInfoBaseResponse mGetMemberInfoBaseResponse = (GetMemberInfoBaseResponse)response;
                        if(mGetMemberInfoBaseResponse.getData()!=null)  {
                            PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_ISUNREADMESSAGE, mGetMemberInfoBaseResponse.getData().getIsUnreadMessage());
                            if (mGetMemberInfoBaseResponse.getData().getIsUnreadMessage() == 1) {
                                call(null);
                            }
                            PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_ISPOLICY, mGetMemberInfoBaseResponse.getData().getIsPolicy());
                            ApplicationLoginInfo.getInstance().setIsPolicy(mGetMemberInfoBaseResponse.getData().getIsPolicy());
                            if (!TextUtils.isEmpty(mGetMemberInfoBaseResponse.getData().getDentalCareId())) {
                                PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_DENTALCAREID, mGetMemberInfoBaseResponse.getData().getDentalCareId());
                                ApplicationLoginInfo.getInstance().setDentalCareId(mGetMemberInfoBaseResponse.getData().getDentalCareId());
                            }
                            int isCachedDis = PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_DIS_READ, 0);
                            // Shows the discovery badge only when isNewBlogArticle is 1;
                            // NotifyEvent hides it again.
                            ivNotifyDis.setVisibility(mGetMemberInfoBaseResponse.getData().getIsNewBlogArticle() == 1 ? View.VISIBLE : View.GONE);
                            PreferenceUtils.setPrefString(mContext, "video_brush", mGetMemberInfoBaseResponse.getData().getBrushingMethodVideoUrl());
                            PreferenceUtils.setPrefInt(mContext,PreferenceUtilConstants.SP_BRUSHING_METHOD_CODE,mGetMemberInfoBaseResponse.getData().getBrushingMethodCode());
                            ApplicationLoginInfo.getInstance().setBrushingMethodCode(mGetMemberInfoBaseResponse.getData().getBrushingMethodCode());

                        }
                    }
                }
            }
        }
    }

    /**
     * Logs in again by member id after the given delay, and the response lands in update().
     * RegisterEvent calls this with 100 ms.
     */
    private void autoLogin(int delayMillis) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpManager.getInstance().loginByMemberId(mContext, ApplicationLoginInfo.getInstance().getMemberId(), 1, "", NewMainActivity.this);
            }
        }, delayMillis);
    }

    /**
     * Rebuilds ApplicationLoginInfo from preferences, where a missing key reads as an empty
     * string. Member, family, identity, birthday and brushing method ids are always copied, even
     * when empty. Id, token, head URL and name are copied only when non-empty, and a non-empty
     * token also marks the user as logged in.
     */
    private void initPersonData() {
        String mUnicode = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_UNICODE, "");
        String mToken = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_TOKEN, "");
        String mId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_ID, "");
        String mUserName = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_USERNAME, "");
        String mHeadUrl = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_HEADURL, "");
        String birthday = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_BIRTHDAY, "");
        ApplicationLoginInfo.getInstance().setBirthday(birthday);
        String memberId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_MEMBER_ID, "");
        String mFamilyId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_FAMILYID, "");
        String identityId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_IDENTITYID, "");
        String methodId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_BRUSHING_METHOD_ID, "");
        ApplicationLoginInfo.getInstance().setBrushingMethodId(methodId);
        ApplicationLoginInfo.getInstance().setIdentityId(identityId);
        ApplicationLoginInfo.getInstance().setMemberId(memberId);
        ApplicationLoginInfo.getInstance().setFamilyId(mFamilyId);
        if (!TextUtils.isEmpty(mId)) {
            ApplicationLoginInfo.getInstance().setId(mId);
        }
        if (!TextUtils.isEmpty(mToken)) {
            ApplicationLoginInfo.getInstance().setToken(mToken);
            ApplicationLoginInfo.getInstance().setIsLogin(true);
        }

        if (!TextUtils.isEmpty(mHeadUrl)) {
            ApplicationLoginInfo.getInstance().setHeadUrl(mHeadUrl);
        }
        if (!TextUtils.isEmpty(mUserName)) {
            ApplicationLoginInfo.getInstance().setUserName(mUserName);
        }
        // The score falls back to 0 when no total has been stored.
        ApplicationLoginInfo.getInstance().setScore(PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_TOTAL_POINT, 0));

    }

    /**
     * Reloads user data before the framework restores view state. This runs after onStart, so the
     * reload happens a second time after the one in onCreate.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {

        reloadStateBundle(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Acts only on a bundle that holds userInfo == 1. getInt returns 0 for a missing key, so a
     * bundle not written by onSaveInstanceState does nothing.
     */
    private void reloadStateBundle(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final int userInfo = savedInstanceState.getInt("userInfo");
            if (userInfo == 1) {
                initPersonData();
            }
        }
    }

    /**
     * Always tags the saved state so that reloadStateBundle knows to rebuild the login data from
     * preferences.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Activity 销毁时保存用户信息
        outState.putInt("userInfo", 1); //用户信息标识
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                }
            }
        }
    }

    @Override
    protected void onPause() {
        isResume = false;
        LogUtils.i("FuMainActivity onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {

        isResume = true;
        LogUtils.i("FuMainActivity onResume");
        super.onResume();
    }

    /**
     * Resets the feedback marker on the cached dental care bean, if one is loaded.
     */
    public void onEventMainThread(FeedbackEvent event) {
        if (ApplicationLoginInfo.getInstance().getDentalCareBean() != null)
            ApplicationLoginInfo.getInstance().getDentalCareBean().setIsFeedback(0);
    }

    /**
     * Hides the discovery badge that the member-info response may have shown.
     */
    public void onEventMainThread(NotifyEvent event) {
        if (ivNotifyDis.getVisibility() == View.VISIBLE)
            ivNotifyDis.setVisibility(View.GONE);
    }

    /**
     * A null message is ignored. With no popup, one is built and shown. A popup that is showing
     * has its contents replaced. Otherwise nothing happens.
     */
    public void onEventMainThread(DoctorGameNotifyEvent event) {
        if (event.getMessage() != null) {
            if (mGameFormDoctorPopup == null) {
                initNewGamePop(event);
            } else if (mGameFormDoctorPopup.isShowing()) {
                mGameFormDoctorPopup.initPopViewData((Activity) mContext, event.getMessage(), event.getDoctorPic(), event.getDoctorName());
            }
        }
    }

    /**
     * The popup is anchored to the content root. On dismiss the field is cleared, so the next
     * DoctorGameNotifyEvent builds a fresh popup instead of updating a closed one.
     */
    private void initNewGamePop(DoctorGameNotifyEvent event) {
        mGameFormDoctorPopup = new GameFormDoctorPopup((Activity) mContext, event.getMessage(), event.getDoctorPic(), event.getDoctorName());
        mGameFormDoctorPopup.showPopupWindow(this.findViewById(android.R.id.content));
        isShowGamePop = true;
        mGameFormDoctorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowGamePop = false;
                mGameFormDoctorPopup = null;
            }
        });
    }

    /**
     * Any LogoutEvent sends the user to the login screen and closes this activity.
     */
    public void onEventMainThread(LogoutEvent event) {
        logout();
    }

    public void onEventMainThread(UserSelectEvent event) {
    }


    /**
     * Repeats the dump URL fetch from onCreate with the current member id, token and language.
     */
    public void onEventMainThread(UpdateNewDumpEvent event) {
        mManager.getDump(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                ApplicationLoginInfo.getInstance().getToken(), Util.getCurrentLanguage(mContext), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response instanceof DumpUrlResponse) {
                            DumpUrlResponse mDumpUrlResponse = (DumpUrlResponse) response;
                            if (mDumpUrlResponse.getCourse() != null && mDumpUrlResponse.getAsk() != null && mDumpUrlResponse.getAppbuy() != null) {
                                PreferenceUtils.setPrefString(mContext, "ask", mDumpUrlResponse.getAsk().getUrl());
                                PreferenceUtils.setPrefString(mContext, "app_buy", mDumpUrlResponse.getAppbuy().getUrl());
                            }
                        }
                    }
                });
    }

    public void onEventMainThread(DeviceSelectEvent event) {

    }

    public void onEventMainThread(SetFeedBackEvent event) {

    }

    /**
     * Forwards code 1 to the device notify listener when one is set; FwUpgradeEvent uses code 2.
     * onDestroy clears that listener.
     */
    public void onEventMainThread(LowPowerNotifyEvent event) {
        if (clApp.getDeviceNotifyListenerImpl() != null) {
            clApp.getDeviceNotifyListenerImpl().callNotify(1);
        }
    }

    /**
     * A successful bind switches to the state tab.
     */
    public void onEventMainThread(BindSuccessEvent event) {
        group.check(R.id.foot_bar_state);

        checkId = R.id.foot_bar_state;

    }

    public void onEventMainThread(FwUpgradeEvent event) {
        if (clApp.getDeviceNotifyListenerImpl() != null) {
            clApp.getDeviceNotifyListenerImpl().callNotify(2);
        }
    }

    public void onEventMainThread(ConnectBatteryEvent event) {


    }

    public void onEventMainThread(BrushDataEvent event) {

    }

    public void onEventMainThread(SearchDeviceEvent event) {

    }

    public void onEventMainThread(UpdatePersonListEvent event) {

    }

    /**
     * Clears the message badge, subject to the doctor-notify check in cleanMsg.
     */
    public void onEventMainThread(MessageEvent event) {
        cleanMsg();

    }

    public void onEventMainThread(ExitFamilyEvent event) {
        if (stateFragment != null) {
        }
    }

    /**
     * After registration, logs in after a short 100 ms delay.
     */
    public void onEventMainThread(RegisterEvent event) {
        autoLogin(100);

    }

    /**
     * Uses the colour c4 for the status bar.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c4), 0);
    }

    /**
     * Hides every fragment that exists. Null fields are skipped because those fragments were never
     * added to the transaction's manager.
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (coinFragment != null) {
            transaction.hide(coinFragment);
        }
        if (disFragment != null) {
            transaction.hide(disFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (stateFragment != null) {
            transaction.hide(stateFragment);
        }
    }

    /**
     * Each tab change runs one transaction: hide all, then add the selected fragment the first
     * time or show it afterwards. Each fragment is added under the tag onCreate looks it up by.
     * For example, selecting foot_bar_shop for the first time hides coin and adds a new
     * ShopFragment tagged "shop"; selecting it again only shows that instance.
     */
    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        Log.i("FuMainActivity", "" + checkedId);
        switch (checkedId) {
            case R.id.foot_bar_coin:
                if (coinFragment == null) {
                    coinFragment = new CoinFragment();
                    transaction.add(R.id.fragment_container, coinFragment, "coin");
                } else {
                    transaction.show(coinFragment);
                }
                break;
            case R.id.foot_bar_state:

                if (stateFragment == null) {
                    stateFragment = new DisFragment();
                    transaction.add(R.id.fragment_container, stateFragment, "state");

                } else {

                    transaction.show(stateFragment);
                }
                break;
            case R.id.foot_bar_dis:
                // Logs an analytics event every time this tab is selected, not only on first
                // creation.
                MobclickAgent.onEvent(mContext,"My_MyFamily_Event");
                if (disFragment == null) {
                    disFragment = new DisFragment();
                    transaction.add(R.id.fragment_container, disFragment, "dis");
                } else {
                    transaction.show(disFragment);
                }

                break;
            case R.id.foot_bar_shop:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.fragment_container, shopFragment, "shop");
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case R.id.foot_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment_container, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // checkId is updated even for an id that matches no case; in that case all fragments stay
        // hidden.
        checkId = checkedId;
        // commitAllowingStateLoss does not throw when a switch happens after onSaveInstanceState,
        // for example from a BindSuccessEvent. Such a change may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * isLogout must be set before finish(), so that finish() takes the super.finish() branch.
     */
    public void logout() {
        isLogout = true;
        Util.startActivity(this, LoginActivity.class);
        this.finish();
    }

    void clearFgs() {
        coinFragment = null;
        disFragment = null;
        mineFragment = null;
        stateFragment = null;
        shopFragment = null;
    }


    /**
     * Back is routed to ToQuitTheApp and never passed to super.onKeyDown, so the default back
     * handling there is skipped. Every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            handled = false;
            ToQuitTheApp();

        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void offBlueTeeth() {
        super.offBlueTeeth();
    }

    /**
     * Releases the BLE service and both scanners, then undoes each registration from onCreate: the
     * receiver, the device listener, EventBus and the notify listener. All of this happens before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        BleBaseManager.getInstance(mContext).releaseService();
        unregisterReceiver(mReceiver);

        BleSearchDevice.getInstance(mContext).releaseScan();
        BleAutoSearchDevice.getInstance(mContext).releaseScan();
        ((TeethApp) getApplication()).setDeviceNotifyListenerImpl(null);
        EventBus.getDefault().unregister(this);
        clApp.removeNotifyListener(this);
        DialogManager.clearAll();

        super.onDestroy();
    }

    /**
     * super.finish() runs only when no Unity player exists or a logout is in progress. Otherwise
     * the Unity player is told to quit instead.
     */
    @Override
    public void finish() {
        if (ConstantsUnity.getInstance().mUnityPlayer != null && !isLogout) {
            ConstantsUnity.getInstance().mUnityPlayer.quit();
            if (!AppManager.getAppManager().isHadActivity(OnceDayRecordActivity.class)) {
                LogUtils.i("finish");
                AppManager.getAppManager().finishActivity(OnceDayRecordActivity.class);
            }
        } else
            super.finish();

    }

    /**
     * Two back presses within three seconds leave the app. The first sets isExit, shows a toast
     * and schedules the reset. The second launches the home screen, then calls finish(). Example:
     * presses at 0 s and 2 s exit; presses at 0 s and 4 s show the toast twice, because isExit was
     * cleared at 3 s.
     */
    private void ToQuitTheApp() {
        if (isExit) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();


        } else {
            isExit = true;
            Toast.makeText(this, R.string.then_exit_the_teeth_once,
                    Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * 正常通知
     *
     * @param um
     */
    @Override
    public void call(UMessage um) {
        // Handles a normal notification. It sets the per-member flag, shows the badge, then either
        // tells MineFragment or sets isHasCacheNotify when that fragment is not created yet. The
        // UMessage is not read.
        PreferenceUtils.setPrefBoolean(mContext, ApplicationLoginInfo.getInstance().getMemberId() + "msg", true);
        ivNotify.setVisibility(View.VISIBLE);
        if (mineFragment != null) {
            ((MineFragment) mineFragment).setNotify(true);
        } else
            isHasCacheNotify = true;
    }

    /**
     * Type 0 makes the footer background transparent; any other value uses the colour c4.
     */
    void chooseButtonDrawable(int type) {
        group.setBackgroundColor(type == 0 ? Color.TRANSPARENT : mContext.getResources().getColor(R.color.c4));
    }

    /**
     * 取消通知
     */
    public void cleanMsg() {
        // Clears the badge only when the database holds no doctor notification. Otherwise the
        // flag, the badge and MineFragment's marker all stay set.
        if (!DBHelper.getInstance(mContext).isHaveDoctorNotify()) {
            PreferenceUtils.setPrefBoolean(mContext, ApplicationLoginInfo.getInstance().getMemberId() + "msg", false);
            isHasCacheNotify = false;
            ivNotify.setVisibility(View.GONE);
            if (mineFragment != null) {
                ((MineFragment) mineFragment).setNotify(false);
            }
        }

    }
}
