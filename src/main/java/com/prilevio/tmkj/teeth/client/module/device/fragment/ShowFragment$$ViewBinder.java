/*
 * Fills the fragment's two view fields from its inflated layout when ButterKnife binds it, and
 * nulls them on unbind so no destroyed view stays referenced.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class ShowFragment$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.device.fragment.ShowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field description.
    view = finder.findRequiredView(source, R.id.vvp_show, "field 'vvpShow'");
    target.vvpShow = finder.castView(view, R.id.vvp_show, "field 'vvpShow'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.vvpShow = null;
    target.imageView = null;
  }
}
