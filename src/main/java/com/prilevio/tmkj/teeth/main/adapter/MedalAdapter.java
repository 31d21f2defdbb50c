/*
 * Shows achievement medals in a RecyclerView, one round image per entry. The constructor keeps the
 * given list, putting an empty list in place of null, so the item count and binding never meet a
 * null list. onCreateViewHolder inflates each row and hands it whatever click listener is set at
 * that moment. onBindViewHolder chooses the grey or the normal image from the entry's status. A
 * tap on a row goes back to that listener with the row view and its current adapter position.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ShowAchievementBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater mInflater;
    /**
     * The caller's list is kept as passed, not copied, so the caller and this adapter work on the
     * same entries.
     */
    private List<ShowAchievementBean.AllMmiBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private String memberId = "";
    private String[] mArrayStatusString;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Call this before the RecyclerView creates its rows: each holder copies the listener once,
     * when it is built, so rows made earlier keep the old listener or none.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public MedalAdapter(Context context, String memberId, List<ShowAchievementBean.AllMmiBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.memberId = memberId;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        imageLoader = ImageLoader.getInstance();
        // The loader and options are set up here, but bindData gets its own from
        // ImageLoader.getInstance() and Options.getListCirCleOptions() on each bind.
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
        View view = mInflater.inflate(R.layout.medal_item,
                parent, false);
        PersonViewHolder holder = new PersonViewHolder(view,mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((PersonViewHolder) holder, position);
    }
    /**
     * A status of exactly 1 shows getGreyImg(); any other status, such as 0 or 2, shows getImg().
     */
    private void bindData(PersonViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(mDatas.get(position).getStatus()== 1 ?
                mDatas.get(position).getGreyImg() :
                mDatas.get(position).getImg(),holder.ivUserHeaderShow, Options.getListCirCleOptions());
    }

    public final class PersonViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor from the iv_user_header_show id in
         * medal_item.
         */
        @Bind(R.id.iv_user_header_show)
        ImageView ivUserHeaderShow;


        private OnItemClickListener mVHOnItemClickListener;

        public PersonViewHolder(View itemView, OnItemClickListener mOnItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mVHOnItemClickListener = mOnItemClickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVHOnItemClickListener != null) {
                        // getAdapterPosition() gives the row's position at tap time, which can
                        // differ from the position it was bound at, and is NO_POSITION (-1) while
                        // a layout change is still pending.
                        mVHOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

}
