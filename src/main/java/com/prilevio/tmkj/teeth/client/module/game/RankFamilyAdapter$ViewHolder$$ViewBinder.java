/*
 * Looks up eleven row views by id and stores each, cast to its field's type, into the matching
 * field of a RankFamilyAdapter.ViewHolder; unbind sets the same eleven fields back to null.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class RankFamilyAdapter$ViewHolder$$ViewBinder<T extends RankFamilyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the source view makes findRequiredView fail;
   * the quoted field text names the field in that failure. The lookups are independent, so their
   * order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. castView takes its return type from the field
    // being assigned, so a view whose class doesn't match the field fails at this step rather than
    // later.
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
   * Clears every field that bind set so the holder no longer refers to the row's views; bind must
   * run again before the fields are used.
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
