/*
 * Fills the adapter's own tvMonth field from the tv_month view found in the given source, and
 * clears that field again on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MonthRecordAdapter$$ViewBinder<T extends MonthRecordAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
  }

  /**
   * Dropping the reference lets the view be released.
   */
  @Override public void unbind(T target) {
    target.tvMonth = null;
  }
}
