/*
 * Base for fragments that need location. getPersimmionsBaidu asks for fine location through the
 * platform. On a grant, onRequestPermissionsResult starts the app's location service and calls
 * gotoDoc; on a refusal it shows a toast.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.application.TeethApp;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.util.ToastManager;

/**
 * 需要定位的Fragment父类：getPersimmionsBaidu()申请定位权限，授权后开始百度定位并调用gotoDoc()。
 */
public abstract class BaiduBaseFragment extends BaseFragment {

    private static final int REQUEST_CODE_LOCATION = 123;

    public TeethApp teethApp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, so mActivity must be set by then for the cast to work.
        // teethApp is null before the fragment is attached.
        teethApp = (TeethApp) mActivity.getApplication();
    }

    public void getPersimmionsBaidu() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
    }

    /**
     * Hook run once the location permission is granted; it is empty unless a subclass overrides
     * it.
     */
    public void gotoDoc() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Only the first result is checked because only one permission was requested. An empty
            // array, as when the request is interrupted, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                teethApp.locationService.start();
                gotoDoc();
            } else {
                ToastManager.showShort(mActivity, R.string.need_had_location_permission);
            }
        } else {
            // Other request codes pass to the parent unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
