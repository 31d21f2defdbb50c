/*
 * Connects the list view with id lv_user to the activity's lvUser field after the parent binder's
 * views, and sets that field to null on unbind so the activity keeps no view reference.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class UserManagerActivity$$ViewBinder<T extends UserManagerActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout lacks lv_user; the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.lv_user, "field 'lvUser'");
    target.lvUser = finder.castView(view, R.id.lv_user, "field 'lvUser'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvUser = null;
  }
}
