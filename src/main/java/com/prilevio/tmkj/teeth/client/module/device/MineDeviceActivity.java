/*
 * Shows the signed-in member's connected devices in a swipe list and handles adding, deleting and
 * firmware-upgrading them. onCreate first fills the list from the local database, then asks the
 * server for the device list and the OTA version list; the version list is handled in update(),
 * which stores the versions and downloads any missing upgrade packages into the OTA directory.
 * upgradeDevice later looks for a stored version whose major number matches the device and hands
 * the local package to DeviceUpgradeActivity. BLE reads arrive through readInToothDevice and patch
 * matching rows in place, and the EventBus registration made in onCreate is released in onDestroy.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zalbevik.android.ble.utils.HexUtil;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseCameraActivity;
import com.prilevio.tmkj.teeth.ble.core.base.BleAutoSearchDevice;
import com.prilevio.tmkj.teeth.ble.core.base.BleBaseManager;
import com.prilevio.tmkj.teeth.ble.core.base.BleDataReadListener;
import com.prilevio.tmkj.teeth.client.module.device.fragment.adapter.MyDeviceAdapter;
import com.prilevio.tmkj.teeth.client.module.device.impl.DeviceOperateListener;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBean;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.AddDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.DeleteDeviceEvent;
import com.prilevio.tmkj.teeth.event.core.RefreshPersonEvent;
import com.prilevio.tmkj.teeth.impl.ble.BleImplWrapper;
import com.prilevio.tmkj.teeth.impl.ble.BleOnUpdateFwListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.DownOTAZip;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.BindToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ClaimToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.ConnectedDevicesListResponse;
import com.prilevio.tmkj.teeth.net.response.DeleteConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.net.response.GetNewDeviceOTAVersionListResponse;
import com.prilevio.tmkj.teeth.net.response.SaveConnectedDeviceResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.FwUpdateUtil;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.recycle.RecyclerViewItemDecoration;
import com.prilevio.tmkj.teeth.widget.recyclerview.EmptySwipeRecyclerView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;
import okaa.com.baselibrary.utils.FileUtil;

import okhttp3.Call;
import okhttp3.Request;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the adapter's DeviceOperateListener, which receives delete and upgrade requests by
 * list position, and as the Observer for every HTTP request that is passed this.
 */
public class MineDeviceActivity extends BaseCameraActivity implements DeviceOperateListener, BleDataReadListener {
    @Bind(R.id.sm_rv)
    EmptySwipeRecyclerView smRv;
    @Bind(R.id.empty_ry_view)
    LinearLayout emptyRyView;
    @Bind(R.id.button_connect_device)
    RoundTextView buttonConnectDevice;
    @Bind(R.id.tv_add_device_bottom)
    TextView tvAddDeviceBottom;

