/*
 * Looks up the ten views of a rank-list row by their resource ids and stores each in the matching
 * field of RankNewAdapter.ViewHolder, then clears those fields again on unbind. Every lookup goes
 * through ButterKnife's required-view path, so a row layout that lacks one of these ids makes
 * binding fail with the quoted field description in the error message.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class RankNewAdapter$ViewHolder$$ViewBinder<T extends RankNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two calls: findRequiredView locates the view under the source row, and
     * castView converts it to the field's declared type. A view whose class does not match the
     * field, such as a plain TextView where a RoundTextView is declared, fails at the cast rather
     * than later in getView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
        target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
        view = finder.findRequiredView(source, R.id.iv_rank_detail, "field 'ivRankDetail'");
        target.ivRankDetail = finder.castView(view, R.id.iv_rank_detail, "field 'ivRankDetail'");
        view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
        target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view = finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
        target.tvMe = finder.castView(view, R.id.tv_me, "field 'tvMe'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tv_score_unit, "field 'tvScoreUnit'");
        target.tvScoreUnit = finder.castView(view, R.id.tv_score_unit, "field 'tvScoreUnit'");
        view = finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
        target.tvSy = finder.castView(view, R.id.tv_sy, "field 'tvSy'");
        view = finder.findRequiredView(source, R.id.tv_prise_count, "field 'tvPriseCount'");
        target.tvPriseCount = finder.castView(view, R.id.tv_prise_count, "field 'tvPriseCount'");
        view = finder.findRequiredView(source, R.id.iv_prise_state, "field 'ivPriseState'");
        target.ivPriseState = finder.castView(view, R.id.iv_prise_state, "field 'ivPriseState'");
    }

    /**
     * Nulls exactly the ten fields that bind assigns, so the holder stops referencing the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.tvRank = null;
        target.ivRankDetail = null;
        target.ivUser = null;
        target.tvMe = null;
        target.tvName = null;
        target.tvScore = null;
        target.tvScoreUnit = null;
        target.tvSy = null;
        target.tvPriseCount = null;
        target.ivPriseState = null;
    }
}
