/*
 * Callback that receives one BDLocation from the Baidu location SDK.
 */
package com.prilevio.tmkj.teeth.impl.baidu;

import com.baidu.location.BDLocation;

public interface BaiduLocationListener {

    void getLocation(BDLocation bdLocation);

}
