/*
 * Looks up the ten views of a message row by id and stores each one, cast to its widget type, in a
 * MsgAdapter.ViewHolder; unbind sets the same ten fields back to null. The ViewHolder constructor
 * calls ButterKnife.bind once for each inflated row, so reused rows keep these references and
 * never search the layout again.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ddiehl.timesincetextview.TimeSinceTextView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks any of these ids, bind fails and the
    // description string names the missing field.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.iv_notify, "field 'ivNotify'");
    target.ivNotify = (ImageView) finder.castView(view, R.id.iv_notify, "field 'ivNotify'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent'");
    target.tvMsgContent = (TextView) finder.castView(view, R.id.tv_msg_content, "field 'tvMsgContent'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    // tvComplete has to be a RoundTextView because MsgAdapter colours its background through
    // getDelegate().
    target.tvComplete = (RoundTextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.iv_s_arrow, "field 'ivSArrow'");
    target.ivSArrow = (ImageView) finder.castView(view, R.id.iv_s_arrow, "field 'ivSArrow'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // tvTime has to be a TimeSinceTextView because MsgAdapter passes it the message's creation
    // time through setDate.
    target.tvTime = (TimeSinceTextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_feed_date, "field 'tvFeedDate'");
    target.tvFeedDate = (TextView) finder.castView(view, R.id.tv_feed_date, "field 'tvFeedDate'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback'");
    target.llFeedback = (LinearLayout) finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so any later use of the holder's views would throw
    // NullPointerException.
    target.tvDate = null;
    target.ivUser = null;
    target.ivNotify = null;
    target.tvName = null;
    target.tvMsgContent = null;
    target.tvComplete = null;
    target.ivSArrow = null;
    target.tvTime = null;
    target.tvFeedDate = null;
    target.llFeedback = null;
  }
}
