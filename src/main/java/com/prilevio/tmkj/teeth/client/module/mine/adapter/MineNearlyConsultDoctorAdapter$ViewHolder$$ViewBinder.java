/*
 * Assigns the ten views of a nearby-doctor list row to the matching
 * MineNearlyConsultDoctorAdapter.ViewHolder fields by resource id, and nulls all of them on
 * unbind. This row binds no consult image or consult text, so its layout needs only these ten ids.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class MineNearlyConsultDoctorAdapter$ViewHolder$$ViewBinder<T extends MineNearlyConsultDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops binding with an error that names the field. Each view is cast to its
   * field's declared type, so rb must be a FlexibleRatingBar and tv_star must be a RoundTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header field is bound from the iv_tail id, and this pairing must be kept when either one
    // is renamed.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
  }

  /**
   * Nulling the fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.rb = null;
    target.tvStar = null;
    target.tvDistance = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvHospital = null;
    target.tvLabel = null;
    target.tvDetail = null;
  }
}
