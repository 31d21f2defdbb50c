/*
 * Binds the gold coin shop screen's four views to the activity's fields, after the parent binder
 * has bound the title bar views. Three of them (the coin row, the record link and the rules link)
 * also get click listeners that forward to the activity's single onClick. unbind clears the same
 * four fields after the parent's unbind, so the activity holds no view references afterwards.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class MineGoldCoinShopActivity$$ViewBinder<T extends MineGoldCoinShopActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the title bar fields are ready before this screen's fields are
    // set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    // The description string names both the field and the click method, so a failed lookup reports
    // which binding needed this view.
    view = finder.findRequiredView(source, R.id.ll_gold_coin, "field 'llGoldCoin' and method 'onClick'");
    target.llGoldCoin = finder.castView(view, R.id.ll_gold_coin, "field 'llGoldCoin'");
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap doesn't open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gold_record, "field 'tvGoldRecord' and method 'onClick'");
    target.tvGoldRecord = finder.castView(view, R.id.tv_gold_record, "field 'tvGoldRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_gold_rule, "field 'tvGetGoldRule' and method 'onClick'");
    target.tvGetGoldRule = finder.castView(view, R.id.tv_get_gold_rule, "field 'tvGetGoldRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field lets the views be released once the screen is unbound.
    target.tvGold = null;
    target.llGoldCoin = null;
    target.tvGoldRecord = null;
    target.tvGetGoldRule = null;
  }
}
