/*
 * Wires a PersonViewHolder's two text fields to the tv_month and tv_state views of its item
 * layout, and nulls both on unbind; findRequiredView fails if either id is absent.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MonthRecordAdapter$PersonViewHolder$$ViewBinder<T extends MonthRecordAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }

  /**
   * Clears both fields so the holder stops referencing the item views.
   */
  @Override public void unbind(T target) {
    target.tvMonth = null;
    target.tvState = null;
  }
}
