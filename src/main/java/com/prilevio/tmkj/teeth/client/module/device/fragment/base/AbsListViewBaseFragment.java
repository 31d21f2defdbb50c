/*
 * Base for list fragments that add Universal Image Loader's PauseOnScrollListener, so image
 * loading pauses while the list scrolls or flings. Whether each pause applies is controlled by the
 * two flags. Both flags default to false, so nothing is paused unless a subclass sets them before
 * calling applyScrollListener, which reads them at that moment.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.base;

import android.widget.AbsListView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public abstract class AbsListViewBaseFragment extends BaseFragment {
    public ListView listView;

    protected boolean pauseOnScroll = false;
    protected boolean pauseOnFling = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    public void applyScrollListener(AbsListView absListView) {
        absListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
    }
    /**
     * The given listener still receives scroll events; the pausing listener wraps it.
     */
    public void applyScrollListener(AbsListView absListView, AbsListView.OnScrollListener OnScrollListener) {
        absListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling, OnScrollListener));
    }

    protected static final String STATE_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";
    protected static final String STATE_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";
}
