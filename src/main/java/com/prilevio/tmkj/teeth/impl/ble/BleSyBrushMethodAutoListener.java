/*
 * Callbacks for starting a scan, a timeout and a no-device case; TIME_OUT_DURATION evaluates to
 * 8000.
 */
package com.prilevio.tmkj.teeth.impl.ble;

public interface BleSyBrushMethodAutoListener {

    /**
     * 结束刷牙后静默扫描的超时时间
     */
    public final int TIME_OUT_DURATION = 8*1000;

    /**
     * 开始扫描
     */
    void startSearch();

    /**
     *  连接超时
     */
    void connectTimeOut();

    /**
     * 没有获取到已绑定的设备
     */
    void noDevice();
}
