/*
 * Wires the views of VideoBrushActivity's layout into its fields and detaches them again. bind
 * first lets the title-bar binder fill the inherited fields. It then looks up each id in source,
 * casts the view to the field's declared type and stores it. Two of the views also get a click
 * handler that forwards to the activity's onViewClicked. unbind reverses this by setting every
 * field back to null, so the activity no longer references the old view tree.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

/**
 * The bound on T ties this binder to VideoBrushActivity or a subclass, so the calls below can
 * write its package-visible fields directly. Extending the title-bar binder keeps the parent's own
 * views bound as well.
 */
public class VideoBrushActivity$$ViewBinder<T extends VideoBrushActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity itself, and finder decides how the
   * lookup is done. Every view is looked up as required, so a layout missing any of these ids
   * stops binding with an exception carrying the quoted field description, instead of leaving a
   * null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the inherited title-bar fields are set before any of this class's fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView and to the listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    // castView casts to the declared type of the field, here ExoVideoView. A view of another class
    // under this id fails here, with the field named in the message.
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.tv_change_brush_side, "field 'tvChangeBrushSide'");
    target.tvChangeBrushSide = finder.castView(view, R.id.tv_change_brush_side, "field 'tvChangeBrushSide'");
    view = finder.findRequiredView(source, R.id.tv_leave_time, "field 'tvLeaveTime'");
    target.tvLeaveTime = finder.castView(view, R.id.tv_leave_time, "field 'tvLeaveTime'");
    view = finder.findRequiredView(source, R.id.num_pb, "field 'numPb'");
    target.numPb = finder.castView(view, R.id.num_pb, "field 'numPb'");
    view = finder.findRequiredView(source, R.id.mpb_brush_count, "field 'mpbBrushCount'");
    target.mpbBrushCount = finder.castView(view, R.id.mpb_brush_count, "field 'mpbBrushCount'");
    view = finder.findRequiredView(source, R.id.tv_video_title_part, "field 'tvVideoTitlePart'");
    target.tvVideoTitlePart = finder.castView(view, R.id.tv_video_title_part, "field 'tvVideoTitlePart'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.tv_brush_detail, "field 'tvBrushDetail'");
    target.tvBrushDetail = finder.castView(view, R.id.tv_brush_detail, "field 'tvBrushDetail'");
    view = finder.findRequiredView(source, R.id.tv_count_content, "field 'tvCountContent'");
    target.tvCountContent = finder.castView(view, R.id.tv_count_content, "field 'tvCountContent'");
    view = finder.findRequiredView(source, R.id.rv_yao, "field 'rvYao'");
    target.rvYao = finder.castView(view, R.id.rv_yao, "field 'rvYao'");
    view = finder.findRequiredView(source, R.id.rv_wai, "field 'rvWai'");
    target.rvWai = finder.castView(view, R.id.rv_wai, "field 'rvWai'");
    view = finder.findRequiredView(source, R.id.rv_nei, "field 'rvNei'");
    target.rvNei = finder.castView(view, R.id.rv_nei, "field 'rvNei'");
    view = finder.findRequiredView(source, R.id.wrapper, "field 'wrapper'");
    target.wrapper = finder.castView(view, R.id.wrapper, "field 'wrapper'");
    view = finder.findRequiredView(source, R.id.ll_with_brush_tip_layout, "field 'llWithBrushTipLayout'");
    target.llWithBrushTipLayout = finder.castView(view, R.id.ll_with_brush_tip_layout, "field 'llWithBrushTipLayout'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_part, "field 'tvPart'");
    target.tvPart = finder.castView(view, R.id.tv_part, "field 'tvPart'");
    view = finder.findRequiredView(source, R.id.iv_part, "field 'ivPart'");
    target.ivPart = finder.castView(view, R.id.iv_part, "field 'ivPart'");
    view = finder.findRequiredView(source, R.id.ll_with_brush_finish_layout, "field 'llWithBrushFinishLayout'");
    target.llWithBrushFinishLayout = finder.castView(view, R.id.ll_with_brush_finish_layout, "field 'llWithBrushFinishLayout'");
    view = finder.findRequiredView(source, R.id.mpb_brush_total_count, "field 'mpbBrushTotalCount'");
    target.mpbBrushTotalCount = finder.castView(view, R.id.mpb_brush_total_count, "field 'mpbBrushTotalCount'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.ll_with_brush_error_layout, "field 'llWithBrushErrorLayout'");
    target.llWithBrushErrorLayout = finder.castView(view, R.id.ll_with_brush_error_layout, "field 'llWithBrushErrorLayout'");
    view = finder.findRequiredView(source, R.id.tv_leave_brush_side, "field 'tvLeaveBrushSide'");
    target.tvLeaveBrushSide = finder.castView(view, R.id.tv_leave_brush_side, "field 'tvLeaveBrushSide'");
    view = finder.findRequiredView(source, R.id.tv_total_percent, "field 'tvTotalPercent'");
    target.tvTotalPercent = finder.castView(view, R.id.tv_total_percent, "field 'tvTotalPercent'");
    view = finder.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'");
    target.tvErrorTip = finder.castView(view, R.id.tv_error_tip, "field 'tvErrorTip'");
    view = finder.findRequiredView(source, R.id.pb_con, "field 'pbCon'");
    target.pbCon = finder.castView(view, R.id.pb_con, "field 'pbCon'");
    view = finder.findRequiredView(source, R.id.tv_con_name, "field 'tvConName'");
    target.tvConName = finder.castView(view, R.id.tv_con_name, "field 'tvConName'");
    view = finder.findRequiredView(source, R.id.tv_con_percent, "field 'tvConPercent'");
    target.tvConPercent = finder.castView(view, R.id.tv_con_percent, "field 'tvConPercent'");
    view = finder.findRequiredView(source, R.id.tv_time_view, "field 'tvTimeView'");
    target.tvTimeView = finder.castView(view, R.id.tv_time_view, "field 'tvTimeView'");
    view = finder.findRequiredView(source, R.id.tv_con_total_percent, "field 'tvConTotalPercent'");
    target.tvConTotalPercent = finder.castView(view, R.id.tv_con_total_percent, "field 'tvConTotalPercent'");
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.viewStep = finder.castView(view, R.id.view_step, "field 'viewStep'");
    view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.animationView = finder.castView(view, R.id.animation_view, "field 'animationView'");
    view = finder.findRequiredView(source, R.id.fl_anim, "field 'flAnim'");
    target.flAnim = finder.castView(view, R.id.fl_anim, "field 'flAnim'");
    view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
    // The description names both the field and the click method because this one view serves both,
    // and a missing view would break each.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // quick double tap normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can tell tv_state from tv_retry by id.
        // target is final so the anonymous class can capture it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = finder.castView(view, R.id.tv_retry, "field 'tvRetry'");
    // Same forwarding as for tvState: the retry button and the state label share the single
    // onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_connect_tip, "field 'tvConnectTip'");
    target.tvConnectTip = finder.castView(view, R.id.tv_connect_tip, "field 'tvConnectTip'");
    view = finder.findRequiredView(source, R.id.ll_connect_device, "field 'llConnectDevice'");
    target.llConnectDevice = finder.castView(view, R.id.ll_connect_device, "field 'llConnectDevice'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.tv_time_show, "field 'tvTimeShow'");
    target.tvTimeShow = finder.castView(view, R.id.tv_time_show, "field 'tvTimeShow'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  /**
   * Calls super first, then clears every field this class bound, so views of a destroyed layout
   * are no longer held through the activity. The click listeners set on tvState and tvRetry are
   * not removed here and stay attached to those views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Once these are null, any code in the activity that still runs after unbind and reads these
    // fields gets a NullPointerException.
    target.videoView = null;
    target.tvChangeBrushSide = null;
    target.tvLeaveTime = null;
    target.numPb = null;
    target.mpbBrushCount = null;
    target.tvVideoTitlePart = null;
    target.tvPercent = null;
    target.tvBrushDetail = null;
    target.tvCountContent = null;
    target.rvYao = null;
    target.rvWai = null;
    target.rvNei = null;
    target.wrapper = null;
    target.llWithBrushTipLayout = null;
    target.tvCount = null;
    target.tvPart = null;
    target.ivPart = null;
    target.llWithBrushFinishLayout = null;
    target.mpbBrushTotalCount = null;
    target.activityMain = null;
    target.llWithBrushErrorLayout = null;
    target.tvLeaveBrushSide = null;
    target.tvTotalPercent = null;
    target.tvErrorTip = null;
    target.pbCon = null;
    target.tvConName = null;
    target.tvConPercent = null;
    target.tvTimeView = null;
    target.tvConTotalPercent = null;
    target.viewStep = null;
    target.animationView = null;
    target.flAnim = null;
    target.ivSuccess = null;
    target.tvState = null;
    target.tvResult = null;
    target.tvRetry = null;
    target.tvConnectTip = null;
    target.llConnectDevice = null;
    target.tvFinish = null;
    target.tvTimeShow = null;
    target.ivIcon = null;
  }
}
