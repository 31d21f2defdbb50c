/*
 * Binds the evaluation screen's views to the activity's fields and releases them again. bind first
 * lets the title-bar parent bind its own views, then finds each required view by resource id and
 * casts it to the field's type. The quoted field name goes with each lookup so that a missing or
 * mistyped view fails with a message naming the field. unbind reverses this by clearing every
 * field it set, after the parent clears its own.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class DoctorEvaluationActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.doctor
        .DoctorEvaluationActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the title-bar fields inherited from TitleBarActivity
        // are ready before this screen's fields.
        super.bind(finder, target, source);

        View view;
        // The field ivHeader is bound to the view with id iv_tail, so the field name and the
        // layout id differ.
        view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
        // The rb lookup and the rb_star lookup below are two separate rating bars: rb shows the
        // doctor's score and rbStar takes the user's rating.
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
        view = finder.findRequiredView(source, R.id.rb_star, "field 'rbStar'");
        target.rbStar = finder.castView(view, R.id.rb_star, "field 'rbStar'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears its fields first, then each field bound above is nulled so the
        // activity no longer holds the views after unbinding.
        super.unbind(target);

        target.ivHeader = null;
        target.rb = null;
        target.tvStar = null;
        target.tvEvaluation = null;
        target.tvName = null;
        target.tvDepartment = null;
        target.tvPosition = null;
        target.tvHospital = null;
        target.llLabel = null;
        target.rbStar = null;
        target.tvCommit = null;
    }
}
