/*
 * A LinearLayout that sizes itself, and lays out its children, to a rateWidth:rateHeight ratio of
 * its offered width, read from XML attributes with a 1:1 default.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prilevio.tmkj.teeth.R;

/**
 * 设置宽高比 例
 */
public class RateLayout extends LinearLayout {
    private int defaultWidth = 1;
    private int defaultHeight = 1;
    private int rateWidth = defaultWidth;
    private int rateHeight = defaultHeight;

    public RateLayout(Context context) {
        super(context);
    }

    public RateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the ratio, so the other two keep 1:1.
        apply(context, attrs);
    }

    public RateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void apply(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RateLayout);
        // Attribute indexes 0 and 1 of the RateLayout styleable hold the width and height parts.
        rateWidth = t.getInt(0, defaultWidth);
        rateHeight = t.getInt(1, defaultHeight);
        t.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mmw = MeasureSpec.getMode(widthMeasureSpec);
        int mmh = MeasureSpec.getMode(heightMeasureSpec);
        int sw = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured by super against the ratio height, then this view's own size
        // is set. For example 16:9 at 1080px gives 607px.
        int sh = (int) (rateHeight * sw / rateWidth * 1f);
        // Only a bounded width replaces the height spec. With an UNSPECIFIED width, the caller's
        // height spec passes through unchanged.
        if (mmw == MeasureSpec.EXACTLY || mmw == MeasureSpec.AT_MOST)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(sh, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under AT_MOST the full offered width is reported, not the children's wrapped width.
        if (mmw == MeasureSpec.EXACTLY || mmw == MeasureSpec.AT_MOST)
            setMeasuredDimension(sw, sh);
    }

}
