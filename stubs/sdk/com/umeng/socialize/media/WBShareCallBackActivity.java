/*
 * Stand-in for the Umeng share SDK's Weibo callback activity WBShareCallBackActivity: Weibo
 * sharing is not rebuilt, so it hands nothing on and closes, as the SDK's one does once it has
 * handled the call.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
