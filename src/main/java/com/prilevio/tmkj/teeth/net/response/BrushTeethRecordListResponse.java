/*
 * Response carrying a list of DayBrushTeethRecordTime entries, the same element type that
 * DayBrushTeethRecordTimeResponse uses.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.DayBrushTeethRecordTime;

import java.util.ArrayList;
import java.util.List;

public class BrushTeethRecordListResponse extends BaseResponse {

    /**
     * Starts as an empty list, so getData returns an empty list rather than null unless setData is
     * given null.
     */
    private List<DayBrushTeethRecordTime> data = new ArrayList<>();

    public List<DayBrushTeethRecordTime> getData() {
        return data;
    }

    public void setData(List<DayBrushTeethRecordTime> data) {
        this.data = data;
    }
}
