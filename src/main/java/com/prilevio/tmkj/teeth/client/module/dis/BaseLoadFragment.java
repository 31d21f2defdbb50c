/*
 * Base fragment for lists that load more rows when scrolled to the end. initList wraps an inner
 * listener in ImageLoader's pause-on-scroll listener. The inner listener forwards every event to
 * the optional mOnScrollListener and calls loadMore when scrolling stops with the last row
 * visible. Subclasses override loadMore and use curPageNo and isAll for paging. The footer methods
 * inflate one footer row and switch its text and spinner between loading, error, no-data,
 * click-for-more and no-more states.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class BaseLoadFragment extends BaseFragment {

    /**
     * Passed to PauseOnScrollListener as whether image loading pauses during touch scrolling and
     * during fling. With both false, loading never pauses.
     */
    protected boolean pauseOnScroll = false;
    protected boolean pauseOnFling = false;
    /**
     * Page counter for subclasses; it starts at 1 and nothing in this class advances it.
     */
    public int curPageNo = 1;
    /**
     * Set true only by setFooterViewTextNoMoreData; nothing in this class resets it.
     */
    public boolean isAll = false;

    private View footerView;//刷新的View
    private TextView textView;//刷新的文字
    private RelativeLayout rlBottomLv;//刷新的层
    private ProgressBar progressBar;//刷新的progressBar
    /**
     * Must be assigned before initList or the footer methods run. initList does nothing while it
     * is null.
     */
    public ListView listView;//刷新的View
    /**
     * Optional extra listener that receives each scroll callback before the bottom check.
     */
    public AbsListView.OnScrollListener mOnScrollListener;

    public void applyScrollListener(AbsListView absListView) {
        absListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
    }

    /**
     * The given listener is chained inside PauseOnScrollListener, so it still receives the scroll
     * events.
     */
    public void applyScrollListener(AbsListView absListView, AbsListView.OnScrollListener OnScrollListener) {
        absListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling, OnScrollListener));
    }


    protected static final String STATE_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";
    protected static final String STATE_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";

    public int scrollState;


    public void initList() {
        if (listView != null) {
            applyScrollListener(listView, new AbsListView.OnScrollListener() {


                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    LogUtils.i("AbsListView Y:" + listView.getScrollY());
                    LogUtils.i("AbsListView s s:" + scrollState);
                    if (mOnScrollListener != null) {
                        mOnScrollListener.onScrollStateChanged(view, scrollState);
                    }
                    // getCount includes header and footer rows. For example, 20 rows plus a footer
                    // give a count of 21, so the last visible position must reach 20, which is the
                    // footer itself.
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {//判断滚动到底部
                        LogUtils.i("AbsListView:已经滚动到底部了!!!");
                        loadMore();//加载更多功能的代码
                    }



                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (mOnScrollListener != null) {
                        mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                }
            });

        }
    }


    /**
     * Empty hook that subclasses fill in to fetch the next page. It runs every time scrolling
     * settles at the bottom, including while an earlier load is still pending.
     */
    public void loadMore() {

    }

    public void addFooterView() {
        // The footer and its child views are inflated once and reused on later calls.
        if (footerView == null) {
            footerView = View.inflate(mActivity, R.layout.refresh_footer,
                    null);
            textView = (TextView) footerView.findViewById(R.id.text);
            rlBottomLv = (RelativeLayout) footerView
                    .findViewById(R.id.rl_bottom_lv);
            progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
        }
        // Clicks on the footer layer go to this fragment's own click handler.
        rlBottomLv.setOnClickListener(this);
        // Removing the footer first keeps repeated calls from adding it twice.
        listView.removeFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        // Each add resets the footer to the loading state.
        setFooterViewTextNormal();
        listView.addFooterView(footerView);
    }

    public void removeFooterView() {
        listView.removeFooterView(footerView);
    }

    public void setFooterViewTextNormal() {
        // When the spinner is already visible, the text is left as it is.
        if (progressBar.getVisibility() != View.VISIBLE) {
            textView.setText(R.string.pull_to_refresh_refreshing_label);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setFooterViewTextError() {
        textView.setText(R.string.pull_to_refresh_net_error_label);
        progressBar.setVisibility(View.GONE);
    }

    public void setFooterViewTextFail() {
        textView.setText(R.string.pull_to_refresh_net_error_label);
        progressBar.setVisibility(View.GONE);
    }


    public void setFooterViewTextNoData() {
        textView.setText(R.string.pull_to_refresh_no_data_label);
        progressBar.setVisibility(View.GONE);
    }

    public void setFooterViewTextClickMoreData() {
        textView.setText(R.string.pull_to_refresh_click_more_data_label);
        progressBar.setVisibility(View.GONE);
    }
    /**
     * The only place isAll is set, which marks the list as complete for subclasses.
     */
    public void setFooterViewTextNoMoreData() {
        isAll = true;
        textView.setText(R.string.pull_to_refresh_no_more_data_label);
        progressBar.setVisibility(View.GONE);
    }

}
