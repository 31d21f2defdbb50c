/*
 * Binds one challenge per list row. By the official and join flags it shows either the participant
 * count or the in-progress block, along with the avatar. It also fills the title with template
 * name, a date line, a result icon, a status label, and a completed-over-total progress bar with a
 * background image. Unlike the rows built in the challenge fragment, it also sets tv_date from the
 * account time. For ordinary challenges it hides the count and shows the in-progress block, and it
 * always includes the time in an official challenge's date line.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetChallengeListBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ChallengeNotifyAdapter extends CommonAdapter<GetChallengeListBean.BrushingChallengeIngVoListBean> {

    /**
     * Loaded once in the constructor from the context's resources; a challenge's status is used
     * directly as the index, so it must lie within the array.
     */
    private String[] stateArrayString;

    public ChallengeNotifyAdapter(Context context, int layoutId, List<GetChallengeListBean.BrushingChallengeIngVoListBean> datas) {
        super(context, layoutId, datas);
        stateArrayString = context.getResources().getStringArray(R.array.challenge_state_array);
    }

    @Override
    public void convert(ViewHolder holder, GetChallengeListBean.BrushingChallengeIngVoListBean brushingChallengeVo) {
        TextView tvChallengeTitle = (TextView) holder.getView(R.id.tv_challenge_title);
        TextView tvChallengeDetail = (TextView) holder.getView(R.id.tv_challenge_detail);

        ImageView ivUserHeaderIcon = (ImageView) holder.getView(R.id.iv_user_header_icon);
        holder.setText(R.id.tv_date, brushingChallengeVo.getAccounTime());
        View llGameStateIng = holder.getView(R.id.ll_game_state_ing);

        TextView tvPersonCount = (TextView) holder.getView(R.id.tv_person_count);

        // Every branch sets visibility explicitly so a reused row does not keep the previous
        // item's state. For ordinary challenges the count is hidden and the in-progress block
        // shown, whether or not the member joined.
        if (brushingChallengeVo.getIsOfficialChallenge() == 0) {//官方挑战
            if (brushingChallengeVo.getIsJoin() == 0) {//没有加入
                tvPersonCount.setVisibility(View.VISIBLE);
                tvPersonCount.setText(brushingChallengeVo.getParticipantsCount() + "人已参加");
                llGameStateIng.setVisibility(View.GONE);
                ivUserHeaderIcon.setVisibility(View.GONE);
            } else {//加入了
                tvPersonCount.setVisibility(View.GONE);
                llGameStateIng.setVisibility(View.VISIBLE);
                ivUserHeaderIcon.setVisibility(View.VISIBLE);
            }

            //是否加入显示头像
            if (brushingChallengeVo.getIsJoin() == 1) {
                ImageLoader.getInstance().displayImage(brushingChallengeVo.getMemberHeadPic(), ivUserHeaderIcon, Options.getListCirCleOptions());
                ivUserHeaderIcon.setVisibility(View.VISIBLE);
            } else {
                ivUserHeaderIcon.setVisibility(View.GONE);
            }
        } else {//普通挑战
            tvPersonCount.setVisibility(View.GONE);
            llGameStateIng.setVisibility(View.VISIBLE);
            if (brushingChallengeVo.getIsJoin() == 1) {
                ImageLoader.getInstance().displayImage(brushingChallengeVo.getMemberHeadPic(), ivUserHeaderIcon, Options.getListCirCleOptions());
                ivUserHeaderIcon.setVisibility(View.VISIBLE);
            } else {//不显示头像
                ivUserHeaderIcon.setVisibility(View.GONE);
            }
        }

        String title = brushingChallengeVo.getName();
        String detail = brushingChallengeVo.getTemplateName();
        // With no template only the title shows. When the title is empty neither branch runs, and
        // both views keep whatever text and visibility the reused row had.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(detail)) {
            tvChallengeTitle.setVisibility(View.VISIBLE);
            tvChallengeDetail.setVisibility(View.VISIBLE);
            tvChallengeTitle.setText(title);
            tvChallengeDetail.setText("/" + detail);
        } else if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(detail)) {
            tvChallengeTitle.setText(title);
            tvChallengeTitle.setVisibility(View.VISIBLE);
            tvChallengeDetail.setVisibility(View.GONE);
        }


        TextView tvChallengeDate = (TextView) holder.getView(R.id.tv_challenge_date);
        tvChallengeDate.setText(brushingChallengeVo.getChallengeTime());

        // Official challenges get a label, the level and the time joined by bullets, with the time
        // always included.
        if (brushingChallengeVo.getIsOfficialChallenge() == 0) {
            tvChallengeDate.setText("官方挑战" + " • " + brushingChallengeVo.getOfficialChallengeLevel() + " • " + brushingChallengeVo.getChallengeTime());
        }

        // Hidden for non-members. For members, statuses 0 and 3 show the success image, status 2
        // shows the fail image, and other statuses hide the icon.
        holder.setVisible(R.id.iv_challenge_result, brushingChallengeVo.getIsJoin() == 1);

        if (brushingChallengeVo.getIsJoin() == 1) {
            ImageView ivChallengeResult = (ImageView) holder.getView(R.id.iv_challenge_result);
            if (brushingChallengeVo.getStatus() == 0 || brushingChallengeVo.getStatus() == 2 || brushingChallengeVo.getStatus() == 3) {
                ivChallengeResult.setVisibility(View.VISIBLE);
                if (brushingChallengeVo.getStatus() == 2) {
                    ivChallengeResult.setImageResource(R.drawable.challenge_fail);
                } else {
                    ivChallengeResult.setImageResource(R.drawable.challenge_success);
                }
            } else {
                ivChallengeResult.setVisibility(View.GONE);
            }
        }

        TextView tvChallengeState = (TextView) holder.getView(R.id.tv_challenge_state);
        tvChallengeState.setText(stateArrayString[brushingChallengeVo.getStatus()]);

        ProgressBar pbChallengeLevel = (ProgressBar) holder.getView(R.id.pb_challenge_level);
        pbChallengeLevel.setMax(brushingChallengeVo.getAllProgressCount());
        pbChallengeLevel.setProgress(brushingChallengeVo.getCompleteProgressCount());
        // Reset first so a reused row that last showed a status 2 item does not keep its secondary
        // bar. Status 2 then moves the completed count into the secondary progress and zeroes the
        // primary.
        pbChallengeLevel.setSecondaryProgress(0);

        if (brushingChallengeVo.getStatus() == 2) {
            pbChallengeLevel.setSecondaryProgress(brushingChallengeVo.getCompleteProgressCount());
            pbChallengeLevel.setProgress(0);
        }

        TextView tvProgress = (TextView) holder.getView(R.id.tv_progress);
        // Both counts use the GAME typeface and read as completed over total, for example "3" then
        // "/7".
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvProgress);
        tvProgress.setText(brushingChallengeVo.getCompleteProgressCount() + "");

        TextView tvMax = (TextView) holder.getView(R.id.tv_max);
        TypefaceUtil.setTypefaceStyle(mContext, TypefaceUtil.TEXTTYPESTYLE.GAME, tvMax);
        tvMax.setText("/" + brushingChallengeVo.getAllProgressCount());

        ImageLoader.getInstance().displayImage(String.valueOf(brushingChallengeVo.getBackgroundImage()), (ImageView) holder.getView(R.id.iv_detail), Options.getListOptions());
    }
}
