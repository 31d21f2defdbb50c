/*
 * Binds and releases the three views that ScanActivity reads. bind lets the parent binder bind its
 * views first, then looks up each view here by its resource ID in source, casts it and stores it
 * in the matching field. unbind lets the parent clear its fields, then nulls these three.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class ScanActivity$$ViewBinder<T extends ScanActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted field description when the layout lacks the ID, so a
    // missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_add_device_bottom, "field 'tvAddDeviceBottom'");
    target.tvAddDeviceBottom = finder.castView(view, R.id.tv_add_device_bottom, "field 'tvAddDeviceBottom'");
    view = finder.findRequiredView(source, R.id.ll_bound_view, "field 'llBoundView'");
    target.llBoundView = finder.castView(view, R.id.ll_bound_view, "field 'llBoundView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvId = null;
    target.tvAddDeviceBottom = null;
    target.llBoundView = null;
  }
}
