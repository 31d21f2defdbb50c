/*
 * Assigns the two views of a medal grid cell to a MedalGridAdapter.ViewHolder by resource id, and
 * clears them again on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MedalGridAdapter$ViewHolder$$ViewBinder<T extends MedalGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the id is missing from the layout, so
    // the cell layout must contain both ids.
    view = finder.findRequiredView(source, R.id.iv_medal, "field 'ivMedal'");
    target.ivMedal = finder.castView(view, R.id.iv_medal, "field 'ivMedal'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivMedal = null;
    target.tvTitle = null;
  }
}
