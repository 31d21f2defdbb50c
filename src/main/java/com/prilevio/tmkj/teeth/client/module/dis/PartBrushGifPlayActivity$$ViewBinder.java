/*
 * Connects the activity's layout to its fields and sends click events to its code. bind looks up
 * seven views by id and stores each in a field of the target. It also routes taps on the back text
 * and the share icon to target.onClick. unbind nulls those same seven fields.
 */
package com.prilevio.tmkj.teeth.client.module.dis;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;

public class PartBrushGifPlayActivity$$ViewBinder<T extends PartBrushGifPlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for each lookup. findRequiredView fails with a message naming
        // the field if the id is absent from the layout, so a renamed layout id shows up at bind
        // time rather than as a later null.
        View view;
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on back or share runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_video_title_part, "field 'tvVideoTitlePart'");
        target.tvVideoTitlePart = finder.castView(view, R.id.tv_video_title_part, "field 'tvVideoTitlePart'");
        view = finder.findRequiredView(source, R.id.iv_share_part_video, "field 'ivSharePartVideo' and method 'onClick'");
        target.ivSharePartVideo = finder.castView(view, R.id.iv_share_part_video, "field 'ivSharePartVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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

    @Override
    public void unbind(T target) {
        // Drops every view reference bind set, so the activity no longer holds its old views once
        // it is unbound.
        target.videoView = null;
        target.tvBack = null;
        target.tvVideoTitlePart = null;
        target.ivSharePartVideo = null;
        target.llContent = null;
        target.tvCountContent = null;
        target.wrapper = null;
    }
}
