/*
 * Makes RadioButtons nested at any depth act as one group. onFinishInflate walks the subtree once,
 * attaching a shared listener and recording the initially checked id. A user click and check()
 * both uncheck the previous id, then report the new id through setCheckedId.
 * mProtectFromCheckedChange keeps the group's own setChecked calls from re-entering the child
 * listener.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose RadioButtons may sit at any depth of its child layouts; one of them is
 * checked at a time. Buttons need ids, and the listener fires on every change of the checked id.
 */
public class FlowRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    /**
     * Set while the group itself toggles buttons, so the child listener ignores those changes.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; only a button becoming checked changes the group's
            // checked id.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            setCheckedStateForView(mCheckedId, false);
            mProtectFromCheckedChange = false;
            setCheckedId(buttonView.getId());
        }
    };

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are bound only here, so buttons added after inflation are not part of the group.
        bindButtons(this);
    }

    private void bindButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
                if (((RadioButton) child).isChecked()) {
                    // If several buttons are checked in XML, the last one found depth-first
                    // becomes mCheckedId.
                    mCheckedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    public void check(int id) {
        // Re-checking the current id does nothing, but check(View.NO_ID) always runs: it unchecks
        // the current button and notifies the listener with NO_ID.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        mProtectFromCheckedChange = true;
        setCheckedStateForView(mCheckedId, false);
        setCheckedStateForView(id, true);
        mProtectFromCheckedChange = false;
        // The listener is called after both buttons have been updated, so it sees the final state.
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, which is how nested buttons are found; their
        // ids must be unique within the group.
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
