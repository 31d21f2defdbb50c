/*
 * Binds the nine views of one doctor row in the search list to the fields of a
 * DoctorSearchAdapter.ViewHolder. bind looks up each id as a required view in the row and casts it
 * to the field's type, and unbind sets every one of those fields back to null. There is no base
 * binder, so only these fields are handled.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

/**
 * Implements the ViewBinder interface directly, since the holder has no parent class whose views
 * would need binding first.
 */
public class DoctorSearchAdapter$ViewHolder$$ViewBinder<T extends DoctorSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    // The rating bar and the star text are bound separately; the adapter fills both from the same
    // level points value.
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation'");
    target.tvEvaluation = finder.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
  }

  /**
   * Nulls the holder fields so a dropped row no longer holds its views through the holder.
   */
  @Override public void unbind(T target) {
    target.ivUser = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvHospital = null;
    target.rb = null;
    target.tvStar = null;
    target.tvEvaluation = null;
    target.ivArrow = null;
  }
}
