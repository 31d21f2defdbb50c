/*
 * Looks up the title, points and count views of a score_item row and stores them in a
 * PointTaskAdapter.ViewHolder, clearing all three fields on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class PointTaskAdapter$ViewHolder$$ViewBinder<T extends PointTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field tvScore is bound to the layout id tv_score_medal, not to an id named after the
    // field.
    view = finder.findRequiredView(source, R.id.tv_score_medal, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score_medal, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_int, "field 'tvInt'");
    target.tvInt = finder.castView(view, R.id.tv_int, "field 'tvInt'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvScore = null;
    target.tvInt = null;
  }
}
