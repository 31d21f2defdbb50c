/*
 * Fills ranking rows for a list of MyRankVoBean entries. getView inflates or reuses a row, binds
 * it through RankNewAdapter's holder, and sets the rank, name, score, a "me" badge and a remind
 * button from the bean, the logged-in member id and two adapter flags. isStart gates both the
 * unsynced display and the remind button, and isNeedShowAll matters only when isStart is 2. The
 * setters redraw nothing, so a flag change shows only on rows bound afterwards. Tapping an avatar
 * opens that member's detail screen; tapping remind sends a request and, on a 200 reply, hides the
 * button and calls the optional NotifySucListener.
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

import java.text.DecimalFormat;
import java.util.List;

public class RankFamilyAdapter extends ArrayAdapter<GetNewBrushingActivityDetailsBean.MyRankVoBean> {


    /**
     * The options from Options.getListCirCleWithShadowOptions go into the inherited headOptions
     * field, which getView passes to every avatar load.
     */
    public RankFamilyAdapter(Context ctx, List<GetNewBrushingActivityDetailsBean.MyRankVoBean> mList) {
        super(ctx, mList);
        headOptions = Options.getListCirCleWithShadowOptions();

    }

    /**
     * Read only in getView's isStart == 2 branch: true shows ivRankDetail, false hides it and
     * makes tvRank visible.
     */
    private boolean isNeedShowAll = false;

    public boolean isNeedShowAll() {
        return isNeedShowAll;
    }

    public void setNeedShowAll(boolean needShowAll) {
        isNeedShowAll = needShowAll;
    }


    /**
     * getView compares this only with 1 and 2. At the default -2 no remind button shows, unsynced
     * scores are not swapped for the unsync label, and the rank-detail branch is skipped.
     */
    private int isStart = -2;

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    private int[] colors = new int[]{
            Color.parseColor("#ffb910"),
            Color.parseColor("#fe6941"),
            Color.parseColor("#2cabee"),
            Color.parseColor("#dee0e1")};
    private Integer[] drawableRes = new Integer[]{R.drawable.gold, R.drawable.silver, R.drawable.copper};
    ColorDialog dialog;


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are bound with RankNewAdapter's holder
        RankNewAdapter.ViewHolder holder = null;
        // A row is inflated only when there is none to recycle. Its holder is stored as the tag,
        // so a recycled row skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.game_rank_national_rankings_item, parent, false);
            holder = new RankNewAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RankNewAdapter.ViewHolder) convertView.getTag();
        }

        GetNewBrushingActivityDetailsBean.MyRankVoBean mBean = getItem(position);

        // Rank text and colour set here may be replaced later: for an unsynced member the final
        // check rewrites the text to "--".
        holder.tvRank.setText("" + (mBean.getOrderNum()));
        holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));

        holder.tvName.setText(TextUtils.isEmpty(mBean.getName()) ? ctx.getResources().getString(R.string.no_name) : mBean.getName());
        // Positive scores get two decimals, for example 87.5 becomes "87.50". Zero or negative
        // scores show "--", which has no dot, so the font span at the end of the method skips
        // them.
        holder.tvScore.setText(mBean.getScore() > 0 ? "" + new DecimalFormat("0.00").format(mBean.getScore()) : "--");
        if (ctx != null) {

            if (mBean.getScore() > 0) {

            }
            // Both branches leave tvScoreUnit GONE. Its final visibility comes from the sync check
            // that follows.
            if (mBean.getScore() > 0) {
                holder.tvScoreUnit.setVisibility(View.VISIBLE);
                holder.tvScoreUnit.setVisibility(View.GONE);
            } else {
                holder.tvScoreUnit.setVisibility(View.GONE);
            }
            // An unsynced member shows the unsync label in place of the score, but only while
            // isStart is 1 or 2. In every other case the score is shown and the unit label stays
            // hidden.
            if (mBean.getIsSyn() == 0 && (isStart == 2 || isStart == 1)) {
                holder.tvScoreUnit.setText(R.string.unsync);
                holder.tvScore.setVisibility(View.GONE);
                holder.tvScoreUnit.setVisibility(View.VISIBLE);
            } else {
                holder.tvScoreUnit.setText(R.string.score);
                holder.tvScoreUnit.setVisibility(View.GONE
                );
                holder.tvScore.setVisibility(View.VISIBLE);
            }

            TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, holder.tvScore);
            TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.RANK, holder.tvRank);
        }

        // New listeners are created on every bind so that each one captures this position's bean
        // and holder, not the ones the recycled view showed before.
        holder.tvSy.setOnClickListener(new SyOnClickListener(mBean, holder));
        // Another member who has not synced yet, while the activity runs, can be reminded.
        holder.tvSy.setVisibility(isStart == 1 && mBean.getIsSyn() == 0 && !TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId()) ? View.VISIBLE : View.GONE);
        imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);
        holder.ivUser.setOnClickListener(new PersonPraiseOnClickListener(mBean, holder));

        // The "me" badge is set the same way in both branches: it shows only when the row's member
        // id equals the logged-in member's id. ivRankDetail is set only here, so outside isStart
        // == 2 a recycled row keeps its earlier state unless the sync check below hides it.
        if (isStart == 2) {
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }
            if (isNeedShowAll) {
                holder.ivRankDetail.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(holder.tvRank.getVisibility());
            } else {
                holder.ivRankDetail.setVisibility(View.GONE);
                holder.tvRank.setVisibility(View.VISIBLE);
            }
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));

            holder.tvRank.setText("" + (mBean.getOrderNum()));
        } else {
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }
        }
        // This check runs after the isStart branch, so for an unsynced member it overrides any
        // rank number and detail icon set above with a grey "--".
        if (mBean.getIsSyn() == 0) {
            holder.ivRankDetail.setVisibility(View.GONE);
            holder.tvRank.setText("--");
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
        } else {
            holder.tvRank.setVisibility(holder.tvRank.getVisibility());
        }

        // The score text is read back after it is set. For "87.50" the dot is at index 2 and the
        // length is 5, so the span covers ".50" and is passed size 17.
        if (holder.tvScore.getText().toString().indexOf(".") != -1) {
            Util.addFontSpanBySize(holder.tvScore, holder.tvScore.getText().toString().indexOf("."), holder.tvScore.getText().toString().length(), 17);
        }
        return convertView;
    }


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
        GetNewBrushingActivityDetailsBean.MyRankVoBean bean;
        RankNewAdapter.ViewHolder holder;

        public PersonPraiseOnClickListener(GetNewBrushingActivityDetailsBean.MyRankVoBean bean, RankNewAdapter.ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        /**
         * Passes the row member's id under the key "person_id" to PersonNewDetailActivity, started
         * from the adapter's context.
         */
        @Override
        public void onClick(View v) {
            Bundle mBundle = new Bundle();
            mBundle.putString("person_id", bean.getMemberId());
            Util.startActivity(RankFamilyAdapter.this.ctx, PersonNewDetailActivity.class, mBundle);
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

            // Only marks the praise icon as selected on the captured holder. It sends no request
            // and does not change the bean.
            holder.ivPriseState.setSelected(true);
        }
    }

    public class SyOnClickListener implements View.OnClickListener {
        GetNewBrushingActivityDetailsBean.MyRankVoBean bean;
        RankNewAdapter.ViewHolder holder;

        public SyOnClickListener(GetNewBrushingActivityDetailsBean.MyRankVoBean bean, RankNewAdapter.ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Sends the logged-in member's id and the row member's id. The reply arrives through
            // the Observer's update method.
            HttpManager.getInstance().remindsTheSynData(ctx, ApplicationLoginInfo.getInstance().getMemberId(), bean.getMemberId(), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    // A 200 reply is acted on only when it is a RemindsTheSynDataResponse; any
                    // other type with code 200 is ignored. A null response or any other code goes
                    // to ErrorResponseUtil.
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof RemindsTheSynDataResponse) {
                            RemindsTheSynDataResponse mRemindsTheSynDataResponse = (RemindsTheSynDataResponse) response;
                            ToastManager.showShort(ctx, mRemindsTheSynDataResponse.getMsg());
                            // INVISIBLE keeps the button's space in the layout. The bean is not
                            // changed, so the next bind of this row recomputes tvSy's visibility
                            // from isStart and isSyn.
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

    /**
     * May be null; the reminder callback checks for null before calling it.
     */
    NotifySucListener mListener;

    /**
     * Called only after a successful reminder, once the toast has been shown and the button
     * hidden.
     */
    public interface NotifySucListener {
        void NotifySuc();
    }

    public NotifySucListener getListener() {
        return mListener;
    }

    public void setListener(NotifySucListener mListener) {
        this.mListener = mListener;
    }

}
