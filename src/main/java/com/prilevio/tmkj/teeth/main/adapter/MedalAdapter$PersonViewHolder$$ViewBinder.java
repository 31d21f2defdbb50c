/*
 * Wires the medal row's image view into a PersonViewHolder and clears it again: bind finds the
 * required view by id and casts it into ivUserHeaderShow, and unbind sets that field back to null.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MedalAdapter$PersonViewHolder$$ViewBinder<T extends MedalAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a row layout without this id makes bind fail, and the description
    // string names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_user_header_show, "field 'ivUserHeaderShow'");
    target.ivUserHeaderShow = finder.castView(view, R.id.iv_user_header_show, "field 'ivUserHeaderShow'");
  }

  @Override
  public void unbind(T target) {
    target.ivUserHeaderShow = null;
  }
}
