/*
 * Generated binder that fills the holder's five view fields from an item layout and clears them
 * again. bind looks up each view by id in source, failing with the quoted field description when a
 * required view is absent, and casts it into the matching field. unbind sets every field back to
 * null so the holder no longer references the views.
 */
package com.prilevio.tmkj.teeth.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

// Generated code from Butter Knife. Do not modify!
public class ImageMembersGridAdapter$ViewHolder$$ViewBinder<T extends ImageMembersGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.rl_iv_pic, "field 'rlIvPic'");
    target.rlIvPic = finder.castView(view, R.id.rl_iv_pic, "field 'rlIvPic'");
    view = finder.findRequiredView(source, R.id.party_members_gridview_item_layout, "field 'partyMembersGridviewItemLayout'");
    target.partyMembersGridviewItemLayout = finder.castView(view, R.id.party_members_gridview_item_layout, "field 'partyMembersGridviewItemLayout'");
  }

  @Override public void unbind(T target) {
    target.llAdd = null;
    target.ivPic = null;
    target.ivDel = null;
    target.rlIvPic = null;
    target.partyMembersGridviewItemLayout = null;
  }
}
