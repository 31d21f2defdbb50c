/*
 * Entity for the LOCAL_CONNECT table: a member id with a device's MAC, name and connect time, plus
 * a disconnectFromPeople flag. The id is assigned by the database.
 */
package com.prilevio.tmkj.teeth.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地无线连接设备记录，每个用户保留一条。
 */
@Entity(nameInDb = "LOCAL_CONNECT")
public class LocalConnect {

    /**
     * Long rather than long, so that a new, unsaved record can have a null id and let SQLite
     * assign the next value on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String memberId;
    private String deviceMac;
    private String deviceName;
    /**
     * Kept as a String; this class neither parses nor checks its format.
     */
    private String connectTime;
    /**
     * A primitive boolean, so it is never null. The DAO stores it as 1 or 0 in a NOT NULL column.
     */
    private boolean disconnectFromPeople;

    /**
     * Argument order matches the column order that LocalConnectDao.readEntity reads: id, memberId,
     * deviceMac, deviceName, connectTime, disconnectFromPeople.
     */
    public LocalConnect(Long id, String memberId, String deviceMac, String deviceName, String connectTime, boolean disconnectFromPeople) {
        this.id = id;
        this.memberId = memberId;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.connectTime = connectTime;
        this.disconnectFromPeople = disconnectFromPeople;
    }

    public LocalConnect() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getConnectTime() {
        return this.connectTime;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public boolean isDisconnectFromPeople() {
        return this.disconnectFromPeople;
    }

    public void setDisconnectFromPeople(boolean disconnectFromPeople) {
        this.disconnectFromPeople = disconnectFromPeople;
    }
}
