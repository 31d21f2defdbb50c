/*
 * Shows a vertical pager of image pages. Once the pager has its first layout it starts an async
 * blur tinted with a partly transparent white. While the pager is on its last child it takes over
 * touches and logs when the finger is lifted after a long upward swipe.
 */
package com.prilevio.tmkj.teeth.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.adapter.ShowPageAdapter;
import com.prilevio.tmkj.teeth.util.AsyncBlurColor;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.widget.VerticalViewPager;

import java.util.Arrays;

public class ShowActivity extends BaseACActivity {

    @Bind(R.id.vvp_show)
    VerticalViewPager vvpShow;
    /**
     * An empty array gives the adapter zero pages.
     */
    private Integer[] mResId = {};
    ShowPageAdapter mShowPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_layout);

        ButterKnife.bind(this);
        mShowPageAdapter = new ShowPageAdapter(mContext, Arrays.asList(mResId));
        vvpShow.setAdapter(mShowPageAdapter);
        vvpShow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the blur starts only once,
                // after vvpShow has a measured size.
                vvpShow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                new AsyncBlurColor(mContext,vvpShow).execute(Color.parseColor("#99FFFFFF"));
            }
        });

        vvpShow.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vvpShow.setOnTouchListener(new View.OnTouchListener() {
            float y = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This compares against the pager's child count, not its page count; with zero
                // pages, 0 < -1 is false, so the listener takes every touch.
                if (vvpShow.getCurrentItem()<vvpShow.getChildCount()-1) return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The threshold is a third of the screen width; on a 1080-pixel-wide
                        // screen it is 360, so a press at y=1500 lifted at y=1000 (500 up) logs.
                        if (y - event.getY() > DeviceUtil.getScreenWidth(mContext) / 3) {
                            Log.i("go", "Main");
                        }
                        break;
                }
                // Returning true consumes the event, so the pager cannot scroll while this branch
                // is active.
                return true;
            }
        });
    }
}
