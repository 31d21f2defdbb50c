/*
 * Stand-in for the Umeng share SDK's WeChat callback activity WXCallbackActivity: WeChat is not
 * rebuilt, so it hands nothing on and closes, as the SDK's one does once it has handled the call.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
