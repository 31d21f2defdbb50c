/*
 * Runs on a first launch. It records that the app has been launched, hands over to
 * AppStartActivity and closes itself.
 */
package com.prilevio.tmkj.teeth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

/**
 * 首次启动的引导：记下已启动过，再回到启动页按登录状态进入登录页或首页。
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored as false so later launches see the first-launch flag cleared.
        PreferenceUtils.setPrefBoolean(this, PreferenceUtilConstants.KEY_OF_IS_FIRST_LAUNCHED, false);
        startActivity(new Intent(this, AppStartActivity.class));
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish();
    }
}
