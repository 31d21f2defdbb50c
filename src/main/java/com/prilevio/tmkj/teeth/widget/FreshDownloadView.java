/*
 * Draws a circular download indicator whose look depends on mState. upDateProgress moves the state
 * to downloading, or to done once progress reaches 100. showDownloadOk and showDownloadError set
 * the end states directly. onDraw draws a grey track in every state, then an arc with the
 * percentage text, a filled ring with a tick, or a red ring with a cross.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * Circular download progress: a ring filled clockwise with the percentage in the middle while
 * downloading, a tick when done and a cross on error.
 */
public class FreshDownloadView extends View {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_OK = 2;
    private static final int STATE_ERROR = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mState = STATE_IDLE;
    private int mProgress;

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void upDateProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        // Clamps the value, and 100 or more switches to the done state: 150 shows a tick and makes
        // using() return false.
        mState = mProgress < 100 ? STATE_DOWNLOADING : STATE_OK;
        invalidate();
    }

    public void showDownloadOk() {
        mProgress = 100;
        mState = STATE_OK;
        invalidate();
    }

    public void showDownloadError() {
        // mProgress is kept as it was; the error state only changes the drawing.
        mState = STATE_ERROR;
        invalidate();
    }

    /**
     * True while a download is in progress.
     */
    public boolean using() {
        return mState == STATE_DOWNLOADING;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The square fits the shorter side, and the radius leaves one stroke width of margin. For
        // 200x200, the stroke is 10, r is 90 and the ring's outer edge reaches 195.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 20f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        // The style is reset to STROKE on every draw, because the downloading branch switches it
        // to FILL for the text.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(getResources().getColor(R.color.light_gray));
        canvas.drawOval(mRect, mPaint);
        // Error uses the battery_l1 colour and every other state uses c4.
        int color = getResources().getColor(mState == STATE_ERROR ? R.color.battery_l1 : R.color.c4);
        mPaint.setColor(color);
        switch (mState) {
            case STATE_DOWNLOADING:
                // The arc starts at the top (-90°) and grows 3.6° per percent, so 25% sweeps 90°
                // clockwise.
                canvas.drawArc(mRect, -90, mProgress * 3.6f, false, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextSize(r / 2);
                // The text is centred vertically: ascent is negative, so subtracting half of
                // descent plus ascent puts the text's middle on cy.
                canvas.drawText(mProgress + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
                break;
            case STATE_OK:
                canvas.drawOval(mRect, mPaint);
                // The tick runs from the left of centre down to just below centre, then up to the
                // upper right, all scaled by r.
                canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 3, mPaint);
                canvas.drawLine(cx - r / 8, cy + r / 3, cx + r / 2, cy - r / 3, mPaint);
                break;
            case STATE_ERROR:
                canvas.drawOval(mRect, mPaint);
                canvas.drawLine(cx - r / 3, cy - r / 3, cx + r / 3, cy + r / 3, mPaint);
                canvas.drawLine(cx + r / 3, cy - r / 3, cx - r / 3, cy + r / 3, mPaint);
                break;
            default:
                break;
        }
    }
}
