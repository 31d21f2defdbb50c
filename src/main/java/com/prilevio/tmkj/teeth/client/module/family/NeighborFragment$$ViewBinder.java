/*
 * Binds the neighbor fragment's swipe list view from the given source into its field and clears
 * that field on unbind, which the fragment triggers when its view is destroyed.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuListView;

public class NeighborFragment$$ViewBinder<T extends NeighborFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.swipe_lv_neighbor, "field 'swipeLvNeighbor'");
    target.swipeLvNeighbor = finder.castView(view, R.id.swipe_lv_neighbor, "field 'swipeLvNeighbor'");
  }

  @Override public void unbind(T target) {
    target.swipeLvNeighbor = null;
  }
}
