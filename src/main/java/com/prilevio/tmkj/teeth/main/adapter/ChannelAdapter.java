/*
 * Shows a member's medals in a RecyclerView, one circular-cropped medal picture per item. Each
 * PersonViewHolder takes the item-click listener current when the holder is created and forwards
 * clicks with the adapter position. When the adapter's memberId equals the logged-in member's id,
 * a click also opens MineMedalActivity on an achievement page built from that id. memberId can
 * change through setMemberId, and the click handler reads it at click time.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.MineMedalActivity;
import com.prilevio.tmkj.teeth.dao.MedelListBean;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] mArrayStatusString;
    private LayoutInflater mInflater;
    private List<MedelListBean> mDatas;



    /**
     * Copied into each holder when it is created, so a listener set after holders exist only
     * reaches holders made later.
     */
    private OnItemClickListener mOnItemClickListener;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    /**
     * Compared against the logged-in member's id on each click to decide whether the achievement
     * page opens.
     */
    private String memberId = "";

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ChannelAdapter(Context context, String memberId, List<MedelListBean> data) {
        mInflater = LayoutInflater.from(context);
        mDatas = data;
        this.memberId = memberId;
        // A null list becomes an empty one so getItemCount and binding never dereference null.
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
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, while attachToRoot is false because the
        // RecyclerView adds the item view itself.
        final View view = mInflater.inflate(R.layout.page_recycle_view_gallery_item, parent, false);
        PersonViewHolder holder = new PersonViewHolder(view, mOnItemClickListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, which only builds PersonViewHolder, so this
        // cast holds.
        PersonViewHolder vholder = (PersonViewHolder) holder;
        bindData(vholder, position);
    }

    private void bindData(final PersonViewHolder holder, final int position) {
        // Each bind loads the medal picture of the item at this position with circular-crop
        // options.
        ImageLoader.getInstance().displayImage(mDatas.get(position).getMedelPic(), holder.ivUserHeaderShow, Options.getListCirCleOptions());

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Declared as an inner, non-static class so its click handler can read the adapter's current
     * memberId and getMemberId().
     */
    public final class PersonViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user_header_show)
        ImageView ivUserHeaderShow;

        private OnItemClickListener mVHOnItemClickListener;

        public PersonViewHolder(final View itemView, OnItemClickListener mOnItemClickListener) {
            super(itemView);
            // Fills ivUserHeaderShow through the matching ViewBinder. It must run before any bind
            // uses that field.
            ButterKnife.bind(this, itemView);
            mVHOnItemClickListener = mOnItemClickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVHOnItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an item is
                        // being removed, and the listener receives it unchanged.
                        mVHOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }

                    // Only the logged-in member's own medals open the achievement page
                    if (TextUtils.equals(memberId, ApplicationLoginInfo.getInstance().getMemberId())) {
                        // At this point getMemberId() equals the logged-in id, so the page URL and
                        // title always refer to the current user's achievements.
                        Bundle b = new Bundle();
                        b.putString("work_url", "http://os.app.example/app/shownAchievement?memberId=" + getMemberId());
                        b.putString("work_title", itemView.getContext().getResources().getString(R.string.accomplishment_pavilion));
                        Util.startActivity(itemView.getContext(), MineMedalActivity.class, b);
                    }
                }
            });
        }
    }
}
