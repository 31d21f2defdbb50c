/*
 * Copies the views of the question detail screen into the matching fields of a
 * DoctorQuestionDetailActivity, and clears those fields again on unbind. The base class binds its
 * own views first, and then each view id is looked up in the source and cast to the type of its
 * field. The lookup is the required kind, so every id listed must exist in the inflated layout.
 * unbind mirrors bind field for field and then hands over to the base class.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

/**
 * The type parameter lets the same binder serve any subclass of the activity, and extending the
 * title bar binder keeps the inherited title bar views bound as well.
 */
public class DoctorQuestionDetailActivity$$ViewBinder<T extends DoctorQuestionDetailActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so that the base fields are set before this screen's views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.cv_time, "field 'cvTime'");
    target.cvTime = finder.castView(view, R.id.cv_time, "field 'cvTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.lv_question, "field 'lvQuestion'");
    target.lvQuestion = finder.castView(view, R.id.lv_question, "field 'lvQuestion'");
    view = finder.findRequiredView(source, R.id.tv_resolved, "field 'tvResolved'");
    target.tvResolved = finder.castView(view, R.id.tv_resolved, "field 'tvResolved'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider is kept as a plain View, so it needs no cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.tv_ask_again, "field 'tvAskAgain'");
    target.tvAskAgain = finder.castView(view, R.id.tv_ask_again, "field 'tvAskAgain'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.llBtnGroup, "field 'llBtnGroup'");
    target.llBtnGroup = finder.castView(view, R.id.llBtnGroup, "field 'llBtnGroup'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }

  @Override public void unbind(T target) {
    // Clears the base class fields too, so no view of the destroyed layout stays referenced
    // through the target.
    super.unbind(target);

    target.ivUser = null;
    target.tvName = null;
    target.tvHospital = null;
    target.cvTime = null;
    target.tvTime = null;
    target.lvQuestion = null;
    target.tvResolved = null;
    target.divider = null;
    target.tvAskAgain = null;
    target.tvEvaluate = null;
    target.llBtnGroup = null;
    target.tvState = null;
  }
}
