/*
 * Copies each view of one ranking row into the matching field of a RankAllAdapter.ViewHolder, and
 * clears those fields again on unbind. ButterKnife calls bind when the holder is built over an
 * inflated row, and calls unbind when that binding is released.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class RankAllAdapter$ViewHolder$$ViewBinder<T extends RankAllAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails, quoting the
   * field description string, if the layout lacks that id. castView then converts the view to the
   * field's declared type, so a layout widget of the wrong class fails here rather than later.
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
   * Nulls every field set in bind, so the holder no longer references the row's views. These
   * eleven fields must stay in step with bind whenever a field is added or removed.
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
