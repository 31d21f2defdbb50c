/*
 * Hosts the device scan screen: onCreate inflates a layout that holds a ScannerFragment and shows
 * the base class's function text as a refresh action, and setTvFunction forwards that action to
 * the fragment's refresh.
 */
package com.prilevio.tmkj.teeth.client.module.mine.scanner;

import android.os.Bundle;
import android.view.View;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

/**
 * 设备扫描界面
 */

public class DeviceScanActivity extends TitleBarActivity {

	ScannerFragment scannerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_scan_view);

		tvFunction.setVisibility(View.VISIBLE);
		tvFunction.setText(R.string.refresh);

		// The fragment comes from the inflated layout, so this lookup must follow setContentView.
		scannerFragment = (ScannerFragment) getSupportFragmentManager().findFragmentById(R.id.right_fragment);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setTvFunction() {
		super.setTvFunction();
		scannerFragment.refresh();
	}
}
