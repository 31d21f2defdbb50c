/*
 * Lets the user name a device before choosing brushing settings. The MAC id from the intent is
 * shown, and a text watcher enables the next button only while the name field holds text. Next
 * passes the MAC id and the entered name, as the device note, to BrushSetActivity and then closes
 * this screen.
 */
package com.prilevio.tmkj.teeth.client.module.device.bind;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class EditDeviceNameActivity extends TitleBarActivity {
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_next)
    RoundTextView tvNext;
    @Bind(R.id.et_name)
    EditText etName;
    public String deviceMacId = "";

    /**
     * Fields the watcher checks. It holds only etName, which is added after the watcher is
     * attached; that is enough because the watcher first runs on a later text change.
     */
    private List<EditText> mEditTextList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_result_layout);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            deviceMacId = getIntent().getStringExtra(BindDeviceActivity.DEVICE_MAC_ID);
            tvId.setText(deviceMacId);
        }
        etName.addTextChangedListener(addTextWatcherLister());

        mEditTextList.add(etName);
    }

    private TextWatcher addTextWatcherLister() {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both sides are evaluated; the block runs only when the list holds exactly one
                // field, and otherwise the button is disabled.
                if (!mEditTextList.isEmpty() & mEditTextList.size() == 1) {
                    for (int i = 0; i < mEditTextList.size(); i++) {
                        // An empty field greys the button with c64 and disables it; e.g. deleting
                        // the last character disables next again.
                        if (mEditTextList.get(i).getText().toString().length() <= 0) {
                            tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.c64));
                            tvNext.setEnabled(false);
                            return;
                        }
                    }
                    tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.c4));
                    tvNext.setEnabled(true);
                } else {
                    tvNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.c64));
                    tvNext.setEnabled(false);
                }
            }
        };

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Bundle b = new Bundle();
        b.putString(BindDeviceActivity.DEVICE_MAC_ID, deviceMacId);
        // Sent under "deviceNote", the key BrushSetActivity reads for the note.
        b.putString("deviceNote", etName.getText().toString());
        Util.startActivity(mContext, BrushSetActivity.class, b);
        finish();
    }
}
