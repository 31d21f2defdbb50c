/*
 * Mutable holder for one tooth surface's brushing figures, labelled by title, with no logic of its
 * own.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 某个牙面的刷牙数据：时长、次数和得分。
 */
public class RecordBean {
    private String title;
    /**
     * These three are plain ints, so unset values read as 0, not null, and no unit or range is
     * enforced here.
     */
    private int time;
    private int count;
    private int score;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
