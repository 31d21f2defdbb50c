/*
 * Base for paged list screens: it binds an empty-text view, a ListView and a SwipeRefreshLayout,
 * and turns their events into hooks that subclasses fill in. Once onCreateView has bound the
 * views, onActivityCreated wires scroll-to-bottom detection, which calls loadMore, and
 * pull-to-refresh, which calls onRefresh with TOP. A reusable footer row shows loading, error,
 * no-data or no-more-data states. startRefresh and stopRefresh toggle the spinner after a 500 ms
 * delay on the UI thread, and onDestroyView unbinds the views.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * loadMore, onRefresh, onItemClick and initData are left empty for subclasses to override; the
 * paging and footer fields are public so subclasses can read and set them.
 */
public abstract class BaseDoctorLoadMoreFragment extends BaseFragment implements Observer,
                                                                                 SwipyRefreshLayout.OnRefreshListener,
                                                                                 AdapterView.OnItemClickListener {
  /**
   * Follows getUserVisibleHint and is updated on each setUserVisibleHint call; it is false before
   * the first call.
   */
  protected boolean isVisible;
  public View footerView;
  public RelativeLayout rlBottomLv;
  public TextView textView;
  public ProgressBar progressBar;
  public SwipyRefreshLayoutDirection mDirection;
  /**
   * Paging defaults are page 1, page size 10 and type 0; nothing in this class changes them.
   */
  public int curPageNo = 1;
  public int PAGECOUNT = 10;
  public int curType = 0;

  @Bind(R.id.lv_consult) ListView listView;

  /**
   * Optional second listener; the listener built in initListLoadMore forwards every scroll event
   * to it when it is non-null.
   */
  public AbsListView.OnScrollListener mOnScrollListener;

  public boolean pauseOnScroll = false;
  public boolean pauseOnFling = false;
  public boolean isFooterViewShow = false;
  /**
   * Set true only by setFooterViewTextNoMoreData; nothing in this class sets it back.
   */
  public boolean isAll = false;
  @Bind(R.id.tv_empty) TextView tvEmpty;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (getUserVisibleHint()) {
      isVisible = true;
    } else {
      isVisible = false;
    }
    LogUtils.i(getFragmentName(), " init  isVisible" + Boolean.toString(isVisible));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout must hold tv_empty, lv_consult and swipe_refresh_layout, or the bind call below
    // throws.
    View view =
        inflater.inflate(R.layout.mine_doctor_consult_item, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  public void applyScrollListener(final AbsListView absListView) {
    // The guard tests the bound listView rather than the argument, so nothing is installed before
    // binding, and the pause listener forwards to no other listener.
    if (listView != null) {
      absListView.setOnScrollListener(
          new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Both calls depend on the views bound in onCreateView, which runs earlier; if binding had not
    // happened, their null checks would turn them into no-ops.
    initListLoadMore();
    init();
  }

  public void init() {
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
          // SwipeRefreshLayout reports no direction, so every pull reaches the shared hook as TOP.
          BaseDoctorLoadMoreFragment.this.onRefresh(SwipyRefreshLayoutDirection.TOP);
        }
      });
      swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.c4));
    }
  }

  @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

  public void applyScrollListener(AbsListView absListView, AbsListView.OnScrollListener OnScrollListener) {
    // The given listener is wrapped, so it still receives every scroll event while ImageLoader
    // pauses on scroll or fling as the two flags say; both flags default to false.
    absListView.setOnScrollListener(
        new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling,
            OnScrollListener));
  }

  public void initListLoadMore() {
    if (listView != null) {
      applyScrollListener(listView, new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
          LogUtils.i("AbsListView Y:" + listView.getScrollY());
          LogUtils.i("AbsListView s s:" + scrollState);
          if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
          }
          //判断是否滚动到底部
          if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
              && (view.getLastVisiblePosition() == view.getCount() - 1)) {
            //加载更多数据
            LogUtils.i("AbsListView:已经滚动到底部了!!!");
            // Example: 10 rows plus the footer give getCount 11, so coming to rest with position
            // 10 visible calls loadMore; the count includes footer views, and each later stop at
            // the bottom calls it again.
            loadMore();
          }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
          if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
          }
        }
      });
    }
  }

  public void loadMore() {
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

  }

  public void initData() {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound fields, which is why the delayed refresh runnables check
    // swipeRefreshLayout for null.
    ButterKnife.unbind(this);
  }

  public void startRefresh() {
    // The Handler takes the calling thread's Looper, so this must be called on a thread that has
    // one; after 500 ms the spinner is set on the UI thread through mActivity, which must be an
    // Activity for the cast to succeed.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        ((android.app.Activity)mActivity).runOnUiThread(new Runnable() {
          @Override public void run() {
            if (swipeRefreshLayout != null) {
              swipeRefreshLayout.setRefreshing(true);
            }
          }
        });
      }
    }, 500);
  }

  public void stopRefresh() {
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        ((android.app.Activity)mActivity).runOnUiThread(new Runnable() {
          @Override public void run() {
            if (swipeRefreshLayout != null) {
              swipeRefreshLayout.setRefreshing(false);
            }
          }
        });
      }
    }, 500);
  }

  @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {

  }

  public void addFooterView() {
    // The footer is inflated once and its three child views are cached; later calls reuse them.
    if (footerView == null) {
      footerView = View.inflate(mActivity, R.layout.refresh_footer, null);
      textView = (TextView) footerView.findViewById(R.id.text);
      rlBottomLv = (RelativeLayout) footerView.findViewById(R.id.rl_bottom_lv);
      progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
    }

    rlBottomLv.setOnClickListener(this);
    // Removing first keeps a repeated call from adding the footer twice.
    listView.removeFooterView(footerView);
    listView.setFooterDividersEnabled(false);
    setFooterViewTextNormal();
    isFooterViewShow = true;
    listView.addFooterView(footerView);
  }

  /**
   * Needs addFooterView to have run, because textView and progressBar are set there; it switches
   * only when the progress bar is hidden, so repeated calls leave the label as it is.
   */
  public void setFooterViewTextNormal() {
    if (progressBar.getVisibility() != View.VISIBLE) {
      textView.setText(R.string.pull_to_refresh_refreshing_label);
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  public void setFooterViewTextError() {
    textView.setText(R.string.pull_to_refresh_net_error_label);
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Shows the same label and state as setFooterViewTextError.
   */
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

  public void setFooterViewTextNoMoreData() {
    // Unlike the other footer states, this one also marks the list as complete.
    isAll = true;
    textView.setText(R.string.pull_to_refresh_no_more_data_label);
    progressBar.setVisibility(View.GONE);
  }
}
