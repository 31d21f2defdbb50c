/*
 * Extends ColorDialog with a centred block inserted above the content text: a 56dp avatar loaded
 * with circular image options, a name and an optional separator line. The nested listener
 * interfaces turn ColorDialog's callbacks into ones typed with DoctorDialog, so callers can pass
 * them to the inherited listener setters.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Options;

/**
 * Confirm dialog about one doctor: the doctor's round avatar and name above the content text.
 * Its listeners receive the DoctorDialog and extend ColorDialog's.
 */
public class DoctorDialog extends ColorDialog {

    /**
     * The default method casts and forwards, so an implementer writes only onClick(DoctorDialog)
     * and the interface works as a lambda. It must be registered on a DoctorDialog, otherwise the
     * cast throws ClassCastException.
     */
    public interface OnPositiveListener extends ColorDialog.OnPositiveListener {
        void onClick(DoctorDialog dialog);

        @Override
        default void onClick(ColorDialog dialog) {
            onClick((DoctorDialog) dialog);
        }
    }

    /**
     * Same bridge for the negative button; the same cast rule applies.
     */
    public interface OnNegativeListener extends ColorDialog.OnNegativeListener {
        void onClick(DoctorDialog dialog);

        @Override
        default void onClick(ColorDialog dialog) {
            onClick((DoctorDialog) dialog);
        }
    }

    private final ImageView mHeadView;
    private final TextView mNameView;
    private final View mPxView;

    public DoctorDialog(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(0, DisplayUtil.dip2px(context, 16), 0, 0);
        // The avatar is a 56dp square, and the separator below it is twice that width and 1px
        // tall.
        int size = DisplayUtil.dip2px(context, 56);
        mHeadView = new ImageView(context);
        body.addView(mHeadView, new LinearLayout.LayoutParams(size, size));
        mNameView = new TextView(context);
        mNameView.setTextSize(16);
        mNameView.setTextColor(context.getResources().getColor(R.color.text_black));
        mNameView.setPadding(0, DisplayUtil.dip2px(context, 8), 0, 0);
        body.addView(mNameView);
        // "px": the separator line under the avatar and name
        mPxView = new View(context);
        mPxView.setBackgroundColor(context.getResources().getColor(R.color.line_grey));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size * 2, 1);
        lp.topMargin = DisplayUtil.dip2px(context, 8);
        body.addView(mPxView, lp);
        // Through addBodyView, the block sits between the title and the content text.
        addBodyView(body);
    }

    public void setNameText(String name) {
        mNameView.setText(name);
    }

    public void setHeadUri(String uri) {
        // Images load asynchronously with circular list options, so the avatar can appear after
        // the dialog is shown.
        ImageLoader.getInstance().displayImage(uri, mHeadView, Options.getListCirCleOptions());
    }

    public void setPxVisible(boolean visible) {
        // GONE also removes the line's top margin from the layout.
        mPxView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
