/*
 * Fills the row fields of a DataDetailAdapter.ViewHolder from a row view by resource id and sets
 * them back to null in unbind. Each lookup fails with the quoted description if the id is missing.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

/**
 * Implements the ViewBinder interface directly, since the holder has no base binder to call.
 */
public class DataDetailAdapter$ViewHolder$$ViewBinder<T extends DataDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    // viewColor is declared as a plain View, so the found view is stored without a cast check.
    target.viewColor = view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The id tv_score_medal feeds the field tvScore; the two names differ.
    view = finder.findRequiredView(source, R.id.tv_score_medal, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_score_medal, "field 'tvScore'");
  }

  /**
   * Clears all five row fields.
   */
  @Override public void unbind(T target) {
    target.viewColor = null;
    target.tvPosition = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvScore = null;
  }
}
