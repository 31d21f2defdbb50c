/*
 * Fills the four view fields of QuestionAdapter.ViewHolder from the row view by id and casts each
 * one to its widget type, reporting the named field when an id is missing. unbind sets all four
 * back to null.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class QuestionAdapter$ViewHolder$$ViewBinder<T extends QuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_ask_answer, "field 'tvAskAnswer'");
    target.tvAskAnswer = (TextView) finder.castView(view, R.id.tv_ask_answer, "field 'tvAskAnswer'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'llAnswer'");
    target.llAnswer = (LinearLayout) finder.castView(view, R.id.ll_answer, "field 'llAnswer'");
    view = finder.findRequiredView(source, R.id.tv_ask, "field 'tvAsk'");
    target.tvAsk = (TextView) finder.castView(view, R.id.tv_ask, "field 'tvAsk'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = (GridView) finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
  }

  @Override
  public void unbind(T target) {

    // Clearing the fields drops the holder's references to the row's views.
    target.tvAskAnswer = null;
    target.llAnswer = null;
    target.tvAsk = null;
    target.gvPhoto = null;
  }
}
