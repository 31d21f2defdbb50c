/*
 * Builds one tab from an inflated layout holding a label, a circular image loaded from the given
 * URL, and an underline. The actived method applies the selected look: it enlarges the image,
 * colors and enlarges the text, shows the underline and runs a short scale-in animation. The
 * dismissed method stops that animation and restores the smaller resting look. The two methods
 * share mObjectAnimator, and the image's layout params and padding are rewritten by both.
 */
package com.prilevio.tmkj.teeth.widget.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TabView extends Tab {

    private final TextView mTab3;
    private final RelativeLayout mRoot;
    private View mTab3Line;
    private Context mContext;
    private ImageView imageView;
    private String imageUrl;
    /**
     * Holds the latest selection animation so dismissed can end it; it stays null until actived
     * first runs.
     */
    ObjectAnimator mObjectAnimator;
    public TabView(Context context,String imageUrl) {
        mContext = context;
        this.imageUrl = imageUrl;
        // Inflated with a null parent, so the root's own XML layout params are not applied;
        // whoever adds getView's result supplies them.
        mRoot = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.tab3_layout, null);
        mTab3 = (TextView) mRoot.findViewById(R.id.tab3_tv);
        imageView = (ImageView) mRoot.findViewById(R.id.iv);
        mTab3Line = mRoot.findViewById(R.id.tab3_tv_line);
        ImageLoader.getInstance().displayImage(imageUrl, imageView, Options.getListCirCleOptions());
        mRoot.setClickable(true);
        // Registers this tab as the root's click handler, making the whole layout tappable.
        mRoot.setOnClickListener(this);

    }

    public void setText(String text) {
        mTab3.setText(text);
    }
    @Override
    public void actived() {
        mTab3.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        mTab3.setTextSize(18);
        RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Doubles the 30 dp resting size to 60 dp, in pixels; requesting layout on the parent
        // makes the new size take effect.
        rll.width = DisplayUtil.dip2px(mTab3.getContext(), 30) *2;
        rll.height = DisplayUtil.dip2px(mTab3.getContext(), 30) * 2;
        imageView.getParent().requestLayout();
        // Both axes scale 0.5 to 1.05 to 1.0, overshooting slightly before settling at full size
        // over 250 ms.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 0.5f,1.05f, 1.0f);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.05f, 1.0f);
        mObjectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(imageView, pvhY, pvhZ);
        mObjectAnimator.setInterpolator(new DecelerateInterpolator());
        mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // With several properties, getAnimatedValue returns the first one, scaleX; adding
                // 1 gives a factor running 1.5 to 2.05 and ending at 2.0. The final padding is
                // therefore 4, 2, 4, 6 dp (left, top, right, bottom), twice the resting padding.
                float sv = Float.parseFloat("" + animation.getAnimatedValue());
                sv = sv+1;
                imageView.setPadding(
                        (int)(DisplayUtil.dip2px(mContext, 2)*sv),
                        (int)(DisplayUtil.dip2px(mContext, 1)*sv),
                        (int)(DisplayUtil.dip2px(mContext, 2)*sv),
                        (int)(DisplayUtil.dip2px(mContext, 3)*sv)
                );
            }
        });
        mObjectAnimator.setDuration(250).start();

        mTab3Line.setVisibility(View.VISIBLE);

    }

    @Override
    public void dismissed() {

        // Ending first jumps the animation to its last frame, so no later update can overwrite the
        // resting padding set below.
        if(mObjectAnimator!=null && mObjectAnimator.isRunning()){
            mObjectAnimator.end();
        }
        mTab3.setTextColor(mContext.getResources().getColor(R.color.black));
        mTab3.setTextSize(14);
        mTab3Line.setVisibility(View.GONE);

        RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Back to the 30 dp resting size and base padding of 2, 1, 2, 3 dp, matching a factor of 1
        // in the update listener.
        rll.width = DisplayUtil.dip2px(mTab3.getContext(), 30);
        rll.height = DisplayUtil.dip2px(mTab3.getContext(), 30);
        imageView.getParent().requestLayout();
        imageView.setPadding(
                DisplayUtil.dip2px(mContext, 2),
                DisplayUtil.dip2px(mContext, 1),
                DisplayUtil.dip2px(mContext, 2),
                DisplayUtil.dip2px(mContext, 3)
        );

    }

    @Override
    public View getView() {
        return mRoot;
    }

    @Override
    public void onPageScrolled(float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(positionOffset, positionOffsetPixels);

    }
}
