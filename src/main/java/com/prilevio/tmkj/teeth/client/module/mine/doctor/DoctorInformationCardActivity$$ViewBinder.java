/*
 * Binds the doctor information card's views, including its empty-state scroll view and its swipe
 * refresh layout, to the fields of DoctorInformationCardActivity. bind lets the title-bar parent
 * bind first, then looks up each view by id as a required view and casts it to the field's
 * declared type. Each lookup carries the field name, so that a layout missing one of these ids
 * fails with that name in the error. unbind calls the parent and then nulls each field that bind
 * assigned.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

/**
 * The type bound T ties this binder to the card activity and its subclasses, whose package-visible
 * fields it assigns directly.
 */
public class DoctorInformationCardActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorInformationCardActivity> extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    // As on the evaluation screen, the layout id iv_tail fills the field named ivHeader.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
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
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The empty-state view is cast to the field's ScrollView type, so the layout must give this id
    // a view of that type, or the cast fails.
    view = finder.findRequiredView(source, R.id.empty_list_view, "field 'emptyListView'");
    target.emptyListView = finder.castView(view, R.id.empty_list_view, "field 'emptyListView'");
    // The SwipyRefreshLayout is bound like the other views; setting its refresh listener is left
    // to the activity.
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRl'");
    target.swipeRl = finder.castView(view, R.id.swipe_rl, "field 'swipeRl'");
  }

  @Override public void unbind(T target) {
    // The parent unbinds first, then the fields below are cleared in the same order bind assigned
    // them.
    super.unbind(target);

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
    target.tvNext = null;
    target.emptyListView = null;
    target.swipeRl = null;
  }
}
