/*
 * Reports whether the device is online. The result is true only when the connectivity service
 * exists and its active network is connected; a missing service or no active network gives false.
 */
package okaa.com.baselibrary.httpcore.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ToolUtils {

    /**
     * 当前是否有可用网络。
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
