/*
 * Response carrying a list of DevicesAndMember entries in data.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.DevicesAndMember;

import java.util.ArrayList;
import java.util.List;

public class ConnectedDevicesAndMemberListResponse extends BaseResponse {

    /**
     * Starts empty, so callers can iterate over it without a null check unless setData is given
     * null.
     */
    private List<DevicesAndMember> data = new ArrayList<>();

    public List<DevicesAndMember> getData() {
        return data;
    }

    public void setData(List<DevicesAndMember> data) {
        this.data = data;
    }
}
