/*
 * Connects each view field of GameSharePopup to the view with the matching id inside a source
 * view, and routes taps on the five share rows to the popup's onClick. The GameSharePopup
 * constructor starts it through ButterKnife.bind(this, contentView), so it runs once for each
 * popup, before any field is read. bind fills the fields in a fixed order and wraps each click
 * handler in ButterKnife's debouncing listener. unbind clears the same fields and nothing else,
 * leaving the click listeners on their views.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class GameSharePopup$$ViewBinder<T extends com.prilevio.tmkj.teeth.widget.pop.GameSharePopup> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so one id missing from the inflated layout makes bind fail
   * at once and stops all later fields from being set; the quoted text names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    // castView casts the found view to the declared type of the field (ivDelete is an ImageView),
    // so a layout element of a different class fails here and not at first use.
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // Views whose ids end in _i fill the parallel set of fields ending in I, which the popup fills
    // with the same rank data as the unsuffixed set.
    view = finder.findRequiredView(source, R.id.image_i, "field 'imageI'");
    target.imageI = finder.castView(view, R.id.image_i, "field 'imageI'");
    view = finder.findRequiredView(source, R.id.iv_header_medal_i, "field 'ivHeaderMedalI'");
    target.ivHeaderMedalI = finder.castView(view, R.id.iv_header_medal_i, "field 'ivHeaderMedalI'");
    view = finder.findRequiredView(source, R.id.tv_number_medal_i, "field 'tvNumberMedalI'");
    target.tvNumberMedalI = finder.castView(view, R.id.tv_number_medal_i, "field 'tvNumberMedalI'");
    view = finder.findRequiredView(source, R.id.iv_medal_i, "field 'ivMedalI'");
    target.ivMedalI = finder.castView(view, R.id.iv_medal_i, "field 'ivMedalI'");
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'flLayout'");
    target.flLayout = finder.castView(view, R.id.fl_layout, "field 'flLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_i, "field 'tvTitleI'");
    target.tvTitleI = finder.castView(view, R.id.tv_title_i, "field 'tvTitleI'");
    view = finder.findRequiredView(source, R.id.tv_number_chinese_i, "field 'tvNumberChineseI'");
    target.tvNumberChineseI = finder.castView(view, R.id.tv_number_chinese_i, "field 'tvNumberChineseI'");
    view = finder.findRequiredView(source, R.id.tv_persons_i, "field 'tvPersonsI'");
    target.tvPersonsI = finder.castView(view, R.id.tv_persons_i, "field 'tvPersonsI'");
    view = finder.findRequiredView(source, R.id.ll_hg_i, "field 'llHgI'");
    target.llHgI = finder.castView(view, R.id.ll_hg_i, "field 'llHgI'");
    view = finder.findRequiredView(source, R.id.tv_score_medal_pop_i, "field 'tvScoreMedalPopI'");
    target.tvScoreMedalPopI = finder.castView(view, R.id.tv_score_medal_pop_i, "field 'tvScoreMedalPopI'");
    view = finder.findRequiredView(source, R.id.ll_jc_i, "field 'llJcI'");
    target.llJcI = finder.castView(view, R.id.ll_jc_i, "field 'llJcI'");
    view = finder.findRequiredView(source, R.id.ll_user_data_i, "field 'llUserDataI'");
    target.llUserDataI = finder.castView(view, R.id.ll_user_data_i, "field 'llUserDataI'");
    view = finder.findRequiredView(source, R.id.linear_background_i, "field 'linearBackgroundI'");
    target.linearBackgroundI = finder.castView(view, R.id.linear_background_i, "field 'linearBackgroundI'");
    view = finder.findRequiredView(source, R.id.ll_ind_i, "field 'llIndI'");
    target.llIndI = finder.castView(view, R.id.ll_ind_i, "field 'llIndI'");
    view = finder.findRequiredView(source, R.id.linear_background, "field 'linearBackground'");
    target.linearBackground = finder.castView(view, R.id.linear_background, "field 'linearBackground'");
    // The view with id iv_tail goes into the field ivHeaderMedal, so the popup's avatar image goes
    // to whatever the layout puts under iv_tail.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeaderMedal'");
    target.ivHeaderMedal = finder.castView(view, R.id.iv_tail, "field 'ivHeaderMedal'");
    view = finder.findRequiredView(source, R.id.tv_number_medal, "field 'tvNumberMedal'");
    target.tvNumberMedal = finder.castView(view, R.id.tv_number_medal, "field 'tvNumberMedal'");
    view = finder.findRequiredView(source, R.id.iv_medal, "field 'ivMedal'");
    target.ivMedal = finder.castView(view, R.id.iv_medal, "field 'ivMedal'");
    view = finder.findRequiredView(source, R.id.iv_px, "field 'ivPx'");
    target.ivPx = finder.castView(view, R.id.iv_px, "field 'ivPx'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number_chinese, "field 'tvNumberChinese'");
    target.tvNumberChinese = finder.castView(view, R.id.tv_number_chinese, "field 'tvNumberChinese'");
    view = finder.findRequiredView(source, R.id.tv_persons, "field 'tvPersons'");
    target.tvPersons = finder.castView(view, R.id.tv_persons, "field 'tvPersons'");
    view = finder.findRequiredView(source, R.id.ll_hg, "field 'llHg'");
    target.llHg = finder.castView(view, R.id.ll_hg, "field 'llHg'");
    view = finder.findRequiredView(source, R.id.tv_score_medal_pop, "field 'tvScoreMedalPop'");
    target.tvScoreMedalPop = finder.castView(view, R.id.tv_score_medal_pop, "field 'tvScoreMedalPop'");
    view = finder.findRequiredView(source, R.id.ll_jc, "field 'llJc'");
    target.llJc = finder.castView(view, R.id.ll_jc, "field 'llJc'");
    view = finder.findRequiredView(source, R.id.ll_user_data, "field 'llUserData'");
    target.llUserData = finder.castView(view, R.id.ll_user_data, "field 'llUserData'");
    // The five share rows are the only views that get both a field and a click handler; the tag
    // text names both, so a failed lookup reports both bindings.
    view = finder.findRequiredView(source, R.id.wechat_circle, "field 'wechatCircle' and method 'onClick'");
    target.wechatCircle = finder.castView(view, R.id.wechat_circle, "field 'wechatCircle'");
    // The debouncing listener drops a tap that arrives before the main thread has finished
    // handling an earlier one, so a double tap does not start two share actions.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // All five rows call the same target.onClick, which tells them apart by the id of the view
        // it receives.
        target.onClick(p0);
      }
    });
    // Same pattern as the row above: look up, cast into the field, then send taps to onClick.
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qzone, "field 'qzone' and method 'onClick'");
    target.qzone = finder.castView(view, R.id.qzone, "field 'qzone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
    target.sina = finder.castView(view, R.id.sina, "field 'sina'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // llShare gets a field but no click handler, unlike the five rows before it.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
  }

  /**
   * Nulls the fields in the same order bind set them; the listeners stay attached to the views, so
   * a tap after this still reaches target.onClick.
   */
  @Override public void unbind(T target) {
    target.ivDelete = null;
    target.imageI = null;
    target.ivHeaderMedalI = null;
    target.tvNumberMedalI = null;
    target.ivMedalI = null;
    target.flLayout = null;
    target.tvTitleI = null;
    target.tvNumberChineseI = null;
    target.tvPersonsI = null;
    target.llHgI = null;
    target.tvScoreMedalPopI = null;
    target.llJcI = null;
    target.llUserDataI = null;
    target.linearBackgroundI = null;
    target.llIndI = null;
    target.linearBackground = null;
    target.ivHeaderMedal = null;
    target.tvNumberMedal = null;
    target.ivMedal = null;
    target.ivPx = null;
    target.tvTitle = null;
    target.tvNumberChinese = null;
    target.tvPersons = null;
    target.llHg = null;
    target.tvScoreMedalPop = null;
    target.llJc = null;
    target.llUserData = null;
    target.wechatCircle = null;
    target.wechat = null;
    target.qzone = null;
    target.qq = null;
    target.sina = null;
    target.llShare = null;
  }
}
