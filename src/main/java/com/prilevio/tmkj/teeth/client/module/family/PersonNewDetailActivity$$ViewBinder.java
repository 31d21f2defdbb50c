/*
 * Binds the views of the person-detail screen into the fields of a PersonNewDetailActivity, and
 * clears them again on unbind. Each step first lets the TitleBarActivity binder handle the
 * inherited title-bar views, then handles the twelve fields declared by the subclass.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

import mobi.gspd.segmentedbarview.SingleBarView;

public class PersonNewDetailActivity$$ViewBinder<T extends PersonNewDetailActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout that lacks one of these ids makes binding
   * fail. The quoted "field '...'" text is the description passed to the finder alongside the id,
   * naming the field that would not bind.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.barView = finder.castView(view, R.id.bar_view, "field 'barView'");
    view = finder.findRequiredView(source, R.id.lv_warning, "field 'lvWarning'");
    target.lvWarning = finder.castView(view, R.id.lv_warning, "field 'lvWarning'");
    view = finder.findRequiredView(source, R.id.tv_number_of_qualified, "field 'tvNumberOfQualified'");
    target.tvNumberOfQualified = finder.castView(view, R.id.tv_number_of_qualified, "field 'tvNumberOfQualified'");
    view = finder.findRequiredView(source, R.id.tv_continue_days, "field 'tvContinueDays'");
    target.tvContinueDays = finder.castView(view, R.id.tv_continue_days, "field 'tvContinueDays'");
    view = finder.findRequiredView(source, R.id.tv_medal_count, "field 'tvMedalCount'");
    target.tvMedalCount = finder.castView(view, R.id.tv_medal_count, "field 'tvMedalCount'");
    view = finder.findRequiredView(source, R.id.recycler_medal, "field 'recyclerMedal'");
    target.recyclerMedal = finder.castView(view, R.id.recycler_medal, "field 'recyclerMedal'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    // The ivHeader field is filled from the iv_tail id, so the field name and the layout id differ
    // here.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
  }

  /**
   * Nulls the same twelve fields that bind set, after the superclass clears its own. This stops
   * the activity from holding references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvZan = null;
    target.barView = null;
    target.lvWarning = null;
    target.tvNumberOfQualified = null;
    target.tvContinueDays = null;
    target.tvMedalCount = null;
    target.recyclerMedal = null;
    target.llLayout = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivGender = null;
    target.tvAdd = null;
  }
}
