/*
 * Scans for nearby BLE devices and binds the one whose reversed MAC matches the first 12
 * characters of a MAC passed in the launching intent. Scanning starts by itself one second after
 * creation, through a simulated click on the search button. Found devices arrive in
 * setDisDeviceList, which sends a single bindMember request. Server replies come back through
 * update, which dispatches on the response type and, for a saved-device reply, on its action type,
 * to show a member chooser, finish, or report success. bindSuccess points the shared
 * BleBaseManager at the chosen device, starts its connect service and leaves the screen after a
 * delay; a timeout shows the retry panel instead.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.github.zalbevik.android.ble.BleScanner;
import com.github.zalbevik.android.ble.utils.HexUtil;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.anim.Techniques;
import com.prilevio.tmkj.teeth.anim.YoYo;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.BleDeviceBaseActivity;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.BindSuccessEvent;
import com.prilevio.tmkj.teeth.event.core.ChallengeOrGameStateChangeEvent;
import com.prilevio.tmkj.teeth.event.core.RefreshPersonEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceAndMemBerIdEvent;
import com.prilevio.tmkj.teeth.event.core.UploadMemberEvent;
import com.prilevio.tmkj.teeth.impl.notify.DeviceNotifyListenerImpl;
import com.prilevio.tmkj.teeth.login.RegisterActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.BindDeviceToMemberResponse;
import com.prilevio.tmkj.teeth.net.response.BindMemberResponse;
import com.prilevio.tmkj.teeth.net.response.BindToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ClaimToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DeviceTailUtil;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

//搜索扫码得到的设备并进行绑定
public class SearchAndBoundDeviceActivity extends BleDeviceBaseActivity implements Observer,
		BleDataReadListener, DeviceNotifyListenerImpl {
	/**
	 * Both the intent extra key and the default of bindDeviceMac, which onCreate replaces only
	 * when the intent carries extras.
	 */
	public static final String BIND_DEVICE_MAC = "bind_device_mac";
	/**
	 * Static, so it stays shared across instances of this screen. setDisDeviceList takes
	 * substring(0, 12) of it, which throws if a shorter MAC is passed in.
	 */
	public static String bindDeviceMac = BIND_DEVICE_MAC;// 扫码绑定设备的传递mac

	// 标题
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_function)
	TextView tvFunction;
	@Bind(R.id.iv_function)
	ImageView ivFunction;

	@Bind(R.id.vp_progress)
	CircularProgress vpProgress;
	@Bind(R.id.animation_view)
	LottieAnimationView animationView;
	@Bind(R.id.iv_arrow)
	ImageView ivArrow;
	// 进度条
	@Bind(R.id.tv_progress)
	TextView tvProgress;
	@Bind(R.id.ll_show_upgrade_progress)
	LinearLayout llShowUpgradeProgress;

	// 设备搜索和绑定结果
	@Bind(R.id.tv_state)
	TextView tvState;
	@Bind(R.id.tv_result)
	TextView tvResult;
	@Bind(R.id.btn_search_device)
	RoundTextView btnSearchDevice;
	@Bind(R.id.lv_device)
	LinearListView lvDevice;
	@Bind(R.id.iv_result)
	ImageView ivResult;


	// 搜索失败提示
	@Bind(R.id.tv_research)
	TextView tvResearch;
	@Bind(R.id.device_bind_find_fail) // 没有找到设备提示
			RelativeLayout deviceBindFindFail;
	@Bind(R.id.scrollView)
	ScrollView scrollView;

	/**
	 * Rebuilt on every quitScan call rather than reused.
	 */
	ColorDialog quitDialog;// 取消弹出框
	AnimationDrawable animationDrawable;
	private Dialog bindDialog;
	private final int FLAG_SHOW_OK = 10;
	private final int FLAG_SHOW_ERROR = 11;

	/**
	 * Kept from the last successful save reply, because the chooser dialog's create-user and
	 * bind-current-user buttons read its device data later in onClick.
	 */
	private SaveConnectedDeviceResponse mSaveConnectedDeviceResponse;
	/**
	 * Set once a matching device is found. It stops later scan results from sending a second
	 * bindMember request.
	 */
	private boolean isGetDevice = false;
	/**
	 * True only after an activation reply. bindSuccess uses it to choose both the message shown
	 * and whether to open the main screen or just finish.
	 */
	private boolean isFirstBind = false;
	private String habitId;
	private String brushId;
	private String deviceNote;
	/**
	 * Shared with the member chooser dialog, so the position of a clicked item indexes straight
	 * into this list. getChildMemberList refills it in place.
	 */
	private List<DevicesAndMember> memberChildArrayList = new ArrayList<>();

	/**
	 * The scanned device that matched the intent MAC. connectDevice and activityDevice dereference
	 * it, so they need a match to have happened first.
	 */
	private ConnectedDevicesList mDeviceBean;
	/**
	 * Once true, onBackPressed ignores back presses while no scan is running, so the delayed exit
	 * in bindSuccess cannot be cut short.
	 */
	public boolean isFinish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_bind_tail_layout);
		ButterKnife.bind(this);
		tvFunction.setVisibility(View.GONE);
		ivFunction.setVisibility(View.GONE);
		ivFunction.setImageResource(R.drawable.question);
		// 进度条的小箭头
		animationDrawable = (AnimationDrawable) ivArrow.getDrawable();
		tvTitle.setText(getTitle());
		// 只有一步，在这里就直接停止
		needStopScan = true;
		// The adapter wraps mDevices, the list kept by the base activity, so each scan update that
		// changes that list is reflected in these rows.
		lvDevice.setAdapter(new CommonAdapter<ConnectedDevicesList>(mContext, R.layout.device_search_item_layout,
				mDevices) {
			@Override
			public void convert(ViewHolder holder, ConnectedDevicesList connectedDevicesList) {
				holder.setText(R.id.tv_name, connectedDevicesList.getDeviceName());
				ImageView ivTail = holder.getView(R.id.iv_tail);
				// Spaces are stripped from the MAC before it is used to choose the device's tail
				// image.
				DeviceTailUtil.setImageDevice(ivTail, connectedDevicesList.getMacAddress().replace(" ", ""),
						connectedDevicesList.getDeviceName());
			}
		});
		// 状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setStatusBar();
		}
		// 扫码绑定参数
		if (getIntent().getExtras() != null) {
			// Extras are read only when present. Otherwise habitId, brushId and deviceNote stay
			// null and bindDeviceMac keeps its earlier value.
			bindDeviceMac = getIntent().getStringExtra("bind_device_mac");
			habitId = getIntent().getStringExtra("habitId");
			brushId = getIntent().getStringExtra("brushId");
			deviceNote = getIntent().getStringExtra("deviceNote");
		}

		// The one-second delay lets the layout settle. performClick then goes through the bound
		// debouncing listener into onClick's btn_search_device case, which calls
		// checkPermissionAndStartScan.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 搜索设备，查询到设备后停止搜索
				btnSearchDevice.performClick();
			}
		}, 1000);
	}

	protected void setStatusBar() {
		StatusBarUtil.setColor(SearchAndBoundDeviceActivity.this, Color.WHITE, 0);
		StatusBarFontHelper.setStatusBarMode(SearchAndBoundDeviceActivity.this, true);
	}

	@Override
	public void callNotify(int notifyType) {

	}

	@Override
	public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {

	}

	@Override
	public void setDisDeviceList(List<ConnectedDevicesList> mBleDevices) {
		super.setDisDeviceList(mBleDevices);
		// 绑定扫码的蓝牙设备
		if (!isGetDevice) {
			for (ConnectedDevicesList b : mBleDevices) {
				// For example, a device MAC that reverses to the first 12 characters of
				// bindDeviceMac matches even when the passed string carries extra characters after
				// those 12.
				if (TextUtils.equals(Util.reverseMacString(b.getMacAddress()),
						bindDeviceMac.substring(0, 12))) {
					mDeviceBean = b;
					isGetDevice = true;
					disHandler.removeCallbacksAndMessages(null);
					stopBleScan();
					HttpManager.getInstance().bindMember(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
							bindDeviceMac.substring(0, 12), deviceNote, habitId, brushId,
							SearchAndBoundDeviceActivity.this);
					return;
				}
			}
		}
	}


	@Override
	public void update(Observable o, BaseResponse response) {
		// Every branch needs a non-null response with result code 200. Any other reply falls
		// through to the error branch below.
		if (response != null && response.getResultCode() == 200) {
			if (response instanceof SaveConnectedDeviceResponse) {
				EventBus.getDefault().post(new UploadDeviceAndMemBerIdEvent());
				CustomProgressLoadingDialog.dismissProgressDialog();
				mSaveConnectedDeviceResponse = (SaveConnectedDeviceResponse) response;
				MobclickAgent.onEvent(mContext, "Personal_Success_Event");
				// 保存蓝牙设备
				ConnectedDevicesList mConnectedDeviceBean = mSaveConnectedDeviceResponse.getData();
				mConnectedDeviceBean.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
				// The device is saved locally only when the server reports a bound member id. The
				// AddDeviceEvent is posted either way.
				if (!TextUtils.isEmpty(mConnectedDeviceBean.getBoundMemberId())) {
					DBHelper.getInstance(mContext).saveDevice(mConnectedDeviceBean);
				}
				EventBus.getDefault().post(new AddDeviceEvent());
				// The flag is reset first, so it ends up true only on the activation branch and
				// false for every other action type.
				BleBaseManager.getInstance(SearchAndBoundDeviceActivity.this).activation = false;
				if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "activation")) {
					ToastManager.showShort(mContext, response.getMsg());
					isFirstBind = true;
					BleBaseManager.getInstance(SearchAndBoundDeviceActivity.this).activation = true;
					EventBus.getDefault().post(new RefreshPersonEvent());
					EventBus.getDefault().post(new ChallengeOrGameStateChangeEvent());
					EventBus.getDefault().post(new UploadMemberEvent());
					stopBleScan();
					bindDevice();
				} else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "addMember")) {


					// With no matched device this action does nothing. The chooser list is
					// reloaded from the database right before the dialog is built.
					if (mDeviceBean != null) {
						getChildMemberList();
						bindDialog = DialogManager.showBindDeviceChoose(mContext, mDeviceBean.getDeviceName(),
								SearchAndBoundDeviceActivity.this, memberChildArrayList,
								new LinearListView.OnItemClickListener() {
									@Override
									public void onItemClick(LinearListView parent, View view, int position, long id) {
										HttpManager.getInstance().bindDeviceToMember(mContext,
												ApplicationLoginInfo.getInstance().getMemberId(),
												mConnectedDeviceBean.getDeviceId(),
												memberChildArrayList.get(position).getMemberId(),
												SearchAndBoundDeviceActivity.this);
										bindDialog.dismiss();
										finish();
									}
								});
						// Not cancelable, so the user has to pick a member or use one of the
						// dialog's buttons.
						bindDialog.setCancelable(false);
					}
				} else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "claim")) {
					claimTooth();
				} else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "apply")) {
					ToastManager.showShort(mContext, R.string.add_device_suc);
					addToFamily(mConnectedDeviceBean);
				} else if (TextUtils.equals(mSaveConnectedDeviceResponse.getData().getActionType(), "viewdata")) {
					ToastManager.showShort(mContext, R.string.add_device_suc);
					finish();
				}
			} else if (response instanceof BindMemberResponse) {
				ToastManager.showShort(mContext, response.getMsg());
				EventBus.getDefault().post(new AddDeviceEvent());
				// bindMember replies lead straight to the success view. isFirstBind is still false
				// here unless an activation reply came earlier.
				bindSuccess();
			} else if (response instanceof BindDeviceToMemberResponse) {
				ToastManager.showShort(mContext, response.getMsg());
				EventBus.getDefault().post(new AddDeviceEvent());
				EventBus.getDefault().post(new RefreshPersonEvent());
				stopBleScan();
				bindDevice();
			} else if (response instanceof BindToothBrushUserResponse) {
				ToastManager.showShort(mContext, response.getMsg());
				EventBus.getDefault().post(new AddDeviceEvent());
				EventBus.getDefault().post(new RefreshPersonEvent());
				stopBleScan();
				bindDevice();
			} else if (response instanceof ClaimToothBrushUserResponse) {
				ToastManager.showShort(mContext, response.getMsg());
			}
		} else {
			// Only a failed save reply switches the screen to the failure view. Every failure,
			// including a null response, still goes to ErrorResponseUtil.
			if (response instanceof SaveConnectedDeviceResponse) {
				CustomProgressLoadingDialog.dismissProgressDialog();
				MobclickAgent.onEvent(mContext, "Personal_Fail_Event");
				bindFail();
			}
			ErrorResponseUtil.showErrorMessage(mContext, response);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the shared BLE service even after connectDevice has started it.
		BleBaseManager.getInstance(SearchAndBoundDeviceActivity.this).releaseService();
	}

	private void bindSuccess() {
		ivResult.setVisibility(View.VISIBLE);
		ivResult.setImageResource(R.drawable.gou);
		YoYo.with(Techniques.Loading).duration(800).playOn(ivResult);
		tvState.setText("设备绑定成功");

		if (isFirstBind) {
			tvResult.setText("正在为你跳转至【状态页】首页");
			// Colors characters 7 to 12 (or 7 to 15 below) at size 14. These offsets are tied to
			// the exact text just set, so they must change whenever that text changes.
			Util.addFontSpanByColor(tvResult, 7, 12, getResources().getColor(R.color.c4), 14);
		} else {
			tvResult.setText("正在为你跳转至【我的牙刷尾巴】页面");
			Util.addFontSpanByColor(tvResult, 7, 15, getResources().getColor(R.color.c4), 14);
		}
		// connectDevice reads mDeviceBean, so reaching here without a matched device throws.
		connectDevice();
		ivBack.setClickable(false);
		isFinish = true;
		// After 5200 ms a first bind posts BindSuccessEvent and opens the main screen; any other
		// bind just finishes this screen.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isFirstBind) {
					EventBus.getDefault().post(new BindSuccessEvent());
					Util.startActivity(mContext, NewMainActivity.class);
				} else {
					finish();
				}
			}
		}, 5200);
	}

	private void bindFail() {
		ivResult.setVisibility(View.VISIBLE);
		ivResult.setImageResource(R.drawable.cha);
		// Stops scanning so that a late match cannot start another bind after the failure is
		// shown.
		stopBleScan();
		YoYo.with(Techniques.Loading).duration(800).playOn(ivResult);
		tvState.setText("设备绑定失败");
		tvResult.setText(R.string.bind_fail_tip);
	}

	public void getChildMemberList() {
		// Clearing before addAll keeps repeated calls from stacking duplicate members in the list
		// the dialog shows.
		memberChildArrayList.clear();
		memberChildArrayList.addAll(
				DBHelper.getInstance(mContext).getDeviceAndMemberChildList(ApplicationLoginInfo.getInstance().getMemberId()));
	}

	public void bindDevice() {
		// bindDialog is null unless the addMember branch created it.
		if (bindDialog != null) {
			bindDialog.dismiss();
		}
		bindSuccess();
	}

	// 跳到设备页面
	public void activityDevice() {
		Bundle b = new Bundle();
		b.putString("device_name", mDeviceBean.getDeviceName());
		b.putString("mac_string", mDeviceBean.getMacAddress());
		Util.startActivity(mContext, DeviceActivity.class, b);
	}

	public void connectDevice() {
		// The device MAC is reversed, turned into bytes and formatted back to a hex string for the
		// manager. isActivity is set before startConnectService is called.
		BleBaseManager.getInstance(SearchAndBoundDeviceActivity.this).mDeviceAddress = HexUtil.ByteToHexStringTI((
						HexUtil.hexStringToByteArray(Util.reverseMacString(mDeviceBean.getMacAddress()))),
				false);
		BleBaseManager.getInstance(SearchAndBoundDeviceActivity.this).mDeviceName = mDeviceBean.getDeviceName();
		BleBaseManager.getInstance(SearchAndBoundDeviceActivity.this).isActivity = true;
		BleBaseManager.getInstance(SearchAndBoundDeviceActivity.this).startConnectService();
	}


	/**
	 * 函数名称:reSearch
	 * 功能描述:重新搜索
	 */
	void reSearch() {
		// Restores the scanning view hidden by searchFail before the scan restarts.
		deviceBindFindFail.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);

		checkPermissionAndStartScan();

	}

	void searchFail() {
		deviceBindFindFail.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
	}

	//蓝牙搜索超时提醒，接口在BleDeviceBaseActivity中
	@Override
	public void searchTimeOut() {
		// The base handling runs first, and then the not-found panel replaces the scroll view.
		super.searchTimeOut();
		searchFail();
	}

	//退出弹出框提醒
	@Override
	public void onBackPressed() {
		// A running scan asks for confirmation instead of leaving.
		if (mIsScanning) {//如果正在扫描
			quitScan();
		} else {
			if (!isFinish) {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	public void quitScan() {
		quitDialog = new ColorDialog(mContext);
		quitDialog.setTitle(mContext.getString(R.string.exit_search));
		quitDialog.setAnimationEnable(false);
		quitDialog.setContentText(String.format(getString(R.string.quit_search_tip)));
		// The negative button carries the quit label and closes the screen, while the positive
		// button carries the cancel label and only dismisses the dialog.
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

	@OnClick({R.id.tv_result_go, R.id.tv_research, R.id.tv_function, R.id.btn_search_device, R.id.iv_function, R.id.iv_back})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			// btn_cancel, btn_create_new_user and btn_bind_current_user are not in the @OnClick
			// list. They reach this method only when a view with that id has this activity set as
			// its listener.
			case R.id.btn_cancel:
				finish();
				break;
			case R.id.tv_research:
				reSearch();
				break;
			case R.id.tv_function:
				// An existing scanner is stopped and mIsScanning cleared before rescanning.
				// Without a scanner, a new one is created with this activity as both its context
				// and its callback.
				if (mBleScanner != null) {
					mIsScanning = false;
					mBleScanner.stopBleScan();
				} else {
					mBleScanner = new BleScanner(this, this);
				}
				checkPermissionAndStartScan();
				break;
			case R.id.btn_search_device:
				checkPermissionAndStartScan();
				break;
			case R.id.tv_result_go:
			case R.id.iv_function: {
				String url = "https://brush-help.example/blog/index/show/id/22";
				// Builds the help page address with the current language, member id and login
				// token as query parameters, and opens it in HtmlActivity under the teeth-question
				// title.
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
				break;
			}
			// 弹出框点击事件
			case R.id.btn_create_new_user: {
				MobclickAgent.onEvent(mContext, "Device_ChildOrFamily_Event");
				Bundle b = new Bundle();
				b.putInt("registerType", 1);
				// Needs a prior successful save reply, because mSaveConnectedDeviceResponse is
				// read here without a null check. The register screen is started with request code
				// 1000.
				b.putParcelable("connectedDevice", mSaveConnectedDeviceResponse.getData());
				Util.startActivityForResult((Activity) mContext, RegisterActivity.class, b, 1000);
				break;
			}
			case R.id.btn_bind_current_user:
				MobclickAgent.onEvent(mContext, "Device_Myself_Event");
				// The reply arrives in update as a BindToothBrushUserResponse, which then calls
				// bindDevice.
				HttpManager.getInstance().BindToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
						mSaveConnectedDeviceResponse.getData().getDeviceId(), SearchAndBoundDeviceActivity.this);
				break;
			default:
				break;
		}
	}
}
