/*
 * Keeps one process-wide BLE manager that connects to a toothbrush, follows its GATT events, and
 * pushes device state and brushing records to listeners, the local database and the server.
 * getInstance picks the concrete subclass once. startConnectService then prepares a fresh
 * mCurDeviceBean, binds AppBluetoothHelper and connects once the service is bound, and
 * mBleCallback routes the helper's GATT events into the ble* methods. Service discovery reads
 * DEVICE_STATE, and a 00 reading starts the B2 write and delayed rereads, while notifications go
 * to the empty initDeviceData hook. Brushing records are saved by setBrushData and uploaded by
 * updateTailDataAll, and each state change reaches listeners through updateData; releaseService
 * and disconnectService reset the per-connection flags and cancel mHandler's delayed tasks.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.github.zalbevik.android.ble.BleCallback;
import com.github.zalbevik.android.ble.BluetoothHelper;
import com.github.zalbevik.android.ble.ConnectCallback;
import com.github.zalbevik.android.ble.constant.BleConnectState;
import com.github.zalbevik.android.ble.constant.ConnectError;
import com.github.zalbevik.android.ble.utils.BleDefinedUUIDs.Characteristic;
import com.github.zalbevik.android.ble.utils.BleDefinedUUIDs.Service;
import com.github.zalbevik.android.ble.utils.BleUtils;
import com.github.zalbevik.android.ble.utils.HexUtil;
import com.github.zalbevik.android.bluetoothletutorial.SampleGattAttributes;
import com.github.zalbevik.android.bluetoothletutorial.app.AppLog;
import com.github.zalbevik.android.bluetoothletutorial.ble.AppBluetoothHelper;
import com.github.zalbevik.android.bluetoothletutorial.expandablerecyclerview.VerticalChildObject;
import com.github.zalbevik.android.bluetoothletutorial.expandablerecyclerview.VerticalParentObject;
import com.github.zalbevik.android.bluetoothletutorial.fragment.BottomSheetLogView;
import com.github.zalbevik.android.bluetoothletutorial.model.BleDevice;
import com.github.zalbevik.android.supportsdk.utils.DateUtils;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.listen.WithBrushInterface;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.ConnectBatteryEvent;
import com.prilevio.tmkj.teeth.event.core.UploadDeviceDataEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.LabelDeviceObject;
import com.prilevio.tmkj.teeth.net.bean.MethodBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateDeviceInfoResponse;
import com.prilevio.tmkj.teeth.net.response.UploadBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * 外部接口管理类
 */
