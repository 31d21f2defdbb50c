/*
 * Wires the shake screen's views into the activity's fields and clears them again. bind lets the
 * title-bar parent bind its own views first. It then looks up each of twelve ids in source and
 * casts the view to its field's type. unbind calls the parent and then nulls the same twelve
 * fields.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;

/**
 * ShakeActivity view bindings.
 */
public class ShakeActivity$$ViewBinder<T extends ShakeActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binds first, so the title bar's fields are set before this screen's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field from its last argument when the id is
    // not in source, and castView does the same when the view is not of the field's type; binding
    // stops at that field and the fields above it stay set.
    view = (View) finder.findRequiredView(source, R.id.ll_shake_person, "field 'llShakePerson'");
    target.llShakePerson = (LinearLayout) finder.castView(view, R.id.ll_shake_person, "field 'llShakePerson'");
    view = (View) finder.findRequiredView(source, R.id.iv_shake_big, "field 'ivShakeBig'");
    target.ivShakeBig = (ImageView) finder.castView(view, R.id.iv_shake_big, "field 'ivShakeBig'");
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (SelectableRoundedImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = (TextView) finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = (View) finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = (RoundTextView) finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (RoundTextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = (View) finder.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent'");
    target.tvMsgContent = (TextView) finder.castView(view, R.id.tv_msg_content, "field 'tvMsgContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_information, "field 'tvInformation'");
    target.tvInformation = (RoundTextView) finder.castView(view, R.id.tv_information, "field 'tvInformation'");
    view = (View) finder.findRequiredView(source, R.id.iv_shake, "field 'ivShake'");
    target.ivShake = (ImageView) finder.castView(view, R.id.iv_shake, "field 'ivShake'");
    view = (View) finder.findRequiredView(source, R.id.tv_shake, "field 'tvShake'");
    target.tvShake = (TextView) finder.castView(view, R.id.tv_shake, "field 'tvShake'");
  }

  @Override
  public void unbind(T target) {
    // After the parent, this screen's twelve fields are nulled so the activity no longer holds its
    // views once unbound.
    super.unbind(target);

    target.llShakePerson = null;
    target.ivShakeBig = null;
    target.image = null;
    target.tvZan = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvLocation = null;
    target.tvMsgContent = null;
    target.tvInformation = null;
    target.ivShake = null;
    target.tvShake = null;
  }
}
