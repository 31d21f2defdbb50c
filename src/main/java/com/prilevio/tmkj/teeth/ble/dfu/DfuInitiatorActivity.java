/*
 * Starts a firmware update for a Bluetooth device that the user picks. It reads the update
 * settings from the intent that launched it and shows a ScannerFragment dialog. When a device is
 * selected, it copies those settings, plus the device address and name, into an intent for
 * DfuService, starts that service and closes. Cancelling the dialog closes the activity without
 * starting anything.
 */
package com.prilevio.tmkj.teeth.ble.dfu;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.scanner.ScannerFragment;

public class DfuInitiatorActivity extends AppCompatActivity implements ScannerFragment.OnDeviceSelectedListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		final Intent intent_ = getIntent();

		if (!intent_.hasExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH")) {
			finish();
		}

		// The dialog is shown only on first creation. After a configuration change the fragment
		// manager restores the existing dialog, so showing it again would stack a second one.
		if (savedInstanceState == null) {
			final ScannerFragment dialog = ScannerFragment.getInstance(null);
			dialog.show(getSupportFragmentManager(), null);
		}
	}

	@Override
	public void onDeviceSelected(final BluetoothDevice device, final String name) {
		final Intent started_ = getIntent();
		// Some values may be null
		final String overwrittenName = started_.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME");
		final String deviceAddress = device.getAddress();
		// Name precedence: a name passed in the launching intent wins, then the name reported by
		// the scanner, then the not_available string. For example, no extra and a null scanned
		// name give the placeholder.
		final String deviceName = overwrittenName == null ? (name != null ? name : getString(R.string.not_available)) : overwrittenName;
		// Missing extras fall back to file type 0 and keepBond false.
		final int fileType = started_.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);
		final String filePath = started_.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH");
		final String initFilePath = started_.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_INIT_FILE_PATH");
		final boolean keepBond = started_.getBooleanExtra("no.nordicsemi.android.dfu.extra.EXTRA_KEEP_BOND", false);

		final Intent service = new Intent(this, DfuService.class);
		service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
		service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", deviceName);
		service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", fileType);
		service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", filePath);

		// The init file path is forwarded only when the launching intent carried that key, so
		// otherwise the service receives no such extra at all.
		if (started_.hasExtra("no.nordicsemi.android.dfu.extra.EXTRA_INIT_FILE_PATH"))
			service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_INIT_FILE_PATH", initFilePath);

		service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_KEEP_BOND", keepBond);
		startService(service);

		// The service carries out the update on its own, so the activity can finish right after
		// starting it.
		finish();
	}

	@Override
	public void onDialogCanceled() {
		finish();
	}
}
