/*
 * Binds the feedback screen's problem text box, photo grid and complete button, after the title
 * bar binder runs. No click listeners are set here; unbind clears the three fields after the
 * parent clears its own.
 */
package com.prilevio.tmkj.teeth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class FeedBackImageActivity$$ViewBinder<T extends FeedBackImageActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder is called first, so the title bar fields are bound before the feedback
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_feedback_problem, "field 'etFeedbackProblem'");
    target.etFeedbackProblem = finder.castView(view, R.id.et_feedback_problem, "field 'etFeedbackProblem'");
    view = finder.findRequiredView(source, R.id.gv_add_photo, "field 'gvAddPhoto'");
    target.gvAddPhoto = finder.castView(view, R.id.gv_add_photo, "field 'gvAddPhoto'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    // btnComplete is bound as a field only; any click handling has to be set up by the activity.
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
  }

  @Override public void unbind(T target) {
    // The order mirrors bind: parent fields are cleared first, then the three feedback views.
    super.unbind(target);

    target.etFeedbackProblem = null;
    target.gvAddPhoto = null;
    target.btnComplete = null;
  }
}
