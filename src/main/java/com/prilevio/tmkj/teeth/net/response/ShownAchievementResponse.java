/*
 * Carries one ShowAchievementBean as data beside the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.ShowAchievementBean;

public class ShownAchievementResponse extends BaseResponse {
    /**
     * Null until setData assigns it.
     */
    private ShowAchievementBean data;

    public ShowAchievementBean getData() {
        return data;
    }

    public void setData(ShowAchievementBean data) {
        this.data = data;
    }
}
