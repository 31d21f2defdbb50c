/*
 * Stand-in for the Umeng share SDK's Weibo callback activity WBShareCallBackActivity: Weibo
 * sharing is not rebuilt, so it is a plain Activity.
 */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
