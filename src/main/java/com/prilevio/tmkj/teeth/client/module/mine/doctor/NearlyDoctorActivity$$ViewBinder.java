/*
 * Binds NearlyDoctorActivity's pull-to-refresh layout and empty-state container to the views with
 * matching ids, and sets both fields to null on unbind. findRequiredView reports the named field
 * when an id is absent, so the layout must contain both views.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NearlyDoctorActivity$$ViewBinder<T extends NearlyDoctorActivity> extends TitleBarActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields it handles are set before these two.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.view_empty, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.swipeRefreshLayout = null;
    target.emptyView = null;
  }
}
