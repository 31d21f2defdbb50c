/*
 * Binds the activity's five layout views into its fields through ButterKnife's Finder and clears
 * them again on unbind. Each view is looked up as required, so a layout missing one of these ids
 * fails during bind instead of leaving a null field. The quoted field name only labels that
 * failure message.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class MineNewDoctorActivity$$ViewBinder<T extends MineNewDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, so an id bound to a
    // different widget type fails here too.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.iv_consult, "field 'ivConsult'");
    target.ivConsult = finder.castView(view, R.id.iv_consult, "field 'ivConsult'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  /**
   * Nulls the same five fields that bind sets. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.ivConsult = null;
    target.fragmentContainer = null;
  }
}
