/*
 * Turns the notifications of a Bluetooth LE toothbrush into device state, brushing records and
 * replies, building on BleBaseManager. The device name picks one of two protocols. Older devices
 * report version, battery, temperature, clock and records on separate characteristics, most of
 * which are switched off once read. Newer devices send every frame on MODEL_NUMBER_STRING, told
 * apart by their first byte. Records arrive split over three or four frames, whose parts wait in
 * shared fields (data01 to data04, isOneLengthData) until a set is complete; the set then becomes
 * a BrushData that is acknowledged on FW_OTA and stored or uploaded. On newer devices an info
 * frame must come before any record frame, because record routing needs the deviceBean it creates.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.github.zalbevik.android.ble.utils.BleDefinedUUIDs;
import com.github.zalbevik.android.ble.utils.HexUtil;
import com.prilevio.tmkj.teeth.ble.listen.WithBrushInterface;
import com.prilevio.tmkj.teeth.ble.mode.WithBrushBean;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.ConnectBatteryEvent;
import com.prilevio.tmkj.teeth.event.core.LowPowerNotifyEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class DeviceBleManager extends BleBaseManager {

    /**
     * Two hex digits echoed as the last byte of each per-record acknowledgement. Each first record
     * frame overwrites it with that frame's own first byte, so a record started with 0xF6 is
     * answered with F6 rather than the default F4.
     */
    String HEAD_ACK = "F4";

    /**
     * Enables notifications right after service discovery, choosing the set by protocol. Both
     * branches need a non-empty device name. Nothing is enabled when the name is empty.
     */
    @Override
    public void initDeviceCharacteristicState(BluetoothGatt gatt, int status) {
        // A newer device sends everything on a single characteristic, so only MODEL_NUMBER_STRING
        // is enabled.
        if (!TextUtils.isEmpty(mDeviceName) && isNewDevice()) {
            LogUtils.i("打开蓝牙特征值");
            // Presence is checked on the third discovered service (index 2), so the GATT must
            // expose at least three services or get(2) throws. The notification itself is
            // addressed by BleDefinedUUIDs.Service.SERVICE.
            if (gatt.getServices().get(2).getCharacteristic(BleDefinedUUIDs.Characteristic.MODEL_NUMBER_STRING) != null) {
                LogUtils.i("打开蓝牙特征值：" + BleDefinedUUIDs.Characteristic.MODEL_NUMBER_STRING.toString());
                notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), BleDefinedUUIDs.Characteristic.MODEL_NUMBER_STRING.toString(), true);
            }

        } else if (!TextUtils.isEmpty(mDeviceName)) {
            // On older devices each of the four characteristics is enabled only if that third
            // service has it. A missing one is skipped without error.
            if (gatt.getServices().get(2).getCharacteristic(BleDefinedUUIDs.Characteristic.FW_VERSION) != null) {
                notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), BleDefinedUUIDs.Characteristic.FW_VERSION.toString(), true);
            }

            if (gatt.getServices().get(2).getCharacteristic(BleDefinedUUIDs.Characteristic.TIME) != null) {
                notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), BleDefinedUUIDs.Characteristic.TIME.toString(), true);
            }
            if (gatt.getServices().get(2).getCharacteristic(BleDefinedUUIDs.Characteristic.ADC) != null) {
                notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), BleDefinedUUIDs.Characteristic.ADC.toString(), true);
            }
            if (gatt.getServices().get(2).getCharacteristic(BleDefinedUUIDs.Characteristic.BRUSH_DATA) != null) {
                notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), BleDefinedUUIDs.Characteristic.BRUSH_DATA.toString(), true);
            }
        }
    }

    /**
     * Routes every incoming notification to the parser of the current protocol, using the same
     * name test as initDeviceCharacteristicState.
     */
    @Override
    public void initDeviceData(UUID uuid, byte[] data) {
        if (isNewDevice()) {
            getNewDeviceInfoFromCharacteristic(uuid, data);
        } else {
            getOldDeviceInfoFromCharacteristic(uuid, data);
        }
    }

    /**
     * True only for a non-empty name starting with "tail-". A null or empty name gives false.
     */
    private boolean isOldDevice() {
        if (!TextUtils.isEmpty(mDeviceName)) {
            return mDeviceName.startsWith("tail-");
        }
        return false;
    }

    /**
     * 是否是新设备
     */
    public boolean isNewDevice() {
        // A name with a tail, 32th or wave prefix counts as new when the text from index 5 on
        // starts with a lowercase letter and has at least one more character. For example
        // "wave-abc" gives "abc", which matches, while "tail-1A2" gives "1A2", which does not. The
        // name must be non-null, and a prefixed name shorter than five characters makes substring
        // throw.
        if (mDeviceName.startsWith("tail") || mDeviceName.startsWith("32th") || mDeviceName.startsWith("wave")) {
            String mac = mDeviceName.substring(5);
            Pattern pattern = Pattern.compile("^[a-z].+");
            Matcher matcher = pattern.matcher(mac);
            return matcher.matches();
        } else {
            return false;
        }
    }


    /**
     * Older-protocol parser. Each characteristic's value is stored on both the manager and
     * mCurDeviceBean, then its notification is usually turned off so that it is read once per
     * connection.
     */
    public void getOldDeviceInfoFromCharacteristic(UUID uuid, byte[] data) {
        // Notifications for the version stay on until a non-empty version string has been parsed.
        if (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.FW_VERSION.toString())) {
            fwVersion = HexUtil.fwVersion(data);
            appendLog("版本号:" + fwVersion);
            LogUtils.i("版本号:" + fwVersion);
            mCurDeviceBean.setVersion(fwVersion);
            if (!TextUtils.isEmpty(fwVersion)) {
                notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), uuid.toString(), false);
            }
            if (!TextUtils.isEmpty(fwVersion) && batteryLevel >= 25) {

            }
        }

        // Each battery reading is published through ConnectBatteryEvent. The notification is
        // switched off unconditionally after this first value.
        if (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.ADC.toString())) {
            batteryLevel = HexUtil.batteryLevel(data);
            appendLog("电量:" + batteryLevel);
            LogUtils.i("电量:" + batteryLevel);
            mCurDeviceBean.setPower(batteryLevel);
            EventBus.getDefault().post(new ConnectBatteryEvent(true, batteryLevel));
            // Readings below 25 also post LowPowerNotifyEvent. For example 24 posts both events
            // and 25 posts only ConnectBatteryEvent.
            if (batteryLevel < 25) {
                EventBus.getDefault().post(new LowPowerNotifyEvent(batteryLevel));
            }
            notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), uuid.toString(), false);
            if (!TextUtils.isEmpty(fwVersion) && batteryLevel >= 25) {

            }
        }
        // The temperature is kept in a field but not written to mCurDeviceBean.
        if (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.TEMP.toString())) {
            temp = HexUtil.getTemp(data);
            appendLog("温度:" + temp);
            LogUtils.i("温度:" + temp);
            notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), uuid.toString(), false);
        }
        // Keeps the device clock in step by looping. While the device time differs from the phone
        // time, the phone's time is written back and the notification stays on, so the next
        // notification is compared again. Notifications stop once the difference is below 1 in the
        // unit that DateTimeUtils.differTimeNow returns.
        if (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.TIME.toString())) {
            nowSyDeviceTime = HexUtil.getTime(data);
            appendLog("时间:" + nowSyDeviceTime);
            LogUtils.i("时间:" + nowSyDeviceTime);
            LogUtils.i("系统时间:" + DateTimeUtils.getTime("yyyyMMddHHmmss"));
            int differTime = DateTimeUtils.differTimeNow(nowSyDeviceTime, "yyyyMMddHHmmss");
            LogUtils.i("differTime:" + differTime);
            // Math.abs makes a device that runs ahead or behind count the same. With whole units,
            // only a difference of 0 passes.
            if (Math.abs(differTime) < 1) {
                LogUtils.i("关闭时间");
                notifyCharacteristic(BleDefinedUUIDs.Service.SERVICE.toString(), uuid.toString(), false);
            } else {
                LogUtils.i("继续写入时间");
                if (mBleHelper != null) {
                    // The write is skipped when mBleHelper is null. The loop then just waits for
                    // the next notification.
                    mBleHelper.writeCharacteristic(BleDefinedUUIDs.Service.SERVICE, BleDefinedUUIDs.Characteristic.TIME, HexUtil.syTime());
                }
            }
        }

        // Record frames on older devices are reassembled by handlerBrushData.
        if (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.BRUSH_DATA.toString())) {
            handlerBrushData(uuid, data);
        }

        if (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.BRUSH_STATE.toString())) {

        }

        // Only ADC, DEVICE_STATE, FW_VERSION and TEMP frames trigger the network update. Success
        // is marked once version and name are set and the battery is above 0. For example, a
        // version frame that arrives while batteryLevel is still 0 is not marked, and a later ADC
        // frame of 60 completes it.
        if (isEqualDefinedUuid(uuid)) {
            updateDeviceInformationToNet();
            if (!TextUtils.isEmpty(mCurDeviceBean.getVersion()) && !TextUtils.isEmpty(mCurDeviceBean.getDeviceName()) && batteryLevel > 0) {
                mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode());
                updateData(true);
            }

        }

    }

    /**
     * Compares UUIDs through their string forms.
     */
    private boolean isEqualDefinedUuid(UUID uuid) {
        return (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.ADC.toString())
                || TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.DEVICE_STATE.toString())
                || TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.FW_VERSION.toString())
                || TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.TEMP.toString()));
    }

    /**
     * Newer-protocol counterpart of isEqualDefinedUuid.
     */
    private boolean isEqualNewDefinedUuid(UUID uuid) {
        return (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.BRUSH_DATA.toString())
                || TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.MODEL_NUMBER_STRING.toString())
                || TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.TIME.toString()));
    }

    /**
     * 获取新设备数据(电动牙刷)
     */
    public void getNewDeviceInfoFromCharacteristic(UUID uuid, byte[] data) {
        // Every newer-protocol frame arrives on MODEL_NUMBER_STRING, and its first byte selects
        // the handler. The frame needs at least one byte, or the data[0] checks throw.
        if (TextUtils.equals(uuid.toString(), BleDefinedUUIDs.Characteristic.MODEL_NUMBER_STRING.toString())) {
            // Integer.valueOf("F4", 16) - 256 is 244 - 256 = -12, the signed value of byte 0xF4,
            // so it can be compared with a Java byte. Record frames are routed only after an info
            // frame has set deviceBean and its head info matches the family. Without it they fall
            // through all branches and are dropped.
            if (data.length == 20 &&
                    (data[0] == Integer.valueOf("F4", 16) - 256 || data[0] == Integer.valueOf("F6", 16) - 256)
                    && deviceBean != null && TextUtils.equals(deviceBean.getHeadInfor().toUpperCase(), "F2")) {
                handlerNewDeviceBrushData(uuid, data);
            } else if ((data.length == 20 || data.length == 17) && (data[0] == Integer.valueOf("F7", 16) - 256 || data[0] == Integer.valueOf("F9", 16) - 256)
                    && deviceBean != null && TextUtils.equals(deviceBean.getHeadInfor().toUpperCase(), "F3")) {
                handlerNewDeviceBrushDataWithWhisk(uuid, data);
            } else if (TextUtils.equals(HexUtil.encodeHexStr(data).toLowerCase(), "f802")) {
                handlerBrushDataFinish(uuid, data);
            } else if (data[0] == Integer.valueOf("F2", 16) - 256 || data[0] == Integer.valueOf("F3", 16) - 256) {
                initDeviceInformation(uuid, data);
                mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Device_GetDeviceInfoSuc.getCode());
                updateData(true);
            } else if (data[0] == Integer.valueOf("FA", 16) - 256) {
                // FA frames are passed on to with-brush listeners.
                updateWithsData(isWithBrush, new WithBrushBean(data));
            }
        }
    }

    /**
     * Parses the info frame into deviceBean, the object that later decides record routing. It
     * publishes battery and version, then replies on FW_OTA with F1, length 0x0C, F2, the phone
     * time, a hand byte and a brushing-mode byte, plus 0xDD when in with-brush mode.
     */
    private void initDeviceInformation(UUID uuid, byte[] data) {
        deviceBean = new DeviceBean(data);
        if (deviceBean != null) {
            LogUtils.i("new device:" + deviceBean.toString());
            fwVersion = deviceBean.getDeviceVersion();
            mCurDeviceBean.setVersion(fwVersion);
            batteryLevel = deviceBean.getBattery();
            // The same battery events as the older protocol, with the same threshold of 25.
            EventBus.getDefault().post(new ConnectBatteryEvent(true, batteryLevel));
            if (batteryLevel < 25) {
                EventBus.getDefault().post(new LowPowerNotifyEvent(batteryLevel));
            }
            mCurDeviceBean.setPower(batteryLevel);
            mCurDeviceBean.setVersion(fwVersion);
        }

        // The reply, the handler clean-up and the database update all happen only when mBleHelper
        // exists.
        if (mBleHelper != null) {
            byte[] headByte = HexUtil.hexStringToByteArray("F1");
            byte[] lengthByte = new byte[1];
            byte[] ackByte = HexUtil.hexStringToByteArray("F2");
            //检测是否需要更新牙刷用户信息
            if (mCurDeviceBean.getHandHeldHabit() == null) {
                getDevices();
            }
            lengthByte[0] = 0x0C;
            byte[] dateByte = HexUtil.syNewTime();
            byte[] handByte = new byte[1];
            handByte[0] = mCurDeviceBean.getHandHeldHabit() != null ? mCurDeviceBean.getHandHeldHabit().byteValue() : (byte) 0x00;
            byte[] brushModeByte = new byte[1];
            ConnectedDevicesList deviceList = DBHelper.getInstance(appContext).getDeviceByUserIdAndMacString(ApplicationLoginInfo.getInstance().getMemberId(), mReverseMacString);
            if (deviceList != null && TextUtils.equals(deviceList.getBoundMemberId(), ApplicationLoginInfo.getInstance().getMemberId())) {
                brushModeByte[0] = (byte) ApplicationLoginInfo.getInstance().getBrushingMethodCode();
            } else {
                brushModeByte[0] = (byte) deviceBean.getBrushMode();
            }
            // The mode byte sent is mCurDeviceBean's brushing method code, or 0x01 when it is
            // still null after getDevices().
            if (mCurDeviceBean.getBrushingMethodCode() == null) {
                getDevices();
            }
            brushModeByte[0] = mCurDeviceBean.getBrushingMethodCode() != null ? mCurDeviceBean.getBrushingMethodCode().byteValue() : (byte) 0x01;

            // A child profile in cmb replaces both the hand byte and the mode byte.
            if (cmb != null && cmb.isChild()) {
                handByte[0] = (byte) cmb.getHand();//左右手修改
                brushModeByte[0] = (byte) cmb.getCode();
            }
            appendLog("设备基本信息回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, ackByte, dateByte, handByte, brushModeByte)));

            // In with-brush mode the reply carries the extra 0xDD byte, and every pending callback
            // on mHandler is cleared.
            if (isWithBrush) {
                byte[] addBrushByte = {(byte) 0xDD};
                mBleHelper.writeCharacteristic(BleDefinedUUIDs.Service.SERVICE, BleDefinedUUIDs.Characteristic.FW_OTA, HexUtil.getAllMergeBytes(headByte, lengthByte, ackByte, dateByte, handByte, brushModeByte, addBrushByte));
                LogUtils.i("跟刷设备基本信息回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, ackByte, dateByte, handByte, brushModeByte, addBrushByte)));
                mHandler.removeCallbacksAndMessages(null);
            } else {
                LogUtils.i("设备基本信息回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, ackByte, dateByte, handByte, brushModeByte)));
                mBleHelper.writeCharacteristic(BleDefinedUUIDs.Service.SERVICE, BleDefinedUUIDs.Characteristic.FW_OTA, HexUtil.getAllMergeBytes(headByte, lengthByte, ackByte, dateByte, handByte, brushModeByte));
                // Outside with-brush mode, pending handler callbacks are cleared only when
                // isActivity is false.
                if (!isActivity) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }

            // Records the current time against the device in the database. A failure is only
            // printed, so the reply that was already written stands.
            try {
                if (TextUtils.isEmpty(mCurDeviceBean.getDeviceId())) {
                    getDevices();
                }
                DBHelper.getInstance(appContext).changeDeviceInformation(mCurDeviceBean.getDeviceId(), DateTimeUtils.getTime("yyyy-MM-dd HH:mm:ss"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // The only caller passes MODEL_NUMBER_STRING, so this runs the network update after every
        // info frame.
        if (isEqualNewDefinedUuid(uuid)) {
            updateDeviceInformationToNet();
        }

    }

    /**
     * Forwards a with-brush frame to every registered listener. Nothing is sent when the flag is
     * false or the list is empty.
     */
    public void updateWithsData(boolean isWithBrush, WithBrushBean withBrushBean) {
        if (isWithBrush) {
            for (WithBrushInterface brushInterface : mWithBrushInterfaces) {
                LogUtils.i("mWithBrushInterfaces" + mWithBrushInterfaces.size());
                brushInterface.withBrushDevice(isWithBrush, withBrushBean);
            }
        }
    }


    //老设备数据
    public class OldDeviceDataLengthDefine {
        //第一条数据的长度
        public static final int FIRST_DATA_LENGTH = 20;
        //第二条数据的长度
        public static final int SECOND_DATA_LENGTH = 20;
        //第三条数据的长度
        public static final int THREE_DATA_LENGTH = 12;
        //所有数据的长度
        public static final int ALL_DATA_LENGTH = 51;
    }

    //新设备数据
    public class NewDeviceDataLengthDefine {
        //第一条数据的长度
        public static final int FIRST_DATA_LENGTH = 20;
        //第二条数据的长度
        public static final int SECOND_DATA_LENGTH = 20;
        //第三条数据的长度
        public static final int THREE_DATA_LENGTH = 20;
        //数据的长度
        public static final int DATA_LENGTH = 17;
        //所有数据的长度
        public static final int ALL_DATA_LENGTH = 51;
        //头数据的长度
        public static final int HEAD_DATA_LENGTH = 3;
    }


    /**
     * 获取刷牙数据(老设备)
     */
    @Override
    public void handlerBrushData(UUID uuid, byte[] data) {
        // Older-protocol record assembly: a first frame (0xFF, 0x14), a second frame longer than
        // 12 bytes and a 12-byte third frame. A frame whose hex holds ten consecutive f digits
        // ends the transfer. Any exception, such as a frame under two bytes, is printed and leaves
        // the partial state as it is.
        try {
            String hexData = HexUtil.encodeHexStr(data);
            //第一条数据
            if ((data[0] == (byte) 0xff || data[0] == 0xFF) && (data[1] == 0x14)) {
                updateDeviceStatus(DeviceStatusEnum.Device_Status_Data_Synchronization);

                data01 = null;
                data01 = new byte[data.length];
                System.arraycopy(data, 0, data01, 0, data.length);
                isOneLengthData = false;
                isGetAllBrushData = false;
            }
            //数据读取结束标志
            else if (HexUtil.encodeHexStr(data).indexOf("ffffffffff") != -1) {
                appendLog("刷牙数据读取结束！");
                isGetAllBrushData = true;
                isReadDataFinish = true;
            } else {
                //第二条数据
                if (data02 == null && data.length > 12) {
                    data02 = null;
                    data02 = new byte[data.length];
                    System.arraycopy(data, 0, data02, 0, data.length);
                    isOneLengthData = false;
                }
                //第三条数据
                else if (data.length == 12) {
                    data03 = null;
                    data03 = new byte[data.length];
                    System.arraycopy(data, 0, data03, 0, data.length);
                    isOneLengthData = true;
                }
                //将三个byte数组合并成一个完整的数组
                if (isOneLengthData && data01 != null && data02 != null && data03 != null) {
                    dataAll = null;
                    dataAll = new byte[OldDeviceDataLengthDefine.ALL_DATA_LENGTH];
                    dataAll = HexUtil.getMergeBytes(data01, data02, data03);
                    mBrushDataBean = null;
                    mBrushDataBean = new BrushData(HexUtil.subBytes(dataAll, 1, OldDeviceDataLengthDefine.ALL_DATA_LENGTH));
                    // getDevices() runs first when the device id or bound member id is empty, so
                    // that the record can carry both.
                    if (TextUtils.isEmpty(mCurDeviceBean.getDeviceId()) || TextUtils.isEmpty(mCurDeviceBean.getBoundMemberId())) {
                        getDevices();
                    }
                    mBrushDataBean.setDeviceId(mCurDeviceBean.getDeviceId());
                    mBrushDataBean.setMemberId(mCurDeviceBean.getBoundMemberId());
                    mBrushDataBeanList.add(mBrushDataBean);
                    isOneLengthData = false;
                    data01 = null;
                    data02 = null;
                    data03 = null;
                    appendLog("刷牙数据数量:" + mBrushDataBeanList.size());
                    LogUtils.i("刷牙数据数量:" + mBrushDataBeanList.size());
                }
            }

            // The status depends on whether any records were collected before the end marker, and
            // it is pushed with updateData.
            if (isGetAllBrushData) {
                if (mBrushDataBeanList.size() <= 0) {
                    mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_No_Data.getCode());
                } else {
                    mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Have_Data.getCode());
                }
                updateData(true);
            }

            //刷牙数据上传
            if (isGetAllBrushData && !mBrushDataBeanList.isEmpty()) {

                // A copy is handed to setBrushData before the shared list is cleared, so the clear
                // cannot empty what was passed on.
                List<BrushData> mBrushDataList = new ArrayList<>();
                mBrushDataList.clear();
                mBrushDataList.addAll(mBrushDataBeanList);
                setBrushData(mBrushDataList, mCurDeviceBean.getDeviceId());
                mBrushDataBeanList.clear();
                appendLog("刷牙数据在上传咯!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取所有刷牙数据结束
     */
    public void handlerBrushDataFinish(UUID uuid, byte[] data) {
        // Ends a newer-protocol transfer. It sets both finish flags and replies F1 03 F8 on
        // FW_OTA. It then notifies the listener and sets the status.
        if (TextUtils.equals(HexUtil.encodeHexStr(data).toLowerCase(), "f802")) {
            appendLog("刷牙数据读取结束！");
            isGetAllBrushData = true;
            isReadDataFinish = true;
            if (mBleHelper != null) {
                byte[] headByte = HexUtil.hexStringToByteArray("F1");
                byte[] lengthByte = {0x03};
                byte[] endByte = HexUtil.hexStringToByteArray("F8");
                LogUtils.i("一次读取回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, endByte)));
                appendLog("一次读取回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, endByte)));

                mBleHelper.writeCharacteristic(BleDefinedUUIDs.Service.SERVICE, BleDefinedUUIDs.Characteristic.FW_OTA, HexUtil.getAllMergeBytes(headByte, lengthByte, endByte));
            }

            if (connectedListener != null) {
                connectedListener.deviceDataReadFinish();
            }

            if (isGetAllBrushData) {
                if (mBrushDataBeanList.size() <= 0) {
                    mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_No_Data.getCode());
                } else {
                    mCurDeviceBean.setStatus(DeviceStatusEnum.Device_Status_Have_Data.getCode());
                }
                updateData(true);
                if (deviceBean != null && deviceBean.isNewTestDevice()) {
                }
            }
            //刷牙数据上传
            if (isGetAllBrushData && !DBHelper.getInstance(appContext).loadAllBrushData().isEmpty()) {
                List<BrushData> mBrushDataList = new ArrayList<>();
                setBrushData(mBrushDataList, mCurDeviceBean.getDeviceId());
                mBrushDataBeanList.clear();
                appendLog("刷牙数据在上传咯!");
            }
            //主动断开连接
            if (isGetAllBrushData && isStateSy && isReadDataFinish) {
                //数据都获取到了
                LogUtils.i("主动断开连接!");
                // Both finish flags were just set true, so isStateSy alone decides whether the
                // link is released 2000 ms later through releaseOnly.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBleHelper != null) {
                            mBleHelper.releaseOnly();
                        }

                    }
                }, 2000);
            }
        }
    }


    /**
     * 获取新设备刷牙数据(牙刷)
     * 牙刷数据分三条，每条20byte，去掉3byte头后合并成一条刷牙记录
     */
    public void handlerNewDeviceBrushData(UUID uuid, byte[] data) {
        // Newer-protocol record: three 20-byte frames with a header of F4 or F6, then 0x14, then a
        // sequence byte 0, 1 or 2. Dropping each 3-byte header leaves 3 x 17 = 51 bytes for
        // BrushData.
        try {
            String hexData = HexUtil.encodeHexStr(data);
            //第一条数据
            if ((data[0] == Integer.valueOf("F4", 16) - 256 || data[0] == Integer.valueOf("F6", 16) - 256) && (data[1] == 0x14) && data[2] == 0x00 && data.length == NewDeviceDataLengthDefine.FIRST_DATA_LENGTH) {
                updateDeviceStatus(DeviceStatusEnum.Device_Status_Data_Synchronization);
                data01 = null;
                data01 = new byte[data.length - 3];
                //记录下头信息
                HEAD_ACK = hexData.substring(0, 2);
                System.arraycopy(data, 3, data01, 0, data.length - 3);
                isOneLengthData = false;
                isGetAllBrushData = false;
                isReadDataFinish = false;
            }
            //第二条数据
            else if ((data[0] == Integer.valueOf("F4", 16) - 256 || data[0] == Integer.valueOf("F6", 16) - 256) && (data[1] == 0x14) && data[2] == 0x01 && data.length == NewDeviceDataLengthDefine.SECOND_DATA_LENGTH) {
                data02 = null;
                data02 = new byte[data.length - 3];
                System.arraycopy(data, 3, data02, 0, data.length - 3);
                isOneLengthData = false;
            }
            //第三条数据
            else if ((data[0] == Integer.valueOf("F4", 16) - 256 || data[0] == Integer.valueOf("F6", 16) - 256) && (data[1] == 0x14) && data[2] == 0x02 && data.length == NewDeviceDataLengthDefine.THREE_DATA_LENGTH) {
                // Only sequence 2 sets isOneLengthData. If an earlier part is missing, the merge
                // below waits, and the next sequence-0 frame clears the flag again.
                data03 = null;
                data03 = new byte[data.length - 3];
                System.arraycopy(data, 3, data03, 0, data.length - 3);
                isOneLengthData = true;
            }
            //将三个byte数组合并成一个完整的数组
            if (isOneLengthData && data01 != null && data02 != null && data03 != null) {
                dataAll = null;
                dataAll = new byte[NewDeviceDataLengthDefine.ALL_DATA_LENGTH];
                dataAll = HexUtil.getMergeBytes(data01, data02, data03);
                mBrushDataBean = null;
                mBrushDataBean = new BrushData(dataAll);
                if (TextUtils.isEmpty(mCurDeviceBean.getDeviceId()) || TextUtils.isEmpty(mCurDeviceBean.getBoundMemberId())) {
                    getDevices();
                }
                mBrushDataBean.setDeviceId(mCurDeviceBean.getDeviceId());
                mBrushDataBean.setMemberId(mCurDeviceBean.getBoundMemberId());
                mBrushDataBeanList.add(mBrushDataBean);
                isOneLengthData = false;
                // Each complete record is acknowledged with F1 03 followed by HEAD_ACK, then
                // saved. Without mBleHelper the record is only added to the list, with no reply
                // and no save.
                if (mBleHelper != null) {
                    byte[] headByte = HexUtil.hexStringToByteArray("F1");
                    byte[] lengthByte = {0x03};
                    byte[] endByte = HexUtil.hexStringToByteArray(HEAD_ACK);
                    appendLog("一条数据回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, endByte)));
                    LogUtils.i("一条数据回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, endByte)));

                    mBleHelper.writeCharacteristic(BleDefinedUUIDs.Service.SERVICE, BleDefinedUUIDs.Characteristic.FW_OTA, HexUtil.getAllMergeBytes(headByte, lengthByte, endByte));
                    DBHelper.getInstance(appContext).saveBrushData(mBrushDataBean);
                }

                data01 = null;
                data02 = null;
                data03 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取新设备刷牙数据(牙刷)
     * 牙刷数据分四条，每条去掉3byte头后合并成一条刷牙记录
     */
    public void handlerNewDeviceBrushDataWithWhisk(UUID uuid, byte[] data) {
        // Four-frame variant for F7 or F9 headers. Frames with sequence 0 to 2 are 20 bytes each.
        // Sequence 3 may be 20 or 17 bytes and does not check the 0x14 byte, so the merged record
        // is 17 x 3 + 17 = 68 or 17 x 3 + 14 = 65 bytes.
        try {
            String hexData = HexUtil.encodeHexStr(data);
            //第一条数据
            if (((data[0] == Integer.valueOf("F7", 16) - 256) || (data[0] == Integer.valueOf("F9", 16) - 256)) && (data[1] == 0x14) && data[2] == 0x00 && data.length == NewDeviceDataLengthDefine.FIRST_DATA_LENGTH) {
                updateDeviceStatus(DeviceStatusEnum.Device_Status_Data_Synchronization);
                data01 = null;
                data01 = new byte[data.length - 3];
                //记录下头信息
                HEAD_ACK = hexData.substring(0, 2);
                System.arraycopy(data, 3, data01, 0, data.length - 3);
                isOneLengthData = false;
                isGetAllBrushData = false;
                isReadDataFinish = false;
            }
            //第二条数据
            else if (((data[0] == Integer.valueOf("F7", 16) - 256) || (data[0] == Integer.valueOf("F9", 16) - 256)) && (data[1] == 0x14) && data[2] == 0x01 && data.length == NewDeviceDataLengthDefine.SECOND_DATA_LENGTH) {
                data02 = null;
                data02 = new byte[data.length - 3];
                System.arraycopy(data, 3, data02, 0, data.length - 3);
                isOneLengthData = false;
            }
            //第三条数据
            else if (((data[0] == Integer.valueOf("F7", 16) - 256) || (data[0] == Integer.valueOf("F9", 16) - 256)) && (data[1] == 0x14) && data[2] == 0x02 && data.length == NewDeviceDataLengthDefine.THREE_DATA_LENGTH) {
                data03 = null;
                data03 = new byte[data.length - 3];
                System.arraycopy(data, 3, data03, 0, data.length - 3);
                isOneLengthData = false;
            }

            //第四条数据
            else if (((data[0] == Integer.valueOf("F7", 16) - 256) || (data[0] == Integer.valueOf("F9", 16) - 256)) && data[2] == 0x03 && (data.length == 20 || data.length == NewDeviceDataLengthDefine.DATA_LENGTH)) {
                // Only the fourth part sets isOneLengthData and so makes the set ready to merge.
                data04 = null;
                data04 = new byte[data.length - 3];
                System.arraycopy(data, 3, data04, 0, data.length - 3);
                isOneLengthData = true;
            }
            //将四个byte数组合并成一个完整的数组
            if (isOneLengthData && data01 != null && data02 != null && data03 != null && data04 != null) {
                dataAll = null;
                dataAll = new byte[NewDeviceDataLengthDefine.ALL_DATA_LENGTH];
                dataAll = HexUtil.getAllMergeBytes(data01, data02, data03, data04);
                mBrushDataBean = null;
                mBrushDataBean = new BrushData(dataAll);
                if (TextUtils.isEmpty(mCurDeviceBean.getDeviceId()) || TextUtils.isEmpty(mCurDeviceBean.getBoundMemberId())) {
                    getDevices();
                }
                mBrushDataBean.setDeviceId(mCurDeviceBean.getDeviceId());
                mBrushDataBean.setMemberId(mCurDeviceBean.getBoundMemberId());
                mBrushDataBeanList.add(mBrushDataBean);
                isOneLengthData = false;
                if (mBleHelper != null) {
                    byte[] headByte = HexUtil.hexStringToByteArray("F1");
                    byte[] lengthByte = {0x03};
                    byte[] endByte = HexUtil.hexStringToByteArray(HEAD_ACK);
                    appendLog("一条数据回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, endByte)));
                    LogUtils.i("一条数据回复:" + HexUtil.encodeHexStr(HexUtil.getAllMergeBytes(headByte, lengthByte, endByte)));

                    mBleHelper.writeCharacteristic(BleDefinedUUIDs.Service.SERVICE, BleDefinedUUIDs.Characteristic.FW_OTA, HexUtil.getAllMergeBytes(headByte, lengthByte, endByte));
                    // The record is acknowledged whether or not its time is valid, but saved only
                    // when its brushing time parses as yyyy-MM-dd HH:mm:ss.
                    if (DateTimeUtils.isValidDate(mBrushDataBean.getBrushTeethTime(), "yyyy-MM-dd HH:mm:ss")) {
                        DBHelper.getInstance(appContext).saveBrushData(mBrushDataBean);
                    }
                }

                data01 = null;
                data02 = null;
                data03 = null;
                data04 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds sample frames with sequence bytes 00, 01 and 02 through handlerNewDeviceBrushData,
     * which completes one record. The two-byte F8 02 frame fails the first-byte check there and
     * changes no state.
     */
    public void testBrushData02() {
        //第一条数据
        handlerNewDeviceBrushData(BleDefinedUUIDs.Characteristic.BRUSH_DATA, HexUtil.hexStringToByteArray("f4140014100a1a0804112a0c001d2a0c1e330000"));

        //第二条数据
        handlerNewDeviceBrushData(BleDefinedUUIDs.Characteristic.BRUSH_DATA, HexUtil.hexStringToByteArray("f4140100070000000c1b0300511f031715030206"));

        //第三条数据
        handlerNewDeviceBrushData(BleDefinedUUIDs.Characteristic.BRUSH_DATA, HexUtil.hexStringToByteArray("f4140200032f170a08271301030b020500000803"));

        //结束标志
        handlerNewDeviceBrushData(BleDefinedUUIDs.Characteristic.BRUSH_DATA, HexUtil.hexStringToByteArray("f802"));

    }


}
