/*
 * Holds one points entry as a name, an int points value and a createTime string. These are plain
 * get/set pairs with no validation.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 积分明细的一条记录。
 */
public class GetMemberPointDetailsBean {
    private String name;
    /**
     * points is a plain int, and its sign is not checked here.
     */
    private int points;
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
