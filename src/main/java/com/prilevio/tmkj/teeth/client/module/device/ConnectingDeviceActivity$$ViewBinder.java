/*
 * Looks up each required view of ConnectingDeviceActivity by its resource id, casts it to the
 * declared widget type of the matching field, and stores it on the activity. unbind clears the
 * same twelve fields. The description string passed with each call names the field being filled.
 * bind must run before the activity reads any of these fields, and after unbind every one of them
 * is null again.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

/**
 * Typed to ConnectingDeviceActivity or a subclass, so the binder can assign the activity's
 * package-private view fields directly.
 */
public class ConnectingDeviceActivity$$ViewBinder<T extends ConnectingDeviceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. findRequiredView fails rather than returning
   * null when the id is absent from source. castView checks the found view against the target
   * type, for example an ImageView for ivBack or a CircularProgress for vpProgress.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'");
    target.rlBar = (RelativeLayout) finder.castView(view, R.id.rl_bar, "field 'rlBar'");
    view = finder.findRequiredView(source, R.id.ll_connecting_iv, "field 'llConnectingIv'");
    target.llConnectingIv = (LinearLayout) finder.castView(view, R.id.ll_connecting_iv, "field 'llConnectingIv'");
    view = finder.findRequiredView(source, R.id.ll_fail_iv, "field 'llFailIv'");
    target.llFailIv = (LinearLayout) finder.castView(view, R.id.ll_fail_iv, "field 'llFailIv'");
    view = finder.findRequiredView(source, R.id.button_connect_device, "field 'buttonConnectDevice'");
    target.buttonConnectDevice = (RoundTextView) finder.castView(view, R.id.button_connect_device, "field 'buttonConnectDevice'");
    view = finder.findRequiredView(source, R.id.ll_fail_tv, "field 'llFailTv'");
    target.llFailTv = (LinearLayout) finder.castView(view, R.id.ll_fail_tv, "field 'llFailTv'");
    view = finder.findRequiredView(source, R.id.vp_progress, "field 'vpProgress'");
    target.vpProgress = (CircularProgress) finder.castView(view, R.id.vp_progress, "field 'vpProgress'");
    view = finder.findRequiredView(source, R.id.tv_pg, "field 'tvPg'");
    target.tvPg = (TextView) finder.castView(view, R.id.tv_pg, "field 'tvPg'");
    view = finder.findRequiredView(source, R.id.fl_pb, "field 'flPb'");
    target.flPb = (FrameLayout) finder.castView(view, R.id.fl_pb, "field 'flPb'");
    view = finder.findRequiredView(source, R.id.ll_connecting_tv, "field 'llConnectingTv'");
    target.llConnectingTv = (LinearLayout) finder.castView(view, R.id.ll_connecting_tv, "field 'llConnectingTv'");
    view = finder.findRequiredView(source, R.id.tv_fail_info, "field 'tvFailInfo'");
    target.tvFailInfo = (TextView) finder.castView(view, R.id.tv_fail_info, "field 'tvFailInfo'");
  }

  /**
   * Drops the activity's reference to each view bound above, in the same order, without changing
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlBar = null;
    target.llConnectingIv = null;
    target.llFailIv = null;
    target.buttonConnectDevice = null;
    target.llFailTv = null;
    target.vpProgress = null;
    target.tvPg = null;
    target.flPb = null;
    target.llConnectingTv = null;
    target.tvFailInfo = null;
  }
}
