/*
 * Binds the login screen's views into LoginActivity's fields and releases them again, following
 * ButterKnife's ViewBinder contract. bind looks up each of the ten ids in the source with
 * findRequiredView, then casts the view to the field's declared type. The quoted field description
 * is what ButterKnife reports if an id is absent or the cast fails. unbind sets the same ten
 * fields back to null, so the activity no longer holds its views.
 */
package com.prilevio.tmkj.teeth.login;

import android.view.View;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local variable is reused for every lookup. Each field is assigned right after its own
    // lookup, so a failure partway through leaves the earlier fields bound.
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_no, "field 'etPhoneNo'");
    target.etPhoneNo = finder.castView(view, R.id.et_phone_no, "field 'etPhoneNo'");
    view = finder.findRequiredView(source, R.id.iv_login_delete, "field 'ivLoginDelete'");
    target.ivLoginDelete = finder.castView(view, R.id.iv_login_delete, "field 'ivLoginDelete'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'");
    target.tvGetVerificationCode = finder.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.iv_weibo_login, "field 'ivWeiboLogin'");
    target.ivWeiboLogin = finder.castView(view, R.id.iv_weibo_login, "field 'ivWeiboLogin'");
    view = finder.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin'");
    target.ivQqLogin = finder.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'");
    view = finder.findRequiredView(source, R.id.iv_we_chat_login, "field 'ivWeChatLogin'");
    target.ivWeChatLogin = finder.castView(view, R.id.iv_we_chat_login, "field 'ivWeChatLogin'");
    view = finder.findRequiredView(source, R.id.service_xy_textView, "field 'serviceXyTextView'");
    target.serviceXyTextView = finder.castView(view, R.id.service_xy_textView, "field 'serviceXyTextView'");
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode'");
    target.tvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'tvCountryCode'");
  }

  /**
   * Must mirror bind: a field bound there but not cleared here would stay referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.etPhoneNo = null;
    target.ivLoginDelete = null;
    target.etAuthCode = null;
    target.tvGetVerificationCode = null;
    target.btnLogin = null;
    target.ivWeiboLogin = null;
    target.ivQqLogin = null;
    target.ivWeChatLogin = null;
    target.serviceXyTextView = null;
    target.tvCountryCode = null;
  }
}
