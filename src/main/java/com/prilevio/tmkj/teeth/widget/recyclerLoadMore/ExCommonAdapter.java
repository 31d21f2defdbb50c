/*
 * Inflates mLayoutId for each data row and passes the holder and item to convert, which subclasses
 * implement. When attached to an ExRecyclerView, it takes that view's footer and reports one extra
 * item. That item's position equals the data size and its view type is TYPE_FOOTER.
 */
package com.prilevio.tmkj.teeth.widget.recyclerLoadMore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of one row layout over a list; on an ExRecyclerView it adds that view's load-more
 * footer as the last item.
 */
public abstract class ExCommonAdapter<T> extends RecyclerView.Adapter<ExViewHolder> {

    /**
     * Negative, so it cannot clash with the 0 used for data rows.
     */
    private static final int TYPE_FOOTER = -1;

    protected Context mContext;
    private final int mLayoutId;
    /**
     * Kept as the same list object that was passed in, so a caller that changes it must still
     * notify the adapter.
     */
    protected List<T> mDatas;
    private View mFooterView;

    public ExCommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    protected abstract void convert(ExViewHolder holder, T item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof ExRecyclerView) {
            // The footer is fetched when the adapter is attached. On any other RecyclerView it
            // stays null, and getItemCount reports only the data.
            mFooterView = ((ExRecyclerView) recyclerView).getFooterView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One past the last data row, which exists only when the footer is counted.
        return position == mDatas.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public ExViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Wraps the footer view owned by the ExRecyclerView instead of inflating one.
            return new ExViewHolder(mFooterView);
        }
        return new ExViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ExViewHolder holder, int position) {
        // The footer is not bound here; ExRecyclerView sets its text and visibility.
        if (position < mDatas.size()) {
            convert(holder, mDatas.get(position));
        }
    }
}
