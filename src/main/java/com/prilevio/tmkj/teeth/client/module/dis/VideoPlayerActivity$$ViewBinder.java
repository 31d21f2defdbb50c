/*
 * Binds the video player activity's view fields to the views in its layout, and clears them again
 * when unbound. For each field, bind looks up the view by id and then casts it to the field's
 * declared type. unbind sets the same fourteen fields to null.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

/**
 * The type parameter accepts any subclass of VideoPlayerActivity, so one binder serves all of
 * them.
 */
public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field gets its view before the next lookup
    // overwrites it.
    View view;
    // The required lookup fails with an error when the id is absent from source, and the quoted
    // text names the field in that error. Every field below is bound the same way.
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    // castView returns the view typed to the target field, for example ExoVideoView here and
    // LinearLayout for wrapper.
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.wrapper, "field 'wrapper'");
    target.wrapper = finder.castView(view, R.id.wrapper, "field 'wrapper'");
    view = finder.findRequiredView(source, R.id.lv_video, "field 'lvVideo'");
    target.lvVideo = finder.castView(view, R.id.lv_video, "field 'lvVideo'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'");
    target.tvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'tvEditor'");
    target.tvEditor = finder.castView(view, R.id.tv_editor, "field 'tvEditor'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_video_see_count, "field 'tvSeeCount'");
    target.tvSeeCount = finder.castView(view, R.id.tv_video_see_count, "field 'tvSeeCount'");
    view = finder.findRequiredView(source, R.id.tv_video_share_count, "field 'tvShareCount'");
    target.tvShareCount = finder.castView(view, R.id.tv_video_share_count, "field 'tvShareCount'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'tvPlay'");
    target.tvPlay = finder.castView(view, R.id.tv_play, "field 'tvPlay'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's references to its views after unbinding.
    target.videoView = null;
    target.wrapper = null;
    target.lvVideo = null;
    target.tvVideoTitle = null;
    target.tvEditor = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvSeeCount = null;
    target.tvShareCount = null;
    target.llShare = null;
    target.tvMore = null;
    target.tvPlay = null;
    target.llTip = null;
    target.ivBack = null;
  }
}
