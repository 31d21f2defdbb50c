/*
 * Binds the empty-view, list and refresh-layout fields of a BaseMyDoctorLoadMoreFragment by id
 * from the given source, and clears them again. findRequiredView throws, naming the field, when an
 * id is missing, and castView throws when view_empty or swipe_refresh_layout is not the declared
 * type.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class BaseMyDoctorLoadMoreFragment$$ViewBinder<T extends BaseMyDoctorLoadMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.view_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.lv_consult, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_consult, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls the same three fields bind set, so the fragment must treat them as possibly null after
   * this.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
