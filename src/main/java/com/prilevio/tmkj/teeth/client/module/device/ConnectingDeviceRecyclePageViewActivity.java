/*
 * Shows the user's toothbrush devices in a horizontal pager and drives connecting, disconnecting,
 * discovering, deleting and binding them. Page 0 is a control page; every later page n shows
 * mUserDevices entry n-1. That one list is shared with the adapter and refilled in place, from
 * BleBaseManager, from scan results in setDisDeviceList, and from live readings in
 * readInToothDevice. After each refill, checkVpCountSelect sets the button and title labels, and
 * onClick then branches on those labels. Server replies arrive in update(), which branches on the
 * reply type. The firmware version reply triggers a package download whose local path the
 * firmware-update listener later uses.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.zalbevik.android.ble.utils.HexUtil;
import com.github.zalbevik.android.bluetoothletutorial.model.BleDevice;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.ble.core.base.BleDeviceBaseActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleSearchDevice;
import com.prilevio.tmkj.teeth.client.module.device.fragment.ShowFragment;
import com.prilevio.tmkj.teeth.client.module.device.fragment.adapter.DeviceRecyclePageAdapter;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.ConnectBatteryEvent;
import com.prilevio.tmkj.teeth.event.core.SearchDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.UpdatePersonListEvent;
import com.prilevio.tmkj.teeth.event.core.UserSelectEvent;
import com.prilevio.tmkj.teeth.impl.ble.BleImplWrapper;
import com.prilevio.tmkj.teeth.impl.ble.BleOnUpdateFwListener;
import com.prilevio.tmkj.teeth.impl.notify.DeviceNotifyListenerImpl;
import com.prilevio.tmkj.teeth.login.RegisterActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.BindToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ClaimToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesListResponse;
import com.prilevio.tmkj.teeth.net.response.DeleteConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.UpdateDialog;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.recycle.IconRecyclePageIndicator;
import com.prilevio.tmkj.teeth.widget.recycle.RecyclePageViewHelper;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;
import okaa.com.baselibrary.utils.FileUtil;

import okhttp3.Call;
import okhttp3.Request;

public class ConnectingDeviceRecyclePageViewActivity extends BleDeviceBaseActivity implements Observer, BleDataReadListener, DeviceNotifyListenerImpl {


    @Bind(R.id.button_connect_device)
    RoundTextView buttonConnectDevice;
    @Bind(R.id.tv_dis_device_count)
    TextView tvDisDeviceCount;
    @Bind(R.id.ll_layout_device)
    LinearLayout llLayoutDevice;
    @Bind(R.id.rvp_device)
    RecyclerViewPager rvpDevice;
    @Bind(R.id.indicator)
    IconRecyclePageIndicator indicator;

    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.tv_shop)
    public TextView tvShop;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_function)
    public TextView tvFunction;
    @Bind(R.id.vp_progress)
    public CircularProgress vpProgress;
    /**
     * Built in initView around the same mUserDevices instance, so clearing or refilling that list
     * and then calling notifyDataSetChanged is how every screen refresh here works.
     */
    DeviceRecyclePageAdapter mDevicePagerAdapter;
    /**
     * 连接设备的manager
     */
    private BleImplWrapper mBleImplWrapper;

    /**
     * Filled from the selected page when a connection is started; bind and claim successes in
     * update() later pass it to startBrushDeviceSuccess.
     */
    private BleDevice mCurrentDevice;
    /**
     * Never reassigned, only cleared and refilled, because the adapter holds this exact list;
     * assigning a new list would leave the pager showing stale data.
     */
    private List<ConnectedDevicesList> mUserDevices = new ArrayList<>();
    Drawable mDrawable = null;
    private String userId = "";
    /**
     * Set on mBleImplWrapper in onCreate; it acts only once zipPath points to a downloaded or
     * already present firmware package, and otherwise does nothing.
     */
    public BleOnUpdateFwListener mBleOnUpdateFwListener = new BleOnUpdateFwListener() {
        @Override
        public void update() {
            if (!TextUtils.isEmpty(zipPath)) {
                BleBaseManager.getInstance(mContext).updateFwOTA(mContext, zipPath);
                // The address is read before the delay so the delayed steps use the device the
                // update was started for, even if the manager's address changes within the 200 ms.
                String macString = BleBaseManager.getInstance(mContext).mDeviceAddress;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initFileLocalAndDfu(zipPath);
                        showDeviceScanningDialog(macString);
                        initUpdateDialog();
                    }
                }, 200);
            }
        }
    };
    /**
     * Set when the tutorial fragment is added, so onDestroy can clear the SP_TEACHGIF preference
     * even if the fragment's exit listener never ran.
     */
    private boolean isShowF = false;
    /**
     * True while the screen is in discovery mode. It changes the labels chosen in
     * checkVpCountSelect, blocks item clicks, stops network refreshes from overwriting scan
     * results, and lets a connected reading end discovery.
     */
    private boolean isStateDisDeviceList = false;
    /**
     * Firmware packages are kept in this folder on external storage; downloadFile checks here
     * first and only downloads when the package is not already present.
     */
    String otaXipDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TMKJ"
            + File.separator + "OTA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_manager_recycle_layout);
        // Views must be bound before initView runs, because initView sets listeners and adapters
        // on the bound views.
        ButterKnife.bind(this);
        System.gc();
        initView();
        mDrawable = getResources().getDrawable(R.drawable.delete);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // intrinsic size first; without them the icon would have no size.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        // Stays hidden until checkVpCountSelect decides, per page, whether this view shows a label
        // or the delete icon.
        tvFunction.setVisibility(View.GONE);
        tvTitle.setText(getTitle());
        ivBack.setOnClickListener(this);
        tvShop.setOnClickListener(this);
        tvFunction.setOnClickListener(this);
        // Created only after initView, because initView is what builds mDevicePagerAdapter;
        // swapping the order would call setBleImplWrapper on a null adapter.
        mBleImplWrapper = new BleImplWrapper();
        mDevicePagerAdapter.setBleImplWrapper(mBleImplWrapper);
        mBleImplWrapper.fwListener = mBleOnUpdateFwListener;
        rvpDevice.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                LogUtils.i(oldPosition+"newPosition:" + newPosition);
                // Every swipe re-runs the label logic, because each page needs a different button
                // text and enabled state.
                checkVpCountSelect(newPosition);
                indicator.notifyDataSetChanged();
            }
        });
        isStateDisDeviceList = false;
        // The reply comes back through this activity's update(), where a successful result stores
        // the version code and starts the package download.
        HttpManager.getInstance().getNewDeviceOTAVersion(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // Paired with removeStateListener in onDestroy so the manager does not keep calling a
        // destroyed activity.
        BleBaseManager.getInstance(mContext).addStateListener(this);
        queryInNet();
    }


    /**
     * Lays the pager out horizontally and applies RecyclePageViewHelper's scroll listener and
     * layout reset, both with the same 0.82 factor; keep the two values equal when changing
     * either.
     */
    public void initRecycleView(RecyclerViewPager mRecyclerView) {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        RecyclePageViewHelper.setScrollListener(mRecyclerView, 0.82f);
        RecyclePageViewHelper.resetRecyclePageViewtLayout(mRecyclerView, 0.82f);
    }

    /**
     * Adds ShowFragment on top of the content view and puts it on the back stack, so its exit
     * callback can remove it with popBackStack and then clear the SP_TEACHGIF preference.
     */
    void showFragment() {
        LogUtils.i("tag", "a");
        final ShowFragment fragment = new ShowFragment();
        fragment.setListener(new ShowFragment.ExitListener() {
            @Override
            public void exit() {
                getSupportFragmentManager().popBackStack();
                PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_TEACHGIF, false);
            }
        });

        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ShowFragment").addToBackStack(null).commit();
        isShowF = true;
    }

    /**
     * Switches tvFunction into icon mode: the delete drawable with its text cleared, shown or
     * hidden by the flag. Unlike onCreate, the bounds here use the drawable's minimum size.
     */
    private void setRightDrawable(boolean isVisible) {
        final Drawable mDrawable = getResources().getDrawable(R.drawable.delete);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        tvFunction.setText("");
        tvFunction.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the first entry whose state is true to the front and leaves the rest in order; for
     * example [A, B*, C] becomes [B, A, C]. Later connected entries stay where they are, and an
     * empty list is left as it is.
     */
    private void sortList(List<ConnectedDevicesList> mUserDevices) {
        for (int i = 0; i < mUserDevices.size(); i++) {
            if (mUserDevices.get(i).isState()) {
                ConnectedDevicesList d = mUserDevices.remove(i);
                mUserDevices.add(0, d);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the manager's DFU flag and drops the state listener before anything else, so no
        // further callbacks reach this activity.
        BleBaseManager.getInstance(mContext).isStateDfu = false;
        BleBaseManager.getInstance(mContext).removeStateListener(this);
        // The battery-off and search events are posted when discovery was running or when
        // isDeviceConnect returns true, which happens when no listed entry has state true.
        if (isStateDisDeviceList || isDeviceConnect()) {
            EventBus.getDefault().post(new ConnectBatteryEvent(false, 0));
            EventBus.getDefault().post(new SearchDeviceEvent());
        }
        System.gc();
        // updateDialog is only created by initUpdateDialog, so it can still be null here if no
        // firmware update was started.
        if (updateDialog != null)
            updateDialog.dismiss();
        if (isShowF)
            PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_TEACHGIF, false);
        super.onDestroy();
    }

    /**
     * Scans the list and returns false at the first entry whose state is true; it returns true
     * when none has, and also for an empty list.
     */
    private boolean isDeviceConnect() {
        boolean isState = true;
        for (ConnectedDevicesList device : mUserDevices) {
            if (device.isState()) {
                isState = false;
                break;
            }
        }
        return isState;
    }

    public void initView() {
        super.initView();
        // Resets any entries already in the list to the disconnected state; the try/catch keeps a
        // failure here from stopping the rest of the view setup.
        try {
            for (ConnectedDevicesList list : mUserDevices) {
                list.setState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDevicePagerAdapter = new DeviceRecyclePageAdapter(mContext, mUserDevices);
        mDevicePagerAdapter.setOnItemClickListener(new DeviceRecyclePageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Page 0 is the control page, so only device pages select a user. Subtracting 1
                // maps page n to list entry n-1, and clicks are ignored while discovering.
                if (position > 0 && !isStateDisDeviceList) {
                    EventBus.getDefault().post(new UserSelectEvent(mUserDevices.get(position - 1).getBoundMemberId()));
                    finish();
                }
            }
        });

        buttonConnectDevice.setOnClickListener(this);
        initRecycleView(rvpDevice);
        rvpDevice.setAdapter(mDevicePagerAdapter);
        indicator.setViewMargin(DisplayUtil.dip2px(mContext, 4f));
        // The indicator is attached only after the adapter is set on the pager, so it can read the
        // page count when notified.
        indicator.setViewPager(rvpDevice);
        indicator.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Shows the locally known devices at once, then asks the server for the connected-device list.
     * On a 200 reply it saves the data through DBHelper and reloads the display from
     * BleBaseManager, so the pager always reflects the manager's list rather than the raw reply.
     */
    void queryInNet() {
        mUserDevices.clear();
        mUserDevices.addAll(BleBaseManager.getInstance(mContext).getDevices());
        sortList(mUserDevices);
        indicator.getSelectedIndex();
        mDevicePagerAdapter.notifyDataSetChanged();
        indicator.notifyDataSetChanged();
        HttpManager.getInstance().connectedDevicesList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
            @Override
            public void update(Observable o, BaseResponse response) throws Exception {
                if (response != null && response.getResultCode() == 200) {
                    ConnectedDevicesListResponse mListResponse = (ConnectedDevicesListResponse) response;
                    DBHelper.getInstance(mContext).saveDevice(mListResponse.getData());
                    // The reload is skipped during discovery, because the list then holds scan
                    // results that a late network reply must not overwrite.
                    if (!isStateDisDeviceList) {
                        mUserDevices.clear();
                        mUserDevices.addAll(BleBaseManager.getInstance(mContext).getDevices());
                        sortList(mUserDevices);
                        mDevicePagerAdapter.notifyDataSetChanged();
                        indicator.notifyDataSetChanged();
                        checkVpCountSelect(indicator.getSelectedIndex());
                    }
                } else {
                    ErrorResponseUtil.showErrorMessage(mContext, response);
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private int newPosition;

    /**
     * Finds a device by exact, case-sensitive MAC match and returns its list index, also storing
     * it in newPosition; it returns -1 and leaves newPosition alone when nothing matches.
     */
    private int getPositionInList(ConnectedDevicesList mUd) {
        int i = 0;
        for (ConnectedDevicesList mUserDevice : mUserDevices) {
            if (TextUtils.equals(mUd.getMacAddress(), mUserDevice.getMacAddress())) {
                newPosition = i;
                return newPosition;
            }
            i++;
        }
        return -1;
    }

    /**
     * Sets the button, the function view and the count layout for the given page. The texts it
     * sets are what onClick later compares against, so these labels act as the screen's state.
     */
    private void checkVpCountSelect(int position) {
        setRightDrawable(false);
        // Clamps the page into 0..size; for example, with 3 devices a stale position 5 becomes 3,
        // which maps to list entry 2, so get(position - 1) cannot go out of range.
        position = position > mUserDevices.size() ? mUserDevices.size() : position;
        position = position < 0 ? 0 : position;
        // Page 0: during discovery it shows the found-device count and a refresh label; otherwise
        // it shows the discover button with the question label.
        if (position == 0) {
            buttonConnectDevice.setVisibility(View.GONE);
            llLayoutDevice.setVisibility(View.VISIBLE);
            if (!isStateDisDeviceList) {
                buttonConnectDevice.setVisibility(View.VISIBLE);
                llLayoutDevice.setVisibility(View.GONE);
            }
            buttonConnectDevice.setEnabled(true);
            buttonConnectDevice.getDelegate().setStrokeColor(Color.WHITE);
            buttonConnectDevice.setTextColor(Color.WHITE);
            buttonConnectDevice.setText(R.string.dis_device);
            tvFunction.setCompoundDrawables(null, null, null, null);
            tvFunction.setVisibility(View.VISIBLE);
            tvFunction.setText(isStateDisDeviceList ? R.string.refreshing : R.string.teeth_question);
        } else if (position > 0) {
            tvFunction.setVisibility(View.GONE);
            buttonConnectDevice.setVisibility(View.VISIBLE);
            llLayoutDevice.setVisibility(View.GONE);
            // During discovery, every device page offers connect; otherwise the page starts as a
            // dimmed, disabled disconnected button with the delete icon.
            if (isStateDisDeviceList) {
                buttonConnectDevice.setEnabled(true);
                buttonConnectDevice.setText(R.string.connect_device);
            } else {
                buttonConnectDevice.setEnabled(false);
                buttonConnectDevice.getDelegate().setStrokeColor(Color.parseColor("#7dffffff"));
                buttonConnectDevice.setTextColor(Color.parseColor("#7dffffff"));
                buttonConnectDevice.setText(R.string.disconnected_device);
                // Remembers the shown entry so that deleteDevice knows which connection to remove.
                currentConnectedDevices = mUserDevices.get(position - 1);
                setRightDrawable(true);
                // A connected entry overrides the defaults: it re-enables the button as disconnect
                // and hides the delete icon, so a connected device cannot be deleted from here.
                if (mUserDevices.get(position - 1).isState()) {
                    setRightDrawable(false);
                    buttonConnectDevice.setEnabled(true);
                    buttonConnectDevice.getDelegate().setStrokeColor(Color.WHITE);
                    buttonConnectDevice.setTextColor(Color.WHITE);
                    buttonConnectDevice.setText(R.string.disconnect_device);
                }
            }
        }
    }


    /**
     * Takes scan results. Null results, or any call while vpState equals 1, leave the screen
     * untouched.
     */
    @Override
    public void setDisDeviceList(List<ConnectedDevicesList> mBleDevices) {
        super.setDisDeviceList(mBleDevices);
        if (mBleDevices != null) {
            if (vpState != 1) {
                mUserDevices.clear();
                llLayoutDevice.setVisibility(View.VISIBLE);
                buttonConnectDevice.setVisibility(View.GONE);
                tvDisDeviceCount.setText(String.format(getString(R.string.dis_device_count), mBleDevices.size()));
                // Finds where the count appears in the formatted text and recolors just those
                // digits; for 5 devices the span runs from pos to pos + 1.
                int pos = tvDisDeviceCount.getText().toString().indexOf(mBleDevices.size() + "");
                Util.addFontSpanByColor(tvDisDeviceCount, pos, String.valueOf(mBleDevices.size()).length() + pos, Color.parseColor("#ffe81a"), 20);
                // Capped by getMaxDevices, so the pager shows at most Max_Size scan results even
                // when more are found.
                mUserDevices.addAll(getMaxDevices(mBleDevices));
                int position = indicator.getSelectedIndex();
                mDevicePagerAdapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();
                // Restores the page the user was on after the refresh. An empty result jumps back
                // to page 0, since no device page exists then.
                indicator.setCurrentItem(position);
                if (mBleDevices.isEmpty()) {
                    indicator.setCurrentItem(0);
                }
                checkVpCountSelect(indicator.getSelectedIndex());
            }
        }
    }

    /**
     * Returns a new list holding at most the first Max_Size entries and never changes the input;
     * for example, 15 results yield entries 0 to 11.
     */
    List<ConnectedDevicesList> getMaxDevices(List<ConnectedDevicesList> mBleDevices) {
        List<ConnectedDevicesList> mLists = new ArrayList<>();
        if (mBleDevices.size() <= Max_Size) {
            mLists.addAll(mBleDevices);
        } else {
            for (int i = 0; i < Max_Size; i++) {
                mLists.add(mBleDevices.get(i));
            }
        }
        return mLists;
    }

    /**
     * The cap on how many discovered devices are shown at once.
     */
    private int Max_Size = 12;

    /**
     * Branches first on the clicked view id. For tvFunction and buttonConnectDevice it then
     * compares the current text with string resources, so these branches depend on the labels that
     * checkVpCountSelect last set.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_function:
                // Opens the help page in HtmlActivity. The base URL comes from the preferences
                // under "ask" and gets the language, member id and token appended as query
                // parameters.
                if (TextUtils.equals(tvFunction.getText().toString(), mContext.getResources().getString(R.string.teeth_question))) {
                    String url = PreferenceUtils.getPrefString(mContext, "ask", "https://vendor.example/blog/index/index/tid/15.html");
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
                } else if (TextUtils.equals(tvFunction.getText().toString(), mContext.getResources().getString(R.string.refreshing))) {
                    mUserDevices.clear();
                    mDevicePagerAdapter.notifyDataSetChanged();
                    indicator.notifyDataSetChanged();
                    tvDisDeviceCount.setText(String.format(getString(R.string.dis_device_count), mUserDevices.size()));
                    int pos = tvDisDeviceCount.getText().toString().indexOf(mUserDevices.size() + "");
                    Util.addFontSpanByColor(tvDisDeviceCount, pos, String.valueOf(mUserDevices.size()).length() + pos, Color.parseColor("#ffe81a"), 20);
                    refreshBlueToothDevice();
                } else {
                    // Any other text means tvFunction is in icon mode, so the click is a delete
                    // request for currentConnectedDevices.
                    deleteDevice();
                }
                break;
            case R.id.button_connect_device:
                if (TextUtils.equals(buttonConnectDevice.getText().toString(), mContext.getResources().getString(R.string.connect_device))) {
                    // Refuses to switch devices while the manager's current device is connected
                    // and no scan is running; the user has to disconnect first.
                    if (!mBleScanner.isScanning() && BleBaseManager.getInstance(mContext).mCurDeviceBean.isState()) {
                        ToastManager.showShort(mContext, R.string.disconnect_device_tip);
                        return;
                    }
                    // Leaving discovery: stops the scan, puts the adapter back in normal mode,
                    // stops the timer and sets LIMIT_RSSI_ADD back to -55.
                    if (mBleScanner != null) {
                        isStateDisDeviceList = false;
                        mBleScanner.stopBleScan();
                        mDevicePagerAdapter.setNormal(true);
                        stopTimer();
                        LIMIT_RSSI_ADD = -55;
                    }
                    // Page 0 has no device, so a connection only starts from page 1 or later. An
                    // address without ':' is not passed to ConnectingDeviceActivity.
                    if (rvpDevice.getCurrentPosition() - 1 >= 0) {
                        ConnectedDevicesList mConnectedDevicesList = mUserDevices.get(rvpDevice.getCurrentPosition() - 1);
                        mCurrentDevice = new BleDevice();
                        mCurrentDevice.name = mConnectedDevicesList.getDeviceName();
                        mCurrentDevice.address = mConnectedDevicesList.getMacAddress();
                        if (mCurrentDevice.address.indexOf(":") != -1) {
                            Bundle b = new Bundle();
                            b.putSerializable("device", mCurrentDevice);
                            Util.startActivity((Activity) mContext, ConnectingDeviceActivity.class, b);
                            // 1400 ms after the connecting screen opens, the list is rebuilt from
                            // the manager so that returning here shows the saved devices instead
                            // of scan results.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.getList().clear();
                                    mUserDevices.clear();
                                    mUserDevices.addAll(BleBaseManager.getInstance(mContext).getDevices());
                                    sortList(mUserDevices);
                                    mDevicePagerAdapter.notifyDataSetChanged();
                                    indicator.notifyDataSetChanged();
                                    tvShop.setVisibility(View.VISIBLE);
                                    checkVpCountSelect(rvpDevice.getCurrentPosition());
                                }
                            }, 1400);

                        }
                    }

                } else if (TextUtils.equals(buttonConnectDevice.getText().toString(), mContext.getResources().getString(R.string.dis_device))) {
                    // Same guard as for connect: discovery cannot start while a device is
                    // connected outside a scan.
                    if (!mBleScanner.isScanning() && BleBaseManager.getInstance(mContext).mCurDeviceBean.isState()) {
                        ToastManager.showShort(mContext, R.string.disconnect_device_tip);
                        return;
                    }
                    startTimer();
                    mDevicePagerAdapter.setNormal(false);
                    mDevicePagerAdapter.notifyDataSetChanged();
                    tvShop.setVisibility(View.GONE);
                    // Stops other scanning and releases the BLE service before the flag flips, so
                    // discovery starts from a disconnected state.
                    BleSearchDevice.getInstance(mContext).stopScan();
                    BleBaseManager.getInstance(mContext).releaseService();
                    isStateDisDeviceList = true;
                    llLayoutDevice.setVisibility(View.VISIBLE);
                    buttonConnectDevice.setVisibility(View.GONE);
                    tvDisDeviceCount.setText(String.format(getString(R.string.dis_device_count), 0));
                    // Highlights the count digit for an empty result; with a count of 0 the span
                    // covers one character starting at the first '0' in the text.
                    int pos = tvDisDeviceCount.getText().toString().indexOf(0 + "");
                    Util.addFontSpanByColor(tvDisDeviceCount, pos, String.valueOf(0).length() + pos, Color.parseColor("#ffe81a"), 20);
                    mUserDevices.clear();
                    mDevicePagerAdapter.notifyDataSetChanged();
                    // Refreshes the indicator and labels 200 ms later, after the adapter has
                    // handled the emptied list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            indicator.notifyDataSetChanged();
                            checkVpCountSelect(rvpDevice.getCurrentPosition());
                        }
                    }, 200);
                    checkPermissionAndStartScan();
                } else {
                    // The remaining label is disconnect; the choice dialog gets this activity as
                    // its click listener.
                    disConnectDeviceDialog = DialogManager.showDisconnectDeviceChoose(mContext, this);
                }
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                String url = PreferenceUtils.getPrefString(mContext, "app_buy", "https://vendor.example/index/tiyan/appbuy");
                StringBuffer sb = new StringBuffer(url);
                sb.append("?");
                sb.append("uid=");
                sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb.append("&token=");
                sb.append(ApplicationLoginInfo.getInstance().getToken());
                Bundle b = new Bundle();
                b.putString("work_url", sb.toString());
                b.putString("work_title", getString(R.string.buy));
                Util.startActivity(mContext, HtmlActivity.class, b);
                break;
            case R.id.btn_create_new_user:
                if (bindDialog != null)
                    bindDialog.dismiss();
                //创建新用户
                b = new Bundle();
                b.putInt("registerType", 1);
                // Reads the device id from mSaveConnectedDeviceResponse, so this branch needs
                // update() to have stored a save reply first.
                b.putString("deviceMacId", mSaveConnectedDeviceResponse.getData().getDeviceId());
                Util.startActivity(mContext, RegisterActivity.class, b);
                overridePendingTransition(R.anim.sb__bottom_in, 0);
                break;
            case R.id.btn_bind_current_user:
                // The binding result returns to update() as a BindToothBrushUserResponse, which
                // finishes the flow and opens the main screen.
                HttpManager.getInstance().BindToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mSaveConnectedDeviceResponse.getData().getDeviceId(), this);
                if (bindDialog != null)
                    bindDialog.dismiss();
                break;
            case R.id.btn_disconnect_device:
                if (disConnectDeviceDialog != null)
                    disConnectDeviceDialog.dismiss();
                BleBaseManager.getInstance(mContext).releaseService();
                // Needs the current page to be a device page, because the entry is read at
                // position - 1; the local DB record is updated for that MAC before the delayed UI
                // change.
                DBHelper.getInstance(mContext).updateLocalConnect(ApplicationLoginInfo.getInstance().getMemberId(), mUserDevices.get(rvpDevice.getCurrentPosition() - 1).getMacAddress());
                CustomProgressLoadingDialog.createDialog(mContext, mContext.getResources().getString(R.string.disconnect_device_ing), true);
                // After 1500 ms it marks the entry on the page shown at that moment as
                // disconnected, posts the battery-off event, recomputes the labels and closes the
                // progress dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttonConnectDevice.setText(R.string.connect_device);
                        mUserDevices.get(rvpDevice.getCurrentPosition() - 1).setState(false);
                        mDevicePagerAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ConnectBatteryEvent(false, 0));
                        checkVpCountSelect(rvpDevice.getCurrentPosition());
                        CustomProgressLoadingDialog.dismissProgressDialog();
                    }
                }, 1500);
                break;

            default:
                break;
        }
    }

    Dialog bindDialog;
    Dialog disConnectDeviceDialog;
    /**
     * Assigned by checkVpCountSelect for a device page outside discovery; deleteDevice reads its
     * MAC and connection id.
     */
    ConnectedDevicesList currentConnectedDevices;
    /**
     * Stored by update() on a successful save reply; the create-user, bind and claim actions read
     * it.
     */
    SaveConnectedDeviceResponse mSaveConnectedDeviceResponse;

    /**
     * Receives the replies to the requests this activity makes with itself as observer and
     * branches on the reply's runtime type. Only a reply with result code 200 takes the success
     * paths.
     */
    @Override
    public void update(Observable o, BaseResponse response) throws Exception {
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof ConnectedDevicesListResponse) {
                ConnectedDevicesListResponse response1 = (ConnectedDevicesListResponse) response;
            } else if (response instanceof SaveConnectedDeviceResponse) {
                mSaveConnectedDeviceResponse = (SaveConnectedDeviceResponse) response;
            } else if (response instanceof BindToothBrushUserResponse) {
                //绑定设备到-》该用户
                EventBus.getDefault().post(new UpdatePersonListEvent());
                // Bind and claim success share one ending: refresh the person list, report the
                // device, clear the manager's interfaces, open the main screen and finish.
                startBrushDeviceSuccess(mCurrentDevice);
                BleBaseManager.getInstance(mContext).cleanAllInterface();
                ToastManager.showShort(mContext, response.getMsg());
                Util.startActivity(mContext, NewMainActivity.class);
                finish();
            } else if (response instanceof ClaimToothBrushUserResponse) {
                //认领设备到该用户
                ToastManager.showShort(mContext, response.getMsg());
                EventBus.getDefault().post(new UpdatePersonListEvent());
                startBrushDeviceSuccess(mCurrentDevice);
                BleBaseManager.getInstance(mContext).cleanAllInterface();
                Util.startActivity(mContext, NewMainActivity.class);
                finish();
            } else if (response instanceof GetNewDeviceOTAVersionResponse) {
                GetNewDeviceOTAVersionResponse mGetNewDeviceOTAVersionResponse = (GetNewDeviceOTAVersionResponse) response;
                if (mGetNewDeviceOTAVersionResponse.getData() != null) {
                    if (mBleImplWrapper != null) {
                        // The server's latest version code goes to the wrapper before the download
                        // starts, so it is there for the adapter refresh that follows.
                        mBleImplWrapper.netLastOtaVersionCode = mGetNewDeviceOTAVersionResponse.getData().getVersionCode();
                    }
                    downloadFile(null, mGetNewDeviceOTAVersionResponse.getData().getDownloadLink());
                    mDevicePagerAdapter.notifyDataSetChanged();
                }
            } else if (response instanceof DeleteConnectedDeviceResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                // After a delete, the list is fetched again from the server and the manager
                // instead of removing the page locally.
                queryInNet();
                // deleteMacString was captured in deleteDevice before the request. It is sent
                // through HexUtil's hex round trip before being used as the key for the local
                // deletion, and an empty value skips this step.
                if (!TextUtils.isEmpty(deleteMacString))
                    DBHelper.getInstance(mContext).deleteConnect(ApplicationLoginInfo.getInstance().getMemberId(), HexUtil.ByteToHexStringTI(HexUtil.hexStringToByteArray(deleteMacString), true));
                EventBus.getDefault().post(new UpdatePersonListEvent());
            } else if (response instanceof BindToothBrushUserResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                //绑定设备到当前用户
            } else if (response instanceof ClaimToothBrushUserResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                //认领设备
            }
        } else {
            // A null reply also lands in this branch, because instanceof is false for null, and is
            // passed on to the error message helper.
            if (response instanceof GetNewDeviceOTAVersionResponse) {
                // a failed firmware version lookup is not reported
            } else {
                // A failed save closes the progress dialog before the error is shown.
                if (response instanceof SaveConnectedDeviceResponse) {
                    CustomProgressLoadingDialog.dismissProgressDialog();
                }
                ErrorResponseUtil.showErrorMessage(mContext, response);
            }
        }
    }

    /**
     * The download is written under the temporary name and renamed to the final name only in
     * onResponse, so the final name appears only after a completed transfer.
     */
    File zipFilePath, tempZipFilePath;
    /**
     * setDisDeviceList ignores scan results while this equals 1.
     */
    int vpState;

    /**
     * Set only when the package already exists or a download has been renamed into place; the
     * firmware-update listener does nothing while it is empty.
     */
    String zipPath;

    /**
     * Reuses a package already in otaXipDir under the name FileUtil.getFileName gives for the URL.
     * Otherwise it downloads to a temporary file and renames it on success. The progress bar is
     * optional; it is passed null here.
     */
    public void downloadFile(final ProgressBar mProgressBar, String downUrl) throws Exception {
        if (new File(otaXipDir, FileUtil.getFileName(downUrl)).exists()) {
            zipPath = new File(otaXipDir, FileUtil.getFileName(downUrl)).getPath();
        } else {
            // Requires a non-empty URL whose file name contains a '.'. The temporary name keeps
            // the part before the first dot, so "fw.v2.zip" downloads as "fw.temp" and is then
            // renamed to "fw.v2.zip".
            if (!TextUtils.isEmpty(downUrl) && FileUtil.getFileName(downUrl).indexOf(".") != -1) {
                String tempFile = FileUtil.getFileName(downUrl).substring(0, FileUtil.getFileName(downUrl).indexOf(".")) + ".temp";
                tempZipFilePath = new File(otaXipDir, tempFile);
                zipFilePath = new File(otaXipDir, FileUtil.getFileName(downUrl));
                OkHttpUtils.get().url(downUrl).build().execute(new FileCallBack(otaXipDir, tempFile) {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        if (mProgressBar != null)
                            mProgressBar.setProgress((int) (100 * progress));
                        LogUtils.i("inProgress :" + (int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("onError :" + e.getMessage());
                        // A failed transfer deletes the partial temporary file, so a later call
                        // starts again rather than leaving an incomplete file behind.
                        if (tempZipFilePath != null && tempZipFilePath.exists()) {
                            tempZipFilePath.delete();
                        }
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        LogUtils.i("onResponse :" + file.getAbsolutePath());
                        try {
                            // zipPath is set only when the rename succeeds; if it fails, the path
                            // stays empty and the firmware update does not start.
                            if (tempZipFilePath.renameTo(zipFilePath)) {
                                zipPath = zipFilePath.getPath();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                LogUtils.e("固件升级包下载地址错误");
            }

        }
    }

    ColorDialog dialog;

    /**
     * Asks for confirmation, then sends the claim request with the user id from
     * mSaveConnectedDeviceResponse; the result comes back to update() as a
     * ClaimToothBrushUserResponse.
     */
    @Override
    public void claimTooth() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.claim_tooth_device));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.claim_tooth_device_tip));
        dialog.setPositiveListener(getString(R.string.claim), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().claimToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mSaveConnectedDeviceResponse.getData().getUserId(), ConnectingDeviceRecyclePageViewActivity.this);
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();

    }
    /**
     * Starts empty so that a delete reply with no captured MAC skips the local database deletion.
     */
    String deleteMacString = "";

    /**
     * Handles a live reading from a device. A connected reading during discovery ends discovery
     * and reloads the saved list. The matching entry's fields are then updated from the reading.
     */
    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList cdl) {
        if (mBleScanner != null && isStateDisDeviceList) {
            if (cdl.isState()) {
                LogUtils.i("come 1" + cdl.isState());
                isStateDisDeviceList = false;
                mBleScanner.stopBleScan();
                mUserDevices.clear();
                mUserDevices.addAll(BleBaseManager.getInstance(mContext).getDevices());
                sortList(mUserDevices);
                mDevicePagerAdapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();
                tvShop.setVisibility(View.VISIBLE);
                checkVpCountSelect(indicator.getSelectedIndex());
            }
        }
        LogUtils.i("cdl 1" + cdl.isState());
        for (ConnectedDevicesList device : mUserDevices) {
            // MACs are compared after Util.reverseMacString and uppercasing on both sides, so
            // differences in letter case do not stop a match.
            if (TextUtils.equals(Util.reverseMacString(device.getMacAddress()).toUpperCase(), Util.reverseMacString(macDevice).toUpperCase())) {
                device.setState(cdl.isState());
                LogUtils.i("name:" + cdl.getBoundMemberName());
                // Name, device name and version are copied only when non-empty and power only when
                // non-null, so a partial reading cannot erase known values; state and status are
                // always copied.
                if (!TextUtils.isEmpty(cdl.getBoundMemberName()))
                    device.setBoundMemberName(cdl.getBoundMemberName());
                if (!TextUtils.isEmpty(cdl.getDeviceName()))
                    device.setDeviceName(cdl.getDeviceName());
                if (!TextUtils.isEmpty(cdl.getVersion()))
                    device.setVersion(cdl.getVersion());
                if (cdl.getPower() != null)
                    device.setPower(cdl.getPower());
                device.setStatus(cdl.getStatus());
            }
        }
        // The screen is re-sorted and redrawn only for a reading with a MAC, a version and a power
        // value; other readings update the data without a redraw.
        if (!TextUtils.isEmpty(macDevice) && !TextUtils.isEmpty(cdl.getVersion()) && cdl.getPower() != null) {
            LogUtils.i("cdl 2" + cdl.isState());
            sortList(mUserDevices);
            int position = indicator.getSelectedIndex();
            mDevicePagerAdapter.notifyDataSetChanged();
            indicator.notifyDataSetChanged();
            checkVpCountSelect(position);
        }
    }

    /**
     * Builds a dialog that cannot be cancelled by back or outside touch; both of its buttons only
     * dismiss it.
     */
    private void initUpdateDialog() {
        updateDialog = new UpdateDialog(mContext);
        updateDialog.setTitle(mContext.getString(R.string.update_fw));
        updateDialog.setAnimationEnable(false);
        updateDialog.setContentText(getString(R.string.update_fw));
        updateDialog.setCancelable(false);
        updateDialog.setPositiveListener(getString(R.string.sure), new UpdateDialog.OnPositiveListener() {
            @Override
            public void onClick(UpdateDialog dialog) {
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new UpdateDialog.OnNegativeListener() {
            @Override
            public void onClick(UpdateDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    ColorDialog deDialog;

    /**
     * Asks for confirmation, then captures the uppercased MAC and sends a delete for
     * currentConnectedDevices' connection id. update() finishes the removal when the
     * DeleteConnectedDeviceResponse arrives.
     */
    public void deleteDevice() {
        deDialog = new ColorDialog(mContext);
        deDialog.setTitle(mContext.getString(R.string.delete));
        deDialog.setAnimationEnable(false);
        deDialog.setContentText(getString(R.string.delete_device_tip));
        deDialog.setPositiveListener(getString(R.string.sure), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                ToastManager.showShort(mContext, R.string.delete_ing);
                deleteMacString = currentConnectedDevices.getMacAddress().toUpperCase();
                HttpManager.getInstance().deleteConnectedDevice(
                        mContext,
                        ApplicationLoginInfo.getInstance().getMemberId(),
                        currentConnectedDevices.getConnectionId(),
                        ConnectingDeviceRecyclePageViewActivity.this);

            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Type 1 shows the low-power dialog and type 2 the upgrade dialog; any other value is ignored.
     */
    @Override
    public void callNotify(int notifyType) {
        switch (notifyType) {
            case 1:
                DialogManager.showLowPowerDialog(this);
                break;
            case 2:
                DialogManager.showUpGradeDialog(this);
                break;
        }
    }
}
