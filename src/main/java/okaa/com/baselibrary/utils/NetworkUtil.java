/*
 * Reports whether the device has a connected active network.
 */
package okaa.com.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean checkNetwork(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo net = conn.getActiveNetworkInfo();
        return (net != null && net.isConnected());
    }
}
