/*
 * Binds the fragment's video list view on bind, looking it up by id in the source, and nulls the
 * field on unbind so no destroyed view stays referenced.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class VideoListFragment$$ViewBinder<T extends VideoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is the text ButterKnife uses in its error when the required view is
    // missing.
    view = finder.findRequiredView(source, R.id.lv_video, "field 'lvVideo'");
    target.lvVideo = finder.castView(view, R.id.lv_video, "field 'lvVideo'");
  }

  @Override public void unbind(T target) {
    target.lvVideo = null;
  }
}
