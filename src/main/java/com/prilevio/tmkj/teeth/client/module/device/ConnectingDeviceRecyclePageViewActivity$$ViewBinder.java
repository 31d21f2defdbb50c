/*
 * Wires the activity's views for ButterKnife. bind looks up each required view by its layout id in
 * the source and casts it into the matching field of the target. unbind sets the same ten fields
 * back to null. The description string passed with each id names the field, so a missing view
 * fails with that name. bind must run before any code touches these fields, and after unbind they
 * are all null.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class ConnectingDeviceRecyclePageViewActivity$$ViewBinder<T extends ConnectingDeviceRecyclePageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_connect_device, "field 'buttonConnectDevice'");
    target.buttonConnectDevice = finder.castView(view, R.id.button_connect_device, "field 'buttonConnectDevice'");
    view = finder.findRequiredView(source, R.id.tv_dis_device_count, "field 'tvDisDeviceCount'");
    target.tvDisDeviceCount = finder.castView(view, R.id.tv_dis_device_count, "field 'tvDisDeviceCount'");
    view = finder.findRequiredView(source, R.id.ll_layout_device, "field 'llLayoutDevice'");
    target.llLayoutDevice = finder.castView(view, R.id.ll_layout_device, "field 'llLayoutDevice'");
    view = finder.findRequiredView(source, R.id.rvp_device, "field 'rvpDevice'");
    target.rvpDevice = finder.castView(view, R.id.rvp_device, "field 'rvpDevice'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.vp_progress, "field 'vpProgress'");
    target.vpProgress = finder.castView(view, R.id.vp_progress, "field 'vpProgress'");
  }

  /**
   * Clears exactly the fields bind set, dropping the references to the views; the target must not
   * use them again until it is bound anew.
   */
  @Override
  public void unbind(T target) {
    target.buttonConnectDevice = null;
    target.tvDisDeviceCount = null;
    target.llLayoutDevice = null;
    target.rvpDevice = null;
    target.indicator = null;
    target.ivBack = null;
    target.tvShop = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.vpProgress = null;
  }
}
