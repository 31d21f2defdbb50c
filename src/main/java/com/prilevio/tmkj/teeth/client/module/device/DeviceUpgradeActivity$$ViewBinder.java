/*
 * Wires the upgrade screen's layout views into the fields of a DeviceUpgradeActivity and later
 * clears that wiring. bind finds each view by resource id in the given source through the Finder,
 * casts it to the field's declared type and stores it on the target. It also attaches debounced
 * click listeners to the back arrow and the progress text. unbind nulls the same fourteen fields,
 * so it should only run after bind has filled them.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.FreshDownloadView;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;

/**
 * The type bound T lets this binder serve any subclass of the activity, because it only touches
 * the bound fields and the two onClick methods.
 */
public class DeviceUpgradeActivity$$ViewBinder<T extends DeviceUpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout, so
    // a layout missing any of these ids stops binding at that view; castView then casts to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.pitt, "field 'freshDownloadView'");
    target.freshDownloadView = finder.castView(view, R.id.pitt, "field 'freshDownloadView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished, so a quick double tap on back runs onClick(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.vp_progress, "field 'vpProgress'");
    target.vpProgress = finder.castView(view, R.id.vp_progress, "field 'vpProgress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.animationView = finder.castView(view, R.id.animation_view, "field 'animationView'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // The progress text goes to the no-argument onClick, not onClick(View), so its clicks start
    // the activity's counting thread rather than the back-button switch.
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_upgrade_progress, "field 'llShowUpgradeProgress'");
    target.llShowUpgradeProgress = finder.castView(view, R.id.ll_show_upgrade_progress, "field 'llShowUpgradeProgress'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.lv_search_device, "field 'lvSearchDevice'");
    target.lvSearchDevice = finder.castView(view, R.id.lv_search_device, "field 'lvSearchDevice'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.freshDownloadView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.vpProgress = null;
    target.tvName = null;
    target.tvDeviceName = null;
    target.animationView = null;
    target.ivArrow = null;
    target.tvProgress = null;
    target.llShowUpgradeProgress = null;
    target.tvState = null;
    target.tvResult = null;
    target.lvSearchDevice = null;
  }
}
