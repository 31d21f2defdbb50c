/*
 * Binds UserInfoActivity's annotated fields to views in its layout, and clears them again. bind
 * first lets the TitleBarActivity binder fill the inherited fields. It then looks up each view by
 * id, casts it to the field's declared type and stores it on the target. Two rows also get click
 * listeners that forward to onViewClicked. unbind reverses this by nulling the same fields after
 * the parent binder runs, so bind must run after the layout is set and before any field is read.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> extends TitleBarActivity$$ViewBinder<T> {
  /**
   * The finder fails with an error if a required id is absent from source, so a layout without any
   * of these ids breaks here rather than later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the parent class's views are bound before this class's fields; the order of
    // the lookups that follow does not matter to each other.
    super.bind(finder, target, source);

    View view;
    // Each pair of lines looks up a view, failing if it is missing, then casts it to the field's
    // type; the quoted text only feeds the error message.
    view = finder.findRequiredView(source, R.id.rl_logout, "field 'rlLogout'");
    target.rlLogout = finder.castView(view, R.id.rl_logout, "field 'rlLogout'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nick_name, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.layout_user_name_im_input, "field 'layoutUserNameImInput'");
    target.layoutUserNameImInput = finder.castView(view, R.id.layout_user_name_im_input, "field 'layoutUserNameImInput'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.rl_layout_born, "field 'rlLayoutBorn'");
    target.rlLayoutBorn = finder.castView(view, R.id.rl_layout_born, "field 'rlLayoutBorn'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.rl_layout_city, "field 'rlLayoutCity'");
    target.rlLayoutCity = finder.castView(view, R.id.rl_layout_city, "field 'rlLayoutCity'");
    view = finder.findRequiredView(source, R.id.tv_user_code, "field 'tvUserCode'");
    target.tvUserCode = finder.castView(view, R.id.tv_user_code, "field 'tvUserCode'");
    view = finder.findRequiredView(source, R.id.tv_born, "field 'tvBorn'");
    target.tvBorn = finder.castView(view, R.id.tv_born, "field 'tvBorn'");
    view = finder.findRequiredView(source, R.id.rl_layout_sign, "field 'rlLayoutSign'");
    target.rlLayoutSign = finder.castView(view, R.id.rl_layout_sign, "field 'rlLayoutSign'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.swipy_refresh_layout, "field 'swipyRefreshLayout'");
    target.swipyRefreshLayout = finder.castView(view, R.id.swipy_refresh_layout, "field 'swipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_habit, "field 'tvHabit'");
    target.tvHabit = finder.castView(view, R.id.tv_habit, "field 'tvHabit'");
    view = finder.findRequiredView(source, R.id.rl_habit, "field 'rlHabit'");
    target.rlHabit = finder.castView(view, R.id.rl_habit, "field 'rlHabit'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    // The description names both the field and the handler because this view serves as both.
    view = finder.findRequiredView(source, R.id.rl_pay_password, "field 'rlPayPassword' and method 'onViewClicked'");
    target.rlPayPassword = finder.castView(view, R.id.rl_pay_password, "field 'rlPayPassword'");
    // The debouncing listener drops a click that comes right after another one. It passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_amount_of_payment, "field 'tvAmountOfPayment'");
    target.tvAmountOfPayment = finder.castView(view, R.id.tv_amount_of_payment, "field 'tvAmountOfPayment'");
    view = finder.findRequiredView(source, R.id.rl_amount_of_payment, "field 'rlAmountOfPayment' and method 'onViewClicked'");
    target.rlAmountOfPayment = finder.castView(view, R.id.rl_amount_of_payment, "field 'rlAmountOfPayment'");
    // Shares onViewClicked with the pay password row; the handler tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent clears its own fields first. Then every field set in bind is nulled, so the
    // activity stops holding these views once unbound.
    super.unbind(target);

    target.rlLogout = null;
    target.tvId = null;
    target.etNickName = null;
    target.layoutUserNameImInput = null;
    target.tvSex = null;
    target.rlSex = null;
    target.rlLayoutBorn = null;
    target.tvCity = null;
    target.rlLayoutCity = null;
    target.tvUserCode = null;
    target.tvBorn = null;
    target.rlLayoutSign = null;
    target.rlAddress = null;
    target.ivUserHead = null;
    target.swipyRefreshLayout = null;
    target.tvHabit = null;
    target.rlHabit = null;
    target.etAddress = null;
    target.tvPay = null;
    target.rlPayPassword = null;
    target.tvAmountOfPayment = null;
    target.rlAmountOfPayment = null;
  }
}
