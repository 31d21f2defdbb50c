/*
 * Carries only a list size. A size of 0 is how the empty case is expressed.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 设备列表的大小。
 */
public class ListIsEmptyEvent {
    private int size;

    public ListIsEmptyEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
