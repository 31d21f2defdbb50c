/*
 * Binds the eight views of one rank row into a RankAdapter.ViewHolder and clears them on unbind.
 * bind runs from the ViewHolder constructor, once per newly inflated row, so recycled rows reuse
 * the fields set here.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class RankAdapter$ViewHolder$$ViewBinder<T extends RankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the row layout lacks the id. Note that tvScore
   * comes from tv_score_medal, and tvSy is cast to RoundTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score_unit, "field 'tvScoreUnit'");
    target.tvScoreUnit = finder.castView(view, R.id.tv_score_unit, "field 'tvScoreUnit'");
    view = finder.findRequiredView(source, R.id.iv_rank_detail, "field 'ivRankDetail'");
    target.ivRankDetail = finder.castView(view, R.id.iv_rank_detail, "field 'ivRankDetail'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
    target.tvMe = finder.castView(view, R.id.tv_me, "field 'tvMe'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_score_medal, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score_medal, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
    target.tvSy = finder.castView(view, R.id.tv_sy, "field 'tvSy'");
  }

  /**
   * There is no superclass binder here, so only these eight fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvScoreUnit = null;
    target.ivRankDetail = null;
    target.tvRank = null;
    target.tvMe = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvSy = null;
  }
}
