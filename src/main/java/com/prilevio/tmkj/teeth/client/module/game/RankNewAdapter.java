/*
 * Fills each row of a member ranking list from a MyRankVoBean. How a row looks depends on isStart,
 * which is set from outside and is only compared with 1 and 2. It also depends on the row
 * position, on whether the member has synced (isSyn), and on whether the member is the logged-in
 * user. getView sets the rank badge, rank colour and visibility in several passes, and each later
 * pass overwrites the earlier ones, so the last pass that applies decides the result. Tapping the
 * avatar opens the member's detail screen. Tapping the remind button sends a request, and on
 * success the button is hidden and NotifySucListener is called so the owner can refresh.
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

public class RankNewAdapter extends ArrayAdapter<GetNewBrushingActivityDetailsBean.MyRankVoBean>{
    ColorDialog dialog;
    private boolean isNeedShowAll = false;
    /**
     * -2 matches neither 1 nor 2, so until a caller sets a state, every row takes the else
     * branches in getView.
     */
    private int isStart = -2;

    /**
     * Rank text colours, indexed by row position for positions 0 to 2.
     */
    private int[] colors = {Color.parseColor("#ffb910"), Color.parseColor("#fe6941"), Color.parseColor("#2cabee"), Color.parseColor("#dee0e1")};
    /**
     * Badge images for positions 0, 1 and 2, in that order.
     */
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

    public RankNewAdapter(Context ctx, List<GetNewBrushingActivityDetailsBean.MyRankVoBean> beans) {
        super(ctx,beans);
        // headOptions is the display setting passed to imageLoader for every avatar in getView.
        headOptions = Options.getListCirCleWithShadowOptions();
    }
    /**
     * Called only after a successful reminder response; it may be null, and the callback checks
     * for that.
     */
    NotifySucListener mListener;

    public NotifySucListener getListener() {
        return mListener;
    }

    public void setListener(NotifySucListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and bound once, and its holder is kept in the
        // tag for reuse. Every branch below therefore has to set visibility explicitly, or a
        // recycled row keeps the state of the member it showed before.
        if(convertView==null){
            convertView = LayoutInflater.from(ctx).inflate(R.layout.game_rank_national_rankings_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final GetNewBrushingActivityDetailsBean.MyRankVoBean mBean = getItem(position);
        holder.tvRank.setText("" + mBean.getOrderNum());
        // First pass. Example: isStart 2, position 1, isNeedShowAll false and isSyn 1. This pass
        // shows the silver badge and hides the number, but the second pass at isStart == 2 hides
        // the badge, shows the number again and turns it grey.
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
        }else{
            holder.ivRankDetail.setVisibility(View.GONE);
            holder.tvRank.setVisibility(View.VISIBLE);
        }


        // Overrides the colour from the switch for any isStart. The second pass turns it grey
        // again when isStart is 2.
        if (position < 3) {
            holder.tvRank.setTextColor(colors[position]);
        } else {
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
        }
        // An empty or null name shows the no_name string instead.
        holder.tvName.setText(TextUtils.isEmpty(mBean.getName()) == true ? ctx.getResources().getString(R.string.no_name) : mBean.getName());
        // A positive score is formatted with two decimals, so 3.5 becomes "3.50". Zero or a
        // negative score shows "--".
        holder.tvScore.setText(mBean.getScore() > 0 ? ("" + new DecimalFormat("0.00").format(mBean.getScore())) : "--");
        if (ctx != null) {
            if (mBean.getScore() > 0) {

            }
            holder.tvScoreUnit.setVisibility(mBean.getScore() > 0 ? View.VISIBLE : View.GONE);
            holder.tvScoreUnit.setVisibility(View.GONE);
            // While the activity state is 1 or 2, an unsynced member shows the unsync label in
            // place of the score. Otherwise the score text is shown and the unit label stays
            // hidden.
            if (mBean.getIsSyn() == 0 && (isStart == 2 || isStart == 1)) {
                holder.tvScoreUnit.setText(R.string.unsync);
                holder.tvScore.setVisibility(View.GONE);
                holder.tvScoreUnit.setVisibility(View.VISIBLE);
            } else {
                holder.tvScoreUnit.setText(R.string.score);
                holder.tvScoreUnit.setVisibility(View.GONE);
                holder.tvScore.setVisibility(View.VISIBLE);
            }
            TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, holder.tvScore);
            TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.RANK, holder.tvRank);
        }
        // A new listener is built on each bind with the current bean and holder, so a recycled row
        // reminds the member it now shows.
        holder.tvSy.setOnClickListener(new SyOnClickListener(mBean, holder));
        // Another member who has not synced yet, while the activity runs, can be reminded.
        holder.tvSy.setVisibility(isStart == 1 && mBean.getIsSyn() == 0 && !TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId()) ? View.VISIBLE : View.GONE);
        imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);
        // Opens the member's detail screen. The holder argument is not read by that listener.
        holder.ivUser.setOnClickListener(new PersonPraiseOnClickListener(mBean, holder));

        // Second pass. In state 2, the badge stays only when isNeedShowAll is true and the
        // position is below 3. Without isNeedShowAll, every row shows its plain number, and all
        // numbers become grey.
        if (isStart == 2) {
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }

            if (isNeedShowAll) {
                holder.ivRankDetail.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
                holder.tvRank.setVisibility(holder.tvRank.getVisibility());
            }else{
                holder.ivRankDetail.setVisibility(View.GONE);
                holder.tvRank.setVisibility(View.VISIBLE);
            }
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));
            holder.tvRank.setText("" + mBean.getOrderNum());


        } else {

            // In every other state, only the "me" marker is set here; rank visibility keeps the
            // result of the first pass.
            if (TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), mBean.getMemberId())) {
                holder.tvMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvMe.setVisibility(View.GONE);
            }
        }
        // Last pass. An unsynced member always shows a grey "--" with no badge, whatever isStart,
        // position or isNeedShowAll were. This replaces the order number written earlier.
        if (mBean.getIsSyn() == 0) {
            holder.ivRankDetail.setVisibility(View.GONE);
            holder.tvRank.setText("--");
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.tvRank.setTextColor(ctx.getResources().getColor(R.color.text_grey));

        }else{
            holder.tvRank.setVisibility(holder.tvRank.getVisibility());
        }
        // Passes the range from the dot to the end of the score text, at size 17, to
        // Util.addFontSpanBySize. For "3.50" the range is 1 to 4. "--" and the unsync case have no
        // dot, so they are skipped.
        if (holder.tvScore.getText().toString().indexOf(".") != -1) {
            Util.addFontSpanBySize(holder.tvScore, holder.tvScore.getText().toString().indexOf("."), holder.tvScore.getText().toString().length(), 17);
        }
        return convertView;
    }
    /**
     * Implemented by the owner of the adapter and called after a reminder has been sent
     * successfully.
     */
    public interface  NotifySucListener{
        void NotifySuc();
    }
    static class ViewHolder{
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
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Puts the row member's id in a Bundle under "person_id" and starts PersonNewDetailActivity
     * through Util.startActivity.
     */
    public class PersonPraiseOnClickListener implements View.OnClickListener {
        GetNewBrushingActivityDetailsBean.MyRankVoBean bean;
        ViewHolder holder;

        public PersonPraiseOnClickListener(GetNewBrushingActivityDetailsBean.MyRankVoBean bean, ViewHolder holder) {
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
     * Marks the row's praise-state image as selected. It is built from a
     * GetBrushingActivityDetailsBean.MemberRankVoListBean rather than the row bean type used by
     * getView.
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
            holder.ivPriseState.setSelected(true);
        }
    }


    /**
     * Sends a sync reminder from the logged-in member to the member of the row it was bound to.
     */
    public class SyOnClickListener implements View.OnClickListener {
        GetNewBrushingActivityDetailsBean.MyRankVoBean bean;
        ViewHolder holder;

        public SyOnClickListener(GetNewBrushingActivityDetailsBean.MyRankVoBean bean, ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The Observer is called back with the server response; both member ids are read at
            // click time.
            HttpManager.getInstance().remindsTheSynData(ctx, ApplicationLoginInfo.getInstance().getMemberId(), bean.getMemberId(), new Observer() {
                @Override
                public void update(Observable observable, BaseResponse response) throws Exception {
                    // The reminder is handled only for result code 200 with a
                    // RemindsTheSynDataResponse. A null response or any other code goes to
                    // ErrorResponseUtil, and a 200 response of another type does nothing.
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof RemindsTheSynDataResponse) {
                            RemindsTheSynDataResponse mRemindsTheSynDataResponse = (RemindsTheSynDataResponse) response;
                            ToastManager.showShort(ctx, mRemindsTheSynDataResponse.getMsg());
                            // INVISIBLE keeps the button's space in the row. The next getView
                            // recomputes this visibility from isStart and isSyn, so the button
                            // comes back unless the listener's refresh changes the data.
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

}
