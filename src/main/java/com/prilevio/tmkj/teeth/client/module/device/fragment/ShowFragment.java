/*
 * Shows a vertical pager built from a resource-id array, plus a close image and a swipe gesture
 * that both call an exit listener. onCreateView inflates and binds the layout, then
 * onActivityCreated wires the adapter, a one-time blur task, and the click and touch handlers.
 * onDestroyView unbinds the views. Owners register their callback with setListener, and exits are
 * ignored while none is set.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.ShowPageAdapter;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.util.AsyncBlurColor;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.widget.VerticalViewPager;

import java.util.Arrays;

public class ShowFragment extends BaseFragment {

    @Bind (R.id.vvp_show)
    VerticalViewPager vvpShow;
    @Bind(R.id.imageView)
    ImageView imageView;
    ShowPageAdapter mShowPageAdapter;
    /**
     * Starts empty, so Arrays.asList hands the adapter an empty list.
     */
    private Integer[] mResId = {};

    public interface ExitListener {
        void exit();
    }

    /**
     * Set through setListener, and both exit paths check it for null first.
     */
    ExitListener mExitListener;

    public ShowFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.show_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setListener(ExitListener mExitListener) {
        this.mExitListener = mExitListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mShowPageAdapter = new ShowPageAdapter(mActivity,Arrays.asList(mResId));
        vvpShow.setAdapter(mShowPageAdapter);
        vvpShow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before the task runs, so the blur starts only once, after the pager's
                // first layout pass.
                vvpShow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                new AsyncBlurColor(mActivity, vvpShow).execute(Color.parseColor("#c8000000"));
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mExitListener != null){
                    mExitListener.exit();
                }
            }
        });
        vvpShow.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A leftward swipe of more than a third of the screen on the last page exits
        vvpShow.setOnTouchListener(new View.OnTouchListener() {
            // Keeps the ACTION_DOWN x position until the ACTION_UP of the same gesture.
            float x = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Compares the current page with the pager's child view count minus one, so
                // gestures are tracked only at or past that index.
                if(vvpShow != null && vvpShow.getCurrentItem() >= vvpShow.getChildCount()-1) {
                    switch (motionEvent.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            x = motionEvent.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            // Uses an integer third of the width. On a 1080-pixel screen the
                            // threshold is 360, so a press at x=900 released at x=500 (a 400
                            // difference) exits.
                            if(x-motionEvent.getX() > DeviceUtil.getScreenWidth(mActivity)/3){
                                if(mExitListener != null){
                                    mExitListener.exit();
                                }
                            }
                            break;
                    }
                }
                // Returning false leaves the event to the pager, so paging still works.
                return false;
            }
        });
    }
}
