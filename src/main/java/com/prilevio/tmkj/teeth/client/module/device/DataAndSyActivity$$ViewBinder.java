/*
 * Connects the views of a DataAndSyActivity layout to the activity's fields and routes taps on
 * nine of them to its onViewClicked method. bind runs the title-bar base binder first, then for
 * each field looks the view up by resource id, casts it to the field's declared type and stores
 * it, adding a click listener where one is declared. unbind runs the base unbind and then sets
 * every field bound here back to null. Lookups and casts go through the ButterKnife Finder, so the
 * same code serves whatever source object the caller passes.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.ObservableScrollView;
import com.prilevio.tmkj.teeth.widget.library.RatingBar;
import com.prilevio.tmkj.teeth.widget.progressbar.TeethView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type bound lets bind and unbind write the activity's fields directly, and extending the
 * title-bar binder leaves the shared title-bar views to the parent class.
 */
public class DataAndSyActivity$$ViewBinder<T extends DataAndSyActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * The target is final because the click listeners below capture it and call back into it after
   * bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any lookup here, so the base title-bar fields are already set when the
    // activity's own fields are filled.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each click listener below goes on the view found just
    // before it.
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // absent from the source, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    // castView checks the found view against the field's type and fails with the same description
    // if it is not an ObservableScrollView.
    target.sv = (ObservableScrollView) finder.castView(view, R.id.sv, "field 'sv'");
    // The field name and the resource id name differ; the link between them is only this id.
    view = finder.findRequiredView(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    target.tvRefreshTime = (TextView) finder.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    view = finder.findRequiredView(source, R.id.ll_refresh_view, "field 'llRefreshView'");
    target.llRefreshView = (LinearLayout) finder.castView(view, R.id.ll_refresh_view, "field 'llRefreshView'");
    // The description names both the field and the handler, so a missing view reports both uses in
    // one message.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = (ImageView) finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    // A debouncing listener ignores a tap that arrives straight after another, so quick double
    // taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing the tapped view lets one handler serve all nine clickable views; onViewClicked
        // has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = (ImageView) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two rating bars are only stored here; their values are set elsewhere.
    view = finder.findRequiredView(source, R.id.rb_zz, "field 'rbZz'");
    target.rbZz = (RatingBar) finder.castView(view, R.id.rb_zz, "field 'rbZz'");
    view = finder.findRequiredView(source, R.id.rb_rz, "field 'rbRz'");
    target.rbRz = (RatingBar) finder.castView(view, R.id.rb_rz, "field 'rbRz'");
    view = finder.findRequiredView(source, R.id.tv_continue_brush, "field 'tvContinueBrush' and method 'onViewClicked'");
    target.tvContinueBrush = (TextView) finder.castView(view, R.id.tv_continue_brush, "field 'tvContinueBrush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three separate TeethView instances are bound, one per id, and each needs its own element in
    // the layout.
    view = finder.findRequiredView(source, R.id.teeth_view, "field 'teethView'");
    target.teethView = (TeethView) finder.castView(view, R.id.teeth_view, "field 'teethView'");
    view = finder.findRequiredView(source, R.id.teeth_view_wai, "field 'teethViewWai'");
    target.teethViewWai = (TeethView) finder.castView(view, R.id.teeth_view_wai, "field 'teethViewWai'");
    view = finder.findRequiredView(source, R.id.teeth_view_nei, "field 'teethViewNei'");
    target.teethViewNei = (TeethView) finder.castView(view, R.id.teeth_view_nei, "field 'teethViewNei'");
    view = finder.findRequiredView(source, R.id.tv_teeth_part_worst, "field 'tvTeethPartWorst'");
    target.tvTeethPartWorst = (TextView) finder.castView(view, R.id.tv_teeth_part_worst, "field 'tvTeethPartWorst'");
    view = finder.findRequiredView(source, R.id.iv_teeth_bg, "field 'ivTeethBg'");
    // This view must be a SelectableRoundedImageView or a subclass, otherwise the cast check
    // fails.
    target.ivTeethBg = (SelectableRoundedImageView) finder.castView(view, R.id.iv_teeth_bg, "field 'ivTeethBg'");
    view = finder.findRequiredView(source, R.id.ll_teeth_view, "field 'llTeethView'");
    target.llTeethView = (LinearLayout) finder.castView(view, R.id.ll_teeth_view, "field 'llTeethView'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = (SelectableRoundedImageView) finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.ll_video_view, "field 'llVideoView'");
    target.llVideoView = (LinearLayout) finder.castView(view, R.id.ll_video_view, "field 'llVideoView'");
    view = finder.findRequiredView(source, R.id.ll_view_guide_tip, "field 'llViewGuideTip'");
    target.llViewGuideTip = (LinearLayout) finder.castView(view, R.id.ll_view_guide_tip, "field 'llViewGuideTip'");
    // A container layout is clickable too, so a tap anywhere inside it reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_teeth_video_view, "field 'llTeethVideoView' and method 'onViewClicked'");
    target.llTeethVideoView = (LinearLayout) finder.castView(view, R.id.ll_teeth_video_view, "field 'llTeethVideoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score_data, "field 'tvScoreData'");
    target.tvScoreData = (TextView) finder.castView(view, R.id.tv_score_data, "field 'tvScoreData'");
    view = finder.findRequiredView(source, R.id.tv_duration_data, "field 'tvDurationData'");
    target.tvDurationData = (TextView) finder.castView(view, R.id.tv_duration_data, "field 'tvDurationData'");
    // flDataView is declared as a FrameLayout, so the layout element with this id must be one.
    view = finder.findRequiredView(source, R.id.fl_data_view, "field 'flDataView'");
    target.flDataView = (FrameLayout) finder.castView(view, R.id.fl_data_view, "field 'flDataView'");
    view = finder.findRequiredView(source, R.id.ll_rating_view, "field 'llRatingView'");
    target.llRatingView = (LinearLayout) finder.castView(view, R.id.ll_rating_view, "field 'llRatingView'");
    // Tapping the share container goes to the same shared handler.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = (RelativeLayout) finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_re_upload, "field 'tvReUpload'");
    target.tvReUpload = (TextView) finder.castView(view, R.id.tv_re_upload, "field 'tvReUpload'");
    // The close text for the result panel gets its own listener, while the result text views
    // around it are only stored.
    view = finder.findRequiredView(source, R.id.tv_result_closed, "field 'tvResultClosed' and method 'onViewClicked'");
    target.tvResultClosed = (TextView) finder.castView(view, R.id.tv_result_closed, "field 'tvResultClosed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult'");
    // The declared type decides the cast, not the field name: rlResult is a LinearLayout field, so
    // the element with id rl_result must be a LinearLayout or a subclass.
    target.rlResult = (LinearLayout) finder.castView(view, R.id.rl_result, "field 'rlResult'");
    // The user header image is both stored and made clickable.
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = (ImageView) finder.castView(view, R.id.iv_user_header, "field 'ivUserHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSyData is typed as RoundTextView, so a plain TextView with this id would fail the cast.
    view = finder.findRequiredView(source, R.id.tv_sy_data, "field 'tvSyData' and method 'onViewClicked'");
    target.tvSyData = (RoundTextView) finder.castView(view, R.id.tv_sy_data, "field 'tvSyData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record_panel, "field 'llRecordPanel'");
    target.llRecordPanel = (LinearLayout) finder.castView(view, R.id.ll_record_panel, "field 'llRecordPanel'");
    // The Lottie animation view is only stored here; starting and stopping it is left to the
    // activity.
    view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.animationView = (LottieAnimationView) finder.castView(view, R.id.animation_view, "field 'animationView'");
    view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
    target.ivResult = (ImageView) finder.castView(view, R.id.iv_result, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.tv_connect_result, "field 'tvConnectResult'");
    target.tvConnectResult = (TextView) finder.castView(view, R.id.tv_connect_result, "field 'tvConnectResult'");
    view = finder.findRequiredView(source, R.id.ll_view_connect, "field 'llViewConnect'");
    target.llViewConnect = (LinearLayout) finder.castView(view, R.id.ll_view_connect, "field 'llViewConnect'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = (TextView) finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_video_long, "field 'tvVideoLong'");
    target.tvVideoLong = (TextView) finder.castView(view, R.id.tv_video_long, "field 'tvVideoLong'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = (LinearLayout) finder.castView(view, R.id.ll_tip, "field 'llTip'");
    // tvMoreData is the last clickable view; it is a RoundTextView that also calls onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_more_data, "field 'tvMoreData' and method 'onViewClicked'");
    target.tvMoreData = (RoundTextView) finder.castView(view, R.id.tv_more_data, "field 'tvMoreData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_see, "field 'llMoreSee'");
    target.llMoreSee = (LinearLayout) finder.castView(view, R.id.ll_more_see, "field 'llMoreSee'");
    view = finder.findRequiredView(source, R.id.ll_show_teeth_view, "field 'llShowTeethView'");
    target.llShowTeethView = (LinearLayout) finder.castView(view, R.id.ll_show_teeth_view, "field 'llShowTeethView'");
    view = finder.findRequiredView(source, R.id.rl_show_text, "field 'rlShowText'");
    target.rlShowText = (RelativeLayout) finder.castView(view, R.id.rl_show_text, "field 'rlShowText'");
    view = finder.findRequiredView(source, R.id.tv_title_show, "field 'tvTitleShow'");
    target.tvTitleShow = (TextView) finder.castView(view, R.id.tv_title_show, "field 'tvTitleShow'");
    view = finder.findRequiredView(source, R.id.ll_qr_icon, "field 'llQrIcon'");
    target.llQrIcon = (LinearLayout) finder.castView(view, R.id.ll_qr_icon, "field 'llQrIcon'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    // After this last lookup every field listed in unbind holds a view; a failed lookup earlier
    // stops bind with some fields still unset.
    target.ivHeader = (SelectableRoundedImageView) finder.castView(view, R.id.iv_header, "field 'ivHeader'");
  }

  /**
   * Clears the references so the activity no longer holds the views; the listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    // The base binder clears the title-bar fields first, the same order as in bind.
    super.unbind(target);

    // Each field set in bind is reset here, so a new field added to bind needs a matching line in
    // this list.
    target.sv = null;
    target.mPtrFrame = null;
    target.tvRefreshTime = null;
    target.llRefreshView = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.rbZz = null;
    target.rbRz = null;
    target.tvContinueBrush = null;
    target.teethView = null;
    target.teethViewWai = null;
    target.teethViewNei = null;
    target.tvTeethPartWorst = null;
    target.ivTeethBg = null;
    target.llTeethView = null;
    target.ivBg = null;
    target.llVideoView = null;
    target.llViewGuideTip = null;
    target.llTeethVideoView = null;
    target.tvScoreData = null;
    target.tvDurationData = null;
    target.flDataView = null;
    target.llRatingView = null;
    target.llShare = null;
    target.parentLayout = null;
    target.tvResult = null;
    target.tvReUpload = null;
    target.tvResultClosed = null;
    target.rlResult = null;
    target.ivUserHeader = null;
    target.tvSyData = null;
    target.llRecordPanel = null;
    target.animationView = null;
    target.ivResult = null;
    target.tvConnectResult = null;
    target.llViewConnect = null;
    target.tvDetailTitle = null;
    target.tvVideoLong = null;
    target.llTip = null;
    target.tvMoreData = null;
    target.llMoreSee = null;
    target.llShowTeethView = null;
    target.rlShowText = null;
    target.tvTitleShow = null;
    target.llQrIcon = null;
    target.llTitle = null;
    target.ivHeader = null;
  }
}
