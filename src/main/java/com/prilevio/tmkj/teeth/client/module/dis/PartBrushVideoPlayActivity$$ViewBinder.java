/*
 * Connects the player activity's six annotated view fields to views in its inflated layout, and
 * gives the share icon a click listener that calls the activity's onClick. bind looks up each id
 * with findRequiredView, so a layout that lacks one of these ids fails when binding runs instead
 * of at first use. unbind sets the same fields back to null so the activity stops holding view
 * references.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

public class PartBrushVideoPlayActivity$$ViewBinder<T extends PartBrushVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.tv_video_title_part, "field 'tvVideoTitle'");
    target.tvVideoTitle = finder.castView(view, R.id.tv_video_title_part, "field 'tvVideoTitle'");
    // The share icon is the only view here that gets a listener; DebouncingOnClickListener ignores
    // further taps that follow quickly, so one quick double tap opens the share board only once.
    view = finder.findRequiredView(source, R.id.iv_share_part_video, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share_part_video, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_count_content, "field 'tvCountContent'");
    target.tvCountContent = finder.castView(view, R.id.tv_count_content, "field 'tvCountContent'");
    view = finder.findRequiredView(source, R.id.wrapper, "field 'wrapper'");
    target.wrapper = finder.castView(view, R.id.wrapper, "field 'wrapper'");
  }

  /**
   * Clears exactly the fields that bind assigned, without touching the click listener left on the
   * share view.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.tvVideoTitle = null;
    target.ivShare = null;
    target.llContent = null;
    target.tvCountContent = null;
    target.wrapper = null;
  }
}
