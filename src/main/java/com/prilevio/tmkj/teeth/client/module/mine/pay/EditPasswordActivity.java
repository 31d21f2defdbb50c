/*
 * Shows the payment-password editing screen by inflating its layout on the TitleBarActivity base,
 * with no other logic here.
 */
package com.prilevio.tmkj.teeth.client.module.mine.pay;

import android.os.Bundle;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

/**
 * 修改支付密码
 */

public class EditPasswordActivity extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_security_edit_password);
	}
}
