/*
 * Shows the security screen by inflating the phone-binding layout on the TitleBarActivity base,
 * with no other behaviour here.
 */
package com.prilevio.tmkj.teeth.client.module.mine.security;

import android.os.Bundle;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

/**
 * 安全中心界面
 */

public class SecurityActivity extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_security_bind_phone);
	}

}
