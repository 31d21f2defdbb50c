/*
 * Connects the activity's view fields to its inflated layout for ButterKnife. bind looks up each
 * of the 28 ids in source through the finder, casts the result to the field's declared type and
 * stores it on the target. unbind clears the same 28 fields back to null. The two methods must
 * stay in step: a field added to bind needs a matching null in unbind, or the activity keeps
 * references to its views after unbinding.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.GetMedalLayout;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.prilevio.tmkj.teeth.widget.slidinguppanel.SlidingUpPanelLayout;

/**
 * T is bounded by the activity so bind can write its package-visible fields directly. The
 * $$ViewBinder suffix is the name ButterKnife uses to find this class when the activity calls
 * ButterKnife.bind(this).
 */
public class GameNationalAllRankingActivity$$ViewBinder<T extends GameNationalAllRankingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this) in the activity's onCreate, after setContentView, because
     * every lookup needs the layout already inflated. An id absent from the layout makes
     * findRequiredView fail instead of leaving the field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as scratch for each lookup; only the field assigned after it keeps the reference.
        View view;
        view = (View) finder.findRequiredView(source, R.id.dragView, "field 'dragView'");
        target.dragView = (LinearLayout) finder.castView(view, R.id.dragView, "field 'dragView'");
        // dragViewContent is declared as a plain View, so the lookup result is stored without a
        // castView step; llRankOwn below works the same way.
        view = (View) finder.findRequiredView(source, R.id.dragView_content, "field 'dragViewContent'");
        target.dragViewContent = view;
        view = (View) finder.findRequiredView(source, R.id.iv_handler, "field 'ivHandler'");
        target.ivHandler = (ImageView) finder.castView(view, R.id.iv_handler, "field 'ivHandler'");
        view = (View) finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
        target.slidingLayout = (SlidingUpPanelLayout) finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
        view = (View) finder.findRequiredView(source, R.id.gml_silver, "field 'gmlSilver'");
        target.gmlSilver = (GetMedalLayout) finder.castView(view, R.id.gml_silver, "field 'gmlSilver'");
        view = (View) finder.findRequiredView(source, R.id.gml_gold, "field 'gmlGold'");
        target.gmlGold = (GetMedalLayout) finder.castView(view, R.id.gml_gold, "field 'gmlGold'");
        view = (View) finder.findRequiredView(source, R.id.gml_copper, "field 'gmlCopper'");
        target.gmlCopper = (GetMedalLayout) finder.castView(view, R.id.gml_copper, "field 'gmlCopper'");
        view = (View) finder.findRequiredView(source, R.id.ll_game_finish_medal_layout, "field 'llGameFinishMedalLayout'");
        target.llGameFinishMedalLayout = (LinearLayout) finder.castView(view, R.id.ll_game_finish_medal_layout, "field 'llGameFinishMedalLayout'");
        view = (View) finder.findRequiredView(source, R.id.lv_rank, "field 'lvRank'");
        target.lvRank = (ListView) finder.castView(view, R.id.lv_rank, "field 'lvRank'");
        view = (View) finder.findRequiredView(source, R.id.lv_family_rank, "field 'lvFamilyRank'");
        target.lvFamilyRank = (ListView) finder.castView(view, R.id.lv_family_rank, "field 'lvFamilyRank'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
        target.tvRank = (TextView) finder.castView(view, R.id.tv_rank, "field 'tvRank'");
        view = (View) finder.findRequiredView(source, R.id.iv_rank_detail, "field 'ivRankDetail'");
        target.ivRankDetail = (ImageView) finder.castView(view, R.id.iv_rank_detail, "field 'ivRankDetail'");
        view = (View) finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
        target.ivUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view = (View) finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
        target.tvMe = (RoundTextView) finder.castView(view, R.id.tv_me, "field 'tvMe'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = (View) finder.findRequiredView(source, R.id.tv_score_unit, "field 'tvScoreUnit'");
        target.tvScoreUnit = (TextView) finder.castView(view, R.id.tv_score_unit, "field 'tvScoreUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
        target.tvSy = (RoundTextView) finder.castView(view, R.id.tv_sy, "field 'tvSy'");
        view = (View) finder.findRequiredView(source, R.id.tv_prise_count, "field 'tvPriseCount'");
        target.tvPriseCount = (TextView) finder.castView(view, R.id.tv_prise_count, "field 'tvPriseCount'");
        view = (View) finder.findRequiredView(source, R.id.iv_prise_state, "field 'ivPriseState'");
        target.ivPriseState = (ImageView) finder.castView(view, R.id.iv_prise_state, "field 'ivPriseState'");
        view = (View) finder.findRequiredView(source, R.id.iv_game_detail, "field 'ivGameDetail'");
        target.ivGameDetail = (ImageView) finder.castView(view, R.id.iv_game_detail, "field 'ivGameDetail'");
        view = (View) finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
        target.rlBar = (LinearLayout) finder.castView(view, R.id.rl_bar, "field 'rlBar'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The id tv_function is bound to an ImageView field, so the layout must declare an
        // ImageView, or a subclass, at that id or castView fails.
        view = (View) finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
        target.tvFunction = (ImageView) finder.castView(view, R.id.tv_function, "field 'tvFunction'");
        view = (View) finder.findRequiredView(source, R.id.ll_rank_own, "field 'llRankOwn'");
        target.llRankOwn = view;
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    /**
     * Clears every field set in bind, in the same order, so the activity no longer holds its views
     * once this has run.
     */
    @Override
    public void unbind(T target) {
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
        target.swipeRefreshLayout = null;
    }
}
