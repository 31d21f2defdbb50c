/*
 * Holds one row of the MESSAGE table as a greenDAO entity: a nullable Long key, a member id string
 * and an int notice type code. MessageDao builds these objects from cursor rows and binds their
 * fields back into statements by column position.
 */
package com.prilevio.tmkj.teeth.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 邀请消息：按 memberId 与 noticeTypeCode 查询，id 自增。
 */
@Entity(nameInDb = "MESSAGE")
public class Message {

    /**
     * Left null on a new object so SQLite assigns the key on insert.
     * MessageDao.updateKeyAfterInsert then writes the assigned row id back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String memberId;
    private int noticeTypeCode;

    /**
     * Argument order matches the column order id, memberId, noticeTypeCode, which is how
     * MessageDao.readEntity calls it.
     */
    public Message(Long id, String memberId, int noticeTypeCode) {
        this.id = id;
        this.memberId = memberId;
        this.noticeTypeCode = noticeTypeCode;
    }

    public Message() {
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

    public int getNoticeTypeCode() {
        return this.noticeTypeCode;
    }

    public void setNoticeTypeCode(int noticeTypeCode) {
        this.noticeTypeCode = noticeTypeCode;
    }
}
