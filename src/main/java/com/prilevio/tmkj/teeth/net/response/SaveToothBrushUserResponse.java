/*
 * Carries a UserIdBean as data next to the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.UserIdBean;

public class SaveToothBrushUserResponse extends BaseResponse {
    /**
     * Null until setData assigns it.
     */
    private UserIdBean data;

    public UserIdBean getData() {
        return data;
    }

    public void setData(UserIdBean data) {
        this.data = data;
    }
}
