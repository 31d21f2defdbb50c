/*
 * Holds one challenge task: id, title, icon, bonus points, type code, intro text, status code and
 * a pair of total and completed progress counts. Each accessor only reads or writes its own field.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetChallengeTaskBean {
    private String taskId;
    private String taskTitle;
    private String taskIcon;
    /**
     * An int that stays 0 if the source omits it, which cannot be told apart from an explicit zero
     * bonus.
     */
    private int bonusPoints;
    private int taskType;
    private String taskIntro;
    /**
     * An int status code with no range check, so any value supplied is stored as is.
     */
    private int taskStatus;
    /**
     * allProgressCount and completeProgressCount are stored independently. A caller showing "3 of
     * 5" reads 3 from completeProgressCount and 5 from this field, and must guard a total of 0
     * before dividing.
     */
    private int allProgressCount;
    private int completeProgressCount;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(int bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getAllProgressCount() {
        return allProgressCount;
    }

    public void setAllProgressCount(int allProgressCount) {
        this.allProgressCount = allProgressCount;
    }

    public int getCompleteProgressCount() {
        return completeProgressCount;
    }

    public void setCompleteProgressCount(int completeProgressCount) {
        this.completeProgressCount = completeProgressCount;
    }

    public String getTaskIntro() {
        return taskIntro;
    }

    public void setTaskIntro(String taskIntro) {
        this.taskIntro = taskIntro;
    }
}
