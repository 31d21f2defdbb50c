/*
 * Connects each view field of the device card holder to its view in an inflated item layout, and
 * releases those fields again. bind looks up every id in source through the finder, casts the view
 * to the field's declared type and stores it on the target. unbind sets the same nineteen fields
 * back to null. ButterKnife.bind(this, itemView) in the holder's constructor uses this binder, so
 * the fields are filled before the adapter first reads them.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.BatteryView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

/**
 * The bound type may be the holder or any subclass of it, so this binder fills only the fields the
 * holder declares.
 */
public class DeviceRecyclePageAdapter$DeviceViewHolder$$ViewBinder<T extends DeviceRecyclePageAdapter.DeviceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails when the id is absent, and the
    // quoted field name goes into that failure message. Fields are set one at a time, so a failure
    // leaves the earlier ones already assigned.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_splash, "field 'llSplash'");
    target.llSplash = (RelativeLayout) finder.castView(view, R.id.ll_splash, "field 'llSplash'");
    view = (View) finder.findRequiredView(source, R.id.iv_tail, "field 'ivTail'");
    target.ivTail = (ImageView) finder.castView(view, R.id.iv_tail, "field 'ivTail'");
    view = (View) finder.findRequiredView(source, R.id.iv_rssi, "field 'ivRssi'");
    target.ivRssi = (ImageView) finder.castView(view, R.id.iv_rssi, "field 'ivRssi'");
    view = (View) finder.findRequiredView(source, R.id.tv_dis_name, "field 'tvDisName'");
    target.tvDisName = (TextView) finder.castView(view, R.id.tv_dis_name, "field 'tvDisName'");
    view = (View) finder.findRequiredView(source, R.id.tv_mac_name, "field 'tvMacName'");
    target.tvMacName = (TextView) finder.castView(view, R.id.tv_mac_name, "field 'tvMacName'");
    view = (View) finder.findRequiredView(source, R.id.ll_dis_layout, "field 'llDisLayout'");
    target.llDisLayout = (RelativeLayout) finder.castView(view, R.id.ll_dis_layout, "field 'llDisLayout'");
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
    target.tvModel = (TextView) finder.castView(view, R.id.tv_model, "field 'tvModel'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_name_edit, "field 'ivNameEdit'");
    target.ivNameEdit = (ImageView) finder.castView(view, R.id.iv_name_edit, "field 'ivNameEdit'");
    view = (View) finder.findRequiredView(source, R.id.tv_b_level, "field 'tvBLevel'");
    target.tvBLevel = (TextView) finder.castView(view, R.id.tv_b_level, "field 'tvBLevel'");
    view = (View) finder.findRequiredView(source, R.id.iv_b_level, "field 'ivBLevel'");
    // The cast is to the app's own BatteryView, so the iv_b_level view in the layout must be that
    // class or castView fails.
    target.ivBLevel = (BatteryView) finder.castView(view, R.id.iv_b_level, "field 'ivBLevel'");
    view = (View) finder.findRequiredView(source, R.id.tv_charging, "field 'tvCharging'");
    target.tvCharging = (TextView) finder.castView(view, R.id.tv_charging, "field 'tvCharging'");
    view = (View) finder.findRequiredView(source, R.id.tv_fw_version, "field 'tvFwVersion'");
    target.tvFwVersion = (TextView) finder.castView(view, R.id.tv_fw_version, "field 'tvFwVersion'");
    view = (View) finder.findRequiredView(source, R.id.tv_ota_update, "field 'tvOtaUpdate'");
    // The same rule holds here: the tv_ota_update view must be a RoundTextView.
    target.tvOtaUpdate = (RoundTextView) finder.castView(view, R.id.tv_ota_update, "field 'tvOtaUpdate'");
    view = (View) finder.findRequiredView(source, R.id.ll_his_layout, "field 'llHisLayout'");
    target.llHisLayout = (LinearLayout) finder.castView(view, R.id.ll_his_layout, "field 'llHisLayout'");
    // rl_search_state is cast to LinearLayout and rl_normal_state to RelativeLayout; each cast
    // must match the class used for that id in the layout.
    view = (View) finder.findRequiredView(source, R.id.rl_search_state, "field 'rlSearchState'");
    target.rlSearchState = (LinearLayout) finder.castView(view, R.id.rl_search_state, "field 'rlSearchState'");
    view = (View) finder.findRequiredView(source, R.id.rl_normal_state, "field 'rlNormalState'");
    target.rlNormalState = (RelativeLayout) finder.castView(view, R.id.rl_normal_state, "field 'rlNormalState'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder no longer references its views, and any read of these fields returns
    // null until bind runs again.
    target.llSplash = null;
    target.ivTail = null;
    target.ivRssi = null;
    target.tvDisName = null;
    target.tvMacName = null;
    target.llDisLayout = null;
    target.image = null;
    target.tvStatus = null;
    target.tvModel = null;
    target.tvName = null;
    target.ivNameEdit = null;
    target.tvBLevel = null;
    target.ivBLevel = null;
    target.tvCharging = null;
    target.tvFwVersion = null;
    target.tvOtaUpdate = null;
    target.llHisLayout = null;
    target.rlSearchState = null;
    target.rlNormalState = null;
  }
}
