/*
 * Runs a Bluetooth calibration screen for a TS102Device. A tap on the calibration button starts a
 * chain: Bluetooth enable check, location permission, location-provider check, scanner dialog,
 * device selection, connect. After connection the device is told to enable mag calibration, and
 * each configuration 5 notification is judged by the main-thread handler. When all three
 * half-spans fall inside the window, a success dialog follows; when one axis runs high repeatedly,
 * a failure dialog follows. Device callbacks hand data to the UI only through mHandler messages
 * and runOnUiThread, and every outcome ends in pause, which disables calibration and disconnects.
 */
package com.prilevio.tmkj.teeth.client.module.mine.calibration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.zalbevik.android.ble.utils.HexUtil;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TailCalibration extends TitleBarActivity implements ScannerFragment.OnDeviceSelectedListener,
		EasyPermissions.PermissionCallbacks {
	@Bind(R.id.iv_gesture)
	ImageView ivGesture;
	@Bind(R.id.tv_tip)
	TextView tvTip;
	@Bind(R.id.tv_calibration)
	RoundTextView tvCalibration;
	@Bind(R.id.iv_gesture_gif)
	GifImageView ivGestureGif;

	private AlertDialog.Builder alert;
	private Context context;

	ScannerFragment scannerDialog;
	/**
	 * Holds 39 bytes: a 20-byte notification copied to offsets 0..19 and a 19-byte one to offsets
	 * 20..38. Because it is static, every instance shares this buffer.
	 */
	static byte[] bdata = new byte[39];
	private static int count = 0;
	/**
	 * Makes sure SUC is scheduled only once per run; a failure resets it so a later run can
	 * succeed again.
	 */
	private boolean calibrationIsSuccess = false;
	TS102Device tsDevice;
	BluetoothDevice device;
	private static final int REQUEST_CODE_OPEN_BLE = 1;
	private static final int TAIL_LOCATION_PERM = 124;
	private SensorManager sensorManager;
	private boolean hasCalibrationResult = false;
	private int[] eularData = new int[3];
	private int[] magData;
	private float currentDegree = 0f;
	/**
	 * Per-axis half-span values recomputed on each MAG_DATA_MSG and tested against the 20..65
	 * window.
	 */
	private float[] offsetCali = new float[3];
	private boolean alertShowing = false;
	/**
	 * Counts consecutive packets with any axis at or above 65; it is reset by any packet below
	 * that.
	 */
	private int filterCnt = 0;

	@Override
	public boolean isNeedAddToStack() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_calibration);
		ButterKnife.bind(this);
		tvCalibration.setOnClickListener(this);

		ivGestureGif.setVisibility(View.INVISIBLE);
		ivGesture.setVisibility(View.VISIBLE);

		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Asks the adapter to turn on without a user prompt. showDeviceScanningDialog still checks
		// isEnabled, because enabling may not have finished yet.
		mBluetoothAdapter.enable();

		// Callbacks pass data onward only through mHandler messages and view changes only through
		// runOnUiThread, so they need not run on the main thread.
		tsDevice = new TS102Device(this, mBluetoothAdapter) {

			@Override
			public void onBatteryChanged(int valueInt) {

			}

			public void onDataReceived(int configurations, byte[] data) {
				String values = HexUtil.encodeHexStr(data);
				LogUtils.i("calibration:onCharacteristicNotification:" + configurations + "-" + values);
				super.onDataReceived(configurations, data);
				if (configurations == 1) {
					// Each value is a little-endian signed 16-bit pair: the high byte keeps its
					// sign and the low byte is masked. For example, data[0]=0x10 and data[1]=0xFF
					// give -256 | 0x10 = -240.
					String s = "R:" + String.format("%-5d", (data[1] << 8 | data[0] & 0xff)) + "P:"
							+ String.format("%-5d", (data[3] << 8 | data[2] & 0xff)) + "Y:"
							+ String.format("%-5d", (data[5] << 8 | data[4] & 0xff));
					// The same eularData array object is sent in every message, so the handler
					// reads whatever values are newest when it runs.
					eularData[0] = (data[1] << 8 | data[0] & 0xff);
					eularData[1] = (data[3] << 8 | data[2] & 0xff);
					eularData[2] = (data[5] << 8 | data[4] & 0xff);
					Message msg = new Message();
					msg.what = VALUES_UPDATE_MSG;
					msg.obj = eularData;
					mHandler.sendMessage(msg);
				} else if (configurations == 4) {
					if (data.length == 20) {
						StringBuilder str = new StringBuilder();
						for (byte d : data) {
							str.append(String.format("%x:", d));
						}
						Log.d("jimmy", "20=====" + str.toString());
					} else if (data.length == 19) {
						StringBuilder str = new StringBuilder();
						for (byte d : data) {
							str.append(String.format("%x:", d));
						}
						Log.d("jimmy", "14=====" + str.toString());
					}

					// Reassembles one 39-byte frame from two notifications. The 20-byte part must
					// arrive first; the 19-byte part completes bdata and only then posts
					// BRUSH_UPDATE_MSG.
					if (data.length == 20) {
						System.arraycopy(data, 0, bdata, 0, data.length);
					} else if (data.length == 19) {
						System.arraycopy(data, 0, bdata, 20, data.length);
						Message msg = new Message();
						msg.what = BRUSH_UPDATE_MSG;
						msg.obj = bdata;
						mHandler.sendMessage(msg);
					}
				} else if (configurations == 5) {
					// Unpacks 18 bytes into nine signed values. Indices 0..2 go to magCaliDetect's
					// angle, and the pairs 3/4, 5/6 and 7/8 feed offsetCali in the handler.
					int magData[] = {
							(data[1] << 8 | data[0] & 0xff),
							(data[3] << 8 | data[2] & 0xff),
							(data[5] << 8 | data[4] & 0xff),
							(data[7] << 8 | data[6] & 0xff),
							(data[9] << 8 | data[8] & 0xff),
							(data[11] << 8 | data[10] & 0xff),
							(data[13] << 8 | data[12] & 0xff),
							(data[15] << 8 | data[14] & 0xff),
							(data[17] << 8 | data[16] & 0xff)};

					magCaliDetect(magData, eularData);
				}
			}

			@Override
			public void onConnectChanged(int status) {
				// The status travels as the string "connected" or "disconnected";
				// MAGCALI_ENABLE_MSG later compares against that exact text.
				Message msg = new Message();
				msg.what = STATUS_UPDATE_MSG;
				if (status == BluetoothProfile.STATE_CONNECTED) {
					msg.obj = "connected";
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							 if (scannerDialog != null) {
								 scannerDialog.dismiss();
							 }
							ivGestureGif.setVisibility(View.VISIBLE);
							ivGesture.setVisibility(View.INVISIBLE);
						}
					});

				} else {
					msg.obj = "disconnected";
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ivGestureGif.setVisibility(View.INVISIBLE);
							ivGesture.setVisibility(View.VISIBLE);
							// State 0 tells the scanner dialog that the connection dropped.
							if (scannerDialog != null) {
								scannerDialog.handlerCalibrationState(0);
							}
						}
					});
				}
				mHandler.sendMessage(msg);
			}

		};

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Shows a cancelable disconnect notice whose button restarts the whole scan chain.
	 */
	public void showDisCon() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getApplicationContext(), R.style.DialogTheme);
		builder.setTitle(R.string.device_disconnect);
		builder.setMessage(R.string.device_disconnect_tip);
		builder.setPositiveButton(R.string.start_search, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				showDeviceScanningDialog();
				dialog.dismiss();
			}
		});
		builder.setCancelable(true);
		Dialog dialog = builder.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		if (!dialog.isShowing()) {
			dialog.show();
		}

	}

	/**
	 * Not cancelable, so confirming is the only way out, and confirming finishes the activity.
	 */
	public void showSucCon() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.calibration_success);
		builder.setMessage(R.string.calibration_success_tip);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		builder.create().show();

	}

	public void showExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.tail_calibration);
		builder.setMessage("牙刷尾巴校准中，确定要结束当前操作吗！");
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		builder.create().show();

	}

	/**
	 * The retry button re-enters the scan chain; by this point pause has already disconnected the
	 * device.
	 */
	public void showFailCon() {
		LogUtils.i("校准失败！");
		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.DialogTheme);
		builder.setTitle(R.string.calibration_fail);
		builder.setMessage(R.string.calibration_fail_tip);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.calibration_again, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				showDeviceScanningDialog();
			}
		});
		builder.create().show();

	}

	@Override
	protected void onDestroy() {
		// Dropping pending SUC and FAIL keeps a result dialog from being shown for a destroyed
		// activity; pause then disconnects.
		mHandler.removeMessages(SUC);
		mHandler.removeMessages(FAIL);
		pause();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Disables calibration before disconnecting, blocking the calling thread 10 ms in between.
	 * When not connected, it only sets the two flags.
	 */
	void pause() {
		hasCalibrationResult = true;
		if (tsDevice.isConnected()) {
			tsDevice.enableMagCali(false);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			tsDevice.disConnect();
		}
		alertShowing = false;
	}

	void showScanDialog() {
		// Each scan builds a new fragment, so earlier dialog state is not reused.
		scannerDialog = null;
		scannerDialog = ScannerFragment.getInstance(null);
		scannerDialog.show(getSupportFragmentManager(), "scan_fragment");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_calibration:
			// The button stays hidden while scanning; onDialogDismiss makes it visible again.
			showDeviceScanningDialog();
			if (tvCalibration != null) {
				tvCalibration.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}

	/**
	 * If Bluetooth is off, the system enable request answers in onActivityResult, which resumes at
	 * perTask.
	 */
	private void showDeviceScanningDialog() {
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter.isEnabled()) {
			perTask();
		} else if (mBluetoothAdapter != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
			Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(mIntent, REQUEST_CODE_OPEN_BLE);
		}
	}

	/**
	 * True when either the GPS or the network location provider is enabled.
	 */
	public static final boolean isGpsOPen(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return gps || network;
	}

	/**
	 * Once requestPermissions is granted, the AfterPermissionGranted annotation runs perTask
	 * again, so the chain continues. The check for location providers waits 500 ms.
	 */
	@AfterPermissionGranted(TAIL_LOCATION_PERM)
	private void perTask() {
		if (EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					needGps();
				}
			}, 500);
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.label_request_permission_content),
					TAIL_LOCATION_PERM, android.Manifest.permission.ACCESS_COARSE_LOCATION);
		}
	}

	/**
	 * When neither location provider is on, the chain stops at a toast, and the user has to start
	 * over.
	 */
	public void needGps() {
		if (isGpsOPen(this)) {
			showScanDialog();
		} else {
			ToastManager.showShort(mContext, "Android 6.0以上蓝牙搜索需要打开GPS!");
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		LogUtils.i("onPermissionsGranted:" + requestCode + ":" + perms.size());
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Refusing location permission closes the screen.
		LogUtils.i("onPermissionsDenied:" + requestCode + ":" + perms.size());
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions handles the request result.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onBackPressed() {
		if (scannerDialog != null && scannerDialog.isVisible()) {
			scannerDialog.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Success re-checks the adapter before continuing; cancellation finishes the activity.
		if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_OK) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter.isEnabled()) {
				perTask();
			}
		} else if (requestCode == REQUEST_CODE_OPEN_BLE && resultCode == Activity.RESULT_CANCELED) {
			finish();
		}
	}

	@Override
	public void onDeviceSelected(BluetoothDevice device, String name) {
		if (tsDevice.isConnected()) {
			tsDevice.enableMagCali(false);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			tsDevice.disConnect();
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (scannerDialog != null) {
			scannerDialog.handlerCalibrationState(-2);
		}
		this.device = device;
		tsDevice.connect(device);
	}


	/**
	 * Converts the first two values to an angle in degrees, truncated into arg1. For example,
	 * gx=100 and gy=100 give atan2 = 45°, so arg1 = 45.
	 */
	private void magCaliDetect(int[] magData, int[] eData) {
		Log.d("jimmy", "x=" + magData[0] + ",y=" + magData[1] + ",z=" + magData[2]);
		int gx = magData[0];
		int gy = magData[1];
		int gz = magData[2];
		double calR = Math.atan2(gx, gy) * 180 / Math.PI;
		double calP = Math.atan2(gz, gy) * 180 / Math.PI;
		if (gx < 0) {
			calP = -calP;
		}
		Message msg = new Message();
		msg.what = MAG_DATA_MSG;
		msg.obj = magData;
		msg.arg1 = (int) calR;
		mHandler.sendMessage(msg);
	}

	/**
	 * Message codes for mHandler; the switch below acts on codes 0, 3, 5, 6 and 7 and ignores the
	 * rest.
	 */
	private final int STATUS_UPDATE_MSG = 0;
	private final int VALUES_UPDATE_MSG = 1;
	private final int BRUSH_UPDATE_MSG = 2;
	private final int MAGCALI_ENABLE_MSG = 3;
	private final int IMAGE_ROTATE_MSG = 4;
	private final int MAG_DATA_MSG = 5;
	private final int SUC = 6;
	private final int FAIL = 7;
	/**
	 * new Handler() binds to the Looper of the thread that builds the activity, the main thread,
	 * so dialogs and pause run there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// Waits 300 ms after a status change before acting on it, carrying the same status
			// string forward.
			case STATUS_UPDATE_MSG:
				Message newMsg = new Message();
				newMsg.what = MAGCALI_ENABLE_MSG;
				newMsg.obj = msg.obj;
				mHandler.sendMessageDelayed(newMsg, 300);
				break;
			case MAGCALI_ENABLE_MSG:
				if (msg.obj.equals("connected")) {
					tsDevice.enableMagCali(true);
				}
				break;
			case MAG_DATA_MSG:
				magData = (int[]) msg.obj;
				// half of the max/min span on each axis, integer division
				offsetCali[0] = (magData[3] - magData[4]) / 2;
				offsetCali[1] = (magData[5] - magData[6]) / 2;
				offsetCali[2] = (magData[7] - magData[8]) / 2;
				LogUtils.i("offsetCali0---" + offsetCali[0] + "offsetCali1---" + offsetCali[1] + "offsetCali2---"
						+ offsetCali[2]);

				// Success needs every axis strictly between 20 and 65. Because of integer
				// division, magData[3]=150 and magData[4]=50 give 100/2 = 50, which passes. SUC
				// fires 1 s later unless a FAIL cancels it first.
				if (offsetCali[0] > 20 && offsetCali[0] < 65 && offsetCali[1] > 20 && offsetCali[1] < 65
						&& offsetCali[2] > 20 && offsetCali[2] < 65) {
					if (!calibrationIsSuccess) {
						mHandler.sendEmptyMessageDelayed(SUC, 1000);
						calibrationIsSuccess = true;
					}
				}
				// The sixth consecutive high packet (filterCnt 6 > 5) clears calibration on the
				// device, cancels any pending SUC and posts FAIL at once. Packets with every axis
				// at or below 20 neither succeed nor count.
				if (offsetCali[0] >= 65 || offsetCali[1] >= 65 || offsetCali[2] >= 65) {
					filterCnt++;
					if (filterCnt > 5) {
						tsDevice.clearMagCali();
						calibrationIsSuccess = false;
						mHandler.removeMessages(SUC);
						mHandler.removeMessages(FAIL);
						mHandler.sendEmptyMessageDelayed(FAIL, 0);
						filterCnt = 0;
					}

				} else {
					filterCnt = 0;
				}

				float degree = (float) msg.arg1;

				if (currentDegree * degree < 0) {
					currentDegree = degree;
				}
				break;
			// Both outcomes show their dialog first and then run pause, so the device is
			// disconnected while the dialog is up.
			case SUC:
				showSucCon();
				pause();
				break;
			case FAIL:
				showFailCon();
				pause();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onDialogCanceled() {

	}

	@Override
	public void onReSelected() {
		if (scannerDialog != null) {
			scannerDialog.handlerCalibrationState(-2);
		}
		if (device != null) {
			tsDevice.connect(device);
		}
	}

	@Override
	public void onDialogDismiss() {
		if (tvCalibration != null) {
			tvCalibration.setVisibility(View.VISIBLE);
		}
	}
}
