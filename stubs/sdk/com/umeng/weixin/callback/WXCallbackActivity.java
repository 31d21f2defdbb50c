/*
 * Stand-in for the Umeng share SDK's WeChat callback activity WXCallbackActivity: WeChat is not
 * rebuilt, so it is a plain Activity.
 */
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
