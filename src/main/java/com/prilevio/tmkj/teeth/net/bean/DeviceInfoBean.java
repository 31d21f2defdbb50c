/*
 * Describes one device setting option: a title, content text, an int code and a selection flag.
 * Only select can change after construction.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 设备设置里的一个选项：标题、说明、编码和是否选中。
 */
public class DeviceInfoBean {
    private String title;
    private String content;
    private int code;
    private boolean select;

    public DeviceInfoBean(String title, String content, int code, boolean select) {
        this.title = title;
        this.content = content;
        this.code = code;
        this.select = select;
    }

    /**
     * Delegates to the four-argument constructor with select false, so options built this way
     * start unselected.
     */
    public DeviceInfoBean(String title, String content, int code) {
        this(title, content, code, false);
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The only mutator, so toggling selection is the one change allowed after construction.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
