/*
 * Keeps one ScanResult per Bluetooth device address and shows each as a two-line list row. update
 * merges each scan batch into mDevices: a result whose address is already listed replaces that
 * entry in place, and an unseen one is appended, so rows keep their position. mDevices is private,
 * so only update and clearDevices change it, and both call notifyDataSetChanged once when they
 * finish. getView reads the same list by position.
 */
package com.prilevio.tmkj.teeth.client.module.mine.scanner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 扫描到的设备: one row per device with its name, MAC and latest RSSI.
 */
public class DeviceListAdapter extends BaseAdapter {

    private Activity mContext;
    private List<ScanResult> mDevices = new ArrayList<>();

    public DeviceListAdapter(Activity context) {
        mContext = context;
    }

    public void clearDevices() {
        // After this, the next update starts from an empty list and appends every result it gets.
        mDevices.clear();
        notifyDataSetChanged();
    }

    /**
     * A device already listed gets the newer result, others are added at the end.
     */
    public void update(List<ScanResult> results) {
        // Linear search on getDevice().getAddress() for each result. With [A, B] listed and
        // results [B', C], B' replaces B at index 1 and C is appended, giving [A, B', C]. A null
        // results list throws NullPointerException from the loop.
        for (ScanResult result : results) {
            int i = 0;
            while (i < mDevices.size() && !mDevices.get(i).getDevice().getAddress().equals(result.getDevice().getAddress())) {
                i++;
            }
            if (i < mDevices.size()) {
                mDevices.set(i, result);
            } else {
                mDevices.add(result);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The advertised name, or null.
     */
    static String getName(ScanResult result) {
        return result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
    }

    @Override
    public int getCount() {
        return mDevices.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates the platform two-line
        // layout without attaching it to parent.
        View view = convertView != null ? convertView
                : mContext.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        ScanResult result = mDevices.get(position);
        // text1 falls back to the address when no name is advertised; text2 shows the address, two
        // spaces, then the RSSI, as in "address  -60dBm".
        String name = getName(result);
        ((TextView) view.findViewById(android.R.id.text1)).setText(name != null ? name : result.getDevice().getAddress());
        ((TextView) view.findViewById(android.R.id.text2)).setText(result.getDevice().getAddress() + "  " + result.getRssi() + "dBm");
        return view;
    }
}
