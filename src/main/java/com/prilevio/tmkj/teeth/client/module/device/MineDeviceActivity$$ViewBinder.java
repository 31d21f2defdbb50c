/*
 * Connects MineDeviceActivity's annotated fields to the views in its layout, and wires three of
 * those views to the activity's single onClick. bind must run before the activity touches any of
 * these fields, and unbind clears them again. Both methods call the parent binder first, so the
 * title bar views are handled as well.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class MineDeviceActivity$$ViewBinder<T extends MineDeviceActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field description if the id is absent from the
   * layout, so a removed view stops binding here rather than causing a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Holds the view just found, so the setOnClickListener that follows attaches to that same
    // view.
    View view;
    target.smRv = finder.castView(view = finder.findRequiredView(source, R.id.sm_rv, "field 'smRv'"), R.id.sm_rv, "field 'smRv'");
    target.emptyRyView = finder.castView(view = finder.findRequiredView(source, R.id.empty_ry_view, "field 'emptyRyView'"), R.id.empty_ry_view, "field 'emptyRyView'");
    target.buttonConnectDevice = finder.castView(view = finder.findRequiredView(source, R.id.button_connect_device, "field 'buttonConnectDevice' and method 'onClick'"), R.id.button_connect_device, "field 'buttonConnectDevice'");
    // Debouncing means a burst of taps reaches target.onClick only once; that one onClick then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tvAddDeviceBottom = finder.castView(view = finder.findRequiredView(source, R.id.tv_add_device_bottom, "field 'tvAddDeviceBottom' and method 'onClick'"), R.id.tv_add_device_bottom, "field 'tvAddDeviceBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.ivFunction = finder.castView(view = finder.findRequiredView(source, R.id.iv_function, "field 'ivFunction' and method 'onClick'"), R.id.iv_function, "field 'ivFunction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tvTip = finder.castView(view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulled after the parent unbind so the activity no longer holds views from a layout that is
    // going away.
    target.smRv = null;
    target.emptyRyView = null;
    target.buttonConnectDevice = null;
    target.tvAddDeviceBottom = null;
    target.ivFunction = null;
    target.tvTip = null;
  }
}
