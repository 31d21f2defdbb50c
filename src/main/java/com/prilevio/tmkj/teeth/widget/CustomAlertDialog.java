/*
 * A Dialog with the default theme that adds nothing beyond the Dialog constructor.
 */
package com.prilevio.tmkj.teeth.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog type of UpdateManager's unused mCoustomDialog field; the update prompt itself is a
 * CustomDialog.
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        super(context);
    }
}
