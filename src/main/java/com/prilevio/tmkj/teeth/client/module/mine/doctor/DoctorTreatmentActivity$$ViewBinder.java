/*
 * Binds the views of DoctorTreatmentActivity to its fields and connects its two send controls to
 * the activity's onClick. bind runs first, typically when the activity calls ButterKnife.bind, and
 * unbind clears the same fields afterwards. Each view is looked up by id in the source, cast to
 * the field's declared type and stored on the target. The tv_send and send_img_tv views also get
 * listeners that pass the clicked view to target.onClick.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class DoctorTreatmentActivity$$ViewBinder<T extends DoctorTreatmentActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the title-bar fields first, so the activity's tvTitle and ivBack are
    // set before its own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message if the id is missing from
    // the layout, so every field here is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.list_chat, "field 'listChat'");
    target.listChat = finder.castView(view, R.id.list_chat, "field 'listChat'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_ks, "field 'tvKs'");
    target.tvKs = finder.castView(view, R.id.tv_ks, "field 'tvKs'");
    view = finder.findRequiredView(source, R.id.ll_at_layout, "field 'llAtLayout'");
    target.llAtLayout = finder.castView(view, R.id.ll_at_layout, "field 'llAtLayout'");
    view = finder.findRequiredView(source, R.id.et_message_text, "field 'etMessageText'");
    target.etMessageText = finder.castView(view, R.id.et_message_text, "field 'etMessageText'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // send reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_img_tv, "field 'mSendImgTv' and method 'onClick'");
    target.mSendImgTv = finder.castView(view, R.id.send_img_tv, "field 'mSendImgTv'");
    // Photo selection uses the same debounced path, and the activity's switch on view id tells it
    // apart from a text send.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.panel_content, "field 'panelContent'");
    target.panelContent = finder.castView(view, R.id.panel_content, "field 'panelContent'");
    view = finder.findRequiredView(source, R.id.panel_root, "field 'mPanelRoot'");
    target.mPanelRoot = finder.castView(view, R.id.panel_root, "field 'mPanelRoot'");
    view = finder.findRequiredView(source, R.id.plus_iv, "field 'mPlusIv'");
    target.mPlusIv = finder.castView(view, R.id.plus_iv, "field 'mPlusIv'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
  }

  @Override public void unbind(T target) {
    // The parent clears its title-bar fields, then the lines below null each field set in bind, so
    // the activity holds no view references after unbinding.
    super.unbind(target);

    target.listChat = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvKs = null;
    target.llAtLayout = null;
    target.etMessageText = null;
    target.tvSend = null;
    target.mSendImgTv = null;
    target.panelContent = null;
    target.mPanelRoot = null;
    target.mPlusIv = null;
    target.tvDepartment = null;
    target.tvHospital = null;
  }
}
