/*
 * Builds one oval TextView per dug-coins record and places them itself at fixed fractional points,
 * bypassing FrameLayout's gravity layout. Each bubble's click sends getReceivingCoins with the
 * member id and that record's id. The Observer reacts to the response: result code 200 removes the
 * bubble and posts the response data on the default EventBus; anything else shows an error
 * message. setWaters rebuilds the whole set.
 */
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
import com.prilevio.tmkj.teeth.event.core.CoinEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.BlockHomeBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetReceivingCoinsResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Shows the dug coins as round bubbles (count over rule name) spread over the view; a tapped bubble
 * is collected (getReceivingCoins), then goes, and the received coins are posted as a CoinEvent.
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
        // Old bubbles are cleared first, so each call replaces the set. An empty list leaves the
        // view empty, and a null list throws in the loop.
        removeAllViews();
        // Each bubble is a fixed 56 dp square; onLayout uses the measured size that results from
        // these params.
        int size = DisplayUtil.dip2px(getContext(), 56);
        for (final BlockHomeBean.DugOfCoinsVosBean water : waters) {
            final TextView bubble = new TextView(getContext());
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(Color.WHITE);
            bubble.setTextSize(11);
            // The coin count goes on the first line and the rule name on the second.
            bubble.setText(water.getCoinsCount() + "\n" + water.getRuleName());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(getResources().getColor(R.color.c65));
            bubble.setBackground(bg);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpManager.getInstance().getReceivingCoins(getContext(), ApplicationLoginInfo.getInstance().getMemberId(),
                            water.getDugOfCoinsRecordId(), new Observer() {
                                @Override
                                public void update(Observable o, BaseResponse response) throws Exception {
                                    // A null response or a code other than 200 takes the error
                                    // path; on success the response is cast to
                                    // GetReceivingCoinsResponse to read the coins.
                                    if (response != null && response.getResultCode() == 200) {
                                        // Removing a child triggers a new layout, and the
                                        // remaining bubbles shift down by index into the earlier
                                        // places.
                                        removeView(bubble);
                                        EventBus.getDefault().post(new CoinEvent(((GetReceivingCoinsResponse) response).getData()));
                                    } else {
                                        ErrorResponseUtil.showErrorMessage(getContext(), response);
                                    }
                                }
                            });
                }
            });
            addView(bubble, new LayoutParams(size, size));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Child i is centred on POSITIONS[i % 5], scaled to this view's size; gravity and margins
        // are ignored.
        int w = right - left;
        int h = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] pos = POSITIONS[i % POSITIONS.length];
            // For example, width 300, place 0.2 and a 56-pixel bubble give centre 60 and left 32.
            int cl = (int) (w * pos[0]) - child.getMeasuredWidth() / 2;
            int ct = (int) (h * pos[1]) - child.getMeasuredHeight() / 2;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
    }
}
