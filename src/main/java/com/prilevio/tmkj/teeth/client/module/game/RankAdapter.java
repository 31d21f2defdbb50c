/*
 * Renders the rows of a member ranking list, one MemberRankVoListBean per row, and handles two row
 * actions: reminding another member to sync and opening a member's profile. getView reuses
 * inflated rows through a ViewHolder and fills rank, name, score and avatar in a fixed sequence of
 * blocks. Later blocks overwrite what earlier ones set, so a row's final look comes from the last
 * block that touches each view. isStart, isNeedShowAll and the member's sync flag decide whether
 * the rank shows a medal, the list position, the server order number or "--". A successful remind
 * reports back through NotifySucListener.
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

import java.text.DecimalFormat;
import java.util.List;

public class RankAdapter extends ArrayAdapter<GetBrushingActivityDetailsBean.MemberRankVoListBean> {

    /**
     * Read only when isStart is 2. True keeps medal images on the first three positions; false
     * shows the number on every row.
     */
    private boolean isNeedShowAll = false;
    /**
     * Starts at -2, and getView only tests for 1 and 2. Medals and order numbers need 2, the
     * remind button needs 1, and the unsync label needs either.
     */
    private int isStart = -2;

    /**
     * Rank text colours indexed by row position; getView reads only indexes 0 to 2.
     */
    private int[] colors = {Color.parseColor("#ffb910"), Color.parseColor("#fe6941"), Color.parseColor("#2cabee"),
            Color.parseColor("#dee0e1")};

    /**
     * Medal images for positions 0, 1 and 2, indexed the same way as colors.
     */
    private Integer[] drawableRes = {R.drawable.gold, R.drawable.silver, R.drawable.copper
    };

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
     * Called after a remind succeeds. It may stay null, which SyOnClickListener checks.
     */
    NotifySucListener mListener;

    /**
     * headOptions, inherited from ArrayAdapter, holds the circular-with-shadow options used when
     * loading each avatar.
     */
    public RankAdapter(Context ctx, List<GetBrushingActivityDetailsBean.MemberRankVoListBean> items) {
        super(ctx, items);
        headOptions = Options.getListCirCleWithShadowOptions();
    }

    /**
     * A recycled row keeps whatever its last item set. For that reason each view's visibility,
     * text and colour are set on every path below.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(ctx).inflate(R.layout.family_game_rank_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetBrushingActivityDetailsBean.MemberRankVoListBean mBean = getItem(position);
        // The default rank is the 1-based position, so position 0 shows "1". State 2 replaces it
        // with the server order number, and unsynced members get "--".
        holder.tvRank.setText(1 + position + "");
        if (getIsStart() == 2) {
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
        } else {
            holder.ivRankDetail.setVisibility(View.GONE);
            holder.tvRank.setVisibility(View.VISIBLE);
        }
        // Overrides the switch's colour. Outside state 2, a synced member in the first three
        // positions keeps colors[position]; the state 2 and unsynced blocks later reset it to
        // grey.
        if (position < 3) {
            holder.tvRank.setTextColor(colors[position]);
        } else {
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
        }
        holder.tvSy.setOnClickListener(new SyOnClickListener(mBean, holder));
        holder.tvName.setText(TextUtils.isEmpty(mBean.getName()) ? ctx.getResources().getString(R.string.no_name) : mBean.getName());
        // Positive scores get two decimals, so 85.5 becomes "85.50". Zero or a negative score
        // shows "--".
        holder.tvScore.setText(mBean.getScore() > 0 ? "" + new DecimalFormat("0.00").format(mBean.getScore()) : "--");

        if (ctx != null) {
            if (mBean.getScore() > 0) {
            }
            if (mBean.getScore() > 0) {
                holder.tvScoreUnit.setVisibility(View.VISIBLE);
            } else {
                holder.tvScoreUnit.setVisibility(View.GONE);
            }
            // In states 1 and 2, an unsynced member shows the unsync label in place of the score.
            // This holds even when the score is zero and the unit was just hidden.
            if (mBean.getIsSyn() == 0 && (isStart == 2 || isStart == 1)) {
                holder.tvScoreUnit.setText(R.string.unsync);
                holder.tvScore.setVisibility(View.GONE);
                holder.tvScoreUnit.setVisibility(View.VISIBLE);
            } else {
                holder.tvScoreUnit.setText(R.string.score);
                holder.tvScore.setVisibility(View.VISIBLE);
            }
            // The background is line_grey once the member has been reminded (isRemind 1), and c4
            // otherwise.
            holder.tvSy.getDelegate().setBackgroundColor(
                    mBean.getIsRemind() == 1 ? ctx.getResources().getColor(R.color.line_grey) : ctx
                            .getResources().getColor(R.color.c4));
            // Shown only for other unsynced members; the line below hides it outside state 1.
            holder.tvSy.setVisibility(mBean.getIsSyn() == 0 && !TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId()) ? View.VISIBLE : View.GONE);
            TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, holder.tvScore);
            TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, holder.tvRank);
        }
        holder.tvSy.setVisibility(getIsStart() == 1 ? holder.tvSy.getVisibility() : View.GONE);
        // The avatar is loaded from the bean's head picture with headOptions, and tapping it opens
        // that member's profile.
        imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);
        holder.ivUser.setOnClickListener(new PersonOnClickListener(mBean, holder));
        // Traced case: state 2, isNeedShowAll false, synced member at position 0. The switch
        // showed the gold medal and hid the number, but this block hides the medal, shows the
        // number in grey and sets it to getOrderNum().
        if (isStart == 2) {
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }
            if (isNeedShowAll) {
                holder.ivRankDetail.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
                holder.tvRank.setVisibility(holder.tvRank.getVisibility());
            } else {
                holder.ivRankDetail.setVisibility(View.GONE);
                holder.tvRank.setVisibility(View.VISIBLE);
            }
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
            holder.tvRank.setText("" + mBean.getOrderNum());
        } else {
            // Outside state 2, the me marker is the only change, and the rank text stays the
            // 1-based position.
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }
        }
        // This runs last, so an unsynced member shows "--" in grey with no medal, whatever the
        // state or position.
        if (mBean.getIsSyn() == 0) {
            holder.ivRankDetail.setVisibility(View.GONE);
            holder.tvRank.setText("--");
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
        } else {
            holder.tvRank.setVisibility(holder.tvRank.getVisibility());
        }
        // Only a formatted score contains a dot. For "85.50" the span runs from index 2 to 5,
        // covering ".50", at size 17; "--" is left untouched.
        if (holder.tvScore.getText().toString().indexOf(".") != -1)
            Util.addFontSpanBySize(holder.tvScore, holder.tvScore.getText().toString().indexOf("."), holder.tvScore.getText().toString().length(), 17);
        return convertView;
    }


    /**
     * Holds one row's views so lookups happen once per inflated row. The generated binder fills
     * the fields.
     */
    static class ViewHolder {
        @Bind(R.id.tv_score_unit)
        TextView tvScoreUnit;
        @Bind(R.id.iv_rank_detail)
        ImageView ivRankDetail;
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.tv_me)
        TextView tvMe;
        @Bind(R.id.iv_user)
        ImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_score_medal)
        TextView tvScore;
        @Bind(R.id.tv_sy)
        RoundTextView tvSy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Captures the bean and holder at bind time; the holder is used when the response arrives.
     */
    public class SyOnClickListener implements View.OnClickListener {
        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        ViewHolder holder;

        public SyOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean, ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

            // Sends a remind from the logged-in member to this row's member, and the result
            // arrives in update.
            HttpManager.getInstance().remindsTheSynData(ctx, ApplicationLoginInfo.getInstance().getMemberId(), bean.getMemberId(), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    // Success means result code 200 with a RemindsTheSynDataResponse. A 200 of any
                    // other type does nothing, while other codes or a null response go to the
                    // error message helper.
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof RemindsTheSynDataResponse) {
                            RemindsTheSynDataResponse mRemindsTheSynDataResponse = (RemindsTheSynDataResponse) response;
                            ToastManager.showShort(ctx, mRemindsTheSynDataResponse.getMsg());
                            // INVISIBLE keeps the row's layout from shifting. The next getView for
                            // this row recomputes visibility from the bean.
                            holder.tvSy.setVisibility(View.INVISIBLE);
                            if (mListener != null)
                                mListener.NotifySuc();
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(ctx, response);
                    }
                }
            });
        }
    }

    ColorDialog dialog;

    /**
     * Opens PersonNewDetailActivity with the member id under the "person_id" key.
     */
    public class PersonOnClickListener implements View.OnClickListener {
        GetBrushingActivityDetailsBean.MemberRankVoListBean bean;
        ViewHolder holder;

        public PersonOnClickListener(GetBrushingActivityDetailsBean.MemberRankVoListBean bean, ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

            Bundle mBundle = new Bundle();
            mBundle.putString("person_id", bean.getMemberId());
            Util.startActivity(ctx, PersonNewDetailActivity.class, mBundle);
        }
    }

    /**
     * Fired once per successful remind, after the toast and after the button is hidden.
     */
    public interface NotifySucListener {
        public void NotifySuc();
    }
}
