/*
 * Puts the views of a FamilyMainFragment layout into the fragment's fields, and clears those
 * fields again. bind looks up each id in the given source through the ButterKnife finder and casts
 * the view to the field's type. unbind nulls the same five fields, so the fragment keeps no view
 * references after its view is torn down.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.progressbar.ArcProgress;

public class FamilyMainFragment$$ViewBinder<T extends FamilyMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error the finder raises when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.vp_family, "field 'vpFamily'");
    target.vpFamily = finder.castView(view, R.id.vp_family, "field 'vpFamily'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
    view = finder.findRequiredView(source, R.id.recycler_medal, "field 'recyclerMedal'");
    target.recyclerMedal = finder.castView(view, R.id.recycler_medal, "field 'recyclerMedal'");
    view = finder.findRequiredView(source, R.id.arc_score, "field 'arcScore'");
    target.arcScore = finder.castView(view, R.id.arc_score, "field 'arcScore'");
  }

  /**
   * The fields cleared here must match the ones bound above, or a stale view stays reachable.
   */
  @Override public void unbind(T target) {
    target.vpFamily = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.recyclerMedal = null;
    target.arcScore = null;
  }
}
