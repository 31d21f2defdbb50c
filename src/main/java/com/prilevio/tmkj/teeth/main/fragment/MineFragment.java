/*
 * Runs the personal-centre screen. It fills the header with the logged-in user's picture, name and
 * id, and shows a red marker when any stored device of the member needs a firmware update. Row
 * taps become navigation to native screens or to web pages whose URLs carry the member id and
 * token. Data arrives along three paths: lifecycle methods read ApplicationLoginInfo and start two
 * requests whose replies come back through update, EventBus events refresh the avatar or re-check
 * firmware, and onClick handles taps. View fields are usable only between onCreateView and
 * onDestroyView, which pair binding and event registration with their release.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.NoBackHtmlActivity;
import com.prilevio.tmkj.teeth.activity.SettingActivity;
import com.prilevio.tmkj.teeth.activity.base.BaiduBaseFragment;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.client.module.block.MineWalletActivity;
import com.prilevio.tmkj.teeth.client.module.device.AddDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.device.MineDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.mine.FamilyDetailActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineBrushMethodActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineGoldCoinShopActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineMedalActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MineNewDoctorActivity;
import com.prilevio.tmkj.teeth.client.module.mine.MyMessageActivity;
import com.prilevio.tmkj.teeth.client.module.mine.UserInfoActivity;
import com.prilevio.tmkj.teeth.client.module.mine.withbrush.ConBrushConnActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.ChangeHeadImageEvent;
import com.prilevio.tmkj.teeth.event.core.DeleteDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateUserInfoEvent;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetAllTeethInfoResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoResponse;
import com.prilevio.tmkj.teeth.util.FwUpdateUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.util.WithBrushVersionUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName MineFragment
 * @Description: 个人中心界面
 */
