/*
 * Stand-in for the Umeng share SDK's UMShareAPI: the third-party sign-in services are not
 * rebuilt, so getting a platform's user info always fails through onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The SDK's action code for "get platform info". */
    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Results are dropped here, while the SDK hands them on to the sign-in or share waiting for
     * them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_GET_PROFILE, new UnsupportedOperationException("sign-in with " + platform + " is not available"));
    }
}
