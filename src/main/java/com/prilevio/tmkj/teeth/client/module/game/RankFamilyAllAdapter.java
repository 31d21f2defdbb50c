/*
 * Renders ranked members of a brushing activity as list rows and supplies click listeners for
 * actions on ranking rows. getView reuses each row through a ViewHolder stored as the view's tag.
 * It fills rank, name, score, city and avatar from a MyRankVoBean and shows the "me" badge only on
 * the logged-in member's row. Each listener class takes a member bean and a holder from its
 * caller. One of them sends a sync reminder through HttpManager and, on success, hides that
 * holder's sync button and calls the NotifySucListener registered with setListener.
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

public class RankFamilyAllAdapter extends ArrayAdapter<GetNewBrushingActivityDetailsBean.MyRankVoBean> {

    private boolean isNeedShowAll = false;
    /**
     * Read only by getView, which takes a separate branch when it equals 2; the default -2 falls
     * into the other branch.
     */
    private int isStart = -2;
    private int[] colors = {Color.parseColor("#ffb910"), Color.parseColor("#fe6941"),
            Color.parseColor("#2cabee"), Color.parseColor("#dee0e1")};
    private Integer[] drawableRes = new Integer[]{R.drawable.gold, R.drawable.silver, R.drawable.copper};
    NotifySucListener mListener;
    ColorDialog dialog;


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
     * The context and list go to the base adapter. headOptions, inherited from it, is set to the
     * circle-with-shadow options that getView passes when loading each avatar.
     */
    public RankFamilyAllAdapter(Context ctx, List<GetNewBrushingActivityDetailsBean.MyRankVoBean> l) {
        super(ctx, l);
        headOptions = Options.getListCirCleWithShadowOptions();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated. It uses
        // parent for layout params but is not attached to it. The holder is stored as the tag so
        // later calls with a reused row skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.game_rank_national_rankings_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetNewBrushingActivityDetailsBean.MyRankVoBean mBean = getItem(position);
        // The rank colour is reset to grey on every call so a reused row always starts from the
        // same colour.
        holder.tvRank.setText(mBean.getOrderNum() + "");
        holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
        // A null or empty name falls back to the no_name string resource, since TextUtils.isEmpty
        // treats both as empty.
        holder.tvName.setText(TextUtils.isEmpty(mBean.getName()) ? ctx.getResources().getString(R.string.no_name) : mBean.getName());
        // The int cast keeps any decimal part out of the text; for a fractional score such as 87.9
        // the row shows 87.
        holder.tvScore.setText(((int) mBean.getScore()) + "");
        // Both visibilities are set on every call because a reused view keeps whatever visibility
        // its previous item left.
        holder.tvScoreUnit.setVisibility(View.GONE);
        holder.tvScore.setVisibility(View.VISIBLE);
        // A null or empty city is replaced by a fixed placeholder text.
        holder.tvLocation.setText(TextUtils.isEmpty(mBean.getCity()) ? "地球" : mBean.getCity());

        TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, holder.tvScore);
        TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.RANK, holder.tvRank);

        // Hands the avatar URL to the inherited imageLoader together with the circular options set
        // in the constructor.
        imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);

        // When isStart is 2, the rank text and grey colour are applied again. In both branches the
        // "me" badge is visible only when the bean's member id equals the logged-in member's id,
        // and hidden otherwise so a reused row drops the badge.
        if (isStart == 2) {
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
     * The constructor fills these fields through ButterKnife.bind, which fails if the row layout
     * lacks any of the eleven ids.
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

    //提醒成员同步数据的点击监听
    public class SyOnClickListener implements View.OnClickListener {

        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        /**
         * This is RankAdapter's holder type, not this adapter's, so the caller must pass a row
         * from that adapter.
         */
        RankAdapter.ViewHolder holder;

        public SyOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean,
                                 RankAdapter.ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        /**
         * Sends a reminder from the logged-in member to the bean's member. Only a 200 result that
         * is a RemindsTheSynDataResponse toasts its message, makes tvSy INVISIBLE so it keeps its
         * layout space, and calls mListener if one is set. A 200 of another response type does
         * nothing. A null response or any other code goes to ErrorResponseUtil.
         */
        @Override
        public void onClick(View v) {
            HttpManager.getInstance().remindsTheSynData(ctx,
                    ApplicationLoginInfo.getInstance().getMemberId(),
                    bean.getMemberId(),
                    new Observer() {
                        @Override
                        public void update(Observable o, BaseResponse response) throws Exception {
                            if (response != null && response.getResultCode() == 200) {
                                if (response instanceof RemindsTheSynDataResponse) {
                                    RemindsTheSynDataResponse mRemindsTheSynDataResponse =
                                            ((RemindsTheSynDataResponse) response);
                                    ToastManager.showShort(ctx, mRemindsTheSynDataResponse.getMsg());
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

    public class PersonPraiseOnClickListener implements View.OnClickListener {

        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        RankAdapter.ViewHolder holder;

        public PersonPraiseOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean,
                                           RankAdapter.ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        /**
         * Opens PersonNewDetailActivity with the clicked member's id under the key person_id.
         */
        @Override
        public void onClick(View v) {
            Bundle mBundle = new Bundle();
            mBundle.putString("person_id", bean.getMemberId());
            Util.startActivity(ctx, PersonNewDetailActivity.class, mBundle);
        }
    }

    public class PersonOnClickListener implements View.OnClickListener {

        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        ViewHolder holder;

        public PersonOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean,
                                     ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        /**
         * Only marks the praise icon as selected on this row; no request is sent and nothing in
         * this class clears the state.
         */
        @Override
        public void onClick(View v) {
            holder.ivPriseState.setSelected(true);
        }
    }

    /**
     * Set through setListener and called once for each successful reminder in SyOnClickListener.
     */
    public interface NotifySucListener {
        void NotifySuc();
    }
}
