/*
 * Wires the search-and-bind screen's layout views into the activity's fields and sends their
 * clicks back to it. bind looks up each view by resource id, casts it to the field's type and
 * stores it. For clickable views it also attaches a debouncing listener that calls the activity's
 * single onClick, and unbind later clears the stored fields. bind must run after the layout has
 * been set, because every lookup here is a required one.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class SearchAndBoundDeviceActivity$$ViewBinder<T extends SearchAndBoundDeviceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view variable is reused for every lookup, so each listener has to be attached
   * right after its own findRequiredView and before the variable is reassigned. A view missing
   * from the layout makes findRequiredView throw, and the quoted description names the field or
   * method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tvFunction, btnSearchDevice, ivFunction and tvResearch get the same forwarding listener.
    // onClick tells them apart only by view id, so the ids here must match the cases in the
    // activity's switch.
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onClick'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_progress, "field 'vpProgress'");
    target.vpProgress = finder.castView(view, R.id.vp_progress, "field 'vpProgress'");
    view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.animationView = finder.castView(view, R.id.animation_view, "field 'animationView'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.ll_show_upgrade_progress, "field 'llShowUpgradeProgress'");
    target.llShowUpgradeProgress = finder.castView(view, R.id.ll_show_upgrade_progress, "field 'llShowUpgradeProgress'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.btn_search_device, "field 'btnSearchDevice' and method 'onClick'");
    target.btnSearchDevice = finder.castView(view, R.id.btn_search_device, "field 'btnSearchDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_device, "field 'lvDevice'");
    target.lvDevice = finder.castView(view, R.id.lv_device, "field 'lvDevice'");
    view = finder.findRequiredView(source, R.id.iv_function, "field 'ivFunction' and method 'onClick'");
    target.ivFunction = finder.castView(view, R.id.iv_function, "field 'ivFunction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.iv_result, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.tv_research, "field 'tvResearch' and method 'onClick'");
    target.tvResearch = finder.castView(view, R.id.tv_research, "field 'tvResearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_bind_find_fail, "field 'deviceBindFindFail'");
    target.deviceBindFindFail = finder.castView(view, R.id.device_bind_find_fail, "field 'deviceBindFindFail'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // tv_result_go has no field in the activity. It is looked up only to attach the listener,
    // whose onClick case opens the help page.
    view = finder.findRequiredView(source, R.id.tv_result_go, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each of the 17 fields that bind assigned, so the activity stops holding the views. The
   * click listeners stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.vpProgress = null;
    target.animationView = null;
    target.ivArrow = null;
    target.tvProgress = null;
    target.llShowUpgradeProgress = null;
    target.tvState = null;
    target.tvResult = null;
    target.btnSearchDevice = null;
    target.lvDevice = null;
    target.ivFunction = null;
    target.ivResult = null;
    target.tvResearch = null;
    target.deviceBindFindFail = null;
    target.scrollView = null;
  }
}
