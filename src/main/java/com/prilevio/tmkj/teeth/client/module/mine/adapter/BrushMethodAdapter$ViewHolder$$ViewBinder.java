/*
 * Wires a BrushMethodAdapter.ViewHolder to its row views. bind finds the check box and the two
 * text views by id in the source and casts each into the holder's field. unbind nulls the same
 * three fields so the holder no longer holds the views.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class BrushMethodAdapter$ViewHolder$$ViewBinder<T extends BrushMethodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the row
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.rb_method, "field 'rbMethod'");
    target.rbMethod = finder.castView(view, R.id.rb_method, "field 'rbMethod'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.rbMethod = null;
    target.tvDetail = null;
    target.tvTitle = null;
  }
}
