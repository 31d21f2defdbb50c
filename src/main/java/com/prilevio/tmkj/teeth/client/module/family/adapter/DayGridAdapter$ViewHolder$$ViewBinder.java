/*
 * Binds the grid cell holder's level marker and date label from a cell view, throwing an exception
 * that names the field if either id is missing or of the wrong type. unbind nulls both fields.
 */
package com.prilevio.tmkj.teeth.client.module.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

/**
 * ViewHolder view bindings.
 */
public class DayGridAdapter$ViewHolder$$ViewBinder<T extends DayGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (RoundTextView) finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    // Clears both fields so the holder no longer holds the cell's views.
    target.tvLevel = null;
    target.tvDate = null;
  }
}
