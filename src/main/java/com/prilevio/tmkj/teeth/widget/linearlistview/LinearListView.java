/*
 * Mirrors a ListAdapter into plain LinearLayout children. setAdapter moves the data observer to
 * the new adapter and rebuilds the rows. Every change or invalidation rebuilds all rows from
 * scratch without recycling, since each rebuild asks the adapter for new views.
 */
package com.prilevio.tmkj.teeth.widget.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Non-scrolling list: a LinearLayout holding one child per adapter row, rebuilt whenever the
 * adapter's data changes.
 */
public class LinearListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A single observer instance lets the exact same object be unregistered from the old adapter.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops a replaced adapter from still rebuilding this view when its
        // data changes.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setupChildren() {
        // Every rebuild removes all children; a null adapter leaves the layout empty.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each row captures its own position. The id is fetched from the adapter at click
            // time, so it reflects the data at that moment.
            final int position = i;
            // No view is offered for reuse, and passing this layout as the parent lets the adapter
            // create fitting layout params.
            final View child = mAdapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the rows exist still
                    // receives clicks.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(LinearListView.this, child, position, mAdapter.getItemId(position));
                    }
                }
            });
            addView(child);
        }
    }
}
