/*
 * Carries a list of BrushData records as one object. The constructor and setter keep the given
 * list itself, so a null argument stays null.
 */
package com.prilevio.tmkj.teeth.event.core;

import com.prilevio.tmkj.teeth.dao.BrushData;

import java.util.ArrayList;
import java.util.List;

public class BrushDataEvent {
    private List<BrushData> data = new ArrayList<>();

    public BrushDataEvent(List<BrushData> data) {
        this.data = data;
    }

    public List<BrushData> getData() {
        return data;
    }

    public void setData(List<BrushData> data) {
        this.data = data;
    }
}
