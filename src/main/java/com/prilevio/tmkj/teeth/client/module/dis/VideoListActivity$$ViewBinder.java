/*
 * Adds the activity's single list view binding to its parent's title bar bindings. bind and unbind
 * call the parent first, so both sets of fields are filled and cleared together.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_video, "field 'lvVideo'");
    target.lvVideo = finder.castView(view, R.id.lv_video, "field 'lvVideo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvVideo = null;
  }
}
