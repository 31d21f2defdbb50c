/*
 * Binds the consult history screen's five views by id onto the activity and connects the back
 * button to the activity's onViewClicked; unbind clears the same five fields.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.SegmentedGroup;

public class DoctorConsultListActivity$$ViewBinder<T extends DoctorConsultListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rbFamily and rbNeighbor are bound to the consult and feedback radio ids respectively, not to
    // ids matching their names.
    view = finder.findRequiredView(source, R.id.rb_consult, "field 'rbFamily'");
    target.rbFamily = finder.castView(view, R.id.rb_consult, "field 'rbFamily'");
    view = finder.findRequiredView(source, R.id.rb_feedback, "field 'rbNeighbor'");
    target.rbNeighbor = finder.castView(view, R.id.rb_feedback, "field 'rbNeighbor'");
    view = finder.findRequiredView(source, R.id.rg_doctor, "field 'rgDoctor'");
    target.rgDoctor = finder.castView(view, R.id.rg_doctor, "field 'rgDoctor'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    // The description names both the field and the method because this one view serves both, so a
    // missing id reports both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further taps until the first has been handled, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * The click listener set in bind stays on the view; only the field references are cleared here.
   */
  @Override public void unbind(T target) {
    target.rbFamily = null;
    target.rbNeighbor = null;
    target.rgDoctor = null;
    target.fragmentContainer = null;
    target.ivBack = null;
  }
}
