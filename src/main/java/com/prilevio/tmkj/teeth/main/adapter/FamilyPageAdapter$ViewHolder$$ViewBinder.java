/*
 * Connects each view field of FamilyPageAdapter.ViewHolder to a view in an inflated card layout,
 * and can later drop those links. bind looks up every required view by its resource id in the
 * source view, casts it to the field's declared type and stores it on the holder. unbind sets the
 * same fields back to null. The holder's constructor calls bind, so every field is filled before
 * the adapter reads it, and unbind must come only after the holder's views are no longer touched.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class FamilyPageAdapter$ViewHolder$$ViewBinder<T extends FamilyPageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set in two steps: findRequiredView fetches the view for the id, then castView
   * turns it into the field's type. The quoted text names the field, so a missing id or a wrong
   * view type fails at bind time and the message shows which field was at fault. tvName comes from
   * id tv_list_name, not from an id called tv_name, so a layout change must keep that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_family_list, "field 'llFamilyList'");
    target.llFamilyList = finder.castView(view, R.id.ll_family_list, "field 'llFamilyList'");
    view = finder.findRequiredView(source, R.id.ll_family_card, "field 'llFamilyCard'");
    target.llFamilyCard = finder.castView(view, R.id.ll_family_card, "field 'llFamilyCard'");
    view = finder.findRequiredView(source, R.id.ll_hg, "field 'llHg'");
    target.llHg = finder.castView(view, R.id.ll_hg, "field 'llHg'");
    view = finder.findRequiredView(source, R.id.ll_jc, "field 'llJc'");
    target.llJc = finder.castView(view, R.id.ll_jc, "field 'llJc'");
    view = finder.findRequiredView(source, R.id.tv_number_of_qualified, "field 'tvNumberOfQualified'");
    target.tvNumberOfQualified = finder.castView(view, R.id.tv_number_of_qualified, "field 'tvNumberOfQualified'");
    view = finder.findRequiredView(source, R.id.tv_continue_days, "field 'tvContinueDays'");
    target.tvContinueDays = finder.castView(view, R.id.tv_continue_days, "field 'tvContinueDays'");
    view = finder.findRequiredView(source, R.id.tv_list_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_list_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.barView = finder.castView(view, R.id.bar_view, "field 'barView'");
    view = finder.findRequiredView(source, R.id.lv_warning, "field 'lvWarning'");
    target.lvWarning = finder.castView(view, R.id.lv_warning, "field 'lvWarning'");
    view = finder.findRequiredView(source, R.id.tv_medal_count, "field 'tvMedalCount'");
    target.tvMedalCount = finder.castView(view, R.id.tv_medal_count, "field 'tvMedalCount'");
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    target.tvRefreshTime = finder.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    view = finder.findRequiredView(source, R.id.recycler_medal, "field 'recyclerMedal'");
    target.recyclerMedal = finder.castView(view, R.id.recycler_medal, "field 'recyclerMedal'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.ll_user_data, "field 'llUserData'");
    target.llUserData = finder.castView(view, R.id.ll_user_data, "field 'llUserData'");
    view = finder.findRequiredView(source, R.id.iv_edit_name, "field 'ivEditName'");
    target.ivEditName = finder.castView(view, R.id.iv_edit_name, "field 'ivEditName'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.tv_main_name, "field 'tvMainName'");
    target.tvMainName = finder.castView(view, R.id.tv_main_name, "field 'tvMainName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.lv_family, "field 'lvFamily'");
    target.lvFamily = finder.castView(view, R.id.lv_family, "field 'lvFamily'");
    view = finder.findRequiredView(source, R.id.tv_family_score, "field 'tvFamilyScore'");
    target.tvFamilyScore = finder.castView(view, R.id.tv_family_score, "field 'tvFamilyScore'");
    view = finder.findRequiredView(source, R.id.ll_main_layout, "field 'llMainLayout'");
    target.llMainLayout = finder.castView(view, R.id.ll_main_layout, "field 'llMainLayout'");
    view = finder.findRequiredView(source, R.id.ll_fs, "field 'llFs'");
    target.llFs = finder.castView(view, R.id.ll_fs, "field 'llFs'");
  }

  /**
   * Clears every field that bind set, so the holder no longer keeps the card's views reachable.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.llFamilyList = null;
    target.llFamilyCard = null;
    target.llHg = null;
    target.llJc = null;
    target.tvNumberOfQualified = null;
    target.tvContinueDays = null;
    target.tvName = null;
    target.ivGender = null;
    target.tvZan = null;
    target.barView = null;
    target.lvWarning = null;
    target.tvMedalCount = null;
    target.tvRefreshTime = null;
    target.recyclerMedal = null;
    target.llLayout = null;
    target.llUserData = null;
    target.ivEditName = null;
    target.llAdd = null;
    target.tvMainName = null;
    target.tvSign = null;
    target.lvFamily = null;
    target.tvFamilyScore = null;
    target.llMainLayout = null;
    target.llFs = null;
  }
}
