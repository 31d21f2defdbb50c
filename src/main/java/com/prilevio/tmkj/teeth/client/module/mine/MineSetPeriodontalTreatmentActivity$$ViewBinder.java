/*
 * Connects the periodontal-treatment screen's layout views to the activity's fields by resource ID
 * and sends taps on the start-date row and the commit button to the activity's onClick. The parent
 * binder runs first in both directions, so title bar views are bound before this screen's views
 * and cleared before them on unbind. After unbind, every field set here is null again.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MineSetPeriodontalTreatmentActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.MineSetPeriodontalTreatmentActivity> extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which throws if the ID is missing from the layout,
   * and then cast to the field's declared type. The string names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rb_base_method, "field 'rbBaseMethod'");
    target.rbBaseMethod = finder.castView(view, R.id.rb_base_method, "field 'rbBaseMethod'");
    view = finder.findRequiredView(source, R.id.rb_surgery_method, "field 'rbSurgeryMethod'");
    target.rbSurgeryMethod = finder.castView(view, R.id.rb_surgery_method, "field 'rbSurgeryMethod'");
    view = finder.findRequiredView(source, R.id.rg_choose_method, "field 'rgChooseMethod'");
    target.rgChooseMethod = finder.castView(view, R.id.rg_choose_method, "field 'rgChooseMethod'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // This view fills a field and also takes a click listener, so the same View reference is used
    // for both steps before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one has
    // been handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.lv_method, "field 'lvMethod'");
    target.lvMethod = finder.castView(view, R.id.lv_method, "field 'lvMethod'");
    view = finder.findRequiredView(source, R.id.lv_doctor, "field 'lvDoctor'");
    target.lvDoctor = finder.castView(view, R.id.lv_doctor, "field 'lvDoctor'");
    view = finder.findRequiredView(source, R.id.ll_doctor, "field 'llDoctor'");
    target.llDoctor = finder.castView(view, R.id.ll_doctor, "field 'llDoctor'");
  }

  /**
   * Clearing the fields lets the activity drop its references to the views once they are no longer
   * bound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rbBaseMethod = null;
    target.rbSurgeryMethod = null;
    target.rgChooseMethod = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvCommit = null;
    target.tvContent = null;
    target.lvMethod = null;
    target.lvDoctor = null;
    target.llDoctor = null;
  }
}
