/*
 * Draws a progress bar as a rounded track in bgColor with a rounded fill whose length is progress
 * over max of the track width, replacing the ProgressBar's own drawing. The fill uses either a
 * mirrored linear gradient through SECTION_COLORS or the single newGradientColor, chosen by
 * isGradient each time a frame is drawn. setNewGradientColor replaces both kinds of color and
 * requests a redraw.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearGradientProgressBar extends ProgressBar {
    private int bgColor = Color.parseColor("#e7e7e7");
    private int progressColor = Color.BLACK;
    /**
     * Gradient stops, spread evenly because null positions are passed. LinearGradient needs at
     * least two.
     */
    private int[] SECTION_COLORS = {Color.parseColor("#ef4049"), Color.parseColor("#ffe81a"), Color.parseColor("#8fe900")};
    private Rect rectBounds = new Rect();
    private float barRoundingRadius;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint progressPaint = new Paint(fillPaint);
    RectF roundRectangleBounds = new RectF();

    private boolean isGradient = true;
    private int newGradientColor = Color.GRAY;

    public LinearGradientProgressBar(Context context) {
        super(context);
    }

    /**
     * Paints and rects are also created where the fields are declared, so every constructor
     * yields a drawable view.
     */
    public LinearGradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        roundRectangleBounds = new RectF();
        rectBounds = new Rect();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        progressPaint = new Paint(fillPaint);
    }

    public LinearGradientProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        rectBounds.set(
                getPaddingLeft(), getPaddingTop(),
                getMeasuredWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        roundRectangleBounds.set(
                getPaddingLeft(), getPaddingTop(),
                getMeasuredWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        fillPaint.setColor(bgColor);
        // Corner radius is half the view height, so the track ends are semicircles, and integer
        // division drops an odd remainder.
        canvas.drawRoundRect(roundRectangleBounds, getHeight() / 2, getHeight() / 2, fillPaint);
        // The shader is built while the rect still spans the whole track, so a given x keeps the
        // same color at any progress level.
        getPaintColor();
        // Example: a 200 wide track at progress 30 of 100 leaves a fill 60 wide.
        roundRectangleBounds.set(roundRectangleBounds.left, roundRectangleBounds.top,
                roundRectangleBounds.left + roundRectangleBounds.width() * getProgress() / getMax(),
                roundRectangleBounds.bottom);

        // Saved so the clip below affects only this fill, and restore removes it afterwards.
        canvas.save();
        // A fill narrower than the view height is too short for its round corners, so clipping to
        // a circle at the left end keeps it a rounded sliver. For example, with height 20 and
        // width 8 it clips to a circle of radius 10 centered 10 from the left.
        if(roundRectangleBounds.width()>0 && roundRectangleBounds.width() <getHeight()){
            Path mPath = new Path();
            mPath.addCircle(roundRectangleBounds.left+getHeight()/2, roundRectangleBounds.top+roundRectangleBounds.height()/2, getHeight()/2, Path.Direction.CCW);
            canvas.clipPath(mPath, Region.Op.INTERSECT);
        }
        canvas.drawRoundRect(roundRectangleBounds, getHeight() / 2, getHeight() / 2, progressPaint);
        canvas.restore();
    }
    private void getPaintColor(){


        if (isGradient) {
            LinearGradient shader = new LinearGradient(roundRectangleBounds.left,
                    roundRectangleBounds.top, roundRectangleBounds.right,
                    roundRectangleBounds.bottom, SECTION_COLORS, null,
                    Shader.TileMode.MIRROR);
            progressPaint.setShader(shader);
        }else{
            // The shader is cleared here so that this solid color is shown.
            progressPaint.setShader(null);
            progressPaint.setColor(newGradientColor);
        }
    }

    public boolean isGradient() {
        return isGradient;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    public int getNewGradientColor() {
        return newGradientColor;
    }

    /**
     * At least one color is required, since color[0] is read. A single color is copied into both
     * stops, so one red gives two red stops, and more colors are copied in order. isGradient is
     * left as it is.
     */
    public void setNewGradientColor(int... color) {
        this.newGradientColor = color[0];
        SECTION_COLORS = new int[Math.max(2, color.length)];
        for(int i=0;i<SECTION_COLORS.length;i++){
            SECTION_COLORS[i] = color[Math.min(i, color.length - 1)];
        }
        invalidate();
    }
}
