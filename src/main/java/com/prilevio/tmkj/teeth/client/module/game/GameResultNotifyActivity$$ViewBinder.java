/*
 * Binds the notification list and its empty-state layout into a GameResultNotifyActivity, after
 * first letting the title-bar binder bind the fields it handles. unbind clears both in the same
 * parent-first order.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class GameResultNotifyActivity$$ViewBinder<T extends GameResultNotifyActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the title-bar fields are set before this screen's two
    // views.
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.list_notify, "field 'listNotify'");
    target.listNotify = (ListView) finder.castView(view, R.id.list_notify, "field 'listNotify'");
    view = (View) finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = (LinearLayout) finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listNotify = null;
    target.viewEmpty = null;
  }
}
