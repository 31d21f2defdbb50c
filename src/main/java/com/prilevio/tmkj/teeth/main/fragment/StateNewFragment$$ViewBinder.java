/*
 * Connects the views of one StateNewFragment layout to the fragment's fields and sends taps on
 * eleven of them to the fragment's single onClick method. bind looks up each id under source
 * through the Finder, casts the found view to the field's type and stores it on target, attaching
 * a debouncing click listener where the description names a method. unbind sets the same 46 fields
 * back to null. bind must run before the fragment reads any of these fields, and after unbind
 * every one of them reads as null.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;

/**
 * T is bounded by StateNewFragment, so bind and unbind can write the fragment's fields directly;
 * those fields must therefore be visible from this package and not private.
 */
public class StateNewFragment$$ViewBinder<T extends com.prilevio.tmkj.teeth.main.fragment.StateNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each find-then-cast pair overwrites it before the
    // next id is read.
    View view;
    // The quoted description is used only in the exception message when the id is absent or the
    // cast fails, so it should name the field it fills.
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    target.tvRefreshTime = finder.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    // The description names both the field and onClick because this view gets a listener as well
    // as a field assignment.
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onClick'");
    target.ivUserHeader = finder.castView(view, R.id.iv_user_header, "field 'ivUserHeader'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind forwards to the same target.onClick, passing the tapped view, so
        // the fragment has to tell the sources apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_change, "field 'ivChange'");
    target.ivChange = finder.castView(view, R.id.iv_change, "field 'ivChange'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.iv_connect_state, "field 'ivConnectState'");
    target.ivConnectState = finder.castView(view, R.id.iv_connect_state, "field 'ivConnectState'");
    // A second clickable view; taps on it reach the same onClick as the header image.
    view = finder.findRequiredView(source, R.id.rl_connect_state, "field 'rlConnectState' and method 'onClick'");
    target.rlConnectState = finder.castView(view, R.id.rl_connect_state, "field 'rlConnectState'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_name, "field 'tvStateName'");
    target.tvStateName = finder.castView(view, R.id.tv_state_name, "field 'tvStateName'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // tvReUpload and tvResultClosed below both route to onClick, so distinguishing them depends on
    // the view passed in.
    view = finder.findRequiredView(source, R.id.tv_re_upload, "field 'tvReUpload' and method 'onClick'");
    target.tvReUpload = finder.castView(view, R.id.tv_re_upload, "field 'tvReUpload'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result_closed, "field 'tvResultClosed' and method 'onClick'");
    target.tvResultClosed = finder.castView(view, R.id.tv_result_closed, "field 'tvResultClosed'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult'");
    target.rlResult = finder.castView(view, R.id.rl_result, "field 'rlResult'");
    // castView casts to the declared type of demoMpc; if the layout holds a different view class,
    // binding fails here with the description in the message rather than failing later in the
    // fragment.
    view = finder.findRequiredView(source, R.id.demo_mpc, "field 'demoMpc'");
    target.demoMpc = finder.castView(view, R.id.demo_mpc, "field 'demoMpc'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    // llRecordLayout and tvSyData are both clickable and both land in onClick.
    view = finder.findRequiredView(source, R.id.ll_record_layout, "field 'llRecordLayout' and method 'onClick'");
    target.llRecordLayout = finder.castView(view, R.id.ll_record_layout, "field 'llRecordLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sy_data, "field 'tvSyData' and method 'onClick'");
    target.tvSyData = finder.castView(view, R.id.tv_sy_data, "field 'tvSyData'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbZz and rbRz are bound as fields only; no listener is attached here, so any change handling
    // for them has to be set up elsewhere.
    view = finder.findRequiredView(source, R.id.rb_zz, "field 'rbZz'");
    target.rbZz = finder.castView(view, R.id.rb_zz, "field 'rbZz'");
    view = finder.findRequiredView(source, R.id.rb_rz, "field 'rbRz'");
    target.rbRz = finder.castView(view, R.id.rb_rz, "field 'rbRz'");
    // llRecordPanel is clickable as well as stored.
    view = finder.findRequiredView(source, R.id.ll_record_panel, "field 'llRecordPanel' and method 'onClick'");
    target.llRecordPanel = finder.castView(view, R.id.ll_record_panel, "field 'llRecordPanel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAddTail is the last clickable view before a long run of fields that get no listener.
    view = finder.findRequiredView(source, R.id.tv_add_tail, "field 'tvAddTail' and method 'onClick'");
    target.tvAddTail = finder.castView(view, R.id.tv_add_tail, "field 'tvAddTail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vsHeader is required like every other view, so the layout must contain this id when bind
    // runs.
    view = finder.findRequiredView(source, R.id.vs_header, "field 'vsHeader'");
    target.vsHeader = finder.castView(view, R.id.vs_header, "field 'vsHeader'");
    view = finder.findRequiredView(source, R.id.teeth_view, "field 'teethView'");
    target.teethView = finder.castView(view, R.id.teeth_view, "field 'teethView'");
    view = finder.findRequiredView(source, R.id.teeth_view_wai, "field 'teethViewWai'");
    target.teethViewWai = finder.castView(view, R.id.teeth_view_wai, "field 'teethViewWai'");
    view = finder.findRequiredView(source, R.id.teeth_view_nei, "field 'teethViewNei'");
    target.teethViewNei = finder.castView(view, R.id.teeth_view_nei, "field 'teethViewNei'");
    view = finder.findRequiredView(source, R.id.ll_teeth_view, "field 'llTeethView'");
    target.llTeethView = finder.castView(view, R.id.ll_teeth_view, "field 'llTeethView'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_video_long, "field 'tvVideoLong'");
    target.tvVideoLong = finder.castView(view, R.id.tv_video_long, "field 'tvVideoLong'");
    view = finder.findRequiredView(source, R.id.ll_view_guide_tip, "field 'llViewGuideTip'");
    target.llViewGuideTip = finder.castView(view, R.id.ll_view_guide_tip, "field 'llViewGuideTip'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ll_refresh_view, "field 'llRefreshView'");
    target.llRefreshView = finder.castView(view, R.id.ll_refresh_view, "field 'llRefreshView'");
    view = finder.findRequiredView(source, R.id.ll_score_layout, "field 'llScoreLayout'");
    target.llScoreLayout = finder.castView(view, R.id.ll_score_layout, "field 'llScoreLayout'");
    view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.animationView = finder.castView(view, R.id.animation_view, "field 'animationView'");
    view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.iv_result, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.ll_view_connect, "field 'llViewConnect'");
    target.llViewConnect = finder.castView(view, R.id.ll_view_connect, "field 'llViewConnect'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_connect_result, "field 'tvConnectResult'");
    target.tvConnectResult = finder.castView(view, R.id.tv_connect_result, "field 'tvConnectResult'");
    // The id and the field name differ here; the description uses the field name mPtrFrame, which
    // is what an error message will report.
    view = finder.findRequiredView(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_state_device, "field 'tvStateDevice'");
    target.tvStateDevice = finder.castView(view, R.id.tv_state_device, "field 'tvStateDevice'");
    view = finder.findRequiredView(source, R.id.iv_state_power, "field 'ivStatePower'");
    target.ivStatePower = finder.castView(view, R.id.iv_state_power, "field 'ivStatePower'");
    view = finder.findRequiredView(source, R.id.ll_state_connect, "field 'llStateConnect'");
    target.llStateConnect = finder.castView(view, R.id.ll_state_connect, "field 'llStateConnect'");
    // tvContinueBrush is clickable and shares the common onClick path.
    view = finder.findRequiredView(source, R.id.tv_continue_brush, "field 'tvContinueBrush' and method 'onClick'");
    target.tvContinueBrush = finder.castView(view, R.id.tv_continue_brush, "field 'tvContinueBrush'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_teeth_bg, "field 'ivTeethBg'");
    target.ivTeethBg = finder.castView(view, R.id.iv_teeth_bg, "field 'ivTeethBg'");
    // llTeethVideoView and llVideoView, the next binding, both get listeners, so the fragment's
    // onClick must distinguish the two video containers.
    view = finder.findRequiredView(source, R.id.ll_teeth_video_view, "field 'llTeethVideoView' and method 'onClick'");
    target.llTeethVideoView = finder.castView(view, R.id.ll_teeth_video_view, "field 'llTeethVideoView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video_view, "field 'llVideoView' and method 'onClick'");
    target.llVideoView = finder.castView(view, R.id.ll_video_view, "field 'llVideoView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTeethPartWorst is the final lookup; a new view field would need a find-and-cast pair here
    // and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.tv_teeth_part_worst, "field 'tvTeethPartWorst'");
    target.tvTeethPartWorst = finder.castView(view, R.id.tv_teeth_part_worst, "field 'tvTeethPartWorst'");
  }

  @Override
  public void unbind(T target) {
    // After this point any fragment code that reads these fields sees null, so callbacks that
    // outlive the view must check before using them.
    target.tvRefreshTime = null;
    target.ivUserHeader = null;
    target.ivChange = null;
    target.linearLayout = null;
    target.ivConnectState = null;
    target.rlConnectState = null;
    target.tvStateName = null;
    target.parentLayout = null;
    target.tvResult = null;
    target.tvReUpload = null;
    target.tvResultClosed = null;
    target.rlResult = null;
    target.demoMpc = null;
    target.tvScore = null;
    target.llRecordLayout = null;
    target.tvSyData = null;
    target.rbZz = null;
    target.rbRz = null;
    target.llRecordPanel = null;
    target.tvAddTail = null;
    target.vsHeader = null;
    target.teethView = null;
    target.teethViewWai = null;
    target.teethViewNei = null;
    target.llTeethView = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.tvVideoLong = null;
    target.llViewGuideTip = null;
    target.sv = null;
    target.llRefreshView = null;
    target.llScoreLayout = null;
    target.animationView = null;
    target.ivResult = null;
    target.llViewConnect = null;
    target.tvDetailTitle = null;
    target.tvConnectResult = null;
    target.mPtrFrame = null;
    target.tvStateDevice = null;
    target.ivStatePower = null;
    target.llStateConnect = null;
    target.tvContinueBrush = null;
    target.ivTeethBg = null;
    target.llTeethVideoView = null;
    target.llVideoView = null;
    // Every field assigned in bind has a line here; keeping the two lists in step stops any view
    // reference from staying on the fragment after unbind.
    target.tvTeethPartWorst = null;
  }
}
