/*
 * A DialogFragment that, when first started, draws the host Activity's decor view into a
 * downscaled bitmap, blurs it with BlurUtils and lays it as an ImageView over the Activity content
 * behind the dialog window. onDismiss and onDestroyView both remove that overlay; the null check
 * makes the second removal a no-op. Subclasses tune the effect by overriding the protected hooks:
 * dimming, whether the status and action bars are blurred, the downscale factor, the blur radius
 * and timing logs. The hooks are read during onStart, so their values must be fixed before the
 * dialog is shown.
 */
package com.prilevio.tmkj.teeth.util.blurdialogfragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.util.BlurUtils;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;

/**
 * 显示时把后面的 Activity 画面模糊（可选再变暗）的 DialogFragment。子类通过下面的 protected 方法配置
 */
public class BlurDialogFragment extends DialogFragment {

    private static final String TAG = "BlurDialogFragment";

    /**
     * 盖在 Activity 内容上的模糊图，关闭对话框时移除
     */
    private ImageView mBlurredBackgroundView;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window dims its background by default; the flag is cleared so only the blur
        // shows unless a subclass turns dimming back on.
        if (!isDimmingEnable()) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Blurs only once per showing; if the decor view had no size yet, the field stays null and
        // the next onStart tries again.
        if (mBlurredBackgroundView == null) {
            blurBackground(getActivity());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removing here as well as in onDestroyView covers whichever of the two runs first.
        removeBlurredView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeBlurredView();
    }

    private void blurBackground(Activity activity) {
        // Start time is taken only for the optional debug log.
        long start = System.currentTimeMillis();
        View decorView = activity.getWindow().getDecorView();
        // 不模糊状态栏和标题栏时，模糊图从它们下方开始
        int top = isActionBarBlurred() ? 0 : StatusBarUtil.getStatusBarHeight(activity) + getActionBarHeight(activity);
        int width = decorView.getWidth();
        int height = decorView.getHeight() - top;
        // A decor view not yet laid out has zero size; returning here leaves no overlay instead of
        // creating an empty bitmap.
        if (width <= 0 || height <= 0) {
            return;
        }
        float factor = getDownScaleFactor();
        // With the default factor 4, a 1080x1920 area becomes a 270x480 bitmap; Math.max keeps
        // each side at least 1 px for tiny views or large factors.
        Bitmap small = Bitmap.createBitmap(Math.max(1, (int) (width / factor)), Math.max(1, (int) (height / factor)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // Scaling the canvas lets the full-size decor view draw straight into the small bitmap.
        canvas.scale(1 / factor, 1 / factor);
        // Applied after scaling, so top is in full-size pixels and shifts the drawing up to skip
        // the status and action bar area.
        canvas.translate(0, -top);
        decorView.draw(canvas);
        // The downscaled copy is no longer used once the blurred bitmap is obtained, so its memory
        // is released right away.
        Bitmap blurred = BlurUtils.apply(activity, small, getBlurRadius());
        small.recycle();

        mBlurredBackgroundView = new ImageView(activity);
        // FIT_XY stretches the small blurred bitmap back over the full width and height, which
        // also softens it further.
        mBlurredBackgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        mBlurredBackgroundView.setImageDrawable(new BitmapDrawable(activity.getResources(), blurred));
        // The decor view is a FrameLayout, so these params with topMargin place the overlay
        // exactly over the captured area.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.topMargin = top;
        ((ViewGroup) decorView).addView(mBlurredBackgroundView, lp);
        if (isDebugEnable()) {
            Log.d(TAG, "blur radius " + getBlurRadius() + ", down scale " + factor + ", done in "
                    + (System.currentTimeMillis() - start) + " ms");
        }
    }

    private int getActionBarHeight(Activity activity) {
        // Only a showing framework action bar counts; a hidden or missing one adds 0 to the
        // offset.
        return activity.getActionBar() != null && activity.getActionBar().isShowing() ? activity.getActionBar().getHeight() : 0;
    }

    private void removeBlurredView() {
        // Clearing the field afterwards lets a later onStart create a fresh overlay when the
        // fragment is shown again.
        if (mBlurredBackgroundView != null) {
            ViewGroup parent = (ViewGroup) mBlurredBackgroundView.getParent();
            if (parent != null) {
                parent.removeView(mBlurredBackgroundView);
            }
            mBlurredBackgroundView = null;
        }
    }

    /**
     * 是否输出模糊耗时日志
     */
    protected boolean isDebugEnable() {
        return false;
    }

    /**
     * 是否在模糊之外再让背景变暗
     */
    protected boolean isDimmingEnable() {
        return false;
    }

    /**
     * 是否连状态栏和标题栏一起模糊
     */
    protected boolean isActionBarBlurred() {
        return false;
    }

    /**
     * 模糊前缩小的倍数，越大越快也越模糊
     */
    protected float getDownScaleFactor() {
        return 4f;
    }

    protected int getBlurRadius() {
        return 8;
    }
}
