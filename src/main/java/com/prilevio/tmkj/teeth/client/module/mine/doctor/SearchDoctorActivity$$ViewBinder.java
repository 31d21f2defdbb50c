/*
 * Binds SearchDoctorActivity's six view fields from the layout by id, on top of the bindings made
 * by its TitleBarActivity parent binder, and releases them again in unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SearchDoctorActivity$$ViewBinder<T extends SearchDoctorActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * The superclass binds its own fields first. Each required view is then looked up by id in
   * source and cast to the field's type, and the string names the field in the failure reported
   * when the view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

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
   * The superclass clears its fields first, then every field set in bind is cleared, so the
   * activity holds no view references once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etSearch = null;
    target.btnCancel = null;
    target.llLayout = null;
    target.lvSearch = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
