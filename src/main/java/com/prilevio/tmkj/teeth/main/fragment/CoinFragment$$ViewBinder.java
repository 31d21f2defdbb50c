/*
 * Connects a CoinFragment to its inflated views. bind looks up each view by id, stores nine of
 * them in the fragment's fields and routes clicks on six of them to onViewClicked. unbind clears
 * the stored fields. bind must run after the layout is inflated, and unbind must run once the
 * views are gone; the fragment does this through ButterKnife.bind and ButterKnife.unbind.
 */
package com.prilevio.tmkj.teeth.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class CoinFragment$$ViewBinder<T extends com.prilevio.tmkj.teeth.main.fragment.CoinFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view passed to ButterKnife.bind; every lookup is required, so a layout
     * missing one of these ids makes bind throw, and the quoted text names the field or method in
     * that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_water, "field 'wvWater'");
        target.wvWater = finder.castView(view, R.id.wv_water, "field 'wvWater'");
        view = finder.findRequiredView(source, R.id.lv_coin_message, "field 'lvCoinMessage'");
        target.lvCoinMessage = finder.castView(view, R.id.lv_coin_message, "field 'lvCoinMessage'");
        // iv_mine_device and tv_sy_data are both stored and clickable, so one lookup serves the
        // field and the listener.
        view = finder.findRequiredView(source, R.id.iv_mine_device, "field 'ivMineDevice' and method 'onViewClicked'");
        target.ivMineDevice = finder.castView(view, R.id.iv_mine_device, "field 'ivMineDevice'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_coin_all, "field 'tvCoinAll'");
        target.tvCoinAll = finder.castView(view, R.id.tv_coin_all, "field 'tvCoinAll'");
        view = finder.findRequiredView(source, R.id.tv_cal, "field 'tvCal'");
        target.tvCal = finder.castView(view, R.id.tv_cal, "field 'tvCal'");
        view = finder.findRequiredView(source, R.id.tv_vr, "field 'tvVr'");
        target.tvVr = finder.castView(view, R.id.tv_vr, "field 'tvVr'");
        view = finder.findRequiredView(source, R.id.tv_sy_data, "field 'tvSyData' and method 'onViewClicked'");
        target.tvSyData = finder.castView(view, R.id.tv_sy_data, "field 'tvSyData'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.ll_coin_include, "field 'llCoinInclude'");
        target.llCoinInclude = finder.castView(view, R.id.ll_coin_include, "field 'llCoinInclude'");
        // These four views only take clicks, so they are not kept in fields and unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_coin_wallet, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fu_brush, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rll_sl, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the nine fields so the fragment keeps no view references after its view is destroyed;
     * click listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.wvWater = null;
        target.lvCoinMessage = null;
        target.ivMineDevice = null;
        target.tvCoinAll = null;
        target.tvCal = null;
        target.tvVr = null;
        target.tvSyData = null;
        target.mPtrFrame = null;
        target.llCoinInclude = null;
    }
}
