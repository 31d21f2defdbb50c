/*
 * Shows short toasts from a string or a string resource, plus a centred custom toast with a task
 * title and a coin count.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilevio.tmkj.teeth.R;

/**
 * Toast 提示
 */
public class ToastManager {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        // The int overload resolves resId as a string resource, so passing a plain number here
        // fails rather than printing it.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 领取任务奖励的提示：任务名和获得的金币数
     */
    public static void showCustomToast(Context context, String title, int goldCoins) {
        // Inflated with no parent because the toast window, not a view hierarchy, will host this
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_gold_coin, null);
        ((TextView) view.findViewById(R.id.tv_toast_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_toast_coin)).setText("+" + goldCoins);
        Toast toast = new Toast(context);
        toast.setView(view);
        // Centred with no offset instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
