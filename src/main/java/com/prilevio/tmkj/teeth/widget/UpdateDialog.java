/*
 * Narrows ColorDialog's click listeners to UpdateDialog. The inherited onClick(ColorDialog) is
 * implemented by default as a cast and a call to the UpdateDialog overload, which is the only
 * method a caller supplies.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;

/**
 * The firmware-update confirm dialog: a ColorDialog whose listeners receive the UpdateDialog. The
 * listeners extend ColorDialog's, so its setPositiveListener/setNegativeListener take them.
 */
public class UpdateDialog extends ColorDialog {

    public interface OnPositiveListener extends ColorDialog.OnPositiveListener {
        void onClick(UpdateDialog dialog);

        @Override
        default void onClick(ColorDialog dialog) {
            // This cast is valid only for listeners attached to an UpdateDialog; on another
            // ColorDialog it throws ClassCastException.
            onClick((UpdateDialog) dialog);
        }
    }

    public interface OnNegativeListener extends ColorDialog.OnNegativeListener {
        void onClick(UpdateDialog dialog);

        @Override
        default void onClick(ColorDialog dialog) {
            onClick((UpdateDialog) dialog);
        }
    }

    public UpdateDialog(Context context) {
        super(context);
    }
}
