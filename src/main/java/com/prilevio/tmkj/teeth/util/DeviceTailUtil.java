/*
 * Picks a device icon colour from the device name and MAC string. Names that are null or shorter
 * than five characters, names whose remainder does not start with "dd54", and colour digits out of
 * range all fall back to the blue icon.
 */
package com.prilevio.tmkj.teeth.util;

import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;

import java.util.regex.Pattern;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class DeviceTailUtil {
    //粉,黄,蓝
    private static Integer[] drawableRes = {R.drawable.pink, R.drawable.yellow, R.drawable.blue};

    public static void setImageDevice(ImageView iv, String macString, String name) {
        try {
            if (name == null || name.length() < 5) {
                iv.setImageResource(drawableRes[2]);
                return;
            }
            // mac第7位表示颜色序号
            char macCharColor = Util.reverseMacString(macString).charAt(6);
            LogUtils.i("macCharColor:" + String.valueOf(macCharColor) + "name:" + name.substring(5).toLowerCase());
            // Only digits 1 to 3 pass; e.g. '2' selects drawableRes[1], while '0' or '5' falls to
            // blue.
            if (name.substring(5).toLowerCase().startsWith("dd54") && isDigitB(macCharColor)
                    && Integer.parseInt(String.valueOf(macCharColor)) <= drawableRes.length
                    && Integer.parseInt(String.valueOf(macCharColor)) > 0) {
                iv.setImageResource(drawableRes[Integer.parseInt(String.valueOf(macCharColor)) - 1]);
                // 该mac区间内的设备显示蓝色
                if (Util.reverseMacString(macString).compareTo("DD54121027D9") >= 0
                        && Util.reverseMacString(macString).compareTo("DD5412102A30") <= 0) {
                    iv.setImageResource(drawableRes[2]);
                }
            } else {
                iv.setImageResource(drawableRes[2]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            iv.setImageResource(drawableRes[2]);
        }
    }

    private static boolean isDigitB(char macCharColor) {
        Pattern pattern = Pattern.compile("[0-9]");
        return pattern.matcher(String.valueOf(macCharColor)).matches();
    }


}
