/*
 * Connects the seven view fields of ConsultHistoryAdapter.ViewHolder to the views of one list row:
 * bind fills them by resource id, and unbind clears them again.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.ddiehl.timesincetextview.TimeSinceTextView;
import com.prilevio.tmkj.teeth.R;

public class ConsultHistoryAdapter$ViewHolder$$ViewBinder<T extends ConsultHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a row layout lacking one of these ids fails at bind
   * time with the quoted field name in the message. Each found view is cast to the field's
   * declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent'");
    target.tvMsgContent = finder.castView(view, R.id.tv_msg_content, "field 'tvMsgContent'");
    view = finder.findRequiredView(source, R.id.cv_time, "field 'cvTime'");
    target.cvTime = finder.castView(view, R.id.cv_time, "field 'cvTime'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState'");
    target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
  }

  /**
   * Clears every bound field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivUser = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvMsgContent = null;
    target.cvTime = null;
    target.llState = null;
  }
}
