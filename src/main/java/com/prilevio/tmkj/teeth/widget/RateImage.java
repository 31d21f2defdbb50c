/*
 * An ImageView whose measured height follows its width by a rateWidth:rateHeight ratio taken from
 * XML attributes, defaulting to 1:1.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;

/**
 * 设置宽高比 例
 */
public class RateImage extends ImageView {
    private int defaultWidth = 1;
    private int defaultHeight = 1;
    private int rateWidth = defaultWidth;
    private int rateHeight = defaultHeight;

    public RateImage(Context context) {
        super(context);
    }

    public RateImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the attributes, so the other two keep 1:1.
        apply(context, attrs);
    }

    public RateImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void apply(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RateImage);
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
        // Integer math: a 4:3 ratio at width 300 gives 900 / 4 = 225, so rateWidth must not be 0.
        int sh = (int) (rateHeight * sw / rateWidth * 1f);
        // super measures first, and its result is overwritten only when the width is bounded, so
        // with an UNSPECIFIED width super's size stands. Under AT_MOST the full offered width is
        // taken.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mmw == MeasureSpec.EXACTLY || mmw == MeasureSpec.AT_MOST)
            setMeasuredDimension(sw, sh);
    }

}
