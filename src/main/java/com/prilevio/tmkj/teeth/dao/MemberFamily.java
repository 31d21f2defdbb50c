/*
 * Entity for the MEMBER_FAMILY table whose only field is an auto-incrementing id, which stays null
 * until the record is inserted.
 */
package com.prilevio.tmkj.teeth.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 成员与家庭（仅建表）。
 */
@Entity(nameInDb = "MEMBER_FAMILY")
public class MemberFamily {

    @Id(autoincrement = true)
    private Long id;

    public MemberFamily(Long id) {
        this.id = id;
    }

    public MemberFamily() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
