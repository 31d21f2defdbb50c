/*
 * Looks up each view of a doctor card by id inside the given source and stores it in the matching
 * field of the target holder, then clears those same fields on unbind. bind has to run before the
 * adapter reads any of the fields, and unbind drops the holder's references to the views.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class DoctorAdapter$PersonViewHolder$$ViewBinder<T extends DoctorAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // a layout change that drops one of these ids breaks binding instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    // ivHeader is filled from the id iv_tail, not from an id matching its own name, so search by
    // this id when editing the card layout.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
    // castView casts to the field's declared type, so the view with this id must really be a
    // FlexibleRatingBar, and likewise for every other field.
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation'");
    target.tvEvaluation = finder.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
  }

  /**
   * Resets each of the eleven fields assigned in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvDistance = null;
    target.ivHeader = null;
    target.rb = null;
    target.tvStar = null;
    target.tvEvaluation = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvHospital = null;
    target.llLabel = null;
    target.tvDetail = null;
  }
}
