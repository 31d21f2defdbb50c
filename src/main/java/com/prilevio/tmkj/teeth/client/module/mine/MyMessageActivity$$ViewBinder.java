/*
 * Binds the message screen's list and empty-state views onto the activity's fields after the
 * title-bar binder has run, and nulls them again on unbind; each lookup is required, so a layout
 * lacking either id fails at bind time instead of leaving a null field.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MyMessageActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.MyMessageActivity> extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_msg, "field 'lvMsg'");
    target.lvMsg = finder.castView(view, R.id.lv_msg, "field 'lvMsg'");
    view = (View) finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.lvMsg = null;
    target.empty = null;
  }
}
