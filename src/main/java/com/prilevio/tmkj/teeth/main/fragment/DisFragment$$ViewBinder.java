/*
 * Connects DisFragment's annotated view fields to the views of its inflated layout and later
 * releases them. bind looks up each required view by resource id in source, casts it to the
 * field's declared type and stores it on the target. It also attaches a debounced click listener
 * to the rl_my_activity view that calls back into the fragment's onClick. unbind is meant to run
 * after bind, once the views are no longer needed, and clears the same eleven fields that bind
 * filled.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.prilevio.tmkj.teeth.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DisFragment$$ViewBinder<T extends DisFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the layout, so every one of these ids must exist in the inflated view. castView reports
    // the same description when the view has the wrong type for the field.
    view = finder.findRequiredView(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.iv_dis_message_alert, "field 'ivDisMessageAlert'");
    target.ivDisMessageAlert = finder.castView(view, R.id.iv_dis_message_alert, "field 'ivDisMessageAlert'");
    view = finder.findRequiredView(source, R.id.iv_dis_notify, "field 'ivDisNotify'");
    target.ivDisNotify = finder.castView(view, R.id.iv_dis_notify, "field 'ivDisNotify'");
    // The description names both the field and the method because this single lookup serves the
    // field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.rl_my_activity, "field 'rlMyActivity' and method 'onClick'");
    target.rlMyActivity = finder.castView(view, R.id.rl_my_activity, "field 'rlMyActivity'");
    // The listener goes on the looked-up view itself. The debouncing base class suppresses
    // repeated clicks in quick succession and calls doClick only for the accepted one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view through so the fragment's switch can dispatch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.banner_main_zoom, "field 'bannerMainZoom'");
    target.bannerMainZoom = finder.castView(view, R.id.banner_main_zoom, "field 'bannerMainZoom'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_dis_layout_view, "field 'llDisLayoutView'");
    target.llDisLayoutView = finder.castView(view, R.id.ll_dis_layout_view, "field 'llDisLayoutView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays attached to
    // the view.
    target.mPtrFrame = null;
    target.linearLayout = null;
    target.ivDisMessageAlert = null;
    target.ivDisNotify = null;
    target.rlMyActivity = null;
    target.tvName = null;
    target.parentLayout = null;
    target.bannerMainZoom = null;
    target.viewpagertab = null;
    target.viewpager = null;
    target.llDisLayoutView = null;
  }
}
