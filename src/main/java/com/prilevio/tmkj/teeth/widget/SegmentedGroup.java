/*
 * Restyles each RadioButton child once inflation is complete. Every button gets a background that
 * switches between filled and outlined, has its radio circle removed, and gets text that switches
 * between white and the tint. Children that are not RadioButtons, and buttons added after
 * inflation, keep their own look.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.DisplayUtil;

/**
 * Segmented control: its RadioButtons become outlined segments in the app colour, the checked one
 * filled with white text.
 */
public class SegmentedGroup extends RadioGroup {

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Colour c4 is the tint for fills, outlines and unchecked text; the outline is 1 dp
        // converted to pixels.
        int tint = getResources().getColor(R.color.c4);
        int stroke = DisplayUtil.dip2px(getContext(), 1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Non-button children, such as dividers, are skipped.
            if (!(child instanceof RadioButton)) {
                continue;
            }
            RadioButton button = (RadioButton) child;
            // Each button gets fresh drawables, because a Drawable instance holds only one
            // callback view.
            GradientDrawable checked = new GradientDrawable();
            checked.setColor(tint);
            checked.setStroke(stroke, tint);
            GradientDrawable normal = new GradientDrawable();
            normal.setColor(Color.TRANSPARENT);
            normal.setStroke(stroke, tint);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_checked}, checked);
            // The empty state set matches every state, so it must come after the checked entry;
            // StateListDrawable uses the first match.
            bg.addState(new int[0], normal);
            button.setBackground(bg);
            button.setButtonDrawable(new ColorDrawable(0));
            button.setGravity(Gravity.CENTER);
            // Rows are matched in order here too: checked gives white, and the empty set gives the
            // tint.
            button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{Color.WHITE, tint}));
        }
    }
}
