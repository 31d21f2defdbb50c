/*
 * Binds the feedback text field and the complete button of FeedBackActivity by id, after the
 * parent binder has bound the title-bar views. unbind sets both fields to null again.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class FeedBackActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.mine.FeedBackActivity> extends TitleBarActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if et_feedback_problem is missing from the layout.
        view = finder.findRequiredView(source, R.id.et_feedback_problem, "field 'etFeedbackProblem'");
        target.etFeedbackProblem = finder.castView(view, R.id.et_feedback_problem, "field 'etFeedbackProblem'");
        view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
        target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.etFeedbackProblem = null;
        target.btnComplete = null;
    }
}
