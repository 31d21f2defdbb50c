/*
 * Decides whether a device firmware version string is older than a server one. isNeedUpdate checks
 * the single netLastOtaVersionCode from the three-argument constructor; isNeedNewUpdate checks the
 * list the Context constructor loads from DBHelper, calling isNeedNewUpdateJudge per entry. Each
 * constructor fills only one source, so the other check then returns false.
 */
package com.prilevio.tmkj.teeth.impl.ble;

import android.content.Context;
import android.text.TextUtils;

import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBean;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙回调实现
 */
public class BleImplWrapper {

    public BleOnEditBlueToothNameListener nameListener;
    public BleOnUpdateFwListener fwListener;
    // 服务器上固件版本号
    public String netLastOtaVersionCode;

    /**
     * Server versions from the database, held in this object's own list; filled only by the
     * Context constructor.
     */
    private List<GetNewDeviceOTAVersionListBean> mDeviceOTAVersionList = new ArrayList<>();

    public BleImplWrapper(BleOnEditBlueToothNameListener nameListener,
                          BleOnUpdateFwListener fwListener,
                          String netLastOtaVersionCode){
        this.nameListener = nameListener;
        this.fwListener = fwListener;
        this.netLastOtaVersionCode = netLastOtaVersionCode;
    }

    /**
     * Leaves the code null and the list empty, so both checks return false.
     */
    public BleImplWrapper(){

    }

    public BleImplWrapper(Context mContext) {
        mDeviceOTAVersionList.clear();
        // addAll copies the elements into this object's own list, so later changes to the
        // collection DBHelper returned don't reach it.
        mDeviceOTAVersionList.addAll(DBHelper.getInstance(mContext).loadAllOTAVersion());
    }

    /**
     * BLE是否需要更新固件
     *
     * @param deviceFwVersion 设备固件版本号
     * @return 是否需要更新
     */
    public boolean isNeedUpdate(String deviceFwVersion){
        // Only NumberFormatException is caught, so deviceFwVersion must not be null.
        try{
            if (netLastOtaVersionCode == null)
                return false;
            // Neither string has a dot: both parse as ints, so device 7 against server 9 gives
            // true and 10 against 9 gives false. A plain server code with a dotted device matches
            // no branch and ends as false.
            if ((netLastOtaVersionCode.indexOf(".") == -1 && deviceFwVersion.indexOf(".") == -1)) {
                int dfv = Integer.parseInt(deviceFwVersion);
                int nlv = Integer.parseInt(netLastOtaVersionCode);
                return dfv < nlv;

            }else if (netLastOtaVersionCode.indexOf(".") != -1 && deviceFwVersion.indexOf(".") == -1){
                // Dotted server against plain device is always true, e.g. server 1.2 against
                // device 5.
                return true;
            }else if (netLastOtaVersionCode.indexOf(".") != -1 && deviceFwVersion.indexOf(".") != -1){
                String nlvArray[] = netLastOtaVersionCode.split("\\.");
                String ndArray[] = deviceFwVersion.split("\\.");
                // Major parts are compared as text, so any difference returns false, e.g. server
                // 2.0 against device 1.9, and also 01.2 against 1.2.
                if (!TextUtils.equals(nlvArray[0],ndArray[0]))//最大的版本号不一致
                    return false;
                // A device string like 1. splits to one part and falls through to false.
                if (ndArray.length >1){
                    // Minor parts compare as ints: 1.3 against 1.2 is true, while 1.2 against 1.10
                    // is false.
                    if (Integer.parseInt(nlvArray[1]) > Integer.parseInt(ndArray[1]))//第二级版本号
                        return true;

                    else if (Integer.parseInt(nlvArray[1]) == Integer.parseInt(ndArray[1])
                            && nlvArray.length > 2 && ndArray.length > 2){
                        // This step needs a third part in both versions. With 1.2 against 1.2 the
                        // result is false. Otherwise 1.2.5 against 1.2.3 gives true.
                        if (Integer.parseInt(nlvArray[2]) > Integer.parseInt(ndArray[2])) { //第三级版本号
                            return true;
                        }
                    }
                }
            }
        }catch(NumberFormatException e){
            // A non-numeric part such as 1.a lands here, then the method returns false.
            e.printStackTrace();}
        return false;
    }

    /**
     * BLE是否需要更新固件
     *
     * @param deviceFwVersion 设备固件版本号
     * @return 是否需要更新
     */
    public boolean isNeedNewUpdate(String deviceFwVersion){
        // TextUtils.isEmpty covers null too, so the judge never gets a null device string from
        // here.
        if (mDeviceOTAVersionList.isEmpty() || TextUtils.isEmpty(deviceFwVersion))
            return false;
        // Stops at the first newer server entry; list order changes which entry ends the loop, not
        // the result.
        for(GetNewDeviceOTAVersionListBean bean : mDeviceOTAVersionList){
            if(isNeedNewUpdateJudge(deviceFwVersion, bean.getVersionCode())){
               return true;
            }
        }
        return false;
    }

    /**
     * Uses the same comparison rules as isNeedUpdate, with the server version passed in. It has
     * the same behaviour on missing third parts and the same exception on null device versions.
     */
    public boolean isNeedNewUpdateJudge(String deviceFwVersion, String netNewLastOtaVersionCode){
        try{
            // A null entry from the list counts as no update and the loop goes on.
            if (netNewLastOtaVersionCode == null)
                return false;
            if ((netNewLastOtaVersionCode.indexOf(".") == -1 && deviceFwVersion.indexOf(".") == -1)) {
                int dfv = Integer.parseInt(deviceFwVersion);
                int nlv = Integer.parseInt(netNewLastOtaVersionCode);
                return dfv < nlv;

            }else if (netNewLastOtaVersionCode.indexOf(".") != -1 && deviceFwVersion.indexOf(".") == -1){
                return true;
            }else if (netNewLastOtaVersionCode.indexOf(".") != -1 && deviceFwVersion.indexOf(".") != -1){
                String nlvArray[] = netNewLastOtaVersionCode.split("\\.");
                String ndArray[] = deviceFwVersion.split("\\.");
                if (!TextUtils.equals(nlvArray[0],ndArray[0]))//最大的版本号不一致
                    return false;
                if (ndArray.length >1){
                    if (Integer.parseInt(nlvArray[1]) > Integer.parseInt(ndArray[1]))//第二级版本号
                        return true;

                    else if (Integer.parseInt(nlvArray[1]) == Integer.parseInt(ndArray[1])
                            && nlvArray.length > 2 && ndArray.length > 2){
                        if (Integer.parseInt(nlvArray[2]) > Integer.parseInt(ndArray[2])) { //第三级版本号
                            return true;
                        }
                    }
                }
            }
        }catch(NumberFormatException e){
            e.printStackTrace();}
        return false;
    }
}
