/*
 * Callbacks for a scan-and-connect cycle: start, timeout, completion and a four-int result report.
 * TIME_OUT_DURATION evaluates to 8000 and is implicitly static.
 */
package com.prilevio.tmkj.teeth.impl.ble;

public interface BleAutoConnectListener {
    /**
     * 结束刷牙后静默扫描的超时时间
     */
    public final int TIME_OUT_DURATION = 8*1000;

    /**
     *  开始扫描
     */
    void startSearch();

    /**
     *  连接超时
     */
    void connectTimeOut();

    /**
     *  全部连接结束
     */
    void allOverConnect();

    /**
     * 上报连接统计结果
     */
    void uploadResult(int connectCount,int all,int success, int fail);

}
