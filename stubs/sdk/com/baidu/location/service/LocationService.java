/*
 * Stand-in for the Baidu location demo's LocationService: Baidu's location service is not
 * rebuilt, so start() takes the system's last known fix (GPS, then network) and hands it, with
 * an empty address, to the registered listeners on the main thread. Without a known fix (or
 * without location permission) no location is reported.
 */
package com.baidu.location.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;

public class LocationService {
    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;

    public LocationService(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean registerListener(BDLocationListener listener) {
        if (listener == null || mListeners.contains(listener)) {
            return false;
        }
        mListeners.add(listener);
        return true;
    }

    public void start() {
        mStarted = true;
        // Fixes come from Android's LocationManager as the platform gives them, not converted to
        // the Baidu coordinate systems such as bd09ll that Baidu's SDK reports.
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return;
        }
        if (fix == null) {
            return;
        }
        final BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), "");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
