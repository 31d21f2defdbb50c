/*
 * Starts the app's location service, held by TeethApp, each time a subclass page is created.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.os.Bundle;

/**
 * 打开页面时开始百度定位，位置由TeethApp保存。
 */
public class BaiduBaseActivity extends BaseACActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clApp.locationService.start();
    }
}
