/*
 * Wraps ColorDialog in an AlertDialog-style Builder. The Builder creates the dialog up front and
 * each setter changes it at once. The button setters adapt ColorDialog's listeners to
 * DialogInterface.OnClickListener.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The app-update prompt: a ColorDialog built like an AlertDialog, whose buttons report to
 * DialogInterface.OnClickListener with BUTTON_POSITIVE/BUTTON_NEGATIVE.
 */
public class CustomDialog extends ColorDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * The single instance is created in the constructor, so create() returns the same dialog
         * every time it is called.
         */
        private final CustomDialog mDialog;

        public Builder(Context context) {
            mDialog = new CustomDialog(context);
        }

        /**
         * Gravity of the message text.
         */
        public Builder setGravity(int gravity) {
            mDialog.setGravity(gravity);
            return this;
        }

        /**
         * The update-check state (1 when the user asked for the check); the dialog looks the
         * same for every state.
         */
        public Builder setState(int state) {
            // The state argument is ignored and the dialog is left unchanged.
            return this;
        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mDialog.setContentText(message);
            return this;
        }

        public Builder setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
            mDialog.setPositiveListener(text, new OnPositiveListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    // The dialog is passed as the DialogInterface; it stays open unless the
                    // listener dismisses it.
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            return this;
        }

        public Builder setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
            mDialog.setNegativeListener(text, new OnNegativeListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return this;
        }

        public CustomDialog create() {
            return mDialog;
        }
    }
}
