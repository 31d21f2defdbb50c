/*
 * Builds a Dialog's whole view tree in code: a white vertical layout with rounded corners holding
 * a title, any body views, a content text, a 1px divider and a row of two buttons. Every part
 * starts hidden and becomes visible when its setter runs. Subclasses insert extra views with
 * addBodyView. Callers chain the setters before show. Both buttons share this dialog's onClick,
 * which forwards to the matching listener, and an optional fade-in runs in onStart.
 */
package com.prilevio.tmkj.teeth.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.DisplayUtil;

/**
 * Confirm dialog: optional title, a content text and up to two buttons. A button shows only once
 * its listener is set, and a click only calls the listener, which dismisses the dialog itself.
 * SyDialog, UpdateDialog, DoctorDialog, CustomDialog and ActivityAdDialog are this dialog with
 * their own listener types.
 */
public class ColorDialog extends Dialog implements View.OnClickListener {

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }

    /**
     * The children's order is title, body views, content, divider, buttons; addBodyView depends on
     * the content text staying in this layout.
     */
    private final LinearLayout mRoot;
    private final TextView mTitleView;
    private final TextView mContentView;
    private final TextView mPositiveView;
    private final TextView mNegativeView;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;
    /**
     * Off by default; it is read on every onStart, so the fade-in repeats each time the dialog is
     * shown.
     */
    private boolean mIsShowAnim;

    public ColorDialog(Context context) {
        super(context, R.style.alertDialog);
        int pad = DisplayUtil.dip2px(context, 16);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DisplayUtil.dip2px(context, 8));
        mRoot.setBackground(bg);

        mTitleView = newText(context, 17, Color.BLACK);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setPadding(pad, pad, pad, 0);
        // The title row stays GONE, taking no space, until setTitle receives non-empty text.
        mTitleView.setVisibility(View.GONE);
        mRoot.addView(mTitleView);

        mContentView = newText(context, 15, context.getResources().getColor(R.color.c34));
        mContentView.setPadding(pad, pad, pad, pad);
        mContentView.setVisibility(View.GONE);
        mRoot.addView(mContentView);

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.line_grey));
        mRoot.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        mNegativeView = newText(context, 16, context.getResources().getColor(R.color.text_grey));
        mPositiveView = newText(context, 16, context.getResources().getColor(R.color.c4));
        // The negative button is added first, so it sits on the left. With width 0 and weight 1,
        // two visible buttons split the row equally, and a single visible button takes the whole
        // row because GONE views get no weight.
        for (TextView button : new TextView[]{mNegativeView, mPositiveView}) {
            button.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
            button.setVisibility(View.GONE);
            // Both buttons use this dialog as their click listener; onClick tells them apart by
            // reference.
            button.setOnClickListener(this);
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mRoot.addView(buttons);
        setContentView(mRoot);
        // 80% of the screen width; a caller may still change the window attributes before show.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView newText(Context context, int sizeSp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sizeSp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Puts a view between the title and the content text.
     */
    protected void addBodyView(View view) {
        // Each view goes at the content text's current index, pushing the content down. Several
        // calls therefore stack in call order above the content.
        mRoot.addView(view, mRoot.indexOfChild(mContentView));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsShowAnim) {
            mRoot.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        // Both null and empty titles hide the row.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public ColorDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public ColorDialog setContentText(CharSequence text) {
        mContentView.setText(text);
        // The content row is shown even for empty text.
        mContentView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Gravity of the content text (centred by default).
     */
    public ColorDialog setGravity(int gravity) {
        mContentView.setGravity(gravity);
        return this;
    }

    /**
     * A null listener still shows the button, but onClick skips it, so a tap does nothing.
     */
    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        mPositiveListener = l;
        mPositiveView.setText(text);
        mPositiveView.setVisibility(View.VISIBLE);
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener l) {
        mNegativeListener = l;
        mNegativeView.setText(text);
        mNegativeView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself here; a listener that wants the dialog closed must
        // call dismiss.
        if (v == mPositiveView && mPositiveListener != null) {
            mPositiveListener.onClick(this);
        } else if (v == mNegativeView && mNegativeListener != null) {
            mNegativeListener.onClick(this);
        }
    }
}
