/*
 * Plain FragmentActivity that only inflates the con_brush_view layout; unlike the other activities
 * here, it does not extend TitleBarActivity.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.prilevio.tmkj.teeth.R;

public class AActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.con_brush_view);
	}

}
