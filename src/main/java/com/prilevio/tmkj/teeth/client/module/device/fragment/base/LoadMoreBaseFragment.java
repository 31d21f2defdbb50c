/*
 * Adds paging to a list fragment: when the list stops scrolling with its last row visible,
 * loadMore is called, and a footer row shows loading, error, no-data, click-for-more or
 * no-more-data text. curPageNo and isAll are public paging state for subclasses; this class only
 * sets isAll, in the no-more-data state. addFooterView must run before any footer text method,
 * because those methods use views created there.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class LoadMoreBaseFragment extends AbsListViewBaseFragment {

    /**
     * Page counter starting at 1; nothing here advances or resets it.
     */
    public int curPageNo = 1;
    private View footerView;
    private RelativeLayout rlBottomLv;
    private ProgressBar progressBar;
    private TextView textView;


    /**
     * Once true it stays true here; the scroll listener does not check it, so loadMore overrides
     * must.
     */
    public boolean isAll = false;

    public LoadMoreBaseFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 监听listview滚动到底部的事件，然后回调loadmore来加载下一页数据
     */
    public void initList() {
        applyScrollListener(listView, new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("AbsListView Y:" + listView.getScrollY());
                // getCount includes the footer once it is added, so with 20 rows plus footer the
                // call fires when position 20, the footer, is visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    LogUtils.i("AbsListView:已经滚动到底部了!!!");
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public void loadMore() {

    }

    /**
     * 添加 footer view
     */
    public void addFooterView() {
        // The footer is inflated once and reused on later calls.
        if (footerView == null) {
            footerView = View.inflate(mActivity, R.layout.refresh_footer, null);
            textView = (TextView) footerView.findViewById(R.id.text);
            rlBottomLv = (RelativeLayout) footerView.findViewById(R.id.rl_bottom_lv);
            progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
        }
        rlBottomLv.setOnClickListener(this);
        // Removing before adding keeps repeated calls from stacking a second footer.
        listView.removeFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        setFooterViewTextNormal();
        listView.addFooterView(footerView);
    }

    /**
     * 移除 footer view
     */
    public void removeFooterView() {
        listView.removeFooterView(footerView);
    }

    /**
     * footer view 显示出来  文字 默认显示为加载中
     */
    public void setFooterViewTextNormal() {
        // When the progress bar is already visible the text is left unchanged, so only a switch
        // out of another state rewrites the loading label.
        if (progressBar.getVisibility() != View.VISIBLE) {
            textView.setText(R.string.pull_to_refresh_refreshing_label);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * footer view 没有网络的时候文字
     */
    public void setFooterViewTextError() {
        textView.setText(R.string.pull_to_refresh_net_error_label);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * footer view 下载失败文字
     */
    public void setFooterViewTextFail() {
        textView.setText(R.string.pull_to_refresh_net_error_label);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * footer view 无数据文字
     */
    public void setFooterViewTextNoData() {
        textView.setText(R.string.pull_to_refresh_no_data_label);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * footer view 点击更多文字
     */
    public void setFooterViewTextClickMoreData() {
        textView.setText(R.string.pull_to_refresh_click_more_data_label);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * footer view 无更多数据文字
     */
    public void setFooterViewTextNoMoreData() {
        // Marks the list as fully loaded before showing the final text.
        isAll = true;
        textView.setText(R.string.pull_to_refresh_no_more_data_label);
        progressBar.setVisibility(View.GONE);
    }
}
