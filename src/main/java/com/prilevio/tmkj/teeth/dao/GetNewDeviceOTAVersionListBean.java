/*
 * Entity for the GET_NEW_DEVICE_OTAVERSION_LIST_BEAN table: one row per versionCode, holding that
 * version's downloadLink.
 */
package com.prilevio.tmkj.teeth.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 设备固件 OTA 版本：versionCode 与升级包下载地址。
 */
@Entity(nameInDb = "GET_NEW_DEVICE_OTAVERSION_LIST_BEAN")
public class GetNewDeviceOTAVersionListBean {

    /**
     * The key is a String, so version codes are stored and compared as text, and a given code can
     * occupy only one row.
     */
    @Id
    private String versionCode;
    private String downloadLink;

    public GetNewDeviceOTAVersionListBean(String versionCode, String downloadLink) {
        this.versionCode = versionCode;
        this.downloadLink = downloadLink;
    }

    public GetNewDeviceOTAVersionListBean() {
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }
}
