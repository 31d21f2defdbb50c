/*
 * Shows a list of months in a RecyclerView, one text cell per MonthBean, where each cell's text
 * color and state marker follow the bean's flags. Every holder is built from the same layout and
 * keeps the click listener held when it was created. Clicks report the holder's current adapter
 * position back to that listener.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.MonthBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MonthRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<MonthBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    @Bind(R.id.tv_month)
    TextView tvMonth;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    private String memberId = "";
    private String[] mArrayStatusString;

    public MonthRecordAdapter(Context context, List<MonthBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        // A null list becomes an empty one, so getItemCount and bindData never dereference null; a
        // non-null list is kept by reference, so outside changes show only after the caller
        // notifies the adapter.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        imageLoader = ImageLoader.getInstance();
        displayImageOptions = Options.getListCirCleOptions();
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.family_day_text_item, parent, false);
        // There is a single view type, so viewType is ignored; the listener is passed in now, so
        // one set later does not reach holders already made.
        PersonViewHolder holder = new PersonViewHolder(view, mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns PersonViewHolder.
        bindData((PersonViewHolder) holder, position);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    private void bindData(PersonViewHolder holder, final int position) {
        holder.tvMonth.setText(mDatas.get(position).getMonth());
        // A bean with canNotClick true gets the pale color #a9f3e5, any other gets white.
        holder.tvMonth.setTextColor(mDatas.get(position).isCanNotClick()?
                                Color.parseColor("#a9f3e5"):Color.WHITE);
        // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not the
        // month is selected.
        holder.tvState.setVisibility(mDatas.get(position).isSelect()?View.VISIBLE:View.INVISIBLE);
    }

    public final class PersonViewHolder extends RecyclerView.ViewHolder {

        private OnItemClickListener mVHOnItemClickListener;

        @Bind(R.id.tv_month)
        TextView tvMonth;

        @Bind(R.id.tv_state)
        TextView tvState;


        public PersonViewHolder(View itemView, OnItemClickListener mOnItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mVHOnItemClickListener = mOnItemClickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, not at bind time, and can be
                    // RecyclerView.NO_POSITION (-1) during a pending update, which is passed
                    // through unchanged.
                    if(mVHOnItemClickListener != null) {
                        mVHOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
