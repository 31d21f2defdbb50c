/*
 * Draws 26 letters in equal-height cells down the view and maps the touch y to one of those cells.
 * The touched index is kept in mCurrentIndex, which onTouchEvent updates and onDraw reads to
 * enlarge and recolour that letter. Lifting or cancelling the touch clears it.
 */
package com.prilevio.tmkj.teeth.widget.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * Vertical A-Z index bar; touching or sliding over a letter reports it once per change, and the
 * touched letter is drawn larger in the app colour.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener mListener;
    /**
     * -1 means no letter is touched, so none is highlighted.
     */
    private int mCurrentIndex = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        // Text fits both the cell height and the view width: height 520 and width 40 give a cell
        // of 20 and a size of min(16, 24) = 16, and 24 for the touched letter.
        float textSize = Math.min(cell * 0.8f, getWidth() * 0.6f);
        for (int i = 0; i < LETTERS.length; i++) {
            boolean selected = i == mCurrentIndex;
            mPaint.setTextSize(selected ? textSize * 1.5f : textSize);
            mPaint.setColor(getResources().getColor(selected ? R.color.c4 : R.color.text_grey));
            // Centres the glyphs in the cell: ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down by about half the text height.
            float y = cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With height 520, y 130 gives 6.5, truncated to 6, which is G; the clamp maps
                // touches above or below the bar to A or Z.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The listener fires only when the letter changes, not on every move.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mListener != null) {
                        mListener.onSelectIndexItem(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            default:
                // Any other action, such as up or cancel, clears the highlight.
                mCurrentIndex = -1;
                invalidate();
                return true;
        }
    }
}
