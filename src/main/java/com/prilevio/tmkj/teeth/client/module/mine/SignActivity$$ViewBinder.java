/*
 * Binds SignActivity's one EditText through ButterKnife after the title-bar parent binds its
 * fields, failing with a message naming etIntroduce if the id is absent, and nulls it again on
 * unbind after the parent clears its own.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;

public class SignActivity$$ViewBinder<T extends SignActivity> extends TitleBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etIntroduce = null;
  }
}
