/*
 * Wires a CareAdapter.ViewHolder to its row views. bind finds the check box, the detail text and
 * the link text by id and casts each into the holder. unbind clears all three fields.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class CareAdapter$ViewHolder$$ViewBinder<T extends CareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_method, "field 'rbMethod'");
    target.rbMethod = finder.castView(view, R.id.rb_method, "field 'rbMethod'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    // The row layout must also hold tv_link, because findRequiredView fails on a missing id.
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tvLink'");
    target.tvLink = finder.castView(view, R.id.tv_link, "field 'tvLink'");
  }

  @Override public void unbind(T target) {
    target.rbMethod = null;
    target.tvDetail = null;
    target.tvLink = null;
  }
}
