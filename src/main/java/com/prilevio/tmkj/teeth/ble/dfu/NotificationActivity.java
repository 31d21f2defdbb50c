/*
 * Screen without UI, opened from the upgrade notification; it always finishes in onCreate and only
 * sometimes launches the app first.
 */
package com.prilevio.tmkj.teeth.ble.dfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the DFU progress notification: returns to the running app, or starts it when the
 * app is not running, then closes.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As the root of its task this activity is all that runs of the app.
        if (isTaskRoot()) {
            // Starts the package's launcher entry in a new task, because no other activity of the
            // app is running to return to.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Finishing uncovers the activity that was on top of the task.
        finish();
    }
}
