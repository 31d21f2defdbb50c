/*
 * Response whose payload is one DentalFeedbackReminderBean in data.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.DentalFeedbackReminderBean;

public class DentalFeedbackReminderResponse extends BaseResponse {


    /**
     * Null until set, so callers must check it before reading the bean.
     */
    private DentalFeedbackReminderBean data;

    public DentalFeedbackReminderBean getData() {
        return data;
    }

    public void setData(DentalFeedbackReminderBean data) {
        this.data = data;
    }
}
