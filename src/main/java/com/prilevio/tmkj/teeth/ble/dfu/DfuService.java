/*
 * Relies on DfuBaseService to perform the update; the only customisation is that its notifications
 * open NotificationActivity.
 */
package com.prilevio.tmkj.teeth.ble.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
	@Override
	protected Class<? extends Activity> getNotificationTarget() {
		return NotificationActivity.class;
	}
}
