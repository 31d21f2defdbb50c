/*
 * Connects each view field of ConVideoBrushActivity to its view in the inflated layout, and sends
 * clicks on four of those views to the activity's onViewClicked. bind first lets the
 * FaceUITitleBarActivity binder fill the inherited fields. It then looks up each id with
 * findRequiredView and casts the result into the matching field. unbind lets the superclass clear
 * its fields, then nulls the same fields bind set. bind therefore needs the layout to be in place
 * already, and the activity calls it right after setContentView.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;

/**
 * The type bound lets the binder serve any subclass of ConVideoBrushActivity; inheriting the
 * parent binder leaves the title bar views to that class.
 */
public class ConVideoBrushActivity$$ViewBinder<T extends ConVideoBrushActivity> extends FaceUITitleBarActivity$$ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any lookup here, so inherited fields are set before this class's own fields.
        super.bind(finder, target, source);
        // One local is reused for every lookup; each value only matters until the next
        // findRequiredView, or until the setOnClickListener that follows some of them.
        View view;
        // findRequiredView fails with the quoted description if source lacks the id. castView then
        // checks that the view fits the field's declared type, such as ExoVideoView for videoView.
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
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
        // The description names the field and the click method because this view also gets a
        // listener just below; tv_retry, iv_face and iv_exchange are handled the same way.
        view = finder.findRequiredView(source, R.id.tv_con_name, "field 'tvConName' and method 'onViewClicked'");
        target.tvConName = finder.castView(view, R.id.tv_con_name, "field 'tvConName'");
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the
        // first has been released on the main thread, so a quick double tap reaches the activity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view; onViewClicked switches on its id, so one method serves
                // all four clickable views.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_view, "field 'tvTimeView'");
        target.tvTimeView = finder.castView(view, R.id.tv_time_view, "field 'tvTimeView'");
        view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
        target.viewStep = finder.castView(view, R.id.view_step, "field 'viewStep'");
        view = finder.findRequiredView(source, R.id.pb_con, "field 'pbCon'");
        target.pbCon = finder.castView(view, R.id.pb_con, "field 'pbCon'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        // The retry button is wired like tv_con_name; what it does depends on the activity's
        // current connection state.
        view = finder.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        target.tvRetry = finder.castView(view, R.id.tv_retry, "field 'tvRetry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_connect_device, "field 'llConnectDevice'");
        target.llConnectDevice = finder.castView(view, R.id.ll_connect_device, "field 'llConnectDevice'");
        view = finder.findRequiredView(source, R.id.afl, "field 'afl'");
        target.afl = finder.castView(view, R.id.afl, "field 'afl'");
        view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
        target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
        view = finder.findRequiredView(source, R.id.rv_face_bundle, "field 'rvFaceBundle'");
        target.rvFaceBundle = finder.castView(view, R.id.rv_face_bundle, "field 'rvFaceBundle'");
        view = finder.findRequiredView(source, R.id.ll_face_bundle, "field 'llFaceBundle'");
        target.llFaceBundle = finder.castView(view, R.id.ll_face_bundle, "field 'llFaceBundle'");
        // The face button toggles the face-effect list in the activity.
        view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
        target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_face, "field 'tvFace'");
        target.tvFace = finder.castView(view, R.id.tv_face, "field 'tvFace'");
        // The exchange button swaps between the camera view and the video view.
        view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onViewClicked'");
        target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_face, "field 'llFace'");
        target.llFace = finder.castView(view, R.id.ll_face, "field 'llFace'");
        view = finder.findRequiredView(source, R.id.fl_anim, "field 'flAnim'");
        target.flAnim = finder.castView(view, R.id.fl_anim, "field 'flAnim'");
        view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
        target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
        view = finder.findRequiredView(source, R.id.tv_connect_tip, "field 'tvConnectTip'");
        target.tvConnectTip = finder.castView(view, R.id.tv_connect_tip, "field 'tvConnectTip'");
        view = finder.findRequiredView(source, R.id.tv_con_percent, "field 'tvConPercent'");
        target.tvConPercent = finder.castView(view, R.id.tv_con_percent, "field 'tvConPercent'");
        view = finder.findRequiredView(source, R.id.tv_con_total_percent, "field 'tvConTotalPercent'");
        target.tvConTotalPercent = finder.castView(view, R.id.tv_con_total_percent, "field 'tvConTotalPercent'");
        view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
        target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    }

    /**
     * Undoes bind in the same field order, so the activity keeps no view references once unbound.
     */
    @Override
    public void unbind(T target) {
        // The superclass clears its inherited fields first, matching the order used in bind.
        super.unbind(target);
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
        target.tvConName = null;
        target.tvTimeView = null;
        target.viewStep = null;
        target.pbCon = null;
        target.tvState = null;
        target.tvResult = null;
        target.tvRetry = null;
        target.llConnectDevice = null;
        target.afl = null;
        target.flVideo = null;
        target.rvFaceBundle = null;
        target.llFaceBundle = null;
        target.ivFace = null;
        target.tvFace = null;
        target.ivExchange = null;
        target.llFace = null;
        target.flAnim = null;
        target.ivSuccess = null;
        target.tvConnectTip = null;
        target.tvConPercent = null;
        target.tvConTotalPercent = null;
        target.tvFinish = null;
    }
}