public class MineFragment extends BaiduBaseFragment {
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.iv_message_alert)
    ImageView ivMessageAlert;
    @Bind(R.id.iv_fg_notify)
    ImageView ivFgNotify;

    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;

    @Bind(R.id.iv_user_head)
    ImageView ivUserHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;

    @Bind(R.id.rl_mine_tails)
    RelativeLayout rlMineTails;

    @Bind(R.id.rl_mine_brush_method)
    RelativeLayout rlMineBrushMethod;
    private String headUrl = "";

    /**
     * Filled only by the GetAllTeethInfoResponse branch of update, replacing the whole list each
     * time. It is handed as a parcelable list to ConBrushConnActivity. While it is empty, tapping
     * rl_mine_with_brush re-requests the data instead of opening that screen.
     */
    ArrayList<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean>
            listData = new ArrayList<>();


    @Bind(R.id.rl_my_family)
    RelativeLayout rlMyFamily;

    @Bind(R.id.tv_v_arrow)
    TextView tvVArrow;
    @Bind(R.id.rl_insurance_service)
    RelativeLayout rlInsuranceService;
    @Bind(R.id.rl_gold_coin_shop)
    RelativeLayout rlGoldCoinShop;
    @Bind(R.id.ll_get_msg)
    LinearLayout llGetMsg;
    @Bind(R.id.tv_msg_arrow)
    TextView tvMsgArrow;
    @Bind(R.id.rl_my_message)
    RelativeLayout rlMyMessage;
    @Bind(R.id.rl_cj)
    RelativeLayout rlCj;
    @Bind(R.id.rl_question)
    RelativeLayout rlQuestion;
    @Bind(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @Bind(R.id.rl_after_sale)
    RelativeLayout rlAfterSale;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.tv_state)
    View tvState;//点亮红色角点
    /**
     * Shows the brushing-method name from the member-info reply.
     */
    @Bind(R.id.tv_method)
    TextView tvMethod;
    @Bind(R.id.tv_update_arrow)
    TextView tvUpdateArrow;

    /**
     * Working list for isCanWithBrush. It is cleared and refilled from the database on every call,
     * so it only reflects the last check.
     */
    private List<ConnectedDevicesList> mDevicesLists = new ArrayList<>();

    /**
     * EventBus registration happens here rather than at fragment creation, so the subscription
     * lasts exactly as long as the bound views. onDestroyView undoes both steps. The
     * onEventMainThread methods below are the handlers this registration picks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fg_me, container, false);
        // Must come before anything touches a view field. Before this call every @Bind field is
        // still null.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }


    /**
     * Fills the header from cached login data so something shows before the member-info reply
     * arrives. It then requests teeth info once per view creation, and the reply fills listData
     * through update.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), ivUserHead, Options.getListCirCleOptions());
        String name = ApplicationLoginInfo.getInstance().getUserName();
        // A null or empty name shows the R.string.none placeholder instead.
        tvName.setText(TextUtils.isEmpty(name) ? getActivity().getString(R.string.none) : name);
        tvId.setText(getString(R.string.id_no) + ":" + ApplicationLoginInfo.getInstance().getIdentityId());
        // Replaces the debouncing listener set at bind time with the fragment itself, so taps on
        // rl_user reach onClick directly without debouncing.
        rlUser.setOnClickListener(this);

		// Casts the host to NewMainActivity and reads its isHasCacheNotify flag once. After this,
		// only setNotify changes the marker.
		if( ( (NewMainActivity)getActivity() )!=null  && ( (NewMainActivity)getActivity() ).isHasCacheNotify ) {
			ivFgNotify.setVisibility( View.VISIBLE );
		}

        rlInsuranceService.setVisibility(View.VISIBLE);


        // The red dot and the arrow are always shown in opposite states. If at least one device
        // needs an update, the dot shows and the arrow hides; if none does, only the arrow shows.
        tvState.setVisibility(isShowVersionUpgrade() ? View.VISIBLE : View.GONE);
        tvUpdateArrow.setVisibility(isShowVersionUpgrade() ? View.GONE : View.VISIBLE);

        // The request is sent with this fragment as observer, so the reply arrives in update.
        mManager.getAllTeethInfo(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made while the fragment was paused reach
        // the header and method text. The member id is passed for both id parameters.
        mManager.getMemberInfo(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why the delayed runnables below check
        // tvState before touching views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(AddDeviceEvent event) {
        // Waits 800 ms, then re-checks firmware state against the device list as the database
        // holds it at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the update if the view was destroyed during the delay.
                if (tvState == null) return;
                tvState.setVisibility(isShowVersionUpgrade() ? View.VISIBLE : View.GONE);
                tvUpdateArrow.setVisibility(isShowVersionUpgrade() ? View.GONE : View.VISIBLE);
            }
        }, 800);
    }

    /**
     * Shows the new picture straight from the event's path without changing ApplicationLoginInfo.
     * The next member-info reply still compares against the stored URL.
     */
    public void onEventMainThread(ChangeHeadImageEvent event) {
        ImageLoader.getInstance().displayImage(event.getImagePath(), ivUserHead, Options.getListCirCleOptions());
    }

    public void onEventMainThread(DeleteDeviceEvent event) {
        // Same delayed re-check as for an added device, so removing the only outdated device
        // clears the dot.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvState == null) return;
                tvState.setVisibility(isShowVersionUpgrade() ? View.VISIBLE : View.GONE);
                tvUpdateArrow.setVisibility(isShowVersionUpgrade() ? View.GONE : View.VISIBLE);

            }
        }, 800);
    }

    /**
     * Loads the member's saved devices and returns true at the first version for which
     * FwUpdateUtil.isNeedNewUpdate is true. No devices, or none needing an update, gives false. It
     * uses a local list and leaves mDevicesLists untouched.
     */
    public boolean isShowVersionUpgrade() {
        List<ConnectedDevicesList> mDevicesListList = new ArrayList<>();
        mDevicesListList.addAll(DBHelper.getInstance(mActivity)
                .getMieDeviceList(ApplicationLoginInfo.getInstance().getMemberId()));
        boolean needUpgrade = false;
        for (ConnectedDevicesList bean : mDevicesListList) {
            if (FwUpdateUtil.isNeedNewUpdate(mActivity, bean.getVersion())) {
                needUpgrade = true;
                break;
            }
        }
        return needUpgrade;
    }


    public void displayGPS() {
        // OK opens the system location-source settings with request code 0x14. Cancel or a tap
        // outside just closes the dialog.
        new MaterialDialog.Builder(mActivity)
                .title(R.string.label_request_open_gps_title)
                .content(R.string.label_request_open_gps_content)
                .positiveText(R.string.label_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        MineFragment.this.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x14);
                    }
                })
                .titleColor(Color.BLACK)
                .contentColor(Color.BLACK)
                .negativeText(R.string.label_cancel)
                .cancelable(true)
                .negativeText(R.string.label_cancel)
                .show();
    }

    /**
     * Counts location as on when either the GPS or the network provider is enabled, so
     * network-only location passes too.
     */
    public static final boolean isGpsOPen(final Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /*
    * 判断当前版本是否支持补刷功能
    * */
    public boolean isCanWithBrush() {
        // Returns true when at least one device bound to this member satisfies
        // WithBrushVersionUtil.isNeedNewUpdateJudge. The devices are read fresh from the database
        // into mDevicesLists. An empty list gives false, and the with-brush tap then shows the
        // firmware-upgrade toast.
        mDevicesLists.clear();
        mDevicesLists.addAll(DBHelper.getInstance(mActivity).getMineDeviceListByUserId(
                ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId()));
        boolean needUpdate = false;
        for (ConnectedDevicesList bean : mDevicesLists) {
            if (WithBrushVersionUtil.isNeedNewUpdateJudge(bean.getVersion())) {
                needUpdate = true;
                break;
            }
        }
        return needUpdate;
    }


	/**
	 * Every id listed here is also wired in the view binder, which forwards taps to this method. A
	 * view id not matched below falls to the default case and does nothing.
	 */
	@OnClick({ R.id.rl_my_family, R.id.rl_notify , R.id.rl_my_message, R.id.rl_user, R.id.rl_mine_coin,
            R.id.rl_mine_tails, R.id.rl_mine_brush_method, R.id.rl_add_person_device, R.id.rl_mine_with_brush,
            R.id.rl_insurance_service, R.id.rl_gold_coin_shop, R.id.rl_cj, R.id.rl_setting, R.id.rl_question,
            R.id.rl_feedback, R.id.rl_after_sale,
            R.id.rl_mine_address })
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.rl_my_family:
                MobclickAgent.onEvent(mActivity, "Personal_Family_Event");
                Util.startActivity(mActivity, FamilyDetailActivity.class);
                break;
            // rl_notify falls through to the message case, so both open MyMessageActivity and log
            // the same analytics event.
            case R.id.rl_notify:
            case R.id.rl_my_message:   //我的消息
                MobclickAgent.onEvent(mActivity, "My_News_Event");
                Util.startActivity(mActivity, MyMessageActivity.class);
                break;
            case R.id.rl_user:
                Util.startActivity(mActivity, UserInfoActivity.class);
                break;
            case R.id.rl_mine_coin:
                Util.startActivity(mActivity, MineWalletActivity.class);
                break;
            case R.id.rl_mine_tails: //我的牙刷
                MobclickAgent.onEvent(mActivity, "Personal_Mybrush_Event");
                Util.startActivity(mActivity, MineDeviceActivity.class);
                break;
            case R.id.rl_mine_address: { //我的地址
                // The query carries language, memberId, token and a fixed sign value, and ends
                // with a trailing '&'. The page opens in NoBackHtmlActivity, while the other web
                // rows use HtmlActivity.
                String url = "https://brushcare.example/app/Personal/ads.html?";
                StringBuffer sb = new StringBuffer(url);
                sb.append("language=" + Util.getCurrentLanguage(mActivity));
                sb.append("&memberId=");
                sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb.append("&token=");
                sb.append(ApplicationLoginInfo.getInstance().getToken());
                sb.append("&sign=");
                sb.append("888");
                sb.append("&");
                Bundle b = new Bundle();
                // Every web row in this switch passes the page under the keys work_url and
                // work_title.
                b.putString("work_url", sb.toString());
                b.putString("work_title", mActivity.getResources().getString(R.string.address_manager));
                Util.startActivity(mActivity, NoBackHtmlActivity.class, b);
                break;
            }
            case R.id.rl_mine_brush_method:
                MobclickAgent.onEvent(mActivity, "Personal_Method_Event");
                Util.startActivity(mActivity, MineBrushMethodActivity.class);
                break;
            case R.id.rl_add_person_device: // 绑定新设备
                Util.startActivity(mActivity, AddDeviceActivity.class);
                break;
            case R.id.rl_mine_with_brush:
                //进行补刷
                //判断蓝牙状态
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A device without Bluetooth has a null default adapter and falls to the same
                // open-Bluetooth toast as a switched-off adapter.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    // 6.0以上系统需要判断定位服务是否开启
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!isGpsOPen(mActivity)) {
                            displayGPS();
                            return;
                        }
                    }
                    // BleAutoSearchDevice is a shared instance, so a search started elsewhere in
                    // the app blocks this tap.
                    if (BleAutoSearchDevice.getInstance(mActivity).isSearching()) {
                        ToastManager.showShort(mActivity, "你正在使用蓝牙进行数据同步,不能进行补刷!");
                        return;
                    } else {
                        if (!isCanWithBrush()) {
                            ToastManager.showShort(mActivity, "你的设备不支持补刷功能，请把设备固件升级到最新版");
                            return;
                        }
                        // Empty means the teeth request from onActivityCreated has not yet
                        // succeeded. This re-sends it, and the user must tap again once update
                        // fills the list.
                        if (listData.isEmpty()) {
                            mManager.getAllTeethInfo(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
                        } else {

                            Bundle b = new Bundle();
                            b.putParcelableArrayList("data", listData);
                            Util.startActivity(mActivity, ConBrushConnActivity.class, b);

                        }
                    }
                } else {
                    ToastManager.showShort(mActivity, "使用此功能前请先打开蓝牙");
                }
                break;
            case R.id.rl_insurance_service: //保险服务
                MobclickAgent.onEvent(mActivity, "My_Classroom_Event");
                // Sent with memberId, token and sign but no language. The query begins with '?'
                // followed directly by '&memberId='.
                String url1 = "https://brushcare.example/app/personal/safe";
                StringBuffer sb1 = new StringBuffer(url1);
                sb1.append("?");
                sb1.append("&memberId=");
                sb1.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb1.append("&token=");
                sb1.append(ApplicationLoginInfo.getInstance().getToken());
                sb1.append("&sign=");
                sb1.append("888");
                Bundle b1 = new Bundle();
                b1.putString("work_url", sb1.toString());
                b1.putString("work_title", getString(R.string.insurance_service));
                Util.startActivity(mActivity, HtmlActivity.class, b1);
                break;
            case R.id.rl_gold_coin_shop:
                Util.startActivity(mActivity, MineGoldCoinShopActivity.class);
                break;
            case R.id.rl_cj: //成就\勋章
                MobclickAgent.onEvent(mActivity, "My_Medal_Event");
                Util.startActivity(mActivity, MineMedalActivity.class);
                break;
            case R.id.rl_setting: //设置
                Util.startActivity(mActivity, SettingActivity.class);
                break;
            case R.id.rl_question:
                // The base URL comes from the "ask" preference and falls back to the built-in
                // default when that preference is unset. Here the member id goes in a uid
                // parameter, not memberId.
                String url2 = PreferenceUtils.getPrefString(mActivity, "ask", "https://brushcare.example/blog/index/index/tid/15.html");

                StringBuffer sb2 = new StringBuffer(url2);
                sb2.append("?");
                sb2.append("language=" + Util.getCurrentLanguage(mActivity));
                sb2.append("&uid=");
                sb2.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb2.append("&token=");
                sb2.append(ApplicationLoginInfo.getInstance().getToken());

                Bundle b2 = new Bundle();
                b2.putString("work_url", sb2.toString());
                b2.putString("work_title", getString(R.string.teeth_question));
                Util.startActivity(mActivity, HtmlActivity.class, b2);
                break;
            case R.id.rl_feedback:   //意见反馈
                Bundle b3 = new Bundle();

                // feedbackUrl is the field declared after this method.
                StringBuffer sb3 = new StringBuffer(feedbackUrl);
                sb3.append("?");
                sb3.append("memberId=");
                sb3.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb3.append("&token=");

                sb3.append(ApplicationLoginInfo.getInstance().getToken());
                sb3.append("&sign=");
                sb3.append("888");
                sb3.append("&language=");
                sb3.append(Util.getCurrentLanguage(mActivity));

                b3.putString("work_url", sb3.toString());
                b3.putString("work_title", getString(R.string.feedback));
                Util.startActivity(mActivity, HtmlActivity.class, b3);

                break;
            case R.id.rl_after_sale:
                Bundle b4 = new Bundle();
                // Only memberId is appended for this page; no token or language is sent.
                StringBuffer sb4 = new StringBuffer("https://brushcare.example/app/personal/after_sale.html");
                sb4.append("?");
                sb4.append("memberId=");
                sb4.append(ApplicationLoginInfo.getInstance().getMemberId());
                b4.putString("work_url", sb4.toString());
                b4.putString("work_title", getString(R.string.after_sale));
                Util.startActivity(mActivity, HtmlActivity.class, b4);


                break;
            default:
                break;
        }
    }

    /**
     * Base of the feedback page; only the rl_feedback case reads it.
     */
    private String feedbackUrl = "https://brushcare.example/app/personal/feedBack";

    /**
     * On API 23 and later, opens the doctor page directly only when fine location is already
     * granted, and otherwise hands over to getPersimmionsBaidu from the base class. Below API 23
     * location permission is granted at install, so it goes straight to gotoDoc.
     */
    @TargetApi(23)
    public void checkLocation(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                gotoDoc();
            }else{
                getPersimmionsBaidu();
            }
        }else{
            gotoDoc();
        }
    }

    @Override
    public void gotoDoc() {
        MobclickAgent.onEvent(mActivity, "My_FamilyDentist_Event");
        String url4 = "https://brushcare.example/Doctor";
        StringBuffer sb4 = new StringBuffer(url4);
        sb4.append("?");
        sb4.append("uid=");
        sb4.append(ApplicationLoginInfo.getInstance().getMemberId());
        sb4.append("&token=");
        sb4.append(ApplicationLoginInfo.getInstance().getToken());
        sb4.append("&x=");
        if (teethApp.getBdLocation() != null) {
            sb4.append(teethApp.getBdLocation().getLongitude() + "");
        }
        sb4.append("&y=");
        if (teethApp.getBdLocation() != null) {
            sb4.append(teethApp.getBdLocation().getLatitude() + "");
        }
        Bundle b4 = new Bundle();
        b4.putString("work_url", sb4.toString());
        b4.putString("work_title", getString(R.string.home_oral_consultant));

        Util.startActivity(mActivity, MineNewDoctorActivity.class, b4);
    }

    /**
     * Shows or hides the notification marker. It may only be called while the view is bound,
     * because ivFgNotify is null after onDestroyView.
     */
    public void setNotify( boolean isHasNewMsg ) {
        ivFgNotify.setVisibility( isHasNewMsg ? View.VISIBLE : View.GONE );
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null) {
            if (response.getResultCode() == 200) {
                if(response instanceof GetMemberInfoResponse){
                    GetMemberInfoResponse mGetMemberInfoResponse = (GetMemberInfoResponse) response;

                    // Writes name, brushing-method id, hand-held habit and gold total to
                    // preferences, and the first three also to ApplicationLoginInfo. Later screens
                    // can then read them without another request.
                    tvMethod.setText(mGetMemberInfoResponse.getData().getBrushingMethodName());

                    PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_USERNAME, mGetMemberInfoResponse.getData().getName());
                    PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_BRUSHING_METHOD_ID, mGetMemberInfoResponse.getData().getBrushingMethodId());
                    PreferenceUtils.setPrefInt(mActivity, PreferenceUtilConstants.SP_HANDHELDHABIT, mGetMemberInfoResponse.getData().getHandHeldHabit());
                    PreferenceUtils.setPrefInt( mActivity ,"gold_coin" , mGetMemberInfoResponse.getData().getTotalGold() );
                    ApplicationLoginInfo.getInstance().setUserName(mGetMemberInfoResponse.getData().getName());
                    ApplicationLoginInfo.getInstance().setBrushingMethodId(mGetMemberInfoResponse.getData().getBrushingMethodId());
                    ApplicationLoginInfo.getInstance().setHandHeldHabit(mGetMemberInfoResponse.getData().getHandHeldHabit());
                    String name = ApplicationLoginInfo.getInstance().getUserName();
                    tvName.setText(TextUtils.isEmpty(name) ? getActivity().getString(R.string.none) : name);

                    // Reloads the picture only when the stored URL differs, so a plain onResume
                    // does not reload the image. TextUtils.equals treats two nulls as equal.
                    if (!TextUtils.equals(ApplicationLoginInfo.getInstance().getHeadUrl(), mGetMemberInfoResponse.getData().getHeadPic())) {
                        PreferenceUtils.setPrefString(mActivity, PreferenceUtilConstants.SP_HEADURL, mGetMemberInfoResponse.getData().getHeadPic());
                        ApplicationLoginInfo.getInstance().setHeadUrl(mGetMemberInfoResponse.getData().getHeadPic());
                        ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), ivUserHead, Options.getListCirCleOptions());
                    }
                    // Posted after every successful member-info reply, even when nothing changed.
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                } else if (response instanceof GetAllTeethInfoResponse) {
                    GetAllTeethInfoResponse mGetAllTeethInfoResponse = (GetAllTeethInfoResponse) response;
                    // Clearing first makes each reply replace the list rather than add duplicates
                    // to it.
                    listData.clear();
                    listData.addAll(mGetAllTeethInfoResponse.getData());
                }

            }
        }
    }
}
