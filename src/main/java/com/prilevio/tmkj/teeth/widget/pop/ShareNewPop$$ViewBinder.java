/*
 * Connects a ShareNewPop to the views of an inflated layout: bind looks up each id in source
 * through the finder, casts it to the field's declared type and stores it on the target, and gives
 * the five share buttons debounced click listeners that forward to target.onClick. unbind sets the
 * same fields back to null. ShareNewPop reaches this through ButterKnife.bind right after
 * inflating its layout, so every field is filled before the constructor reads it, and the
 * package-visible fields let this same-package class assign them directly.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;

/**
 * Binder for ShareNewPop and its subclasses; T fixes the target type so the field writes and the
 * onClick calls below compile without casts.
 */
public class ShareNewPop$$ViewBinder<T extends ShareNewPop> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the finder searches (here the inflated popup content), and each lookup
   * is required, so a layout that lacks any of these ids makes binding fail instead of leaving a
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field for the finder's failure message; castView then converts the
    // found View to the field's type, such as ImageView for ivDelete.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.image_i, "field 'imageI'");
    target.imageI = finder.castView(view, R.id.image_i, "field 'imageI'");
    view = finder.findRequiredView(source, R.id.iv_header_icon_i, "field 'ivHeaderIconI'");
    target.ivHeaderIconI = finder.castView(view, R.id.iv_header_icon_i, "field 'ivHeaderIconI'");
    view = finder.findRequiredView(source, R.id.tv_name_i, "field 'tvNameI'");
    target.tvNameI = finder.castView(view, R.id.tv_name_i, "field 'tvNameI'");
    view = finder.findRequiredView(source, R.id.rl_name_layout_i, "field 'rlNameLayoutI'");
    target.rlNameLayoutI = finder.castView(view, R.id.rl_name_layout_i, "field 'rlNameLayoutI'");
    view = finder.findRequiredView(source, R.id.demo_mpc_i, "field 'demoMpcI'");
    target.demoMpcI = finder.castView(view, R.id.demo_mpc_i, "field 'demoMpcI'");
    view = finder.findRequiredView(source, R.id.tv_score_i, "field 'tvScoreI'");
    target.tvScoreI = finder.castView(view, R.id.tv_score_i, "field 'tvScoreI'");
    view = finder.findRequiredView(source, R.id.tv_date_i, "field 'tvDateI'");
    target.tvDateI = finder.castView(view, R.id.tv_date_i, "field 'tvDateI'");
    view = finder.findRequiredView(source, R.id.ll_ind_i, "field 'llIndI'");
    target.llIndI = finder.castView(view, R.id.ll_ind_i, "field 'llIndI'");
    view = finder.findRequiredView(source, R.id.linear_background, "field 'linearBackground'");
    target.linearBackground = finder.castView(view, R.id.linear_background, "field 'linearBackground'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.linear_background_i, "field 'linearBackgroundI'");
    target.linearBackgroundI = finder.castView(view, R.id.linear_background_i, "field 'linearBackgroundI'");
    view = finder.findRequiredView(source, R.id.demo_mpc, "field 'demoMpc'");
    target.demoMpc = finder.castView(view, R.id.demo_mpc, "field 'demoMpc'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.ll_record_layout, "field 'llRecordLayout'");
    target.llRecordLayout = finder.castView(view, R.id.ll_record_layout, "field 'llRecordLayout'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The view field is declared as plain View, so the found view is stored as is, without a
    // castView step.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // The description mentions both the field and onClick because this id serves both, and a
    // missing view would break both.
    view = finder.findRequiredView(source, R.id.wechat_circle, "field 'wechatCircle' and method 'onClick'");
    target.wechatCircle = finder.castView(view, R.id.wechat_circle, "field 'wechatCircle'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two
    // shares; each of the five buttons forwards to the one target.onClick, which branches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qzone, "field 'qzone' and method 'onClick'");
    target.qzone = finder.castView(view, R.id.qzone, "field 'qzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
    target.sina = finder.castView(view, R.id.sina, "field 'sina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // llShare is bound only as a field and gets no click listener.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
  }

  /**
   * Clears every field that bind filled, in the same order, so the target holds no references to
   * the layout's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivDelete = null;
    target.imageI = null;
    target.ivHeaderIconI = null;
    target.tvNameI = null;
    target.rlNameLayoutI = null;
    target.demoMpcI = null;
    target.tvScoreI = null;
    target.tvDateI = null;
    target.llIndI = null;
    target.linearBackground = null;
    target.image = null;
    target.linearBackgroundI = null;
    target.demoMpc = null;
    target.tvScore = null;
    target.llRecordLayout = null;
    target.tvDate = null;
    target.view = null;
    target.wechatCircle = null;
    target.wechat = null;
    target.qzone = null;
    target.qq = null;
    target.sina = null;
    target.llShare = null;
  }
}
