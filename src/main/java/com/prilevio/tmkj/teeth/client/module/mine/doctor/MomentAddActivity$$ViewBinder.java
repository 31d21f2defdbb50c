/*
 * Binds the four widget fields of MomentAddActivity to views found by id, after the parent binder
 * has bound the title-bar fields it owns, and sets the same four fields back to null on unbind.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class MomentAddActivity$$ViewBinder<T extends MomentAddActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.et_moment, "field 'etMomentAddContent'");
    target.etMomentAddContent = finder.castView(view, R.id.et_moment, "field 'etMomentAddContent'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.tv_score_medal, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score_medal, "field 'tvScore'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the parent unbinds drops this activity's references to the views.
    target.etMomentAddContent = null;
    target.snplMomentAddPhotos = null;
    target.tvSend = null;
    target.tvScore = null;
  }
}
