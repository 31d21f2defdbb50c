/*
 * Binds the views of a FamilyMemberRecordDetail layout on top of the title bar views that the
 * parent binder handles. bind and unbind each call the parent first, then handle this activity's
 * five fields: a month list, a date label, a day grid and two count labels.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class FamilyMemberRecordDetail$$ViewBinder<T extends FamilyMemberRecordDetail> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so that the title bar fields are set before the activity's own views,
    // and its required-view checks apply as well.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_month, "field 'recyclerMonth'");
    target.recyclerMonth = finder.castView(view, R.id.recycler_month, "field 'recyclerMonth'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.gv_day, "field 'gvDay'");
    target.gvDay = finder.castView(view, R.id.gv_day, "field 'gvDay'");
    view = finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'");
    target.tvJc = finder.castView(view, R.id.tv_jc, "field 'tvJc'");
    view = finder.findRequiredView(source, R.id.tv_wjc, "field 'tvWjc'");
    target.tvWjc = finder.castView(view, R.id.tv_wjc, "field 'tvWjc'");
  }

  /**
   * Clears the parent's fields, then the five fields set in bind; the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerMonth = null;
    target.tvDate = null;
    target.gvDay = null;
    target.tvJc = null;
    target.tvWjc = null;
  }
}
