/*
 * Binds the ten views that GameRankRoomActivity uses through its fields, and unbinds them again.
 * bind lets the title-bar binder attach its own views first, then finds each required view by id
 * in the source and casts it into the matching field. unbind clears the parent's fields and then
 * nulls the same ten. If a required id is missing from the layout, findRequiredView fails, and its
 * message names the quoted field.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class GameRankRoomActivity$$ViewBinder<T extends com.prilevio.tmkj.teeth.client.module.game.GameRankRoomActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the title-bar fields are already set before this class does its
    // own lookups.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    // castView converts the view to the field's declared type, DeleteEditText here, so a layout
    // element of another type fails at bind time instead of later.
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.tv_rank_ing, "field 'tvRankIng'");
    target.tvRankIng = finder.castView(view, R.id.tv_rank_ing, "field 'tvRankIng'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.room_empty, "field 'roomEmpty'");
    target.roomEmpty = finder.castView(view, R.id.room_empty, "field 'roomEmpty'");
    view = finder.findRequiredView(source, R.id.ll_room, "field 'llRoom'");
    target.llRoom = finder.castView(view, R.id.ll_room, "field 'llRoom'");
    view = finder.findRequiredView(source, R.id.search_empty, "field 'searchEmpty'");
    target.searchEmpty = finder.castView(view, R.id.search_empty, "field 'searchEmpty'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // unbind mirrors bind: super runs first, and then every field set above is cleared so the
    // activity stops holding the views.
    super.unbind(target);

    target.etSearch = null;
    target.btnCancel = null;
    target.llLayout = null;
    target.tvRankIng = null;
    target.lvSearch = null;
    target.roomEmpty = null;
    target.llRoom = null;
    target.searchEmpty = null;
    target.llSearch = null;
    target.swipeRefreshLayout = null;
  }
}
