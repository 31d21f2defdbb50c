/*
 * Wires the medal popup's widget fields to views inside its inflated layout. `bind` looks up each
 * id under the given source view, casts it to the field's declared type and assigns it. A missing
 * id makes `findRequiredView` fail with the quoted field description. `unbind` clears the same set
 * of fields. `MedalPopup` calls `ButterKnife.bind(this, contentView)` right after inflating
 * `R.layout.medal_share`, so the fields are filled before its constructor touches any of them.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class MedalPopup$$ViewBinder<T extends com.prilevio.tmkj.teeth.widget.pop.MedalPopup> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the popup's inflated content view. Each pair of lines finds the view by id, then
   * casts it to the target field's type, so a layout view of the wrong type fails at the cast
   * instead of later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.linear_background, "field 'linearBackground'");
    target.linearBackground = finder.castView(view, R.id.linear_background, "field 'linearBackground'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name_i, "field 'tv_name_i'");
    target.tv_name_i = finder.castView(view, R.id.tv_name_i, "field 'tv_name_i'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rtv_complete, "field 'rtvComplete'");
    target.rtvComplete = finder.castView(view, R.id.rtv_complete, "field 'rtvComplete'");
    view = finder.findRequiredView(source, R.id.linear_background_i, "field 'linearBackgroundI'");
    target.linearBackgroundI = finder.castView(view, R.id.linear_background_i, "field 'linearBackgroundI'");
    view = finder.findRequiredView(source, R.id.iv_user_i, "field 'ivUserI'");
    target.ivUserI = finder.castView(view, R.id.iv_user_i, "field 'ivUserI'");
    view = finder.findRequiredView(source, R.id.tv_time_i, "field 'tvTimeI'");
    target.tvTimeI = finder.castView(view, R.id.tv_time_i, "field 'tvTimeI'");
    view = finder.findRequiredView(source, R.id.tv_title_i, "field 'tvTitleI'");
    target.tvTitleI = finder.castView(view, R.id.tv_title_i, "field 'tvTitleI'");
    view = finder.findRequiredView(source, R.id.tv_content_i, "field 'tvContentI'");
    target.tvContentI = finder.castView(view, R.id.tv_content_i, "field 'tvContentI'");
    // The id `iv_tail` feeds the field named `ivHeader`; the description string follows the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.iv_tail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_tail, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.ll_ind_i, "field 'llIndI'");
    target.llIndI = finder.castView(view, R.id.ll_ind_i, "field 'llIndI'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'");
  }

  /**
   * Nulls every field set in `bind`, so the target no longer holds references to the inflated
   * views.
   */
  @Override public void unbind(T target) {
    target.ivDelete = null;
    target.linearBackground = null;
    target.ivUser = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tv_name_i = null;
    target.ivShare = null;
    target.rtvComplete = null;
    target.linearBackgroundI = null;
    target.ivUserI = null;
    target.tvTimeI = null;
    target.tvTitleI = null;
    target.tvContentI = null;
    target.ivHeader = null;
    target.llIndI = null;
    target.llShow = null;
  }
}