public class BleBaseManager implements View.OnClickListener, BluetoothHelper.OnBindListener,
        ExpandableRecyclerAdapter.ExpandCollapseListener,BleCore{

    /**
     * Log tag passed to AppLog for the GATT callback traces.
     */
    private static final String TAG = BleBaseManager.class.getSimpleName();
    /**
     * The single shared manager; once set, both getInstance overloads return it unchanged,
     * whatever device name is passed later.
     */
    public static BleBaseManager instance;
    /**
     * Characteristics keyed by their UUID string, filled by getAdapterData during service
     * discovery and read by notifyCharacteristic; it stays empty until services have been
     * discovered.
     */
    private  Map<String, BluetoothGattCharacteristic> mCharacteristicsMap =
            new HashMap<String, BluetoothGattCharacteristic>();
    public MethodBean cmb;
    public boolean activation;
    /**
     * Application context refreshed on every getInstance call and used for the database,
     * resources, toasts and the BLE helper.
     */
    public static Context appContext;//上下文管理系统环境变量

    byte[] data01;
    byte[] data02;
    byte[] data03;
    byte[] data04;
    byte[] dataAll;
    private TextView mDataCharacteristic;

    public String memberId;
    public String mReverseMacString;
    /**
     * isStateDfu is raised by updateFwOTA; isUpgrade is set by startConnectService(boolean); both
     * go back to false in releaseService.
     */
    public boolean isStateDfu = false,isUpgrade = false;
    public String mDeviceAddress;
    public String mDeviceName;
    /**
     * Must be true for a DEVICE_STATE reading of 01 to count as a finished activation in
     * bleCharacteristicRead; releaseService and disconnectService clear it.
     */
    public boolean isActivity = false;
    /**
     * isWithBrush gates the f502 and f303 writes in finishWithBrush and changePartWithBrush.
     */
    public boolean isSyBrushMethod = false,isWithBrush = false;
    protected boolean isGetAllBrushData = false;
    public boolean isStateSy = false;
    public DeviceBean deviceBean;
    /*设备相关*/
    public BleDevice mDevice;//连接设备
    /**
     * Created on the first startConnectService and set back to null by releaseService, so a null
     * value means the next start must bind the service again.
     */
    public AppBluetoothHelper mBleHelper;
    /**
     * Snapshot of the logged-in member's devices from the database, rebuilt on every getDevices
     * call.
     */
    public List<ConnectedDevicesList> mUserDevices = new ArrayList<>();
    /**
     * Receivers of updateData; duplicates are kept out by addStateListener.
     */
    public List<BleDataReadListener> mBleDataReadListenerList = new ArrayList<>();
    public List<WithBrushInterface> mWithBrushInterfaces = new ArrayList<>();
    public BTDeviceStatusCallback mBTDeviceStatusCallback;
    /**
     * Hex strings of the latest notifications, trimmed to the ten newest in
     * bleCharacteristicNotification.
     */
    Queue<String> mDataQueue = new LinkedList<>();
    /**
     * Record of the device being connected; clearAllData replaces it on each start, and getDevices
     * can swap it for the matching entry of mUserDevices, so later changes also show in that list.
     */
    public ConnectedDevicesList mCurDeviceBean = new ConnectedDevicesList();
    public String mDeviceId;
    /**
     * Gate for updateDeviceInformationToNet; it is emptied after each upload attempt, so a new
     * firmware value must arrive before the next one.
     */
    protected String fwVersion;
    protected UUID serviceUUID;
    protected  float temp;
    /**
     * Must be above zero before updateDeviceInformationToNet does anything; it is only a gate,
     * since the uploaded power comes from mCurDeviceBean.
     */
    protected int batteryLevel;
    protected BrushData mBrushDataBean;
    /**
     * Brushing records gathered for the current connection; disConnectUploadBrushData saves them
     * and clearDeviceInfo empties them.
     */
    protected List<BrushData> mBrushDataBeanList = new ArrayList<>();
    public boolean isReadDataFinish = false;
    protected String nowSyDeviceTime;
    /*设备相关 end*/
    public static BleBaseManager getInstance(Context context) {

        // The context must be an Activity, since the cast throws otherwise; its Application is
        // kept so the static context does not hold the Activity.
        appContext = ((Activity)context).getApplication();
        if (instance == null) {
            instance = new DeviceBleManager();
        }

        return instance;
    }
    /**
     * Chooses the subclass only when no instance exists yet: a name starting with "tail-" gives
     * DeviceBleManager, any other name gives DeviceBleManagerWrapper; deviceName must not be null
     * on that first call.
     */
    public static BleBaseManager getInstance(Context context,String deviceName) {

        appContext = ((Activity)context).getApplication();
        if (instance == null) {
            if(deviceName.startsWith("tail-")){
                instance = new DeviceBleManager();
            }else{
                instance = new DeviceBleManagerWrapper();
            }

        }

        return instance;
    }
    /**
     * mDeviceAddress must be set before calling. On the first call the helper is created and bound
     * with this object as OnBindListener, so the connection starts later in onServiceConnected;
     * with a helper already present it connects at once. getDevices then merges the fresh state
     * with the stored device record.
     */
    @Override
    public void startConnectService() {
        initDeviceNameAndMac();
        mReverseMacString = Util.reverseMacString(mDeviceAddress);
        if (mBleHelper == null) {
            mBleHelper = new AppBluetoothHelper(appContext);
            mBleHelper.setBleCallback(mBleCallback);
            mBleHelper.bindService(this);
        } else {
            connectDevice(mDeviceAddress);
        }
        //保存当前连接的设备
        getDevices();
    }
    /**
     * Same steps as startConnectService(), except that a newly created helper uses the given
     * context instead of appContext.
     */
    public void startConnectService(Context ctx) {
        initDeviceNameAndMac();
        mReverseMacString = Util.reverseMacString(mDeviceAddress);
        if (mBleHelper == null) {
            mBleHelper = new AppBluetoothHelper(ctx);
            mBleHelper.setBleCallback(mBleCallback);
            mBleHelper.bindService(this);
        } else {
            connectDevice(mDeviceAddress);
        }
        //保存当前连接的设备
        getDevices();
    }
    /**
     * Reloads the member's devices from the database and finds the first whose upper-cased MAC
     * equals the reversed mDeviceAddress. For that entry the live values win: connection state and
     * status always, name and version only when non-empty, power only when above zero. That entry
     * then becomes mCurDeviceBean, and mDeviceId and memberId come from it. With no match,
     * mCurDeviceBean and the two ids stay as they were.
     */
    public List<ConnectedDevicesList> getDevices() {
        mUserDevices.clear();
        mUserDevices.addAll(DBHelper.getInstance(appContext).getDeviceListByUserId(ApplicationLoginInfo.getInstance().getMemberId()));
        for (ConnectedDevicesList device : mUserDevices) {
            if(TextUtils.equals(device.getMacAddress().toUpperCase(),Util.reverseMacString(mDeviceAddress))) {
                //设备电量，固件版本等信息
                device.setState(mCurDeviceBean.isState());
                //名字优先级：先取数据库中的值，当前连接的设备名有值时覆盖
                if(!TextUtils.isEmpty(device.getDeviceName())){
                    device.setDeviceName(device.getDeviceName());
                }
                if(!TextUtils.isEmpty(mCurDeviceBean.getDeviceName())){
                    device.setDeviceName(mCurDeviceBean.getDeviceName());
                }
                if(!TextUtils.isEmpty(mCurDeviceBean.getVersion())) {
                    device.setVersion(mCurDeviceBean.getVersion());

                }
                if(mCurDeviceBean.getPower()!=null&&mCurDeviceBean.getPower()>0){
                    device.setPower(mCurDeviceBean.getPower());
                }

                device.setStatus(mCurDeviceBean.getStatus());
                mDeviceId=device.getDeviceId();
                memberId = device.getBoundMemberId();
                mCurDeviceBean = null;
                mCurDeviceBean = new ConnectedDevicesList();
                mCurDeviceBean = device;
                LogUtils.i(mCurDeviceBean.getDeviceId()+"--"+mCurDeviceBean.getBoundMemberName()+"--"+mCurDeviceBean.getMacAddress());
                break;
            }
        }
        return mUserDevices;
    }
    /**初始化数据库中的绑定名**/
    private void initDeviceNameAndMac(){
        // Must run before anything that fills mCurDeviceBean, because clearAllData discards the
        // previous device's record; the bound-member name is looked up with the MAC's colons
        // removed.
        clearAllData();
        if(!TextUtils.isEmpty(mDeviceName)){
            mCurDeviceBean.setDeviceName(mDeviceName);
        }
        if(!TextUtils.isEmpty(mDeviceAddress)){
            mCurDeviceBean.setMacAddress(mDeviceAddress);
        }
        mCurDeviceBean.setBoundMemberName(DBHelper.getInstance(appContext).getBoundName(ApplicationLoginInfo.getInstance().getMemberId(),mDeviceAddress.replace(":","")));
    }
    /**
     * Records whether this connection is for an upgrade, then starts exactly as the no-argument
     * overload does.
     */
    public void startConnectService(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
        startConnectService();
    }
    /**清空所有数据状态**/
    private void clearAllData() {
        // Starts each connection from an empty disconnected record, so nothing from a previous
        // device leaks into the merge in getDevices.
        mCurDeviceBean = null;
        mCurDeviceBean = new ConnectedDevicesList();
        mCurDeviceBean.setState(false);
        clearDeviceInfo();
    }

    /**清除单次连接设备信息**/
    private void clearDeviceInfo() {
        // Empty strings and zero here make the guards in updateDeviceInformationToNet fail until
        // new values are read from the device.
        mDeviceId = "";
        memberId="";
        fwVersion = "";
        nowSyDeviceTime = "";
        batteryLevel = 0;
        deviceBean = null;
        mBrushDataBeanList.clear();
    }

    /**
     * Drops the helper so the next start binds it again, clears every session flag and the cached
     * command bean, and cancels all delayed rereads and a pending data upload posted on mHandler.
     */
    @Override
    public void releaseService() {
        if (mBleHelper != null) {
            mBleHelper.release();
            mBleHelper = null;
        }
        System.gc();
        updateSuc = false;
        isActivity = false;
        isWithBrush = false;
        isSyBrushMethod = false;
        isStateDfu = false;
        isUpgrade = false;
        isStateSy = false;
        isGetAllBrushData = false;
        cmb = null;
        mHandler.removeCallbacksAndMessages(null);
        mCurDeviceBean.setState(false);
    }

    /**
     * Keeps the helper bound, so a later startConnectService reconnects directly through
     * connectDevice; it resets only updateSuc and isActivity and cancels delayed tasks.
     */
    public void disconnectService() {
        if (mBleHelper != null) {
            mBleHelper.disconnectDevice();
        }
        updateSuc = false;
        isActivity = false;
        mHandler.removeCallbacksAndMessages(null);
        mCurDeviceBean.setState(false);
    }
    /**
     * Only asks the helper to releaseOnly; the helper reference, flags, handler tasks and
     * connection state are left untouched.
     */
    public void disconnectOnly() {
            if (mBleHelper != null) {
                mBleHelper.releaseOnly();
            }
    }

    /**
     * Receives connection-finished and upload progress callbacks; every use checks it for null
     * first.
     */
    DeviceConnectedListener connectedListener;
    public void setConnectedListener(DeviceConnectedListener connectedListener) {
        this.connectedListener = connectedListener;
    }
    /**
     * Synchronized with removeStateListener; the same listener added twice is stored once.
     */
    public synchronized void addStateListener(BleDataReadListener mListen){
        if(!mBleDataReadListenerList.contains(mListen)){
            mBleDataReadListenerList.add(mListen);
        }
        LogUtils.i("addStateListener read--------------------------------"+mBleDataReadListenerList.size());
    }

    public synchronized void removeStateListener(BleDataReadListener mListen){
        LogUtils.i("removeStateListener read--------------------------------"+mBleDataReadListenerList.size());
        mBleDataReadListenerList.remove(mListen);
    }

    /**
     * Same duplicate rule as addStateListener, for the with-brush listeners.
     */
    public synchronized void addBrushListener(WithBrushInterface mListen){
        if(!mWithBrushInterfaces.contains(mListen)){
            mWithBrushInterfaces.add(mListen);
        }
        LogUtils.i("addStateListener with--------------------------------"+mWithBrushInterfaces.size());
    }

    public synchronized void removeBrushListener(WithBrushInterface mListen){
        LogUtils.i("removeStateListener with--------------------------------"+mWithBrushInterfaces.size());
        mWithBrushInterfaces.remove(mListen);
    }
    /**
     * Empties only the data-read listeners; the with-brush listeners stay registered.
     */
    public void cleanAllInterface(){
        LogUtils.i("clearListener--------------------------------"+mBleDataReadListenerList.size());
        mBleDataReadListenerList.clear();
    }
    /**
     * Stores the connection flag first so that each listener reads the updated state in
     * mCurDeviceBean, then passes the address, the latest brush record and the device record to
     * every registered listener.
     */
    public void updateData(boolean isConnected){
        mCurDeviceBean.setState(isConnected);
        for (BleDataReadListener ble : mBleDataReadListenerList) {
            LogUtils.i("BleDataReadListenerList"+mBleDataReadListenerList.size());
            ble.readInToothDevice(mDeviceAddress,mBrushDataBean,mCurDeviceBean);
        }
    }

    /**
     * Empty hook that bleCharacteristicNotification calls with each notification's raw bytes.
     */
    public void initDeviceData(UUID uuid, byte[] data){}
    /**
     * Works in two steps. When firmware, name, battery and address are known but no device id
     * exists yet, the ids are copied from the stored connection record. Once a device id exists,
     * the device info is sent at most once per connection: updateSuc turns true only on a 200
     * error code and 200 result code with an UpdateDeviceInfoResponse. Power is sent as text, with
     * a null power giving "0". fwVersion is emptied even when the request was skipped.
     */
    public void updateDeviceInformationToNet(){
        if(!TextUtils.isEmpty(fwVersion)
                &&!TextUtils.isEmpty(mCurDeviceBean.getDeviceName())
                &&batteryLevel>0&&TextUtils.isEmpty(mCurDeviceBean.getDeviceId())&&!TextUtils.isEmpty(mDeviceAddress)) {
            ConnectedDevicesList bean = DBHelper.getInstance(appContext).getDeviceConnectIdFormList(mDeviceAddress);
            if(bean!=null){
                mCurDeviceBean.setConnectionId(bean.getConnectionId());
                mCurDeviceBean.setDeviceId(bean.getDeviceId());
                mCurDeviceBean.setMemberId(bean.getMemberId());
                mCurDeviceBean.setBoundMemberId(bean.getBoundMemberId());
            }
        }
        if(!TextUtils.isEmpty(fwVersion)&&!TextUtils.isEmpty(mCurDeviceBean.getDeviceName())&&batteryLevel>0&&!TextUtils.isEmpty(mCurDeviceBean.getDeviceId())){
            int i = mCurDeviceBean.getPower() != null ? mCurDeviceBean.getPower():0;
            if(!updateSuc) {
                HttpManager.getInstance().updateDeviceInfo(appContext, ApplicationLoginInfo.getInstance().getMemberId(), mCurDeviceBean.getMacAddress().toUpperCase(), mCurDeviceBean.getDeviceName(),"" + i, mCurDeviceBean.getVersion(), new Observer() {
                    @Override
                    public void update(Observable o, BaseResponse response) throws Exception {
                        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
                            if (response instanceof UpdateDeviceInfoResponse) {
                                updateSuc = true;
                            }
                        }
                    }
                });
            }
            fwVersion = "";
            nowSyDeviceTime = "";
        }

    }
    /**
     * Reset by connectDevice's success callback, releaseService and disconnectService, so each new
     * connection may send the device info again.
     */
    private boolean updateSuc = false;
    /**
     * Empty hook called in bleServicesDiscovered only when the third service matches
     * Service.SERVICE, before DEVICE_STATE is read.
     */
    public void initDeviceCharacteristicState(BluetoothGatt gatt, int status){ }
    /**
     * On success it records the characteristics through displayGattServices, then checks the third
     * discovered service (index 2) against Service.SERVICE. If it matches and has DEVICE_STATE,
     * that characteristic is read twice at once and once more after 1200 ms, the last only while
     * still connected; the results arrive in bleCharacteristicRead. In every success case the
     * status is set to service-discovered and listeners get a connected update.
     */
    public void bleServicesDiscovered(final BluetoothGatt gatt, final int status) {
        if (gatt != null && status == BluetoothGatt.GATT_SUCCESS && !gatt.getServices().isEmpty() && gatt.getServices() != null && !gatt.getServices().isEmpty()) {
            displayGattServices(gatt.getServices());
            appendLog("stateChange: 打开指定特征值 notify");
            LogUtils.i("stateChange: 打开指定特征值 notify");
            if (gatt.getServices().get(2).getUuid().toString().equalsIgnoreCase(Service.SERVICE.toString())) {
                initDeviceCharacteristicState(gatt, status);
                if (gatt.getServices().get(2).getCharacteristic(Characteristic.DEVICE_STATE) != null) {
                    if (mBleHelper != null) {
                        boolean isRead = mBleHelper.readFromCharacteristic(
                                Service.SERVICE, Characteristic.DEVICE_STATE);
                        appendLog("stateChange: DEVICE_STATE 设备可读" + Boolean.toString(isRead));
                        mBleHelper.readFromCharacteristic(Service.SERVICE, Characteristic.DEVICE_STATE);
                        LogUtils.i("DEVICE_STATE 设备可读性 ac");
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mCurDeviceBean.isState()) {
                                if (mBleHelper != null) {
                                    mBleHelper.readFromCharacteristic(
                                            Service.SERVICE, Characteristic.DEVICE_STATE);
                                }
                            }
                        }
                    }, 1200);
                }
                appendLog("Discovered success");
            }
            mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Data_Service_Dis_Suc.getCode());
            updateData(true);
        } else {
            appendLog("service dis fail");
            mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Data_Service_Dis_Fail.getCode());
            updateData(false);
        }
    }
    /**
     * Needs the characteristic to be in mCharacteristicsMap, so it must come after service
     * discovery; an unknown UUID gives a null lookup and the next call throws. The notification
     * switch is applied once per descriptor of the characteristic, using that descriptor's UUID.
     * Enabling also starts a new capture buffer for onShare.
     */
    public void notifyCharacteristic(String serviceUUID, String characteristicUUID, boolean isChecked) {
        BluetoothGattCharacteristic characteristic = mCharacteristicsMap.get(characteristicUUID);
        characteristic.getProperties();
        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
        if (descriptors != null && descriptors.size() > 0) {
            for (BluetoothGattDescriptor descriptor : descriptors) {
                int charaProp = characteristic.getProperties();
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    if(mBleHelper!=null)
                    mBleHelper.updateCharacteristicNotification(UUID.fromString(serviceUUID),
                            UUID.fromString(characteristicUUID), descriptor.getUuid(), isChecked);
                }
            }
            if (isChecked) {
                sb = new StringBuffer();
            }
        }
    }
    /*设备断开连接*/
    public void bleConnectionStateChange(final int newStatus) {
        // Disconnected, disconnecting and service-not-discovered all count as the end of the
        // connection: the helper is released first, which also cancels pending rereads and
        // uploads. The listener then gets the MAC, device id and whether reading finished, and the
        // device is shown as dormant.
        final BleConnectState connectState = BleConnectState.getBleConnectState(newStatus);
        LogUtils.i("ConnectErrorState xj:"+AppBluetoothHelper.getConnectStateForShow(appContext, connectState.getCode()));
        appendLog("stateChange: " + AppBluetoothHelper.getConnectStateForShow(appContext, connectState.getCode()));
        if (connectState.getCode() == BleConnectState.DISCONNECTED.getCode()
                || connectState.getCode() == BleConnectState.DISCONNECTING.getCode()
                || connectState.getCode() == BleConnectState.SERVICE_IS_NOT_DISCOVERED.getCode()) {
            releaseService();
            if(connectedListener!=null){
                connectedListener.deviceConnectFinish(mCurDeviceBean.getMacAddress(),mCurDeviceBean.getDeviceId(),isReadDataFinish);
            }
            mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Dormancy.getCode());
            updateData(false);
        }
    }
    /**
     * Each packet is logged as hex and queued. The loop drops the oldest entries while more than
     * ten remain, so an eleventh packet removes the first. Name and reversed MAC are written into
     * mCurDeviceBean before the raw bytes go to initDeviceData. The capture buffer grows only
     * while under 102400 characters, so one line can take it past that size.
     */
    public void bleCharacteristicNotification(UUID uuid, byte[] data) {
        String values = HexUtil.encodeHexStr(data);
        AppLog.i(TAG, "onCharacteristicNotification:" + uuid.toString() + "-" + values);
        appendLog("onChaNotify: " + uuid.toString() + "-" + values);
        mDataQueue.add(values);
        for (int i = mDataQueue.size(); i > 10; i--) {
            mDataQueue.poll();
        }
        mCurDeviceBean.setDeviceName(mDeviceName);
        mCurDeviceBean.setMacAddress(Util.reverseMacString(mDeviceAddress));
        initDeviceData(uuid, data);
        if (sb != null && sb.length() < 1024 * 100) {
            sb.append(values).append("\n");
        }
    }
    /**
     * 读状态
     *
     */
    public void bleCharacteristicRead(UUID uuid, byte[] data) {
        // A DEVICE_STATE value of 00 means the device is not yet active. It is reported, B2 is
        // written to FW_OTA, and DEVICE_STATE is read again after 1000 and 1500 ms while
        // connected. Those rereads come back through this method, so a later 01 reading reaches
        // the second check. Any other uuid or value only logs.
        String values = HexUtil.encodeHexStr(data);
        if (uuid.equals(Characteristic.DEVICE_STATE) && values.equalsIgnoreCase("00")) {
            LogUtils.i("激活设备: B2");
            mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Device_Activation.getCode());
            updateData(true);
            if (mBleHelper != null)
                mBleHelper.writeCharacteristic(Service.SERVICE, Characteristic.FW_OTA, HexUtil.hexStringToByteArray("B2"));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mCurDeviceBean.isState()) {
                        if (mBleHelper != null) {
                            LogUtils.i("激活后获取基本设备信息:a2 1");
                            mBleHelper.readFromCharacteristic(Service.SERVICE, Characteristic.DEVICE_STATE);
                        }
                    }
                }
            }, 1000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mCurDeviceBean.isState()) {
                        if (mBleHelper != null) {
                            LogUtils.i("激活后获取基本设备信息:a2 2");
                            mBleHelper.readFromCharacteristic(Service.SERVICE, Characteristic.DEVICE_STATE);
                        }
                    }
                }
            }, 1500);
        }
        else{
            appendLog("onCharRead: 设备已经可读");
            LogUtils.i("激活设备: 设备已经可读");
        }
        // Activation completes only when isActivity was set by the caller; it then reports success
        // and turns on notifications for MODEL_NUMBER_STRING under Service.SERVICE.
        if (isActivity && uuid.equals(Characteristic.DEVICE_STATE) && values.equalsIgnoreCase("01")) {
            LogUtils.i("激活设备: 设备已经可读了");
            mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Device_Activation_Suc.getCode());
            updateData(true);
            notifyCharacteristic(Service.SERVICE.toString(), Characteristic.MODEL_NUMBER_STRING.toString(), true);
        }
            AppLog.i(TAG, "设备激活 ac onCharacteristicRead: " + values);
            appendLog("onCharRead: " + values);

    }
    /**
     * True when the UUID's string equals any of six known characteristics: brush data, ADC, time,
     * device state, firmware version or temperature.
     */
    private boolean isEqualDefinedUuid(UUID mUUID){
        return TextUtils.equals(mUUID.toString(),Characteristic.BRUSH_DATA.toString())
        ||TextUtils.equals(mUUID.toString(),Characteristic.ADC.toString())
        ||TextUtils.equals(mUUID.toString(),Characteristic.TIME.toString())
        ||TextUtils.equals(mUUID.toString(),Characteristic.DEVICE_STATE.toString())
        ||TextUtils.equals(mUUID.toString(),Characteristic.FW_VERSION.toString())
        ||TextUtils.equals(mUUID.toString(),Characteristic.TEMP.toString());
    }
    /**
     * Unlike disconnectService, this leaves the flags and handler tasks alone, and it marks the
     * device disconnected only when a helper exists.
     */
    public void disconnectDevice() {
        if (mBleHelper != null) {
            mBleHelper.disconnectDevice();
            mCurDeviceBean.setState(false);
        }
    }
    /**
     * Marks the manager as in DFU mode and, when a helper exists, writes command B1 to the FW_OTA
     * characteristic.
     */
    public void updateFwOTA(Context context, String otaFilePath) {
        isStateDfu = true;
        if (mBleHelper != null)
            mBleHelper.writeCharacteristic(Service.SERVICE, Characteristic.FW_OTA, HexUtil.hexStringToByteArray("B1"));
    }
    /**
     * Writes f502 to FW_OTA only while the helper is bound and isWithBrush is set; otherwise
     * nothing is sent.
     */
    public void finishWithBrush() {
        {
            if (mBleHelper != null && mBleHelper.isBinded() && isWithBrush) {
                mBleHelper.writeCharacteristic(Service.SERVICE, Characteristic.FW_OTA, HexUtil.hexStringToByteArray("f502"));
            }
        }
    }
    /**
     * Same guard as finishWithBrush, with command f303.
     */
    public void changePartWithBrush() {
        {
            if (mBleHelper != null && mBleHelper.isBinded() && isWithBrush) {
                mBleHelper.writeCharacteristic(Service.SERVICE, Characteristic.FW_OTA, HexUtil.hexStringToByteArray("f303"));
            }
        }
    }
    /**
     * Empty hook for brushing data packets.
     */
    public void handlerBrushData(UUID uuid, byte[] data){}
    /**单次套刷牙结束开始上传数据**/
    protected void disConnectUploadBrushData(){
        // Clears every pending handler task first, so repeated calls within 1500 ms restart the
        // delay and only the last one saves; this also cancels any pending DEVICE_STATE rereads.
        // The records are stored under the MAC with its colons removed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setBrushData(mBrushDataBeanList,mDeviceAddress.replace(":",""));
            }
        },1500);
    }
    /**
     * An empty or null device id stops here, so nothing is saved or uploaded; otherwise the
     * records are saved with the toast flag set.
     */
    public void setBrushData(List<BrushData> brushDataList ,String deviceId){
        if(TextUtils.isEmpty(deviceId)) {
            return;
        }
        setBrushData(brushDataList, deviceId, true);
    }
    /**
     * Saves the given records before uploading, so the upload picks them up together with any
     * earlier records still stored for that device.
     */
    public void setBrushData(List<BrushData> brushDataList, String deviceId, boolean needToast){
        DBHelper.getInstance(appContext).saveBrushData(brushDataList);
        updateTailDataAll(deviceId, needToast);
    }
    /**上传牙刷数据 每次刷牙--一条数据*/
    private  void updateTailDataAll(String deviceId, boolean needToast) {
                // Uploads all stored records for the device in one request, with their count, and
                // nothing happens when none are stored. The device information is stamped with the
                // current time first, and a failure there is only printed.
                final List<BrushData> bd = new ArrayList<>();
                bd.addAll(DBHelper.getInstance(appContext).loadAllBrushDataByDeviceId(deviceId));
                if (bd == null || bd.isEmpty()) {
                    return;
                }
                final int size = bd.size();
            LogUtils.i("上传条数："+bd.size());
                try {
                    DBHelper.getInstance(appContext).changeDeviceInformation(deviceId, null, DateTimeUtils.getTime("yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (connectedListener!=null){
                    connectedListener.deviceDataIsUploading();
                }
                HttpManager.getInstance().uploadBrushTeethRecord(appContext, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(bd), deviceId, mCurDeviceBean.getMacAddress(), size, new Observer() {
                    @Override
                    public void update(Observable o,final BaseResponse response) throws Exception {
                        // Empty strings and zero are what the listener gets when the response
                        // carries no label object.
                        String mTempDeviceId = "";
                        String mTempMac = "";
                        int mCount = 0;
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            UploadBrushTeethRecordResponse mUploadBrushTeethRecordResponse = (UploadBrushTeethRecordResponse) response;
                                // The label object is cast without a type check and is read
                                // only when present; its MAC is used below.
                                LabelDeviceObject ldo = (LabelDeviceObject) mUploadBrushTeethRecordResponse.getLabelObject();
                                if (ldo != null) {
                                    mTempDeviceId = ldo.getDeviceId();
                                    mTempMac = ldo.getMac();
                                    mCount = ldo.getCount();
                                }
                                LogUtils.i("Upload----DeviceId:"+mTempDeviceId+"Mac:"+mTempMac+"Count"+mCount);
                        }
                            // Only the exact records sent in bd are deleted, so records saved
                            // after the load stay for the next upload. A 200 response of another
                            // type calls neither result callback. On any failure nothing is
                            // deleted, so the same records are sent again by the next call.
                            if (response != null && response.getResultCode() == 200) {
                            if (response instanceof UploadBrushTeethRecordResponse) {
                                    // Status is marked synced only when the response MAC matches
                                    // the current device. The records sent are cleared either
                                    // way.
                                    if(Util.reverseMacString(mCurDeviceBean.getMacAddress()).equalsIgnoreCase(Util.reverseMacString(mTempMac))) {
                                        updateDeviceStatus(DeviceStatusEnum.Device_Status_Data_Synchronization_Suc);

                                        }

                                    DBHelper.getInstance(appContext).deleteBrushData(bd);
                                    if (connectedListener != null) {
                                        connectedListener.uploadDeviceDataResult(true, mTempDeviceId, mTempMac, mCount);
                                    }
                                EventBus.getDefault().post(new UploadDeviceDataEvent(mCurDeviceBean.getMacAddress(), mCurDeviceBean.getDeviceId()));
                            }
                        } else {
                            if (connectedListener != null) {
                                    connectedListener.uploadDeviceDataResult(false, mTempDeviceId, mTempMac, mCount);
                            }
                        }
                        // Runs after success and failure alike, so the listener can always end its
                        // uploading state.
                        if (connectedListener != null) {
                            connectedListener.deviceDataUploadOver();
                        }
                    }
                });

    }
    /**
     * Only the side effect matters here: getAdapterData fills mCharacteristicsMap, which
     * notifyCharacteristic needs.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null)
            return;
        getAdapterData(gattServices);
    }

    /**
     * Called once the helper's service is bound after bindService in startConnectService, and
     * starts the connection to the stored address.
     */
    @Override
    public void onServiceConnected() {
        connectDevice(mDeviceAddress);
    }
    /**
     * Does nothing without a helper.
     */
    public void connectDevice(String deviceMac) {
        if (mBleHelper != null){
            mBleHelper.connectDevice(deviceMac, new ConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    // The last stored power for this user and reversed MAC is posted at once, with
                    // null giving 0, so a battery value is available before fresh data is read.
                    ConnectedDevicesList bean = DBHelper.getInstance(appContext).getDeviceByUserIdAndMacString(ApplicationLoginInfo.getInstance().getMemberId(),mReverseMacString);
                    if(bean!=null){
                        EventBus.getDefault().post(new ConnectBatteryEvent(true,bean.getPower()!=null?bean.getPower():0));
                    }

                                    mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Connect_Success.getCode());

                    // Marks the device connected and resets the per-connection flags, so read
                    // completion and the single device-info upload start over for this link.
                    updateData(true);
                    isReadDataFinish = false;
                    updateSuc = false;
                    if (mBleHelper != null) {
                        mBleHelper.mConnCallback = null;
                    }
                    if (connectedListener != null) {
                        connectedListener.deviceConnectSuc();
                    }
                    LogUtils.i("ConnectSuc:"+Boolean.toString(mCurDeviceBean.isState()));
                }

                @Override
                public void onConnectFailed(ConnectError error) {
                    mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Connect_Fail.getCode());

                    LogUtils.i("ConnectError:"+Boolean.toString(mCurDeviceBean.isState()));
                    updateData(false);
                }
            });
        }
    }
    /**
     * Statuses with code 12 or 13 keep the current connection flag; any other status also marks
     * the device connected before listeners are told.
     */
    public void updateDeviceStatus(DeviceStatusEnum status){
        LogUtils.i("status code:"+status.getCode());
        mCurDeviceBean.setStatus(status.getCode());
        if(status.getCode()==12||
                status.getCode()==13) {
            updateData(mCurDeviceBean.isState());
        }
        else {
            updateData(true);
        }
    }

    /**
     * Builds one parent item per service with a child per characteristic, naming each through
     * SampleGattAttributes, with the unknown strings as fallback. It also stores every
     * characteristic in mCharacteristicsMap; the same UUID under two services keeps the later one.
     */
    private ArrayList<ParentListItem> getAdapterData(List<BluetoothGattService> gattServices){
        String unknownServiceString = appContext.getResources().getString(R.string.unknown_service);
        String unknownCharaString = appContext.getResources().getString(R.string.unknown_characteristic);
        ArrayList<ParentListItem> parentObjectList = new ArrayList<>();
        for (BluetoothGattService gattService : gattServices) {
            String serviceUUID = gattService.getUuid().toString();
            ArrayList<Object> childObjectList = new ArrayList<>();
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                VerticalChildObject verticalChildObject = new VerticalChildObject();
                String uuid = gattCharacteristic.getUuid().toString();
                mCharacteristicsMap.put(uuid, gattCharacteristic);
                verticalChildObject.mUUIDText = uuid;
                verticalChildObject.mNameText = SampleGattAttributes.
                        lookup(uuid, unknownCharaString);
                verticalChildObject.mPermissionText = appContext.getResources().
                        getString(R.string.label_lbe_permissions,
                                BleUtils.getPermission(gattCharacteristic.getPermissions()));
                verticalChildObject.mPropertyText = appContext.getResources().getString(
                        R.string.label_lbe_properties,
                        BleUtils.getProperties(gattCharacteristic.getProperties()));

                verticalChildObject.mWriteTypeText = appContext.getResources().getString(
                        R.string.label_lbe_write_type,
                        BleUtils.getWriteType(gattCharacteristic.getWriteType()));

                childObjectList.add(verticalChildObject);
            }

            VerticalParentObject verticalParentObject = new VerticalParentObject();

            verticalParentObject.mNameText = SampleGattAttributes.lookup(serviceUUID, unknownServiceString);
            verticalParentObject.mUUIDText = serviceUUID;
            verticalParentObject.setChildObjectList(childObjectList);
            parentObjectList.add(verticalParentObject);
        }
        return parentObjectList;
    }

    /**
     * Records only when isPrintLog is true. Each line gets a timestamp prefix and goes to
     * logInfoList, and to the log sheet too when one has been shown.
     */
    protected void appendLog(String log) {
        if(isPrintLog){
            logInfoList.add(DateUtils.formatDateDefault(System.currentTimeMillis()) + log);
            if (logView != null) {
                logView.appendLog(DateUtils.formatDateDefault(System.currentTimeMillis()) + log);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onListItemExpanded(int position) {

    }

    @Override
    public void onListItemCollapsed(int position) {

    }




        /**
         * Only a non-empty capture buffer is packed into a plain-text ACTION_SEND intent;
         * otherwise a toast says the data is empty.
         */
        public void onShare(View view) {
            if (sb!=null&&sb.length()>0){
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                sendIntent.setType("text/plain");
            } else {
                ToastManager.showShort(appContext, "Ble data is empty");
            }
        }

        /**
         * Resets the capture buffer only while a capture is active, then refills the log with the
         * five blank padding lines.
         */
        public void onClear(View view) {
            if(sb!=null){
                sb = new StringBuffer();
            }
            logInfoList.clear();
            initLogHeight();
        }
        /**
         * Adds five empty entries so that the list given to the log sheet has at least five rows.
         */
        private void initLogHeight(){
            logInfoList.add("");
            logInfoList.add("");
            logInfoList.add("");
            logInfoList.add("");
            logInfoList.add("");
        }

        /**
         * Pads the log when it holds fewer than five lines, then opens the bottom sheet with the
         * shared list, so later appendLog calls also reach it.
         */
        public void onShowLogView(View view) {
            if (logInfoList.size() < 5) {
                initLogHeight();
            }
            logView = BottomSheetLogView.show(appContext, logInfoList);
            if (!logView.isShowing()) {
                logView.show();
            }
        }

        /**
         * Capture of notification hex, started when notifications are enabled and capped in
         * bleCharacteristicNotification.
         */
        private StringBuffer sb;
    /**
     * Only while connected; the name is sent with the prefix "ts-", so "Home" is written as the
     * bytes of "ts-Home", using the platform's default charset.
     */
    public void editDeviceName(String name) {
        if (mBleHelper != null&&mCurDeviceBean.isState()) {
            mBleHelper.writeCharacteristic(Service.SERVICE, Characteristic.NAME, ("ts-" + name).getBytes());
            ToastManager.showShort(appContext, R.string.edit_device_name);
        }
    }
    boolean isOneLengthData = false;
    /**
     * Set by onShowLogView; appendLog sends new lines to it when it is not null.
     */
    BottomSheetLogView logView = null;

    /**
     * Timestamped log lines, padded with blanks by initLogHeight.
     */
    List<String> logInfoList = new ArrayList<>();

    private boolean isPrintLog = false;

    /**
     * Created with the instance, so it uses the Looper of the thread that first calls getInstance;
     * delayed rereads and the upload delay run there.
     */
    public Handler mHandler = new Handler();


    /**
     * Compares MACs without regard to case; calling getDevices also reloads the list and merges
     * the current device state as a side effect.
     */
    public boolean isContainDevice(String address) {
        for (ConnectedDevicesList d : getDevices())
            if (TextUtils.equals(address.toUpperCase(), d.getMacAddress().toUpperCase())) return true;
        return false;
    }
    /**
     * Returns the bound member id of the first device whose MAC matches regardless of case, or an
     * empty string when none does.
     */
    public String getMemberIdByMac(String address) {
        for (ConnectedDevicesList d : getDevices())
            if (TextUtils.equals(address.toUpperCase(), d.getMacAddress().toUpperCase())) return d.getBoundMemberId();
        return "";
    }
        /**
         * Forwards the helper's events to the ble* methods, so overrides of those methods are what
         * run; results of characteristic and descriptor writes are only logged.
         */
        private BleCallback mBleCallback = new BleCallback() {
            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
                bleServicesDiscovered(gatt,status);
            }

            @Override
            public void onConnectionStateChange(final int oldStatus, final int newStatus) {
                bleConnectionStateChange(newStatus);
            }

            @Override
            public void onCharacteristicRead(final UUID uuid, final byte[] data) {
                bleCharacteristicRead(uuid,data);
            }

            @Override
            public void onCharacteristicWrite(final UUID uuid, final int status) {
                AppLog.i(TAG, "onCharacteristicWrite: " + BleUtils.getGattStatus(status));
                appendLog("onCharWrite: " + BleUtils.getGattStatus(status));
            }

            @Override
            public void onCharacteristicNotification(final UUID uuid, final byte[] data) {
                bleCharacteristicNotification(uuid,data);
            }

            @Override
            public void onDescriptorWrite(UUID descriptor, int status) {
                AppLog.i(TAG, "onDescriptorWrite: " + BleUtils.getGattStatus(status));
                appendLog("onDescWrite: " + BleUtils.getGattStatus(status));
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.i("onFailed " + msg);
                appendLog("onFailed " + msg);
            }
        };

}
