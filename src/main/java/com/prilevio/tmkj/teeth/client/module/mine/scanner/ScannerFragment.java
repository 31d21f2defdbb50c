/*
 * Runs a Bluetooth LE scan, lists the devices it finds, and reports a tapped device to the host
 * activity. onAttach reads the Bluetooth adapter, the optional service UUID argument and the host
 * listener, and onCreateView then builds the list and button and starts the first scan. startScan
 * asks for coarse location permission first; once it is granted, directly or through
 * onRequestPermissionsResult, it starts a batched scan whose callback feeds filtered results into
 * the adapter. The mIsScanning flag is shared by startScan, stopScan and the button, so stopping
 * an idle scan does nothing and the button only starts a scan when none is running.
 */
package com.prilevio.tmkj.teeth.client.module.mine.scanner;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.ToastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class ScannerFragment extends DialogFragment {

    private final static String TAG = "ScannerFragment";
    private final static String PARAM_UUID = "param_uuid";
    private static final long SCAN_DURATION = 5000;
    private static final int REQUEST_PERMISSION_REQ_CODE = 34; // any 8-bit number

    private BluetoothAdapter mBluetoothAdapter;
    private final Handler mHandler = new Handler();
    private ListView listview;
    private View mPermissionRationale;
    private DeviceListAdapter mAdapter;
    private Button mScanButton;
    private OnDeviceSelectedListener mListener;
    /**
     * True from a started scan until the next stopScan; it keeps stopScan from touching an idle
     * scanner and keeps the button from starting a second scan.
     */
    private boolean mIsScanning = false;
    /**
     * The service UUID from getInstance; null (no argument, or a fragment from a layout) lets the
     * filter below match every device.
     */
    private ParcelUuid mUuid;

    /**
     * Listener for device selection
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(BluetoothDevice device, String name);

        void onDialogCanceled();
    }

    /**
     * Arguments are set even when they are empty, so onAttach gets a non-null bundle for fragments
     * made here and reads a null UUID from it.
     */
    public static ScannerFragment getInstance(final UUID uuid) {
        final ScannerFragment fragment = new ScannerFragment();

        final Bundle args = new Bundle();
        if (uuid != null)
            args.putParcelable(PARAM_UUID, new ParcelUuid(uuid));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        final BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mUuid = getArguments() != null ? (ParcelUuid) getArguments().getParcelable(PARAM_UUID) : null;
        // Only a host that wants the picked device implements the listener.
        if (activity instanceof OnDeviceSelectedListener) {
            mListener = (OnDeviceSelectedListener) activity;
        }
    }

    /**
     * The host hears of the cancel only if it implements the listener, as checked in onAttach.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onDialogCanceled();
        }
    }

    @Override
    public void onDestroyView() {
        // The scan is stopped before the view goes, because the callback writes into mAdapter and
        // stopScan sets the text of this view's button.
        stopScan();
        super.onDestroyView();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View dialogView = inflater.inflate(R.layout.fragment_device_selection, container, false);

        listview = (ListView) dialogView.findViewById(R.id.lv_device);
        listview.setClickable(false);
        listview.setAdapter(mAdapter = new DeviceListAdapter(getActivity()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The scan stops once a device is picked; the host decides when to close.
                if (mListener != null) {
                    stopScan();
                    final ScanResult result = mAdapter.getItem(position);
                    mListener.onDeviceSelected(result.getDevice(), DeviceListAdapter.getName(result));
                }
            }
        });

        mScanButton =  (Button) dialogView.findViewById(R.id.action_cancel);
        mScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int id = v.getId();
                // The id check always holds for this button, so a click starts a scan only while
                // none is running and never starts a second one.
                if (id == R.id.action_cancel && !mIsScanning) {
                    startScan();
                }
            }
        });

        // A view rebuilt from saved state does not scan by itself; the button or refresh has to
        // start it.
        if (savedInstanceState == null) {
            startScan();
        }

        return dialogView;
    }

    /**
     * Restarts from a clean state: stopScan does nothing when idle, and startScan clears the list
     * before it scans. Both use the button and the adapter, so onCreateView must have run first.
     */
    public void refresh() {
        stopScan();
        startScan();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_REQ_CODE) {
            // Only the first grant result is checked, which fits the single permission that
            // startScan requests.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                // On denial no scan starts and the user only sees this toast.
                Toast.makeText(getActivity(), getActivity().getString(R.string.no_required_permission) + "请在设置里面手动打开获取地理位置权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests the location permission if needed, otherwise starts a batched BLE scan
     * filtered by the service UUID.
     */
    @SuppressWarnings("deprecation")
    private void startScan() {

        int checkSelfPermission = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without the permission no scan starts on this call; the answer comes to
        // onRequestPermissionsResult, which calls startScan again once it is granted.
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ToastManager.showShort(getContext(), "Android6.0蓝牙扫描需要获取地理位置权限");
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_REQ_CODE);
        } else {
            if (mPermissionRationale != null) {
                mPermissionRationale.setVisibility(View.GONE);
            }

            // Old results are cleared so that a restart lists only devices from the new scan.
            mAdapter.clearDevices();
            mScanButton.setText(R.string.scanner_action_cancel);

            final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            // A 1000 ms report delay makes the scanner hand over results in batches through
            // onBatchScanResults instead of one at a time; with hardware batching off, the library
            // does this batching itself.
            final ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(1000)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            final List<ScanFilter> filters = new ArrayList<>();
            filters.add(new ScanFilter.Builder().setServiceUuid(mUuid).build());
            scanner.startScan(filters, settings, scanCallback);
            // Set only after the scanner call, so stopScan and the button then see a running scan.
            mIsScanning = true;
        }
    }

    /**
     * startScan and stopScan both pass this same instance, because the scanner identifies the scan
     * to stop by its callback.
     */
    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            Log.i("ScanResult results", "" + results.size());
            // Only results whose RSSI is not 127 are kept, in arrival order. For example, a batch
            // of three with one at 127 passes two results to update, and an empty batch passes an
            // empty list.
            final List<ScanResult> mRssiList = new ArrayList<>();
            for (final ScanResult result : results) {
                if (result.getRssi() != 127) {
                    mRssiList.add(result);
                }
            }

            mAdapter.update(mRssiList);
        }

        // Left empty: with the report delay set in startScan, results arrive through
        // onBatchScanResults.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
        }

        @Override
        public void onScanFailed(int errorCode) {
        }
    };

    @SuppressWarnings("deprecation")
    private void stopScan() {
        // The flag guard lets onDestroyView, refresh and item clicks call this freely; when a scan
        // is running, the label goes back to scan and the flag is cleared.
        if (mIsScanning) {
            mScanButton.setText(R.string.scanner_action_scan);
            final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            scanner.stopScan(scanCallback);
            mIsScanning = false;
        }
    }
}
