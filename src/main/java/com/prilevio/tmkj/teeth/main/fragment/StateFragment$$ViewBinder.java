/*
 * Connects StateFragment's fields to the views of its inflated layout, and sends taps on selected
 * views to the fragment's single onClick handler. bind walks the layout once. For each field it
 * looks the view up by resource id, casts it to the field's type and stores it on the target; ten
 * of these views also get a click listener. unbind later sets each of those fields back to null,
 * in the same order. bind must run before the fragment reads any of these fields, and after unbind
 * they stay null until the next bind.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;

/**
 * The type parameter lets one binder serve StateFragment or any subclass of it. Every assignment
 * writes a field declared on StateFragment directly from this class, so none of those fields can
 * be private.
 */
public class StateFragment$$ViewBinder<T extends StateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how each id is resolved against source. target is final because each anonymous
   * click listener below captures it and calls back into it long after bind has returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after the lookup of its own view and before the next assignment replaces it.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error message. Views bound before the failure stay assigned; the
    // ones after it are never set.
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onClick'");
    // castView converts the found View to the type of ivUserHeader, with the target type inferred
    // from the field. A layout element of another type makes this line throw instead of storing
    // the wrong object.
    target.ivUserHeader = finder.castView(view, R.id.iv_user_header, "field 'ivUserHeader'");
    // After one click, DebouncingOnClickListener ignores further clicks from every such listener
    // until a re-enable task it posts to the view has run. A rapid double tap therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method passes the clicked view itself, so any per-view behaviour
        // in target.onClick has to come from inspecting p0, for example its id.
        target.onClick(p0);
      }
    });
    // A view with no click handler only gets the lookup-and-cast pair, and its description names
    // just the field.
    view = finder.findRequiredView(source, R.id.iv_change, "field 'ivChange'");
    target.ivChange = finder.castView(view, R.id.iv_change, "field 'ivChange'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.iv_connect_state, "field 'ivConnectState'");
    target.ivConnectState = finder.castView(view, R.id.iv_connect_state, "field 'ivConnectState'");
    view = finder.findRequiredView(source, R.id.tv_state_name, "field 'tvStateName'");
    target.tvStateName = finder.castView(view, R.id.tv_state_name, "field 'tvStateName'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.demo_mpc, "field 'demoMpc'");
    target.demoMpc = finder.castView(view, R.id.demo_mpc, "field 'demoMpc'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tv_days, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.tv_score_average, "field 'tvScoreAverage'");
    target.tvScoreAverage = finder.castView(view, R.id.tv_score_average, "field 'tvScoreAverage'");
    view = finder.findRequiredView(source, R.id.tv_score_average_unit, "field 'tvScoreAverageUnit'");
    target.tvScoreAverageUnit = finder.castView(view, R.id.tv_score_average_unit, "field 'tvScoreAverageUnit'");
    // The id and the field name differ here: tv_days_unit goes into tvDayUnit. Renaming either
    // side means changing this pair and the matching unbind line together.
    view = finder.findRequiredView(source, R.id.tv_days_unit, "field 'tvDayUnit'");
    target.tvDayUnit = finder.castView(view, R.id.tv_days_unit, "field 'tvDayUnit'");
    view = finder.findRequiredView(source, R.id.tv_times_unit, "field 'tvTimesUnit'");
    target.tvTimesUnit = finder.castView(view, R.id.tv_times_unit, "field 'tvTimesUnit'");
    view = finder.findRequiredView(source, R.id.tv_name_medal, "field 'tvNameMedal'");
    target.tvNameMedal = finder.castView(view, R.id.tv_name_medal, "field 'tvNameMedal'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    // Same find, cast and listen sequence as the header image: the field is assigned first, and
    // the listener is then attached to that same view object.
    view = finder.findRequiredView(source, R.id.tv_add_tail, "field 'tvAddTail' and method 'onClick'");
    target.tvAddTail = finder.castView(view, R.id.tv_add_tail, "field 'tvAddTail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vs_header, "field 'vsHeader'");
    target.vsHeader = finder.castView(view, R.id.vs_header, "field 'vsHeader'");
    view = finder.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.barView = finder.castView(view, R.id.bar_view, "field 'barView'");
    view = finder.findRequiredView(source, R.id.lv_guide, "field 'lvGuide'");
    target.lvGuide = finder.castView(view, R.id.lv_guide, "field 'lvGuide'");
    view = finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'");
    target.ivDetail = finder.castView(view, R.id.iv_detail, "field 'ivDetail'");
    view = finder.findRequiredView(source, R.id.iv_state_detail, "field 'ivStateDetail'");
    target.ivStateDetail = finder.castView(view, R.id.iv_state_detail, "field 'ivStateDetail'");
    view = finder.findRequiredView(source, R.id.tv_add_challenge_plan, "field 'tvAddChallengePlan' and method 'onClick'");
    target.tvAddChallengePlan = finder.castView(view, R.id.tv_add_challenge_plan, "field 'tvAddChallengePlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_family, "field 'lvFamily'");
    target.lvFamily = finder.castView(view, R.id.lv_family, "field 'lvFamily'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    // mPtrFrame receives the view with id rotate_header_web_view_frame. The field name gives no
    // hint of the id, so search by id when the layout changes.
    view = finder.findRequiredView(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    target.tvRefreshTime = finder.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    view = finder.findRequiredView(source, R.id.ll_my_guide, "field 'llMyGuide'");
    target.llMyGuide = finder.castView(view, R.id.ll_my_guide, "field 'llMyGuide'");
    view = finder.findRequiredView(source, R.id.lv_state_join_activity, "field 'lvStateJoinActivity'");
    target.lvStateJoinActivity = finder.castView(view, R.id.lv_state_join_activity, "field 'lvStateJoinActivity'");
    view = finder.findRequiredView(source, R.id.ll_state_join_activity, "field 'llStateJoinActivity'");
    target.llStateJoinActivity = finder.castView(view, R.id.ll_state_join_activity, "field 'llStateJoinActivity'");
    view = finder.findRequiredView(source, R.id.tv_state_join_activity, "field 'tvStateJoinActivity' and method 'onClick'");
    target.tvStateJoinActivity = finder.castView(view, R.id.tv_state_join_activity, "field 'tvStateJoinActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRecord is filled from ll_record_layout. Like llRecordPanel further down, it forwards
    // clicks to the same onClick.
    view = finder.findRequiredView(source, R.id.ll_record_layout, "field 'llRecord' and method 'onClick'");
    target.llRecord = finder.castView(view, R.id.ll_record_layout, "field 'llRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the rl_connect_state container gets a listener here; the ivConnectState image bound
    // earlier has none.
    view = finder.findRequiredView(source, R.id.rl_connect_state, "field 'rlConnectState' and method 'onClick'");
    target.rlConnectState = finder.castView(view, R.id.rl_connect_state, "field 'rlConnectState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.state_chart, "field 'stateChart'");
    target.stateChart = finder.castView(view, R.id.state_chart, "field 'stateChart'");
    view = finder.findRequiredView(source, R.id.tv_mine_challenge_more, "field 'tvMineChallengeMore' and method 'onClick'");
    target.tvMineChallengeMore = finder.castView(view, R.id.tv_mine_challenge_more, "field 'tvMineChallengeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_challenge_title, "field 'tvChallengeTitle'");
    target.tvChallengeTitle = finder.castView(view, R.id.tv_challenge_title, "field 'tvChallengeTitle'");
    view = finder.findRequiredView(source, R.id.tv_challenge_detail, "field 'tvChallengeDetail'");
    target.tvChallengeDetail = finder.castView(view, R.id.tv_challenge_detail, "field 'tvChallengeDetail'");
    view = finder.findRequiredView(source, R.id.tv_challenge_date, "field 'tvChallengeDate'");
    target.tvChallengeDate = finder.castView(view, R.id.tv_challenge_date, "field 'tvChallengeDate'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
    target.tvMax = finder.castView(view, R.id.tv_max, "field 'tvMax'");
    view = finder.findRequiredView(source, R.id.tv_challenge_state, "field 'tvChallengeState'");
    target.tvChallengeState = finder.castView(view, R.id.tv_challenge_state, "field 'tvChallengeState'");
    view = finder.findRequiredView(source, R.id.pb_challenge_level, "field 'pbChallengeLevel'");
    target.pbChallengeLevel = finder.castView(view, R.id.pb_challenge_level, "field 'pbChallengeLevel'");
    view = finder.findRequiredView(source, R.id.ll_game_state_ing, "field 'llGameStateIng'");
    target.llGameStateIng = finder.castView(view, R.id.ll_game_state_ing, "field 'llGameStateIng'");
    view = finder.findRequiredView(source, R.id.tv_person_count, "field 'tvPersonCount'");
    target.tvPersonCount = finder.castView(view, R.id.tv_person_count, "field 'tvPersonCount'");
    view = finder.findRequiredView(source, R.id.iv_user_header_icon, "field 'ivUserHeaderIcon'");
    target.ivUserHeaderIcon = finder.castView(view, R.id.iv_user_header_icon, "field 'ivUserHeaderIcon'");
    view = finder.findRequiredView(source, R.id.iv_challenge_result, "field 'ivChallengeResult'");
    target.ivChallengeResult = finder.castView(view, R.id.iv_challenge_result, "field 'ivChallengeResult'");
    view = finder.findRequiredView(source, R.id.vs_challenge, "field 'vsChallenge'");
    target.vsChallenge = finder.castView(view, R.id.vs_challenge, "field 'vsChallenge'");
    view = finder.findRequiredView(source, R.id.ll_challenge_layout, "field 'llChallengeLayout'");
    target.llChallengeLayout = finder.castView(view, R.id.ll_challenge_layout, "field 'llChallengeLayout'");
    view = finder.findRequiredView(source, R.id.ll_family_rank, "field 'llFamilyRank'");
    target.llFamilyRank = finder.castView(view, R.id.ll_family_rank, "field 'llFamilyRank'");
    view = finder.findRequiredView(source, R.id.rv_challenge, "field 'rvChallenge'");
    target.rvChallenge = finder.castView(view, R.id.rv_challenge, "field 'rvChallenge'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // tvResultClosed and tvReUpload, bound next, are the last clickable text views, and both route
    // into the same onClick as the rest.
    view = finder.findRequiredView(source, R.id.tv_result_closed, "field 'tvResultClosed' and method 'onClick'");
    target.tvResultClosed = finder.castView(view, R.id.tv_result_closed, "field 'tvResultClosed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_upload, "field 'tvReUpload' and method 'onClick'");
    target.tvReUpload = finder.castView(view, R.id.tv_re_upload, "field 'tvReUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult'");
    target.rlResult = finder.castView(view, R.id.rl_result, "field 'rlResult'");
    view = finder.findRequiredView(source, R.id.ll_refresh_view, "field 'llRefreshView'");
    target.llRefreshView = finder.castView(view, R.id.ll_refresh_view, "field 'llRefreshView'");
    // llRecordPanel is the final view given a listener; the three views after it are plain
    // lookups.
    view = finder.findRequiredView(source, R.id.ll_record_panel, "field 'llRecordPanel' and method 'onClick'");
    target.llRecordPanel = finder.castView(view, R.id.ll_record_panel, "field 'llRecordPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // teethView, teethViewWai and teethViewNei come from three separate ids. Each id must be
    // present in the layout whatever its visibility, because every lookup here is required.
    view = finder.findRequiredView(source, R.id.teeth_view, "field 'teethView'");
    target.teethView = finder.castView(view, R.id.teeth_view, "field 'teethView'");
    view = finder.findRequiredView(source, R.id.teeth_view_wai, "field 'teethViewWai'");
    target.teethViewWai = finder.castView(view, R.id.teeth_view_wai, "field 'teethViewWai'");
    view = finder.findRequiredView(source, R.id.teeth_view_nei, "field 'teethViewNei'");
    target.teethViewNei = finder.castView(view, R.id.teeth_view_nei, "field 'teethViewNei'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the fragment stops holding
   * references to views from a layout it no longer shows. The click listeners set in bind are not
   * removed here and still point at target.
   */
  @Override public void unbind(T target) {
    // From here on, fragment code that touches these fields must expect null, for example a
    // callback that arrives after the view has been torn down.
    target.ivUserHeader = null;
    target.ivChange = null;
    target.linearLayout = null;
    target.ivConnectState = null;
    target.tvStateName = null;
    target.parentLayout = null;
    target.demoMpc = null;
    target.tvScore = null;
    target.tvDays = null;
    target.tvScoreAverage = null;
    target.tvScoreAverageUnit = null;
    target.tvDayUnit = null;
    target.tvTimesUnit = null;
    target.tvNameMedal = null;
    target.tvTimes = null;
    target.tvAddTail = null;
    target.vsHeader = null;
    target.barView = null;
    target.lvGuide = null;
    target.ivDetail = null;
    target.ivStateDetail = null;
    target.tvAddChallengePlan = null;
    target.lvFamily = null;
    target.sv = null;
    target.mPtrFrame = null;
    target.tvRefreshTime = null;
    target.llMyGuide = null;
    target.lvStateJoinActivity = null;
    target.llStateJoinActivity = null;
    target.tvStateJoinActivity = null;
    target.llRecord = null;
    target.rlConnectState = null;
    target.stateChart = null;
    target.tvMineChallengeMore = null;
    target.tvChallengeTitle = null;
    target.tvChallengeDetail = null;
    target.tvChallengeDate = null;
    target.tvProgress = null;
    target.tvMax = null;
    target.tvChallengeState = null;
    target.pbChallengeLevel = null;
    target.llGameStateIng = null;
    target.tvPersonCount = null;
    target.ivUserHeaderIcon = null;
    target.ivChallengeResult = null;
    target.vsChallenge = null;
    target.llChallengeLayout = null;
    target.llFamilyRank = null;
    target.rvChallenge = null;
    target.tvResult = null;
    target.tvResultClosed = null;
    target.tvReUpload = null;
    target.rlResult = null;
    target.llRefreshView = null;
    target.llRecordPanel = null;
    target.teethView = null;
    target.teethViewWai = null;
    // Adding a field to bind means adding its null assignment here too; otherwise the old view
    // stays reachable through the fragment after unbinding.
    target.teethViewNei = null;
  }
}
