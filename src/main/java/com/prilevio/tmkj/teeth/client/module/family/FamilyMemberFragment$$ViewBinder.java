/*
 * Puts the five views of a FamilyMemberFragment layout into its fields and nulls them on unbind.
 * Each id is looked up as a required view through the ButterKnife finder, then cast to the field's
 * type. An id that is missing from the inflated layout stops binding with an error that names the
 * field.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class FamilyMemberFragment$$ViewBinder<T extends FamilyMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    // The field ivHeader is filled from the view with id iv_tail, not from an id that matches its
    // name.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent'");
    target.tvMsgContent = finder.castView(view, R.id.tv_msg_content, "field 'tvMsgContent'");
  }

  /**
   * Clears exactly the fields set in bind, so the fragment holds no views once its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.tvNote = null;
    target.tvId = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvMsgContent = null;
  }
}
