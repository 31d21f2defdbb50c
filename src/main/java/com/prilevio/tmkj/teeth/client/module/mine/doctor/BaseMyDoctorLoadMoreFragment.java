/*
 * Base for paged list screens that binds an empty-view LinearLayout, a ListView and a
 * SwipyRefreshLayout, and routes their events to hooks that subclasses fill in. onActivityCreated
 * only registers the fragment itself as the refresh listener, so the layout's direction reaches
 * onRefresh unchanged. Scroll-to-bottom detection is installed only when a subclass calls
 * initListLoadMore. A reusable footer row shows loading, error or end states, startRefresh and
 * stopRefresh toggle the spinner after 500 ms on the UI thread, and onDestroyView unbinds the
 * views.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
 * Hooks left empty for subclasses are loadMore, onRefresh, onItemClick and initData, which here
 * takes a boolean.
 */
public abstract class BaseMyDoctorLoadMoreFragment extends BaseFragment implements Observer,
                                                                                   SwipyRefreshLayout.OnRefreshListener,
                                                                                   AdapterView.OnItemClickListener {
  /**
   * Mirrors getUserVisibleHint after each setUserVisibleHint call; it is false before the first
   * call.
   */
  protected boolean isVisible;
  public View footerView;
  public RelativeLayout rlBottomLv;
  public TextView textView;
  public ProgressBar progressBar;
  public SwipyRefreshLayoutDirection mDirection;
  /**
   * Defaults are page 1, page size 10 and type 0; this class never changes them.
   */
  public int curPageNo = 1;
  public int PAGECOUNT = 10;
  public int curType = 0;

  @Bind(R.id.lv_consult) ListView listView;

  public AbsListView.OnScrollListener mOnScrollListener;

  public boolean pauseOnScroll = false;
  public boolean pauseOnFling = false;
  public boolean isFooterViewShow = false;
  public boolean isAll = false;
  /**
   * Bound from view_empty, so that id must name a LinearLayout or binding fails.
   */
  @Bind(R.id.view_empty) LinearLayout emptyView;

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
    // Binding runs right after inflation; a missing view_empty, lv_consult or swipe_refresh_layout
    // makes it throw.
    View view = inflater.inflate(R.layout.mine_new_doctor_fragment_layout, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  public void applyScrollListener(final AbsListView absListView) {
    // The guard tests the bound listView, not the argument, so nothing is installed before
    // binding.
    if (listView != null) {
      absListView.setOnScrollListener(
          new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initListLoadMore is not called here, so loadMore fires only after a subclass installs the
    // scroll listener itself.
    init();
  }

  public void init() {
    if (swipeRefreshLayout != null) {
      // With the fragment as the listener, onRefresh receives whichever direction the
      // SwipyRefreshLayout reports.
      swipeRefreshLayout.setOnRefreshListener(this);
    }
  }

  @Bind(R.id.swipe_refresh_layout) SwipyRefreshLayout swipeRefreshLayout;

  public void applyScrollListener(AbsListView absListView, AbsListView.OnScrollListener OnScrollListener) {
    // The supplied listener is wrapped so it keeps receiving scroll events while ImageLoader
    // pauses according to the two flags, both false by default.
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
            // Example: 20 rows plus the footer give getCount 21; coming to rest with position 20
            // on screen calls loadMore, and every later idle stop there calls it again.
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

  public void initData(boolean init) {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null, which the delayed refresh runnables guard against.
    ButterKnife.unbind(this);
  }

  public void startRefresh() {
    // Must be called on a thread with a Looper, because the Handler binds to it; after 500 ms the
    // spinner is switched on the UI thread through mActivity, which must be an Activity.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        ((Activity) mActivity).runOnUiThread(new Runnable() {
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
    // Inflated once, with its child views cached; later calls only re-attach the same footer.
    if (footerView == null) {
      footerView = View.inflate(mActivity, R.layout.refresh_footer, null);
      textView = (TextView) footerView.findViewById(R.id.text);
      rlBottomLv = (RelativeLayout) footerView.findViewById(R.id.rl_bottom_lv);
      progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
    }

    rlBottomLv.setOnClickListener(this);
    // Removing before adding keeps repeated calls from stacking duplicate footers.
    listView.removeFooterView(footerView);
    listView.setFooterDividersEnabled(false);
    setFooterViewTextNormal();
    isFooterViewShow = true;
    listView.addFooterView(footerView);
  }

  /**
   * Requires addFooterView to have run first, since it sets textView and progressBar; it changes
   * the label only while the progress bar is hidden.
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
   * Identical in effect to setFooterViewTextError.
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
    // The only place that sets isAll; no method in this class clears it.
    isAll = true;
    textView.setText(R.string.pull_to_refresh_no_more_data_label);
    progressBar.setVisibility(View.GONE);
  }
}
