package com.prilevio.tmkj.teeth.widget.coinfloat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.BlockHomeBean;
import com.prilevio.tmkj.teeth.util.DisplayUtil;

import java.util.List;

/**
 * Shows the dug coins as round bubbles (count over rule name) spread over the view.
 */
public class WaterView extends FrameLayout {

    /**
     * Bubble centres as fractions of the width and height; more bubbles than places reuse them.
     */
    private static final float[][] POSITIONS = {{0.2f, 0.4f}, {0.5f, 0.25f}, {0.8f, 0.4f}, {0.35f, 0.75f}, {0.65f, 0.75f}};

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaters(List<BlockHomeBean.DugOfCoinsVosBean> waters) {
        removeAllViews();
        int size = DisplayUtil.dip2px(getContext(), 56);
        for (BlockHomeBean.DugOfCoinsVosBean water : waters) {
            TextView bubble = new TextView(getContext());
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(Color.WHITE);
            bubble.setTextSize(11);
            bubble.setText(water.getCoinsCount() + "\n" + water.getRuleName());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(getResources().getColor(R.color.c65));
            bubble.setBackground(bg);
            addView(bubble, new LayoutParams(size, size));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] pos = POSITIONS[i % POSITIONS.length];
            int cl = (int) (w * pos[0]) - child.getMeasuredWidth() / 2;
            int ct = (int) (h * pos[1]) - child.getMeasuredHeight() / 2;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
    }
}
