/*
 * Adds a clear icon as the end compound drawable. updateDeleteIcon shows or hides the icon after
 * each text change and each focus change. onTouchEvent treats a finger lifted over the icon area
 * as a request to empty the field.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear (x) icon at its end while it has focus and text; tapping the icon
 * empties it.
 */
public class DeleteEditText extends EditText {

    private final Drawable mDeleteDrawable;

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDeleteDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // The bounds are set by hand because setCompoundDrawables uses each drawable's own bounds;
        // here the icon is a square the size of the text.
        mDeleteDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The TextWatcher is registered after super() has applied any XML text, so this call sets
        // the initial icon state.
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] d = getCompoundDrawables();
        // The other three compound drawables are kept, and only the end slot changes.
        setCompoundDrawables(d[0], d[1], hasFocus() && length() > 0 ? mDeleteDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mDeleteDrawable.getBounds().width()) {
            // Clearing fires onTextChanged, which removes the icon; returning true keeps this up
            // event from reaching the EditText.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
