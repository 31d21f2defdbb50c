/*
 * Popup window that slides its content in from above when shown and slides it back up before
 * closing. showPopupWindow places the window, then animates contentView if animation is on.
 * dismiss either plays the exit animation, whose end listener performs the real close, or closes
 * at once when animation is off. Subclasses must assign contentView before either call, since both
 * animations target it.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

public class BasePopup extends PopupWindow {
    public View contentView;//弹出框View
    public Activity context;

    /**
     * 是否启动动画效果
     */
    private boolean isNeedAnimate = true;
    /**
     * 是否正在执行动画
     */
    private boolean isAnimIng = false;

    /**
     * 描述：是否启动弹出动画效果
     */
    public boolean isNeedAnimate() {
        return isNeedAnimate;
    }

    /**
     * 描述：设置动画
     *
     * @param needAnimate
     */
    public void setNeedAnimate(boolean needAnimate) {
        isNeedAnimate = needAnimate;
    }

    /**
     * 描述：显示popwindow并自带显示动画
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Placed at the origin with no gravity; ExchangePopup and GameFormDoctorPopup size the
        // window to the full display, so it covers the screen.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (isNeedAnimate()) {
            setEnterAnimation(contentView);
        }
    }

    /**
     * 描述：设置进入动画
     *
     * @param view
     */
    protected void setEnterAnimation(View view) {
        // 从顶部弹出动画
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("translationY", -2000f, 15f);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);
        // Drops from 2000 px above to 15 px below the resting spot while fading from half to full
        // opacity over 400 ms.
        ObjectAnimator animator1 = ObjectAnimator.
                ofPropertyValuesHolder(view, propertyValuesHolder1, propertyValuesHolder2);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.setDuration(400);

        // 回弹动画
        PropertyValuesHolder propertyValuesHolder3 = PropertyValuesHolder.ofFloat("translationY", 15f, 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder3);
        animator2.setDuration(200);

        // 合集动画
        AnimatorSet animatorSet = new AnimatorSet();
        // The 200 ms settle from 15 back to 0 starts only after the drop ends, so the whole entry
        // takes 600 ms.
        animatorSet.play(animator2).after(animator1);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 描述：设置退出动画
     *
     * @param view
     */
    protected void setExitAnimation(View view) {
        // 退出动画
        PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("translationY", 0f, -2000f);
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder1, propertyValuesHolder2);
        // Mirror of the entry drop: rises 2000 px and fades to half opacity over 400 ms, with no
        // bounce.
        animator1.setDuration(400);
        // 合集动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimIng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimIng = false;
                // The window closes only after the exit motion finishes, so the content stays
                // visible while it moves away.
                disPop();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * 描述：关闭Pop窗
     */
    private void disPop() {
        // Calls the PopupWindow close directly; going through the overridden dismiss would start
        // another exit animation and the window would never close.
        super.dismiss();
    }

    /**
     * 描述：退出pop窗，启用动画时先执行退出动画
     */
    @Override
    public void dismiss() {
        // 如果启动关闭动画效果，则执行
        if (isNeedAnimate()) {
            setExitAnimation(contentView);
        } else {
            super.dismiss();
        }
    }
}
