/*
 * Binds the views of DeviceConnectActivity's layout to its fields after the parent binder has
 * bound the title bar views, and clears the same fields again on unbind. Each view is looked up as
 * required, so a layout lacking one of these ids makes the bind throw instead of leaving a null
 * field.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class DeviceConnectActivity$$ViewBinder<T extends DeviceConnectActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first so the inherited title bar fields are set before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mac, "field 'tvMac'");
    target.tvMac = finder.castView(view, R.id.tv_mac, "field 'tvMac'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // One lookup serves both the field and the click listener, which is why the error text names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_activity_device, "field 'tvActivityDevice' and method 'onClick'");
    target.tvActivityDevice = finder.castView(view, R.id.tv_activity_device, "field 'tvActivityDevice'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on the retry view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_progress_activity, "field 'vpProgressActivity'");
    target.vpProgressActivity = finder.castView(view, R.id.vp_progress_activity, "field 'vpProgressActivity'");
    view = finder.findRequiredView(source, R.id.tv_pg, "field 'tvPg'");
    target.tvPg = finder.castView(view, R.id.tv_pg, "field 'tvPg'");
    view = finder.findRequiredView(source, R.id.fl_pb, "field 'flPb'");
    target.flPb = finder.castView(view, R.id.fl_pb, "field 'flPb'");
  }

  @Override public void unbind(T target) {
    // Nulls each bound field after the parent's unbind, so the activity stops holding references
    // to its views.
    super.unbind(target);

    target.tvName = null;
    target.tvMac = null;
    target.tvState = null;
    target.tvResult = null;
    target.tvActivityDevice = null;
    target.vpProgressActivity = null;
    target.tvPg = null;
    target.flPb = null;
  }
}
