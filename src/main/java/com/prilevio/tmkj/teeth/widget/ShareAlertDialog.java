/*
 * Plain Dialog subclass that adds no behaviour; it only builds a Dialog for the given context.
 */
package com.prilevio.tmkj.teeth.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog type of the never-assigned mShareDialog fields of the share screens, which share through
 * their popups instead.
 */
public class ShareAlertDialog extends Dialog {

    public ShareAlertDialog(Context context) {
        super(context);
    }
}
