/*
 * Stand-in for the StatusBarFontHelper of the statusbar demo library: switches the status bar
 * text to dark (dark = true) or light with the platform flag (Android 6.0 and later).
 */
package com.zzl.demo.statusbar.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarFontHelper {

    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
