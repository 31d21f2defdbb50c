/*
 * Fills the five title-bar fields of a TitleBarActivity from its layout, and clears them again.
 * bind looks up each view by id and casts it to the field's type; if an id is missing, it fails
 * with the quoted field name. unbind sets the same five fields back to null, so the target must
 * not touch them after unbinding.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;

public class TitleBarActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.activity.base.TitleBarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.iv_function, "field 'ivFunction'");
    target.ivFunction = finder.castView(view, R.id.iv_function, "field 'ivFunction'");
    // The view with id vp_progress must really be a CircularProgress, because castView converts it
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.vp_progress, "field 'vpProgress'");
    target.vpProgress = finder.castView(view, R.id.vp_progress, "field 'vpProgress'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.ivFunction = null;
    target.vpProgress = null;
  }
}
