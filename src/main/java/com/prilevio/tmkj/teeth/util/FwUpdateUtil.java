/*
 * Holds the fixed OTA package directory and a check, delegated to BleImplWrapper, of whether the
 * device firmware version is behind the saved OTA versions.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Activity;
import android.os.Environment;

import com.prilevio.tmkj.teeth.impl.ble.BleImplWrapper;

import java.io.File;

/**
 * 固件升级：升级包存放目录及是否有新固件
 */
public class FwUpdateUtil {

    /**
     * 与 DownOTAZip 的下载目录相同
     */
    public static String otaXipDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TMKJ" + File.separator + "OTA";

    /**
     * 本地保存的 OTA 版本列表中有比设备固件 version 新的版本时返回 true
     */
    public static boolean isNeedNewUpdate(Activity activity, String version) {
        // Each call builds a new wrapper around the activity, so nothing is kept between checks.
        return new BleImplWrapper(activity).isNeedNewUpdate(version);
    }
}
