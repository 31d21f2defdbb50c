/*
 * Copies the six views that the search activity needs from the inflated layout into its fields,
 * looked up by id, and clears them again. ButterKnife.bind in the activity's onCreate finds this
 * class by the activity's class name and calls bind. findRequiredView fails with an exception
 * naming the field if an id is absent, and castView converts each view to the field's type.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class ActivitySearchActivity$$ViewBinder<T extends ActivitySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Drops every view reference so the target no longer holds on to the layout's views.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.btnCancel = null;
    target.llLayout = null;
    target.lvSearch = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
