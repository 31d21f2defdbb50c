/*
 * Fills ChannelAdapter.PersonViewHolder's ivUserHeaderShow from the iv_user_header_show view when
 * ButterKnife.bind runs, and clears it on unbind. findRequiredView throws if the layout lacks that
 * view, naming the field in the message.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class ChannelAdapter$PersonViewHolder$$ViewBinder<T extends ChannelAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_header_show, "field 'ivUserHeaderShow'");
    target.ivUserHeaderShow = finder.castView(view, R.id.iv_user_header_show, "field 'ivUserHeaderShow'");
  }

  @Override public void unbind(T target) {
    target.ivUserHeaderShow = null;
  }
}
