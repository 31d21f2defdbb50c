/*
 * Builds the rows of a ranking list from MyRankVoBean entries, filling a recycled ViewHolder for
 * each row with rank, medal, avatar, name, city, score and a badge for the signed-in member.
 * getView chooses how the rank is shown from the row position and the isStart mode, which callers
 * set before the list is drawn. The listener classes act on a single row: they open a member's
 * detail screen, mark the praise image, or send a remind request through HttpManager. A successful
 * remind request hides the remind button and tells the registered NotifySucListener.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.client.module.family.PersonNewDetailActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.RemindsTheSynDataResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.List;

/**
 * 排行适配器
 */
public class RankAllAdapter extends ArrayAdapter<GetNewBrushingActivityDetailsBean.MyRankVoBean> {

    private boolean isNeedShowAll = false;
    /**
     * Display mode read by getView. Only the value 2 switches the rank text to the server-supplied
     * order number in grey; the default -2, like any other value, numbers rows by list position.
     */
    private int isStart = -2;

    ColorDialog dialog;
    /**
     * getView indexes both arrays by row position, and only for positions 0 to 2. colors gives the
     * rank text colour and drawableRes the medal image, so position 1 gets the second colour and
     * R.drawable.silver.
     */
    private int[] colors = new int[]{Color.parseColor("#ffb910"), Color.parseColor("#fe6941"), Color.parseColor("#2cabee"), Color.parseColor("#dee0e1")};
    private Integer[] drawableRes = new Integer[]{R.drawable.gold, R.drawable.silver, R.drawable.copper};

    public boolean isNeedShowAll() {
        return isNeedShowAll;
    }

    public void setNeedShowAll(boolean needShowAll) {
        isNeedShowAll = needShowAll;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public NotifySucListener getListener() {
        return mListener;
    }

    public void setListener(NotifySucListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Optional callback, invoked by SyOnClickListener after a successful remind request. When it
     * is null the request still runs, but nothing is notified.
     */
    NotifySucListener mListener;

    public interface NotifySucListener {
        void NotifySuc();
    }

    public RankAllAdapter(Context ctx, List<GetNewBrushingActivityDetailsBean.MyRankVoBean> list) {
        super(ctx, list);
        // headOptions is inherited from the base adapter and passed with every avatar load in
        // getView, so it must be set here, before the first row is drawn.
        headOptions = Options.getListCirCleOptions(-1, 2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a row is inflated and its holder stored as the view tag only once,
        // and later calls reuse that tag. Every view property touched below must therefore be set
        // on each branch, or the row keeps the previous item's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.game_rank_national_rankings_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetNewBrushingActivityDetailsBean.MyRankVoBean mBean = getItem(position);
        // The rank is position plus one, so position 0 shows "1". The isStart check further down
        // may overwrite this text.
        holder.tvRank.setText(position + 1 + "");
        holder.tvLocation.setVisibility(View.VISIBLE);
        // Positions 0 to 2 replace the rank number with a medal image. From position 3 on, the
        // image is hidden and the number is shown in grey; for example, position 4 shows "5".
        switch (position) {
            case 0:
            case 1:
            case 2:
                holder.ivRankDetail.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                holder.tvRank.setTextColor(colors[position]);
                holder.ivRankDetail.setImageResource(drawableRes[position]);
                break;
            default:
                holder.ivRankDetail.setVisibility(View.GONE);
                holder.tvRank.setVisibility(View.VISIBLE);
                holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
                break;
        }
        if (position < 3) {
            holder.tvRank.setTextColor(colors[position]);
        } else {
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
        }
        holder.tvName.setText(TextUtils.isEmpty(mBean.getName()) ? ctx.getResources().getString(R.string.no_name) : mBean.getName());
        holder.tvScore.setText(((int) mBean.getScore()) + "");
        holder.tvScoreUnit.setVisibility(View.GONE);
        holder.tvScore.setVisibility(View.VISIBLE);
        // A null or empty city falls back to fixed placeholder text rather than leaving the label
        // blank.
        holder.tvLocation.setText(TextUtils.isEmpty(mBean.getCity()) ? "地球" : mBean.getCity());
        TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, holder.tvScore);
        TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.RANK, holder.tvRank);
        //头像
        imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);

        // In mode 2 the rank text becomes getOrderNum in grey, but the medal switch above still
        // applies. Rows 0 to 2 therefore keep tvRank hidden and show only the medal.
        if (isStart == 2) {
            // The badge shows when the signed-in member id equals this row's id. TextUtils.equals
            // also counts two null ids as equal.
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
            holder.tvRank.setText(mBean.getOrderNum() + "");
        } else {
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    /**
     * The fields stay non-private because the generated binder assigns them directly. The
     * constructor fills them all at once and fails if the row layout lacks any of the ids.
     */
    static class ViewHolder {
        @Bind(R.id.tv_rank)
        public TextView tvRank;
        @Bind(R.id.iv_rank_detail)
        public ImageView ivRankDetail;
        @Bind(R.id.iv_user)
        public ImageView ivUser;
        @Bind(R.id.tv_me)
        public RoundTextView tvMe;
        @Bind(R.id.tv_name)
        public TextView tvName;
        @Bind(R.id.tv_location)
        public TextView tvLocation;
        @Bind(R.id.tv_score)
        public TextView tvScore;
        @Bind(R.id.tv_score_unit)
        public TextView tvScoreUnit;
        @Bind(R.id.tv_sy)
        public RoundTextView tvSy;
        @Bind(R.id.tv_prise_count)
        public TextView tvPriseCount;
        @Bind(R.id.iv_prise_state)
        public ImageView ivPriseState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class PersonPraiseOnClickListener implements View.OnClickListener {
        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        RankAdapter.ViewHolder holder;

        public PersonPraiseOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean, RankAdapter.ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Only the row's member id travels to the detail screen, under the "person_id" key.
            Bundle mBundle = new Bundle();
            mBundle.putString("person_id", bean.getMemberId());
            Util.startActivity(ctx, PersonNewDetailActivity.class, mBundle);
        }
    }

    public class PersonOnClickListener implements View.OnClickListener {
        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        ViewHolder holder;

        public PersonOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean, ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Only the selected state of the praise image changes; no request is sent.
            holder.ivPriseState.setSelected(true);
        }
    }

    public class SyOnClickListener implements View.OnClickListener {
        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        RankAdapter.ViewHolder holder;

        public SyOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean, RankAdapter.ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The request names the signed-in member as sender and the row's member as recipient.
            // The callback runs later, when the response arrives.
            HttpManager.getInstance().remindsTheSynData(ctx, ApplicationLoginInfo.getInstance().getMemberId(), bean.getMemberId(), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    // Success requires a non-null response with result code 200 that is a
                    // RemindsTheSynDataResponse. A code-200 response of another type does nothing,
                    // and every other case goes to ErrorResponseUtil.
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof RemindsTheSynDataResponse) {
                            RemindsTheSynDataResponse mRemindsTheSynDataResponse = (RemindsTheSynDataResponse) response;
                            ToastManager.showShort(ctx, mRemindsTheSynDataResponse.getMsg());
                            // INVISIBLE hides the remind button but keeps its space, so the row
                            // layout does not shift. The listener is notified only after the
                            // button is hidden.
                            holder.tvSy.setVisibility(View.INVISIBLE);
                            if (mListener != null) {
                                mListener.NotifySuc();
                            }
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(ctx, response);
                    }

                }
            });
        }
    }
}
