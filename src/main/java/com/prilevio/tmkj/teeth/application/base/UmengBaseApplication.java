/*
 * Application subclass whose onCreate only runs the framework's default startup.
 */
package com.prilevio.tmkj.teeth.application.base;

import android.app.Application;

public class UmengBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
