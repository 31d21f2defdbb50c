/*
 * Base for paged lists. initList watches for the list coming to rest at its last row and then
 * calls loadMore. The footer helpers show a loading row or a no-more-data row. curPageNo and isAll
 * are page state that subclasses update and check in loadMore.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.prilevio.tmkj.teeth.R;

/**
 * 分页列表页面的父类：子类给listView赋值后调用initList()，滚动到底部时调用loadMore()。
 */
public abstract class BaseLoadMoreActivity extends TitleBarActivity {

    public ListView listView;
    public int curPageNo = 1;
    public boolean isAll = false;
    public View footerView;
    public TextView textView;
    public ProgressBar progressBar;

    /**
     * 监听列表滚动，停在最后一行时加载下一页
     */
    public void initList() {
        // The scroll listener is wrapped so image loading is not paused while scrolling or
        // flinging (both flags false), and scroll events still reach the inner listener.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false,
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // getCount includes footer rows: with 20 items plus the footer the count
                        // is 21, and loading fires when position 20 is visible. It fires each time
                        // scrolling stops there, so loadMore has to ignore calls while a page is
                        // loading or once isAll is set.
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                                && view.getLastVisiblePosition() == view.getCount() - 1) {
                            loadMore();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }
                }));
    }

    public void loadMore() {
    }

    /**
     * 加上"加载中"底部视图，重复调用不会重复添加
     */
    public void addFooterView() {
        // The footer is inflated only once and then reused.
        if (footerView == null) {
            footerView = View.inflate(mContext, R.layout.refresh_footer, null);
            textView = (TextView) footerView.findViewById(R.id.text);
            progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
        }
        // Removing it first keeps a repeated call from adding it twice.
        listView.removeFooterView(footerView);
        listView.setFooterDividersEnabled(false);
        textView.setText(R.string.pull_to_refresh_refreshing_label);
        progressBar.setVisibility(View.VISIBLE);
        listView.addFooterView(footerView);
    }

    /**
     * Does nothing if addFooterView never ran.
     */
    public void removeFooterView() {
        if (footerView != null) {
            listView.removeFooterView(footerView);
        }
    }

    /**
     * 只改底部文字，isAll由子类设置
     */
    public void setFooterViewTextNoMoreData() {
        // addFooterView must have run first, since textView is only set there.
        textView.setText(R.string.pull_to_refresh_no_more_data_label);
        progressBar.setVisibility(View.GONE);
    }
}
