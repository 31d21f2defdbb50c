/*
 * addHighLight collects entries, each made of a view id, a tip layout, a placement callback and a
 * hole shape. show() then finds each target's bounds relative to the content root and asks its
 * callback for tip margins. It inflates each tip into a full-screen FrameLayout placed over the
 * content, which draws the dim layer with holes under the tips. isShowing reports whether that
 * overlay is attached, and remove() detaches it.
 */
package com.prilevio.tmkj.teeth.widget.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide overlay over an activity: dims the screen, cuts a shaped hole over each highlighted view
 * and shows a tip layout placed by its OnPosCallback. A tap anywhere removes it.
 */
public class HighLight {

    /**
     * Places a tip: gets the view's rect and its distances to the right and bottom edges, and
     * fills the tip's margins (a right or bottom margin anchors the tip to that edge).
     */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /**
     * Draws the hole over a highlighted view's rect with the given clearing paint.
     */
    public interface LightShape {
        void shape(Canvas canvas, RectF rectF, Paint paint);
    }

    /**
     * Output of OnPosCallback; each field stays 0 unless the callback sets it. show() also reads a
     * zero right or bottom margin as a choice of left or top anchoring.
     */
    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class LightInfo {
        int viewId;
        int tipLayoutId;
        OnPosCallback posCallback;
        LightShape shape;
        /**
         * show() fills this with the target's bounds in the content root's coordinates; it is null
         * before show().
         */
        RectF rect;
    }

    private final Activity mActivity;
    private final List<LightInfo> mInfos = new ArrayList<>();
    /**
     * Non-null exactly while an overlay added by show() is attached.
     */
    private View mOverlay;

    public HighLight(Context context) {
        // The context must be an Activity; any other context throws ClassCastException here.
        mActivity = (Activity) context;
    }

    public HighLight addHighLight(int viewId, int tipLayoutId, OnPosCallback posCallback, LightShape shape) {
        LightInfo info = new LightInfo();
        info.viewId = viewId;
        info.tipLayoutId = tipLayoutId;
        info.posCallback = posCallback;
        info.shape = shape;
        mInfos.add(info);
        // Returns this so several highlights can be added in one chained call.
        return this;
    }

    public boolean isShowing() {
        return mOverlay != null;
    }

    /**
     * Call once the highlighted views are laid out.
     */
    public void show() {
        // The overlay is added as the last child of the activity's content frame, so it draws
        // above the content.
        final ViewGroup root = (ViewGroup) mActivity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(mActivity) {
            private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                // The dim colour and the holes go into a separate layer, so CLEAR erases only that
                // layer and the content shows through; without the layer, CLEAR would erase what
                // was drawn beneath as well.
                int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(0xCC000000);
                for (LightInfo info : mInfos) {
                    info.shape.shape(canvas, info.rect, mClearPaint);
                }
                canvas.restoreToCount(count);
                // Tips are drawn after the layer is restored, so they appear above both the dim
                // and the holes.
                super.dispatchDraw(canvas);
            }
        };
        int[] rootLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        for (LightInfo info : mInfos) {
            // The target must be inside the content root and already laid out; an unknown id
            // yields null here, and a view that is not laid out yields an empty rect.
            View target = root.findViewById(info.viewId);
            int[] loc = new int[2];
            target.getLocationInWindow(loc);
            // Subtracting the root's window position gives the rect within the root, where the
            // overlay draws. A target at (120, 500) with the root at (0, 75) gets top 425.
            float left = loc[0] - rootLoc[0];
            float top = loc[1] - rootLoc[1];
            info.rect = new RectF(left, top, left + target.getWidth(), top + target.getHeight());
            MarginInfo margin = new MarginInfo();
            // The distances to the root's right and bottom edges are passed so a callback can
            // anchor a tip to those edges.
            info.posCallback.getPos(root.getWidth() - info.rect.right, root.getHeight() - info.rect.bottom, info.rect, margin);
            View tip = LayoutInflater.from(mActivity).inflate(info.tipLayoutId, overlay, false);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tip.getLayoutParams();
            lp.leftMargin = (int) margin.leftMargin;
            lp.topMargin = (int) margin.topMargin;
            lp.rightMargin = (int) margin.rightMargin;
            lp.bottomMargin = (int) margin.bottomMargin;
            // A non-zero right margin anchors the tip right, otherwise left; bottom and top work
            // the same way. A right anchor with a margin of exactly 0 therefore comes out
            // left-anchored.
            lp.gravity = (margin.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (margin.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            overlay.addView(tip, lp);
        }
        // Setting a click listener makes the overlay clickable, so it consumes taps and they never
        // reach the content below.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOverlay = overlay;
    }

    /**
     * Requires an attached overlay; calling this while isShowing() is false dereferences a null
     * mOverlay.
     */
    public void remove() {
        ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        mOverlay = null;
    }
}
