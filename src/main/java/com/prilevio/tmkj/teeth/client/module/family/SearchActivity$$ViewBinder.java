/*
 * Connects the search screen's six views to the activity's fields. bind finds each view by id in
 * the source, casts it to the field's type and stores it on the target. unbind sets the same six
 * fields back to null so the activity no longer holds those views.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout. castView fails the same way if the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = (TextView) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = (LinearLayout) finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = (View) finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = (ListView) finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    // unbind must clear exactly the fields that bind sets.
    target.etSearch = null;
    target.btnCancel = null;
    target.llLayout = null;
    target.lvSearch = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
