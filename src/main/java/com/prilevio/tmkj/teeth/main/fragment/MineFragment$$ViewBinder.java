/*
 * Connects MineFragment's layout views to its fields and sends taps on its rows to the fragment's
 * single onClick method. bind finds each id in the source through the Finder and casts the view to
 * the field's declared type. For clickable rows, bind also installs a debouncing listener that
 * passes the tapped View to target.onClick, which tells rows apart by view id. unbind sets the
 * fields back to null so the fragment stops pointing at a torn-down view tree. bind must run
 * before any field is read, and unbind after the views are gone.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.view.View;

import com.prilevio.tmkj.teeth.R;

public class MineFragment$$ViewBinder<T extends com.prilevio.tmkj.teeth.main.fragment.MineFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here with an
   * exception instead of leaving a null field. The quoted description is the text that the failure
   * message names.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before it is read.
    View view;
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    // castView takes its target type from the field it is assigned to, here a LinearLayout. A view
    // of another type fails with the same description.
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.iv_message_alert, "field 'ivMessageAlert'");
    target.ivMessageAlert = finder.castView(view, R.id.iv_message_alert, "field 'ivMessageAlert'");
    view = finder.findRequiredView(source, R.id.iv_fg_notify, "field 'ivFgNotify'");
    target.ivFgNotify = finder.castView(view, R.id.iv_fg_notify, "field 'ivFgNotify'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    // The description names both the field and onClick because this row is stored in a field and
    // also wired for taps.
    view = finder.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onClick'");
    target.rlUser = finder.castView(view, R.id.rl_user, "field 'rlUser'");
    // DebouncingOnClickListener ignores taps on any debounced view until the main thread has
    // re-enabled it after an accepted tap. So two quick taps, even on two different rows, reach
    // onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // p0 is the tapped view. target is final so the anonymous listener can capture it, and
          // onClick switches on p0's id to pick the action.
          target.onClick(p0);
        }
      });
    // Every row from here to rl_after_sale follows the same pattern: find, cast into its field,
    // then install a listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.rl_mine_tails, "field 'rlMineTails' and method 'onClick'");
    target.rlMineTails = finder.castView(view, R.id.rl_mine_tails, "field 'rlMineTails'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine_brush_method, "field 'rlMineBrushMethod' and method 'onClick'");
    target.rlMineBrushMethod = finder.castView(view, R.id.rl_mine_brush_method, "field 'rlMineBrushMethod'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_family, "field 'rlMyFamily' and method 'onClick'");
    target.rlMyFamily = finder.castView(view, R.id.rl_my_family, "field 'rlMyFamily'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_v_arrow is only stored in a field; no listener is attached, so taps on it do nothing
    // here.
    view = finder.findRequiredView(source, R.id.tv_v_arrow, "field 'tvVArrow'");
    target.tvVArrow = finder.castView(view, R.id.tv_v_arrow, "field 'tvVArrow'");
    view = finder.findRequiredView(source, R.id.rl_insurance_service, "field 'rlInsuranceService' and method 'onClick'");
    target.rlInsuranceService = finder.castView(view, R.id.rl_insurance_service, "field 'rlInsuranceService'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_gold_coin_shop, "field 'rlGoldCoinShop' and method 'onClick'");
    target.rlGoldCoinShop = finder.castView(view, R.id.rl_gold_coin_shop, "field 'rlGoldCoinShop'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // ll_get_msg and tv_msg_arrow are display-only fields without listeners.
    view = finder.findRequiredView(source, R.id.ll_get_msg, "field 'llGetMsg'");
    target.llGetMsg = finder.castView(view, R.id.ll_get_msg, "field 'llGetMsg'");
    view = finder.findRequiredView(source, R.id.tv_msg_arrow, "field 'tvMsgArrow'");
    target.tvMsgArrow = finder.castView(view, R.id.tv_msg_arrow, "field 'tvMsgArrow'");
    view = finder.findRequiredView(source, R.id.rl_my_message, "field 'rlMyMessage' and method 'onClick'");
    target.rlMyMessage = finder.castView(view, R.id.rl_my_message, "field 'rlMyMessage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cj, "field 'rlCj' and method 'onClick'");
    target.rlCj = finder.castView(view, R.id.rl_cj, "field 'rlCj'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onClick'");
    target.rlQuestion = finder.castView(view, R.id.rl_question, "field 'rlQuestion'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The fragment declares tvState as a plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = view;
    view = finder.findRequiredView(source, R.id.tv_method, "field 'tvMethod'");
    target.tvMethod = finder.castView(view, R.id.tv_method, "field 'tvMethod'");
    view = finder.findRequiredView(source, R.id.tv_update_arrow, "field 'tvUpdateArrow'");
    target.tvUpdateArrow = finder.castView(view, R.id.tv_update_arrow, "field 'tvUpdateArrow'");
    view = finder.findRequiredView(source, R.id.rl_after_sale, "field 'rlAfterSale' and method 'onClick'");
    target.rlAfterSale = finder.castView(view, R.id.rl_after_sale, "field 'rlAfterSale'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The ids from here to the end are click-only. The fragment has no field for them, so only a
    // listener is installed and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_mine_address, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine_with_brush, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine_coin, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_add_person_device, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // rl_notify goes to the same onClick, where its case falls through to the message-screen case.
    view = finder.findRequiredView(source, R.id.rl_notify, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets each field that bind assigned back to null. The listeners that bind installed stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.ivMessageAlert = null;
    target.ivFgNotify = null;
    target.parentLayout = null;
    target.ivUserHead = null;
    target.tvName = null;
    target.tvId = null;
    target.rlUser = null;
    target.rlMineTails = null;
    target.rlMineBrushMethod = null;
    target.rlMyFamily = null;
    target.tvVArrow = null;
    target.rlInsuranceService = null;
    target.rlGoldCoinShop = null;
    target.llGetMsg = null;
    target.tvMsgArrow = null;
    target.rlMyMessage = null;
    target.rlCj = null;
    target.rlQuestion = null;
    target.rlFeedback = null;
    target.rlSetting = null;
    target.tvState = null;
    target.tvMethod = null;
    target.tvUpdateArrow = null;
    target.rlAfterSale = null;
  }
}
