/*
 * Holds one OneDeviceRecordAndMemberHabit from the dao package as data. The field has no default
 * and is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.OneDeviceRecordAndMemberHabit;

public class GetOneDeviceRecordAndMemberHabitResponse extends BaseResponse {

    private OneDeviceRecordAndMemberHabit data;

    public OneDeviceRecordAndMemberHabit getData() {
        return data;
    }

    public void setData(OneDeviceRecordAndMemberHabit data) {
        this.data = data;
    }

}
