/*
 * Detects the end of the list, asks its OnLoadMoreListener for more, and keeps a footer TextView
 * whose text shows the load state. Two things lead to loadMore: a scroll that comes to rest with
 * the last adapter item visible, and a tap on the footer after a failure. loadMore resets the
 * loading text unless everything is loaded, then calls the listener. The caller reports the
 * outcome with setFootViewLoadFail or setFootViewLoadAll, and the flags these set decide what the
 * next footer tap and loadMore do.
 */
package com.prilevio.tmkj.teeth.widget.recyclerLoadMore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.DisplayUtil;

/**
 * RecyclerView (with a LinearLayoutManager) that asks for more data when a scroll stops with the
 * last item in sight, and has a footer text (hidden until the caller shows it) for loading,
 * failure (tap to retry) and all-loaded. ExCommonAdapter shows the footer as its last item.
 */
public class ExRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadingMore();
    }

    private final TextView mFooterView;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set by setFootViewLoadFail and cleared by loadMore. Only while it is set does a footer tap
     * retry.
     */
    private boolean mLoadFail;
    /**
     * Set by setFootViewLoadAll. Nothing shown here clears it, and while it is set loadMore leaves
     * the footer text alone.
     */
    private boolean mLoadAll;

    public ExRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dip2px(context, 12);
        mFooterView.setPadding(pad, pad, pad, pad);
        mFooterView.setTextColor(getResources().getColor(R.color.text_grey));
        mFooterView.setText(R.string.pull_to_refresh_refreshing_label);
        mFooterView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts hidden. Of the code here, only setFootViewLoadFail and setFootViewLoadAll make it
        // visible.
        mFooterView.setVisibility(View.GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless the last load failed.
                if (mLoadFail) {
                    loadMore();
                }
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling stops, not on every step. The cast needs a
                // LinearLayoutManager. The last position includes the footer when ExCommonAdapter
                // counts it: with 20 rows plus a footer, the load starts once position 20 is
                // visible.
                if (newState == SCROLL_STATE_IDLE && getAdapter() != null
                        && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (mOnLoadMoreListener == null) {
            return;
        }
        if (!mLoadAll) {
            // Switches back to the loading text before asking again, so a retried load no longer
            // shows the error.
            mLoadFail = false;
            mFooterView.setText(R.string.pull_to_refresh_refreshing_label);
        }
        // The listener is called whether or not mLoadAll is set.
        mOnLoadMoreListener.onLoadingMore();
    }

    public void setOnLoadingMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFootViewLoadFail() {
        mLoadFail = true;
        mFooterView.setText(R.string.pull_to_refresh_net_error_label);
        mFooterView.setVisibility(View.VISIBLE);
    }

    public void setFootViewLoadAll() {
        mLoadAll = true;
        mFooterView.setText(R.string.pull_to_refresh_no_more_data_label);
        mFooterView.setVisibility(View.VISIBLE);
    }
}
