/*
 * Holds one DAY_HABIT_VO_LIST_BEAN row: an id generated by the database and the memberId_W string
 * that DayHabitVoListBeanDao filters on.
 */
package com.prilevio.tmkj.teeth.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 每日刷牙习惯，memberId_W 关联 OneDeviceRecordAndMemberHabit.memberId。
 */
@Entity(nameInDb = "DAY_HABIT_VO_LIST_BEAN")
public class DayHabitVoListBean {

    /**
     * Null until the entity is inserted; the DAO then writes back the row id SQLite assigned.
     */
    @Id(autoincrement = true)
    private Long id;
    private String memberId_W;

    public DayHabitVoListBean(Long id, String memberId_W) {
        this.id = id;
        this.memberId_W = memberId_W;
    }

    public DayHabitVoListBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMemberId_W() {
        return this.memberId_W;
    }

    public void setMemberId_W(String memberId_W) {
        this.memberId_W = memberId_W;
    }
}
