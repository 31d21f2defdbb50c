/*
 * Decides whether a local upgrade package is newer than the device firmware version recorded for
 * its series. The prefix before the first dot picks the firmware version from a static map. The
 * remaining dot-separated parts are then compared as integers.
 */
package com.prilevio.tmkj.teeth.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备固件的版本信息
 * allthedevicename+verison firmware
 * <p>
 * V102.5.5
 * 则只更新包名为V102的升级包，其它系列号的升级包都不需要
 */

public class WithBrushVersionUtil {
    /**
     * Keyed by series prefix; each value starts with its own key, so the later prefix check passes
     * for any key found here.
     */
    public static final Map<String, String> versionMap = new HashMap<>();
    static {
        versionMap.put("V102", "V102.5.5");
        versionMap.put("V112", "V112.2.2");
        versionMap.put("V122", "V122.2.2");
    }

    /**
     * @param localVersion 本地升级包版本, 如 V102.5.6, 以第一个 . 前的部分 (V102) 取出 map 中对应的设备固件版本
     *                     <p>
     *                     这里的流程主要是
     *                     1. 升级包版本的前缀和设备固件版本的前缀相同吗, 不相同, 则废弃
     *                     2. 再依次比较第二位和第三位版本号
     */
    public static boolean isNeedNewUpdateJudge(String localVersion) {
        try {
            if (localVersion == null)
                return false;

            String[] vols = localVersion.split("\\.");

            String temp1 = versionMap.get(vols[0]); // 设备固件版本
            if (temp1 == null)
                return false;

            //判断版本号是否包含 . 是否只包含 V112XX 这种数字都为整形的版本
            if (localVersion.indexOf(".") == -1 && temp1.indexOf(".") == -1) {
                int versionClient1 = Integer.parseInt(temp1);
                int versionClient2 = Integer.parseInt(localVersion);
                return versionClient1 < versionClient2; //本地升级包版本大于设备固件版本
            } else if (localVersion.indexOf(".") != -1 && temp1.indexOf(".") == -1) {
                //包含小数点的版本比较大
                return true;
            } else if (localVersion.indexOf(".") != -1 && temp1.indexOf(".") != -1) { //两个都是包含点的字符
                String[] versionClient1 = localVersion.split("\\."); //本地升级包版本
                String[] versionClient2 = temp1.split("\\."); //设备固件版本

                //前缀不同说明是不同系列设备的升级包,例如：V102.5.5与V112.2.2
                if (!TextUtils.equals(versionClient1[0], versionClient2[0])) {
                    return false;
                }

                // Example: V102.5.6 against V102.5.5 has equal second parts, 5 and 5, and 6 >= 5
                // gives true. V102.5.5 itself also gives true, V102.4.9 gives false, and V112.2
                // with no third part gives false.
                if (versionClient2.length > 1) {
                    if (Integer.parseInt(versionClient1[1]) > Integer.parseInt(versionClient2[1])) {
                        return true; //升级包版本第二位大于设备固件版本
                    } else if (Integer.parseInt(versionClient1[1]) == Integer.parseInt(versionClient2[1])) {
                        return versionClient1.length > 2 && Integer.parseInt(versionClient1[2]) >= Integer.parseInt(versionClient2[2]); //升级包版本第三位不小于设备固件版本
                    } else {
                        return false;
                    }
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
