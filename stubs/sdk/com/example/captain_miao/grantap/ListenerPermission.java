/*
 * Stand-in for GrantAp's ListenerPermission: checks the permissions with ContextCompat and calls
 * permissionGranted() when all are held; otherwise it shows the rationale (when the system asks
 * for one), requests the missing ones through a headless fragment of the activity and calls
 * permissionGranted() or, after showing the denied message, permissionDenied().
 */
package com.example.captain_miao.grantap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.example.captain_miao.grantap.listeners.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class ListenerPermission {
    private static final String FRAGMENT_TAG = "grantap_request";
    private final Activity mActivity;
    private PermissionListener mListener;
    private String[] mPermissions;
    private int mRationaleMsg;
    private int mRationaleConfirmText = android.R.string.ok;
    private int mDeniedMsg;
    private int mDeniedCloseButtonText = android.R.string.ok;

    private ListenerPermission(Activity activity) {
        mActivity = activity;
    }

    public static ListenerPermission from(Context context) {
        return new ListenerPermission((Activity) context);
    }

    public ListenerPermission setPermissionListener(PermissionListener listener) {
        mListener = listener;
        return this;
    }

    public ListenerPermission setPermissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public ListenerPermission setRationaleMsg(int stringRes) {
        mRationaleMsg = stringRes;
        return this;
    }

    public ListenerPermission setRationaleConfirmText(int stringRes) {
        mRationaleConfirmText = stringRes;
        return this;
    }

    public ListenerPermission setDeniedMsg(int stringRes) {
        mDeniedMsg = stringRes;
        return this;
    }

    public ListenerPermission setDeniedCloseButtonText(int stringRes) {
        mDeniedCloseButtonText = stringRes;
        return this;
    }

    /**
     * No settings shortcut is offered on the denied message, so this changes nothing.
     */
    public ListenerPermission setGotoSettingButton(boolean show) {
        return this;
    }

    public void check() {
        final List<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mListener.permissionGranted();
        } else if (rationale && mRationaleMsg != 0) {
            new AlertDialog.Builder(mActivity).setMessage(mRationaleMsg).setCancelable(false)
                    .setPositiveButton(mRationaleConfirmText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request(missing);
                        }
                    }).show();
        } else {
            request(missing);
        }
    }

    private void request(List<String> missing) {
        RequestFragment fragment = new RequestFragment();
        fragment.mOwner = this;
        fragment.mMissing = missing.toArray(new String[missing.size()]);
        mActivity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void onResult(boolean granted) {
        if (granted) {
            mListener.permissionGranted();
        } else if (mDeniedMsg != 0) {
            new AlertDialog.Builder(mActivity).setMessage(mDeniedMsg).setCancelable(false)
                    .setPositiveButton(mDeniedCloseButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mListener.permissionDenied();
                        }
                    }).show();
        } else {
            mListener.permissionDenied();
        }
    }

    /**
     * Headless fragment that asks for the missing permissions and receives the answer.
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x7e57;
        ListenerPermission mOwner;
        String[] mMissing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mOwner == null) {
                // recreated by the system without its request: nothing to answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mMissing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mOwner != null) {
                mOwner.onResult(granted);
            }
        }
    }
}
