/*
 * Looks up the twelve views of a consult-doctor list row by resource id and assigns them to the
 * matching MineConsultDoctorAdapter.ViewHolder fields, then nulls every field on unbind. Each view
 * is cast to its field's declared type, so in the layout rb must be a FlexibleRatingBar and
 * tv_star and tv_consult must be RoundTextViews.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class MineConsultDoctorAdapter$ViewHolder$$ViewBinder<T extends MineConsultDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks any of these ids, binding fails with an error
   * that names the field, instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header field is filled from the iv_tail id, so the field name and the id differ; any
    // rename must keep this pairing.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.iv_consult, "field 'ivConsult'");
    target.ivConsult = finder.castView(view, R.id.iv_consult, "field 'ivConsult'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult'");
    target.tvConsult = finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.rb = null;
    target.tvStar = null;
    target.ivConsult = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvConsult = null;
    target.tvHospital = null;
    target.tvDistance = null;
    target.tvLabel = null;
    target.tvDetail = null;
  }
}
