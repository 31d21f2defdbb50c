/*
 * Wires SettingActivity's settings rows and switches to their fields and routes their clicks to
 * target.onClick. It calls the parent binder first so the title bar views exist before these are
 * bound. Every lookup is required, so a layout missing any listed id fails at bind time with the
 * quoted field or method name. Each clickable view gets its own debouncing listener, so rapid
 * double taps reach onClick once. unbind clears only the fields, and the click listeners stay
 * attached to the views.
 */
package com.prilevio.tmkj.teeth.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first; unbind below mirrors this by calling the parent before nulling
    // this class's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.cb_switch_update, "field 'cbSwitchUpdate'");
    target.cbSwitchUpdate = finder.castView(view, R.id.cb_switch_update, "field 'cbSwitchUpdate'");
    // The description names both the field and the method so that a lookup failure reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.ll_set_permission_app, "field 'llSetPermissionApp' and method 'onClick'");
    target.llSetPermissionApp = finder.castView(view, R.id.ll_set_permission_app, "field 'llSetPermissionApp'");
    // DebouncingOnClickListener drops further clicks on any bound view until a reset it posts to
    // the main thread has run, then forwards the view to the activity's single switch-based
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_layout_device_scan, "field 'rlLayoutDeviceScan' and method 'onClick'");
    target.rlLayoutDeviceScan = finder.castView(view, R.id.rl_layout_device_scan, "field 'rlLayoutDeviceScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_version, "field 'vpVersion'");
    target.vpVersion = finder.castView(view, R.id.vp_version, "field 'vpVersion'");
    view = finder.findRequiredView(source, R.id.cb_switch_message_push, "field 'cbSwitchMessagePush'");
    target.cbSwitchMessagePush = finder.castView(view, R.id.cb_switch_message_push, "field 'cbSwitchMessagePush'");
    view = finder.findRequiredView(source, R.id.rl_set_feedback, "field 'rlSetFeedback' and method 'onClick'");
    target.rlSetFeedback = finder.castView(view, R.id.rl_set_feedback, "field 'rlSetFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = finder.castView(view, R.id.rl_about_us, "field 'rlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name rl_layout_tail_calibration is used exactly as declared in SettingActivity, so
    // this string must match it.
    view = finder.findRequiredView(source, R.id.rl_layout_tail_calibration, "field 'rl_layout_tail_calibration' and method 'onClick'");
    target.rl_layout_tail_calibration = finder.castView(view, R.id.rl_layout_tail_calibration, "field 'rl_layout_tail_calibration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onClick'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_logout has a click binding but no field, so unbind below has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only fields are nulled here, so a click that arrives after unbind still reaches
    // target.onClick, which then sees null view fields.
    super.unbind(target);

    target.cbSwitchUpdate = null;
    target.llSetPermissionApp = null;
    target.rlLayoutDeviceScan = null;
    target.vpVersion = null;
    target.cbSwitchMessagePush = null;
    target.rlSetFeedback = null;
    target.rlAboutUs = null;
    target.rl_layout_tail_calibration = null;
    target.rlUpdate = null;
  }
}
