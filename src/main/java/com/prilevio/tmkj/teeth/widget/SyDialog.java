/*
 * Narrows ColorDialog's click listeners to SyDialog. Each listener's default method takes the
 * ColorDialog it is given, casts it, and calls the SyDialog overload, so implementers write only
 * that one method.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;

/**
 * The sync-result confirm dialog of the state screens: a ColorDialog whose listeners receive the SyDialog. The
 * listeners extend ColorDialog's, so its setPositiveListener/setNegativeListener take them.
 */
public class SyDialog extends ColorDialog {

    public interface OnPositiveListener extends ColorDialog.OnPositiveListener {
        void onClick(SyDialog dialog);

        @Override
        default void onClick(ColorDialog dialog) {
            // The cast holds only when the listener is set on a SyDialog; set on any other
            // ColorDialog, it throws ClassCastException.
            onClick((SyDialog) dialog);
        }
    }

    public interface OnNegativeListener extends ColorDialog.OnNegativeListener {
        void onClick(SyDialog dialog);

        @Override
        default void onClick(ColorDialog dialog) {
            onClick((SyDialog) dialog);
        }
    }

    public SyDialog(Context context) {
        super(context);
    }
}
