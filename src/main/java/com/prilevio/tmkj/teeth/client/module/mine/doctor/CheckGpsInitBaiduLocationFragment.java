/*
 * Gets location permission and a location provider before loading the first page of the consultant
 * list. judgePerssion() is the entry point. With permission granted it goes to checkGps();
 * otherwise it requests permission, and the answer comes back in onRequestPermissionsResult.
 * checkGps() either starts locating or offers the settings screen. startLocation() requests the
 * list at once when a location is cached, otherwise it waits for getLocation(). Every path ends in
 * requestFirstPage().
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseLoadMoreActivity;
import com.prilevio.tmkj.teeth.impl.baidu.BaiduLocationListener;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

/**
 * 附近医生列表的父类：judgePerssion()检查定位权限和GPS，取得位置后请求第一页（请求头带经纬度）。
 * 没有权限或不开GPS时也请求，只是不带位置。
 */
public abstract class CheckGpsInitBaiduLocationFragment extends BaseLoadMoreActivity implements BaiduLocationListener {

    /**
     * These request codes tell the permission result apart from the settings-screen result in the
     * two callbacks.
     */
    private static final int REQUEST_CODE_LOCATION = 3;
    private static final int REQUEST_CODE_OPEN_GPS = 4;

    public void judgePerssion() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            checkGps();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // An empty grant array counts as denied, and the list still loads without location.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkGps();
            } else {
                requestFirstPage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkGps() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider is enough to try locating.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            startLocation();
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.label_request_open_gps_title)
                    .content(R.string.label_request_open_gps_content)
                    .positiveText(R.string.label_ok)
                    .negativeText(R.string.label_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
                        }
                    })
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog loads the list without location.
                            requestFirstPage();
                        }
                    })
                    .show();
        }
    }

    /**
     * 已有位置直接请求，否则开始定位，定位回调getLocation()再请求
     */
    private void startLocation() {
        // A location clApp already holds is reused instead of locating again.
        if (clApp.getBdLocation() != null) {
            requestFirstPage();
        } else {
            clApp.setBaiduLocationListener(this);
            // Stopping before starting restarts the service for a new fix.
            clApp.locationService.stop();
            clApp.locationService.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            // 无论是否打开GPS都继续
            startLocation();
        }
    }

    @Override
    public void getLocation(BDLocation bdLocation) {
        // The listener is removed first, so later location updates do not request the first page
        // again.
        clApp.setBaiduLocationListener(null);
        requestFirstPage();
    }

    private void requestFirstPage() {
        // Resetting isAll and curPageNo restarts paging at page 1, with this activity as the
        // callback for the result.
        isAll = false;
        curPageNo = 1;
        mManager.getOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, 0, this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener keeps a late location fix from calling back into the destroyed
        // activity.
        clApp.setBaiduLocationListener(null);
        super.onDestroy();
    }
}
