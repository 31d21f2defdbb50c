/*
 * Extends the mine.scanner picker dialog with a connect-again button and a title that shows the
 * connection state. The host activity must implement this OnDeviceSelectedListener because
 * onAttach casts it. The host feeds state codes into handlerCalibrationState. The button and every
 * dismissal report back through onReSelected and onDialogDismiss.
 */
package com.prilevio.tmkj.teeth.client.module.mine.calibration;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prilevio.tmkj.teeth.R;

import java.util.UUID;

/**
 * The device picker of mine.scanner that, once a device is picked, also shows its connection
 * state and offers to connect it again.
 */
public class ScannerFragment extends com.prilevio.tmkj.teeth.client.module.mine.scanner.ScannerFragment {

    public interface OnDeviceSelectedListener extends com.prilevio.tmkj.teeth.client.module.mine.scanner.ScannerFragment.OnDeviceSelectedListener {
        /**
         * Connect the picked device again.
         */
        void onReSelected();

        /**
         * Called on every dismissal of the dialog, including the one that state 2 triggers.
         */
        void onDialogDismiss();
    }

    private OnDeviceSelectedListener mListener;
    private Button mReConnectButton;

    public static ScannerFragment getInstance(final UUID uuid) {
        final ScannerFragment fragment = new ScannerFragment();
        // Copies the arguments from a parent-class instance built for the same UUID, so both
        // pickers get the same bundle.
        fragment.setArguments(com.prilevio.tmkj.teeth.client.module.mine.scanner.ScannerFragment.getInstance(uuid).getArguments());
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A host that does not implement this interface fails here with a ClassCastException.
        mListener = (OnDeviceSelectedListener) activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The parent's view is cast to ViewGroup so the button can be added as its last child.
        final ViewGroup dialogView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        mReConnectButton = new Button(getActivity());
        mReConnectButton.setText(R.string.re_connect);
        // Stays hidden until a disconnected state arrives.
        mReConnectButton.setVisibility(View.GONE);
        mReConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onReSelected();
            }
        });
        dialogView.addView(mReConnectButton);
        return dialogView;
    }

    /**
     * -2 connecting; 2 connected, which closes the dialog; other codes disconnected, which shows
     * the button to connect again.
     */
    public void handlerCalibrationState(int state) {
        if (state == 2) {
            dismiss();
            return;
        }
        // These checks let a state arrive before the dialog or button exists; only that update is
        // skipped.
        if (getDialog() != null) {
            getDialog().setTitle(state == -2 ? R.string.tip_connect : R.string.blueteeth_disConnect);
        }
        if (mReConnectButton != null) {
            mReConnectButton.setVisibility(state == -2 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mListener.onDialogDismiss();
    }
}
