/*
 * Fills the eleven view fields of RankFamilyAllAdapter.ViewHolder from a row layout and clears
 * them again. ButterKnife calls bind when the holder's constructor runs ButterKnife.bind, passing
 * the inflated row as the source. The unbind method reverses this and resets the same fields to
 * null, so the two methods must name the same fields.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class RankFamilyAllAdapter$ViewHolder$$ViewBinder<T extends RankFamilyAllAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, which fails with the quoted field description when
   * the layout lacks that id. castView then converts the view to the field's declared type, so
   * tv_me and tv_sy must be RoundTextViews in the layout and the three iv_ ids must be ImageViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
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
   * Nulls every field that bind set, so a holder kept after unbinding no longer references the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.tvRank = null;
    target.ivRankDetail = null;
    target.ivUser = null;
    target.tvMe = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvScore = null;
    target.tvScoreUnit = null;
    target.tvSy = null;
    target.tvPriseCount = null;
    target.ivPriseState = null;
  }
}
