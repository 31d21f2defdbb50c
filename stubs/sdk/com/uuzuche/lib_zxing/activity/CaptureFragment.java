/*
 * Stand-in for lib_zxing's CaptureFragment: no camera decoding. It shows the layout given with
 * CodeUtils.setFragmentArgs and, while resumed, delivers once a second as its scan result the
 * code held by the system property "zxing.scan.result" (when set) through
 * AnalyzeCallback.onAnalyzeSuccess, with no bitmap.
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CaptureFragment extends Fragment {
    private static final long SCAN_INTERVAL_MS = 1000;
    private final Handler mHandler = new Handler();
    private CodeUtils.AnalyzeCallback mAnalyzeCallback;

    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            String result = System.getProperty("zxing.scan.result");
            if (result != null && mAnalyzeCallback != null) {
                mAnalyzeCallback.onAnalyzeSuccess(null, result);
            }
            if (isResumed()) {
                mHandler.postDelayed(this, SCAN_INTERVAL_MS);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.postDelayed(mScan, SCAN_INTERVAL_MS);
    }

    @Override
    public void onPause() {
        mHandler.removeCallbacks(mScan);
        super.onPause();
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }
}