    @Bind(R.id.iv_function)
    public ImageView ivFunction;
    /**
     * Parts of the device version split on dots, set by upgradeDevice; it stays null when the
     * version has no dot.
     */
    String[] versionArray;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * answer.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;
    List<String> ml = new ArrayList<>();
    /**
     * Set as mBleImplWrapper.fwListener in onCreate; its reaction depends on zipPath having
     * already been filled by downloadFile or upgradeDevice.
     */
    public BleOnUpdateFwListener mBleOnUpdateFwListener = new BleOnUpdateFwListener() {
        @Override
        public void update() {

            if (!TextUtils.isEmpty(zipPath)) {//如果本地升级包已经下载好
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 200);
            }
        }
    };

    @Override
    public boolean isNeedAddToStack() {
        return true;
    }

    /**
     * Local path of the firmware package. downloadFile sets it when the file exists or after a
     * finished rename, and upgradeDevice resets it and sets it again; empty means no usable
     * package.
     */
    String zipPath;

    @Bind(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    MyDeviceAdapter mMyDeviceAdapter;
    /**
     * A download is written to the temp file and renamed only on success, so the existence checks
     * on the final name never see a partial file.
     */
    File tempZipFilePath, zipFilePath;
    /**
     * OTA folder on external storage. The existence check in update() uses FwUpdateUtil.otaXipDir
     * instead of this field.
     */
    String otaXipDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TMKJ" + File.separator + "OTA";
    /**
     * Backing list shared with the adapter, whose positions index into it. It is always refilled
     * in place with clear/addAll so the adapter keeps the same reference.
     */
    private List<ConnectedDevicesList> mUserDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_my_tail_layout);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(MineDeviceActivity.this);
        // Registration is needed for onEventMainThread to receive AddDeviceEvent and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        smRv.setEmptyView(emptyRyView);
        smRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Transparent 10dp gaps, including one above the first row and one below the last.
        smRv.addItemDecoration(new RecyclerViewItemDecoration.Builder(this).color(Color.TRANSPARENT).thickness(DeviceUtil.dp2px(MineDeviceActivity.this, 10))
                .paddingStart(0).paddingEnd(0).firstLineVisible(true).lastLineVisible(true).create());
        mMyDeviceAdapter = new MyDeviceAdapter(this, R.layout.item_different, mUserDevices, MineDeviceActivity.this);
        smRv.setAdapter(mMyDeviceAdapter);
        // The list is still empty here, so the bottom add link is hidden; the next two lines then
        // set both views from the empty view's visibility.
        showAddDevice();
        tvAddDeviceBottom.setVisibility(emptyRyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvTip.setVisibility(emptyRyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        queryInNet();
        // The response comes back to update() in this activity, where it replaces the cached
        // version list.
        HttpManager.getInstance().getNewDeviceOTAVersionList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        // Loads cached versions so upgradeDevice can find a package before the server answers or
        // when it fails.
        mDeviceOTAVersionList.addAll(DBHelper.getInstance(mContext).loadAllOTAVersion());
        mBleImplWrapper = new BleImplWrapper(mContext);
        // The adapter receives the same wrapper that gets the firmware listener below; update()
        // later replaces the adapter's wrapper with a new one.
        mMyDeviceAdapter.setBleImplWrapper(mBleImplWrapper);
        mBleImplWrapper.fwListener = mBleOnUpdateFwListener;
        // If the storage permission is granted later, onRequestPermissionsResult asks for the OTA
        // list again so the downloads can write.
        getPermission();
        // tvFunction comes from the base class; the title-bar slot shows the question icon
        // instead, which opens the help page in onClick.
        tvFunction.setVisibility(View.GONE);
        ivFunction.setVisibility(View.VISIBLE);
        ivFunction.setImageResource(R.drawable.question);

    }

    private List<GetNewDeviceOTAVersionListBean> mDeviceOTAVersionList = new ArrayList<>();

    private BleImplWrapper mBleImplWrapper;

    /**
     * Makes sure the package named by the last path segment of downUrl is in otaXipDir and records
     * its path in zipPath. An existing file is used at once; otherwise the file name needs a dot
     * to build the temp name.
     */
    public void downloadFile(final ProgressBar mProgressBar, String downUrl) throws Exception {
        if (new File(otaXipDir, FileUtil.getFileName(downUrl)).exists()) {
            zipPath = new File(otaXipDir, FileUtil.getFileName(downUrl)).getPath();
        } else if (!TextUtils.isEmpty(downUrl) && FileUtil.getFileName(downUrl).indexOf(".") != -1) {
            // Cuts the name at its first dot, e.g. "fw_2.1.zip" has its first dot at index 4,
            // giving "fw_2" + ".temp" = "fw_2.temp".
            String tempFile = FileUtil.getFileName(downUrl).substring(0, FileUtil.getFileName(downUrl).indexOf(".")) + ".temp";
            tempZipFilePath = new File(otaXipDir, tempFile);
            zipFilePath = new File(otaXipDir, FileUtil.getFileName(downUrl));
            // Asynchronous download; the callbacks read the fields tempZipFilePath and
            // zipFilePath, so they refer to the files set by the most recent call.
            OkHttpUtils//
                    .get()//
                    .url(downUrl)//
                    .build()//
                    .execute(new FileCallBack(otaXipDir, tempFile)//
                    {
                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            // progress runs from 0 to 1 and is scaled to the bar's 0–100 range,
                            // e.g. 0.375 becomes 37.
                            if (mProgressBar != null)
                                mProgressBar.setProgress((int) (100 * progress));
                            LogUtils.i("inProgress :" + (int) (100 * progress));
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e("onError :" + e.getMessage());
                            // Removes the partial temp file so the next attempt starts fresh.
                            if (tempZipFilePath != null && tempZipFilePath.exists()) {
                                tempZipFilePath.delete();
                            }
                        }

                        @Override
                        public void onResponse(File file, int id) {
                            LogUtils.i("onResponse :" + file.getAbsolutePath());
                            try {
                                // zipPath is set only when the rename succeeds; after a failed
                                // rename the temp file stays under its temp name.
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


    /**
     * Refreshes in two steps: the database copy for this member is shown at once, then the server
     * list is saved into the database and the list is read back from the database, not from the
     * response. On a null or non-200 response an error is shown and the database copy stays.
     */
    void queryInNet() {
        mUserDevices.clear();
        mUserDevices.addAll(DBHelper.getInstance(mContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()));
        mMyDeviceAdapter.notifyDataSetChanged();
        showAddDevice();
        HttpManager.getInstance().connectedDevicesList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), new Observer() {
            @Override
            public void update(Observable observable, BaseResponse response) throws Exception {
                if (response != null && response.getResultCode() == 200) {
                    ConnectedDevicesListResponse mListResponse = (ConnectedDevicesListResponse) response;
                    DBHelper.getInstance(mContext).saveDevice(mListResponse.getData());
                    mUserDevices.clear();
                    mUserDevices.addAll(DBHelper.getInstance(mContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()));
                    mMyDeviceAdapter.notifyDataSetChanged();
                    showAddDevice();
                } else {
                    ErrorResponseUtil.showErrorMessage(mContext, response);
                }
            }
        });
    }

    /**
     * Called by EventBus on the main thread, matched by the method name and parameter type,
     * whenever a device is added elsewhere.
     */
    public void onEventMainThread(AddDeviceEvent event) {
        queryInNet();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from EventBus here pairs with the register call in onCreate; without it
        // the bus would keep a reference to the finished activity.
        BleBaseManager.getInstance(mContext).removeStateListener(MineDeviceActivity.this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared callback for requests made with this as observer. It always dismisses the progress
     * dialog first, then acts on the response type. On failure, an OTA list error is ignored,
     * while every other error is shown, and a save response also closes the loading dialog.
     */
    @Override
    public void update(Observable observable, BaseResponse response) {
        dissmissPgDialog();
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof DeleteConnectedDeviceResponse) {
                ToastManager.showShort(mContext, response.getMsg());
                // deleteMacString was set by delete() just before the request; the local row is
                // removed so that the following queryInNet shows the device as gone even before
                // the server list returns.
                if (!TextUtils.isEmpty(deleteMacString))
                    DBHelper.getInstance(mContext).deleteConnect(ApplicationLoginInfo.getInstance().getMemberId(), deleteMacString);
                queryInNet();
                // Both events tell other screens that the device set changed.
                EventBus.getDefault().post(new RefreshPersonEvent());
                EventBus.getDefault().post(new DeleteDeviceEvent());
            } else if (response instanceof BindToothBrushUserResponse) {
                ToastManager.showShort(mContext, response.getMsg());
            } else if (response instanceof ClaimToothBrushUserResponse) {
                ToastManager.showShort(mContext, response.getMsg());
            } else if (response instanceof GetNewDeviceOTAVersionListResponse) {
                GetNewDeviceOTAVersionListResponse mGetNewDeviceOTAVersionListResponse = (GetNewDeviceOTAVersionListResponse) response;
                // An empty server list keeps the cached versions in the database and in memory.
                if (!mGetNewDeviceOTAVersionListResponse.getData().isEmpty()) {
                    DBHelper.getInstance(mContext).clearOTAVersionList();
                    mDeviceOTAVersionList.clear();
                    mDeviceOTAVersionList.addAll(mGetNewDeviceOTAVersionListResponse.getData());
                    for (GetNewDeviceOTAVersionListBean bean : mGetNewDeviceOTAVersionListResponse.getData()) {
                        // Each bean has its own try, so one failed save or download does not stop
                        // the rest.
                        try {
                            DBHelper.getInstance(mContext).saveOTAVersion(bean);
                            if (!(new File(FwUpdateUtil.otaXipDir, FileUtil.getFileName(bean.getDownloadLink())).exists())) {
                                // Uses DownOTAZip, not this activity's downloadFile, so zipPath is
                                // not changed here.
                                new DownOTAZip().downloadFile(null, bean.getDownloadLink());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mMyDeviceAdapter.setBleImplWrapper(new BleImplWrapper(mContext));
                }
                mMyDeviceAdapter.notifyDataSetChanged();
            }

        } else {
            if (response instanceof GetNewDeviceOTAVersionListResponse) {

            } else {
                if (response instanceof SaveConnectedDeviceResponse) {
                    CustomProgressLoadingDialog.dismissProgressDialog();
                }
                ErrorResponseUtil.showErrorMessage(mContext, response);
            }
        }
    }


    /**
     * Only asks when write access is missing; downloads need it to store packages in the OTA
     * folder.
     */
    private void getPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_sd_text), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        }
    }

    /**
     * Uses the runtime permission API. When the system says a rationale is due, a dialog explains
     * it first; OK starts the request and Cancel leaves the permission denied without asking.
     */
    @TargetApi(23)
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(mContext).setTitle(R.string.dfu_help_message).setMessage(rationale).setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    requestPermissions(new String[]{permission}, requestCode);
                }
            }).setNegativeButton(R.string.mis_permission_dialog_cancel, null).create().show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Repeats the version request now that packages can be written, so update()
                    // can download the missing ones.
                    mManager.getNewDeviceOTAVersionList(MineDeviceActivity.this, ApplicationLoginInfo.getInstance().getMemberId(), this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Both add controls are refused while automatic BLE search is syncing; otherwise an analytics
     * event is logged and the base class camera flow starts, which ends in geCameraDo opening the
     * scanner.
     */
    @OnClick({R.id.tv_add_device_bottom, R.id.button_connect_device, R.id.iv_function})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_device_bottom:
            case R.id.button_connect_device:
                if (BleAutoSearchDevice.getInstance(mContext).isSearching()) {
                    ToastManager.showShort(mContext, "你正在使用蓝牙进行数据同步,不能添加尾巴!");
                    return;
                }
                MobclickAgent.onEvent(mContext, "Personal_Addbrush_Event");
                cameraTask();
                break;
            case R.id.iv_function:
                // Help page address comes from the "ask" preference, with a built-in default, and
                // gets the query string "?language=…&uid=…&token=…" with the current language,
                // member id and token.
                String url = PreferenceUtils.getPrefString(mContext, "ask", "https://help.example/blog/index/index/tid/15.html");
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
        // Runs for every id, but the early return in the busy case skips it.
        super.onClick(view);
    }

    /**
     * Called by the camera flow from the base class to open the QR scan screen.
     */
    @Override
    public void geCameraDo() {
        Util.startActivity(mContext, ScanActivity.class);
    }

    @Override
    public void cameraTask() {
        super.cameraTask();
    }

    private ColorDialog deDialog;

    /**
     * Asks for confirmation before deleting. position is read only when the user confirms, so it
     * must still index the same device in mUserDevices at that moment.
     */
    public void delete(final int position) {

        deDialog = new ColorDialog(mContext);
        deDialog.setTitle(mContext.getString(R.string.delete));
        deDialog.setAnimationEnable(false);
        deDialog.setContentText(getString(R.string.delete_device_tip));
        deDialog.setPositiveListener(getString(R.string.sure), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                MobclickAgent.onEvent(mContext, "Personal_Firmwarefail_Event");
                ToastManager.showShort(mContext, R.string.delete_ing);
                // The upper-cased MAC is stored before the request because update() needs it to
                // remove the local record once the server confirms.
                deleteMacString = mUserDevices.get(position).getMacAddress().toUpperCase();
                HttpManager.getInstance().deleteConnectedDevice(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mUserDevices.get(position).getConnectionId(), MineDeviceActivity.this);
                showPgDialog();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void upgradeDevice(int position) {
        MobclickAgent.onEvent(mContext, "Personal_Updatefirware_Event");
        String version = mUserDevices.get(position).getVersion();
        // Devices below 25 percent battery are refused.
        if (mUserDevices.get(position).getPower() < 25) {
            ToastManager.showShort(mContext, "尾巴电量过低,不能进行升级!");
        } else if (BleAutoSearchDevice.getInstance(mContext).isSearching()) {
            ToastManager.showShort(mContext, "你正在进行数据同步,不能进行升级!");
        } else {
            versionArray = null;
            // Only dotted versions are split; e.g. "2.3.1" gives ["2","3","1"] and the lookup uses
            // "2". A version without a dot leaves versionArray null, so nothing happens and no
            // message is shown.
            if (version.indexOf(".") != -1)
                versionArray = version.split("\\.");

            GetNewDeviceOTAVersionListBean bean = null;
            if (versionArray != null && versionArray.length > 0) {
                bean = getOTABean(versionArray[0]);
            }
            if (bean != null) {
                // Reset so a path left from an earlier device cannot be used; it is filled only
                // when this version's package exists locally.
                zipPath = null;
                try {
                    if (new File(otaXipDir, FileUtil.getFileName(bean.getDownloadLink())).exists()) {
                        zipPath = new File(otaXipDir, FileUtil.getFileName(bean.getDownloadLink())).getPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(zipPath)) {
                    ToastManager.showShort(mContext, "升级包下载失败!");
                } else {
                    // The current BLE connection is dropped before the Bluetooth and permission
                    // checks, so it is dropped even when those checks stop the launch.
                    BleBaseManager.getInstance(mContext).disconnectDevice();
                    Bundle b = new Bundle();
                    b.putString("device_name", mUserDevices.get(position).getDeviceName());
                    b.putString("user_name", mUserDevices.get(position).getBoundMemberName());
                    b.putString("zip_path", zipPath);
                    b.putString("zip_path", zipPath);
                    b.putString("version_name", bean.getVersionCode());
                    // The stored MAC is parsed from hex into bytes and formatted back through
                    // HexUtil into the form the upgrade screen receives.
                    b.putString("mac_string", HexUtil.ByteToHexStringTI(HexUtil.hexStringToByteArray(mUserDevices.get(position).getMacAddress()), false));
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // A null adapter means the device has no Bluetooth; both cases show the prompt
                    // to turn Bluetooth on.
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        // BLE scanning during the upgrade needs location permission on newer
                        // Android versions, so the screen does not open without it.
                        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ToastManager.showShort(mContext, R.string.need_had_location_permission);
                        } else {
                            Util.startActivity(mContext, DeviceUpgradeActivity.class, b);
                        }
                    } else {
                        ToastManager.showShort(mContext, R.string.open_blue_teeth);
                    }
                }
            }
        }
    }

    /**
     * Returns the first stored version whose part before the first dot equals otaStart, e.g. "2"
     * matches "2.4.0" but not "12.0"; the list order decides ties, and null means no match.
     */
    private GetNewDeviceOTAVersionListBean getOTABean(String otaStart) {
        for (GetNewDeviceOTAVersionListBean bean :
                mDeviceOTAVersionList
                ) {
            if (bean.getVersionCode().split("\\.")[0].equals(otaStart)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void deleteDevice(int position) {
        delete(position);
    }

    /**
     * The bottom add link is hidden while the list is empty, when the empty view shows its own
     * connect button. The tip follows the empty view, which the recycler shows or hides as its
     * content changes.
     */
    public void showAddDevice() {
        tvAddDeviceBottom.setVisibility(mUserDevices.isEmpty() ? View.GONE : View.VISIBLE);
        tvTip.setVisibility(emptyRyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * MAC of the device whose deletion is pending; empty means none, and then update() skips the
     * local delete.
     */
    String deleteMacString = "";

    /**
     * Finds rows whose MAC matches macDevice after both are reversed by Util.reverseMacString and
     * upper-cased, so letter case does not matter. state and status are always copied; name,
     * member, version and power are copied only when the read carries them, so a partial read
     * keeps the older values.
     */
    @Override
    public void readInToothDevice(String macDevice, BrushData md, ConnectedDevicesList mConnectedDevicesList) {
        for (ConnectedDevicesList list : mUserDevices) {
            if (TextUtils.equals(Util.reverseMacString(list.getMacAddress()).toUpperCase(), Util.reverseMacString(macDevice).toUpperCase())) {
                list.setState(mConnectedDevicesList.isState());
                if (!TextUtils.isEmpty(mConnectedDevicesList.getBoundMemberName()))
                    list.setBoundMemberName(mConnectedDevicesList.getBoundMemberName());
                if (!TextUtils.isEmpty(mConnectedDevicesList.getDeviceName()))
                    list.setDeviceName(mConnectedDevicesList.getDeviceName());
                if (!TextUtils.isEmpty(mConnectedDevicesList.getVersion())) {
                    list.setVersion(mConnectedDevicesList.getVersion());
                }
                if (mConnectedDevicesList.getPower() != null) {
                    list.setPower(mConnectedDevicesList.getPower());
                }
                list.setStatus(mConnectedDevicesList.getStatus());
            }
        }
        // The list is redrawn only when the read carries a MAC, a version and a power value. A
        // partial read updates the rows silently and appears with the next full read.
        if (!TextUtils.isEmpty(macDevice) && !TextUtils.isEmpty(mConnectedDevicesList.getVersion()) && mConnectedDevicesList.getPower() != null) {
            mMyDeviceAdapter.notifyDataSetChanged();
        }
    }
}
