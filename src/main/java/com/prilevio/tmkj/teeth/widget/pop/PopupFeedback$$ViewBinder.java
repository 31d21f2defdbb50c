/*
 * Wires the views of a PopupFeedback's inflated layout into its seven view fields, and clears
 * those fields again. The PopupFeedback constructor's ButterKnife.bind(this, contentView) call
 * drives bind, with the inflated root as the source.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class PopupFeedback$$ViewBinder<T extends com.prilevio.tmkj.teeth.widget.pop.PopupFeedback> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up under source and throws an
   * exception carrying the quoted field description if the id is absent. castView then converts
   * the view to the field's type and fails the same way on a mismatch. Binding stops at the first
   * failure, so any fields after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail'");
    target.tvLookDetail = (RoundTextView) finder.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_next_say, "field 'tvNextSay'");
    target.tvNextSay = (TextView) finder.castView(view, R.id.tv_next_say, "field 'tvNextSay'");
    view = (View) finder.findRequiredView(source, R.id.linear_background, "field 'linearBackground'");
    target.linearBackground = (LinearLayout) finder.castView(view, R.id.linear_background, "field 'linearBackground'");
  }

  /**
   * Nulls exactly the fields bind set, so the target stops holding the layout's views; its other
   * state is left as it is.
   */
  @Override public void unbind(T target) {
    target.ivDelete = null;
    target.tvTitle = null;
    target.image = null;
    target.tvContent = null;
    target.tvLookDetail = null;
    target.tvNextSay = null;
    target.linearBackground = null;
  }
}
