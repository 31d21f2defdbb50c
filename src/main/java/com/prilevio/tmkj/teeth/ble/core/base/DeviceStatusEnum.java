/*
 * Lists the device connection and sync states, each with a numeric code and Chinese and English
 * labels; getName turns a code into the label for a language.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.text.TextUtils;

/**
 * 设备状态枚举
 */

public enum DeviceStatusEnum {

    Device_Status_Dormancy(0 , "已断开连接" , "Disconnected"),
    Device_Status_Start_Connect(1,"开始连接" , "Start Connect"),
    Device_Status_Connect_Success(2 ,"连接成功","Connect Successed"),
    Device_Status_Disconnect(3, "连接失败","Disconnect"),
    Device_Status_Connect_Fail(4 ,"连接失败" , "Connect Fail"),
    Device_Status_Read_Data(5,"正在读取设备数据…" , "Read Data"),
    Device_Status_Upload_Data(6 ,"正在上传数据…" , "Upload Data" ),
    Device_Status_Device_Activation(7 ,"激活…" , "Activation" ),
    Device_Status_Is_Brushing(8 ,"正在刷牙…" , "Upload Data" ),
    Device_Status_No_Data(9 ,"没有检测到数据" , "No Data" ),
    Device_Status_Have_Data(10 ,"检测到刷牙数据" , "Have Data" ),
    Device_Status_Data_Synchronization(11 ,"数据同步中…" , "Data Synchronization" ),
    Device_Status_Data_Synchronization_Suc(12 ,"同步完成" , "Data Synchronization Suc" ),
    Device_Status_Data_Synchronization_Fail(13 ,"同步刷牙数据失败" , "Data Synchronization Fail" ),
    Device_Status_Data_Service_Dis_Suc(15 ,"蓝牙服务发现成功" , "Dis Service ing" ),
    Device_Status_Data_Service_Dis_Fail(16 ,"蓝牙服务发现失败" , "Dis Service Fail" ),
    Device_Status_Device_Activation_Suc(17 ,"激活成功" , "Activation Suc" ),
    Device_Status_Device_Read_Finish(18 ,"读取数据完毕" , "Read Finish" ),
    Device_Status_Device_GetDeviceInfoSuc(19 ,"获取基本信息成功" , "Get Device Info Suc" ),
    /**
     * Declared last but carries code 14, so codes do not follow declaration order and lookups must
     * go by code.
     */
    Device_Status_Low_Power(14 ,"底电量" , "Low power" );

    /**
     * Public and settable, and enum constants are shared, so changing a code here changes what
     * getName finds everywhere.
     */
    public int code;
    private String chName;
    private String enName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    DeviceStatusEnum(int code , String chName ,String enName){
        this.code = code;
        this.chName = chName;
        this.enName = enName;
    }

    /**
     * Scans every constant in declaration order and returns the first with the given code; only
     * the exact language string "en" gives the English label, while any other value, null
     * included, gives the Chinese one.
     */
    public static String getName(int code , String language){
        for(DeviceStatusEnum mDeviceStatusEnum : DeviceStatusEnum.values()){
            if(mDeviceStatusEnum.getCode() == code){
                return TextUtils.equals("en" , language) ?
                        mDeviceStatusEnum.enName
                        : mDeviceStatusEnum.chName;
            }
        }
        // Returned for a code no constant carries, such as 20, so callers must handle null.
        return null;
    }
}
