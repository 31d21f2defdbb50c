/*
 * Parses a device-info packet into fields: bytes 0–4 hold the header, length, handle mode, brush
 * mode and battery, and the rest carries the firmware version and, on packets of 15 bytes or more,
 * a brush count.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import com.github.zalbevik.android.ble.utils.HexUtil;

/**
 * 设备基本信息
 */

public class DeviceBean {

    // 手柄工作模式
    private int handMode;

    // 刷牙工作模式/档位
    private int brushMode;

    /*
	 * 数据长度
	 */
    private int dataLength;

    /*
     * 软件版本
     */
    private String deviceVersion;

    /*
     * 包头信息
     */
    private String headInfor;

    /*
     * 电池电量
     */
    private int battery;

    /*
     * 当前版本的刷牙次数
     */
    private int count;

    private String deviceDate;
    /**
     * 少于15个字节为旧固件
     * 至少15个字节为新固件
     */
    private boolean newTestDevice = false;


    /**
     *  获取刷牙模式
     */
    public int getBrushMode() {
        return brushMode;
    }

    public void setBrushMode(int mBrushMode) {
        this.brushMode = mBrushMode;
    }

    /**
     * Turns a signed byte value into its unsigned 0–255 form: -86 gives 256 - 86 = 170, while 0 to
     * 127 pass through unchanged.
     */
    public int getInt(int data) {
        if (data < 0) {
            return 256 - Math.abs(data);
        } else {
            return data;
        }
    }

    public int getHandMode() {
        return handMode;
    }

    public void setHandMode(int handMode) {
        this.handMode = handMode;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getHeadInfor() {
        return headInfor;
    }

    public void setHeadInfor(String headInfor) {
        this.headInfor = headInfor;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The array must have at least 5 bytes or indexing throws; only the header byte is made
     * unsigned, so the other fields keep Java's signed byte values, e.g. 0xC8 reads as -56.
     */
    public DeviceBean(byte[] result) {
        // Example: header byte 0xAA is -86, getInt makes it 170, stored as "aa".
        this.headInfor = Integer.toHexString(getInt(result[0]));
        // 数据包长度
        this.dataLength = result[1];
        // 手柄模式
        this.handMode = result[2];
        // 当前档位
        this.brushMode = result[3];
        // 电量
        this.battery = result[4];
        // A 15-byte packet takes its count from byte 14 and passes 5 and 8 to subBytes; a 12-byte
        // packet passes 5 and 7 instead.
        if(result.length >= 15){
            this.count = result[result.length - 1];
            this.deviceVersion = HexUtil.fwVersion(HexUtil.subBytes(result, 5, result.length - 7));
            this.newTestDevice = true;
        }else {
            this.deviceVersion = HexUtil.fwVersion(HexUtil.subBytes(result, 5, result.length - 5));
        }
    }

    public boolean isNewTestDevice() {
        return newTestDevice;
    }

    public void setNewTestDevice(boolean newTestDevice) {
        this.newTestDevice = newTestDevice;
    }

    @Override
    public String toString() {
        // Labels are joined without separators, and newTestDevice is not included.
        return "handMode:" + handMode//手柄工作模式
                + "brushMode:" + brushMode
                + "dataLength:" + dataLength
                + "deviceVersion:" + deviceVersion
                + "headInfor:" + headInfor
                + "battery:" + battery
                + "count:" + count;
    }
}
