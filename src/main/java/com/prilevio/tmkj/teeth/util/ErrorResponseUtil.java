/*
 * Shows a short toast for a failed request, using the server's message text or a fixed
 * network-error string when there is no response or its message is empty.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.text.TextUtils;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;

/**
 * 请求失败时提示服务器返回的 msg；没有 msg 时提示网络错误
 */
public class ErrorResponseUtil {

    public static void showErrorMessage(Context context, BaseResponse response) {
        // A null response and an empty or null message both take the fallback branch.
        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
            ToastManager.showShort(context, response.getMsg());
        } else {
            ToastManager.showShort(context, R.string.net_error);
        }
    }
}
