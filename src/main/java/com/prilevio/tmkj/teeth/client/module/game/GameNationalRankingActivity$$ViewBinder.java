/*
 * Attaches every view the ranking screen uses to a field of the target activity, and later
 * detaches them. bind looks up each view by resource id in the given source. It then casts the
 * view to the field's declared type, or stores it as is for plain View fields. unbind sets the
 * same fields back to null. Both methods cover the same twenty-nine fields, so a field added to
 * one must be added to the other.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class GameNationalRankingActivity$$ViewBinder<T extends GameNationalRankingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind must run after the layout holding these ids is inflated, because every lookup is
   * required. One local view is reused for every lookup, and each view is assigned before the next
   * id is searched. If an id is missing, findRequiredView throws, binding stops partway and the
   * earlier fields stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the failure message raised when the id is absent.
    // It does not change which view is found.
    view = finder.findRequiredView(source, R.id.dragView, "field 'dragView'");
    // castView converts the view to dragView's declared type on the target. A layout whose view at
    // this id has another class therefore fails here, during binding, rather than later when the
    // field is used.
    target.dragView = finder.castView(view, R.id.dragView, "field 'dragView'");
    view = finder.findRequiredView(source, R.id.dragView_content, "field 'dragViewContent'");
    // dragViewContent, llRankOwn and viewLine are declared as View, so no cast is needed and the
    // found view is stored directly.
    target.dragViewContent = view;
    view = finder.findRequiredView(source, R.id.iv_handler, "field 'ivHandler'");
    target.ivHandler = finder.castView(view, R.id.iv_handler, "field 'ivHandler'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
    target.slidingLayout = finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
    view = finder.findRequiredView(source, R.id.gml_silver, "field 'gmlSilver'");
    target.gmlSilver = finder.castView(view, R.id.gml_silver, "field 'gmlSilver'");
    view = finder.findRequiredView(source, R.id.gml_gold, "field 'gmlGold'");
    target.gmlGold = finder.castView(view, R.id.gml_gold, "field 'gmlGold'");
    view = finder.findRequiredView(source, R.id.gml_copper, "field 'gmlCopper'");
    target.gmlCopper = finder.castView(view, R.id.gml_copper, "field 'gmlCopper'");
    view = finder.findRequiredView(source, R.id.ll_game_finish_medal_layout, "field 'llGameFinishMedalLayout'");
    target.llGameFinishMedalLayout = finder.castView(view, R.id.ll_game_finish_medal_layout, "field 'llGameFinishMedalLayout'");
    view = finder.findRequiredView(source, R.id.lv_rank, "field 'lvRank'");
    target.lvRank = finder.castView(view, R.id.lv_rank, "field 'lvRank'");
    view = finder.findRequiredView(source, R.id.lv_family_rank, "field 'lvFamilyRank'");
    target.lvFamilyRank = finder.castView(view, R.id.lv_family_rank, "field 'lvFamilyRank'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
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
    view = finder.findRequiredView(source, R.id.iv_game_detail, "field 'ivGameDetail'");
    target.ivGameDetail = finder.castView(view, R.id.iv_game_detail, "field 'ivGameDetail'");
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = finder.castView(view, R.id.rl_bar, "field 'rlBar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.ll_rank_own, "field 'llRankOwn'");
    target.llRankOwn = view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Clearing every field drops the target's references to the view tree. After this, any access to
   * these fields in the target needs another bind first.
   */
  @Override public void unbind(T target) {
    target.dragView = null;
    target.dragViewContent = null;
    target.ivHandler = null;
    target.slidingLayout = null;
    target.gmlSilver = null;
    target.gmlGold = null;
    target.gmlCopper = null;
    target.llGameFinishMedalLayout = null;
    target.lvRank = null;
    target.lvFamilyRank = null;
    target.tvCount = null;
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
    target.ivGameDetail = null;
    target.rlBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.llRankOwn = null;
    target.viewLine = null;
    target.swipeRefreshLayout = null;
  }
}
