/*
 * Copies views from a layout into the rank screen's view fields, and later clears those fields.
 * bind lets the parent binder fill the title-bar fields first. It then looks up each view by its
 * resource id and casts it to the type of the field that stores it. unbind runs the parent's
 * unbind and then sets the same fields back to null. The activity reads these fields in onCreate
 * and when rank data arrives, so bind must run before that code.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

/**
 * The type parameter lets one binder serve GamePersonRankActivity and any subclass of it. The
 * title-bar binding is inherited from the parent binder, not repeated here.
 */
public class GamePersonRankActivity$$ViewBinder<T extends GamePersonRankActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails with an error that quotes the given field
   * description when the id is absent from the source, so a layout that lacks any of these
   * seventeen ids stops binding at that view. castView then casts the found view to the declared
   * type of the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_person_count, "field 'tvPersonCount'");
    target.tvPersonCount = finder.castView(view, R.id.tv_person_count, "field 'tvPersonCount'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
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
    view = finder.findRequiredView(source, R.id.tv_rank_no, "field 'tvRankNo'");
    target.tvRankNo = finder.castView(view, R.id.tv_rank_no, "field 'tvRankNo'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_rank_me, "field 'tvRankMe'");
    target.tvRankMe = finder.castView(view, R.id.tv_rank_me, "field 'tvRankMe'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_me_unit, "field 'tvMeUnit'");
    target.tvMeUnit = finder.castView(view, R.id.tv_me_unit, "field 'tvMeUnit'");
    view = finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
    target.tvSy = finder.castView(view, R.id.tv_sy, "field 'tvSy'");
    view = finder.findRequiredView(source, R.id.ll_rank_own, "field 'llRankOwn'");
    target.llRankOwn = finder.castView(view, R.id.ll_rank_own, "field 'llRankOwn'");
    view = finder.findRequiredView(source, R.id.iv_game_detail, "field 'ivGameDetail'");
    target.ivGameDetail = finder.castView(view, R.id.iv_game_detail, "field 'ivGameDetail'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * After this runs, any code that still reaches these fields sees null. The activity's delayed
   * refresh callbacks check swipeRefreshLayout for null before they use it.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvCount = null;
    target.tvPersonCount = null;
    target.tvStartDate = null;
    target.gmlSilver = null;
    target.gmlGold = null;
    target.gmlCopper = null;
    target.llGameFinishMedalLayout = null;
    target.lvRank = null;
    target.tvRankNo = null;
    target.ivUser = null;
    target.tvRankMe = null;
    target.tvScore = null;
    target.tvMeUnit = null;
    target.tvSy = null;
    target.llRankOwn = null;
    target.ivGameDetail = null;
    target.swipeRefreshLayout = null;
  }
}
