/*
 * Attaches the vvp_show vertical pager to ShowActivity's vvpShow field without any parent binder,
 * fails at bind time if the layout lacks that id, and nulls the field on unbind.
 */
package com.prilevio.tmkj.teeth.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.VerticalViewPager;

public class ShowActivity$$ViewBinder<T extends ShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.vvp_show, "field 'vvpShow'");
    target.vvpShow = finder.castView(view, R.id.vvp_show, "field 'vvpShow'");
  }

  @Override public void unbind(T target) {
    target.vvpShow = null;
  }
}
