/*
 * Reserves space for divider bars and paints them, using settings gathered by Builder that cannot
 * change afterwards. getItemOffsets and onDraw test the same conditions on each row's adapter
 * position, so the bars are painted in the gaps reserved for them. A bar goes above position 0
 * when the first line is enabled, and below every row except the last unless the last line is
 * enabled.
 */
package com.prilevio.tmkj.teeth.widget.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal divider lines of one colour and thickness between the rows of a vertical list, inset
 * by paddingStart/paddingEnd; lines above the first and below the last row are optional.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The fill paint for the bars; only its colour is set.
     */
    private final Paint mPaint = new Paint();
    /**
     * The bar height in pixels. It is used both as the row offset and as the height of the drawn
     * rect.
     */
    private final int mThickness;
    private final int mPaddingStart;
    private final int mPaddingEnd;
    private final boolean mFirstLineVisible;
    private final boolean mLastLineVisible;

    private RecyclerViewItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mThickness = builder.thickness;
        mPaddingStart = builder.paddingStart;
        mPaddingEnd = builder.paddingEnd;
        mFirstLineVisible = builder.firstLineVisible;
        mLastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position rather than the layout index, so the first and last rows are
        // recognised wherever they are scrolled.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0 && mFirstLineVisible) {
            outRect.top = mThickness;
        }
        // With 10 items, positions 0..8 always get a bottom gap, and position 9 gets one only when
        // the last line is visible.
        if (position < state.getItemCount() - 1 || mLastLineVisible) {
            outRect.bottom = mThickness;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The bars span the parent's inner width minus the extra insets. paddingStart and
        // paddingEnd are applied as left and right whatever the layout direction.
        int left = parent.getPaddingLeft() + mPaddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0 && mFirstLineVisible) {
                // The bar above the first row fills the top gap reserved in getItemOffsets and
                // ends at the child's top edge.
                c.drawRect(left, child.getTop() - mThickness, right, child.getTop(), mPaint);
            }
            if (position < state.getItemCount() - 1 || mLastLineVisible) {
                // Drawn in the gap directly under each child, using the child's laid-out bottom
                // edge.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + mThickness, mPaint);
            }
        }
    }

    /**
     * Gathers settings through chained setters. Unset values stay 0 or false, so there is no
     * visible bar until both the colour and the thickness are set.
     */
    public static class Builder {
        private int color;
        private int thickness;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        /**
         * Copies the current settings into a new decoration, so later Builder calls do not change
         * it.
         */
        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
