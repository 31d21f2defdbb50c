/*
 * A Dialog with a theme style chosen by the caller; it adds nothing beyond its constructor.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载中的对话框，内容由 CustomProgressLoadingDialog 设置
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
