/*
 * Connects each view field of a DoctorDetailActivity to the view with the matching id in its
 * layout, and clears those fields again. bind looks up every id through the Finder, casts the
 * result to the field's declared type and stores it on the target. unbind sets the same fields
 * back to null. Both methods first delegate to the title-bar binder, and bind must run after the
 * layout is inflated, because otherwise the required lookups fail.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.CustomGridView;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

/**
 * The type parameter lets a subclass of DoctorDetailActivity use this binder too, and the parent
 * binder receives the same target so it can handle the fields it knows about.
 */
public class DoctorDetailActivity$$ViewBinder<T extends DoctorDetailActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * source is what the finder searches for the ids; DoctorDetailActivity calls
   * ButterKnife.bind(this), so there it is the activity itself, and target is the object whose
   * fields are assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run before any of the doctor-page fields below are assigned.
    super.bind(finder, target, source);
    View view;
    // Every pair below follows one pattern. findRequiredView fails with the quoted description
    // when the id is absent from source, and castView converts the view to the field's type,
    // failing with the same description on a type mismatch. No lookup here is optional, so every
    // listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The rb view must be a FlexibleRatingBar, or a subclass of it, for the cast to succeed.
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation'");
    target.tvEvaluation = finder.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'");
    view = finder.findRequiredView(source, R.id.ll_star, "field 'llStar'");
    target.llStar = finder.castView(view, R.id.ll_star, "field 'llStar'");
    view = finder.findRequiredView(source, R.id.tv_invited_to_become_oral_consultant, "field 'tvInvitedToBecomeOralConsultant'");
    target.tvInvitedToBecomeOralConsultant = finder.castView(view, R.id.tv_invited_to_become_oral_consultant, "field 'tvInvitedToBecomeOralConsultant'");
    view = finder.findRequiredView(source, R.id.tv_to_consult, "field 'tvToConsult'");
    target.tvToConsult = finder.castView(view, R.id.tv_to_consult, "field 'tvToConsult'");
    view = finder.findRequiredView(source, R.id.llBtnGroup, "field 'llBtnGroup'");
    target.llBtnGroup = finder.castView(view, R.id.llBtnGroup, "field 'llBtnGroup'");
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
    target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
    view = finder.findRequiredView(source, R.id.rl_job_title, "field 'rlJobTitle'");
    target.rlJobTitle = finder.castView(view, R.id.rl_job_title, "field 'rlJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_show_department, "field 'tvShowDepartment'");
    target.tvShowDepartment = finder.castView(view, R.id.tv_show_department, "field 'tvShowDepartment'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.rl_department, "field 'rlDepartment'");
    target.rlDepartment = finder.castView(view, R.id.rl_department, "field 'rlDepartment'");
    view = finder.findRequiredView(source, R.id.tv_record_of_formal_schooling, "field 'tvRecordOfFormalSchooling'");
    target.tvRecordOfFormalSchooling = finder.castView(view, R.id.tv_record_of_formal_schooling, "field 'tvRecordOfFormalSchooling'");
    view = finder.findRequiredView(source, R.id.rl_schooling, "field 'rlSchooling'");
    target.rlSchooling = finder.castView(view, R.id.rl_schooling, "field 'rlSchooling'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.rl_unit, "field 'rlUnit'");
    target.rlUnit = finder.castView(view, R.id.rl_unit, "field 'rlUnit'");
    view = finder.findRequiredView(source, R.id.tv_good_at_field_empty, "field 'tvGoodAtFieldEmpty'");
    target.tvGoodAtFieldEmpty = finder.castView(view, R.id.tv_good_at_field_empty, "field 'tvGoodAtFieldEmpty'");
    view = finder.findRequiredView(source, R.id.ll_good_at_field, "field 'llGoodAtField'");
    target.llGoodAtField = finder.castView(view, R.id.ll_good_at_field, "field 'llGoodAtField'");
    view = finder.findRequiredView(source, R.id.tv_in_a_word_the_evaluation, "field 'tvInAWordTheEvaluation'");
    target.tvInAWordTheEvaluation = finder.castView(view, R.id.tv_in_a_word_the_evaluation, "field 'tvInAWordTheEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_show_clinic, "field 'tvShowClinic'");
    target.tvShowClinic = finder.castView(view, R.id.tv_show_clinic, "field 'tvShowClinic'");
    view = finder.findRequiredView(source, R.id.tv_clinic, "field 'tvClinic'");
    target.tvClinic = finder.castView(view, R.id.tv_clinic, "field 'tvClinic'");
    view = finder.findRequiredView(source, R.id.tv_honorary_certificate_empty, "field 'tvHonoraryCertificateEmpty'");
    target.tvHonoraryCertificateEmpty = finder.castView(view, R.id.tv_honorary_certificate_empty, "field 'tvHonoraryCertificateEmpty'");
    // The grid field is typed as CustomGridView, so the gv_doctor_photos element must be that
    // widget.
    view = finder.findRequiredView(source, R.id.gv_doctor_photos, "field 'gvDoctorPhotos'");
    target.gvDoctorPhotos = finder.castView(view, R.id.gv_doctor_photos, "field 'gvDoctorPhotos'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Drops every view reference stored by bind, in the same order, so the target no longer holds
   * views after unbinding; the parent clears its own fields first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.ivUserHead = null;
    target.tvName = null;
    target.rb = null;
    target.tvStar = null;
    target.tvEvaluation = null;
    target.llStar = null;
    target.tvInvitedToBecomeOralConsultant = null;
    target.tvToConsult = null;
    target.llBtnGroup = null;
    target.tvJobTitle = null;
    target.rlJobTitle = null;
    target.tvShowDepartment = null;
    target.tvDepartment = null;
    target.rlDepartment = null;
    target.tvRecordOfFormalSchooling = null;
    target.rlSchooling = null;
    target.tvUnit = null;
    target.rlUnit = null;
    target.tvGoodAtFieldEmpty = null;
    target.llGoodAtField = null;
    target.tvInAWordTheEvaluation = null;
    target.tvShowClinic = null;
    target.tvClinic = null;
    target.tvHonoraryCertificateEmpty = null;
    target.gvDoctorPhotos = null;
    target.scrollView = null;
  }
}
