/*
 * Binds the three view fields of a BaseDoctorLoadMoreFragment, looked up by id in the given
 * source, and clears them again. findRequiredView throws, naming the field, when an id is missing
 * from the layout, and castView throws when the found view has the wrong type.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class BaseDoctorLoadMoreFragment$$ViewBinder<T extends BaseDoctorLoadMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.lv_consult, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_consult, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls exactly the fields bind set, so any later read of them in the fragment has to allow for
   * null.
   */
  @Override public void unbind(T target) {
    target.tvEmpty = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
