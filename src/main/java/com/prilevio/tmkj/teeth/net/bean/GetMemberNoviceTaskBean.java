/*
 * Describes one novice task as returned by the server: its id, display name, icon path, gold coin
 * reward and completion status, each with a getter and setter and no other logic.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetMemberNoviceTaskBean {


    /**
     * noviceId : 001b70demz70
     * noviceName : 完成知识问卷调查
     * icon : /brushingMethod/images/001b733opzx8
     * goldCoins : 500
     * status : 0
     */

    private String noviceId;//新手任务id
    private String noviceName;//新手任务名称
    private String icon;//新手任务图标
    private int goldCoins;//金币数量
    /**
     * A response that omits status leaves the default 0, which reads the same as an unfinished
     * task.
     */
    private int status;//完成状态 1 完成 0 没完成

    public String getNoviceId() {
        return noviceId;
    }

    public void setNoviceId(String noviceId) {
        this.noviceId = noviceId;
    }

    public String getNoviceName() {
        return noviceName;
    }

    public void setNoviceName(String noviceName) {
        this.noviceName = noviceName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public void setGoldCoins(int goldCoins) {
        this.goldCoins = goldCoins;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
