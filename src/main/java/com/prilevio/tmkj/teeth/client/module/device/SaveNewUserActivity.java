/*
 * Form for a new brush user, built in code under the inflated title bar. It has a single-line name
 * field, a male/female radio pair that defaults to male, and a birthday text that opens a date
 * picker. The device to bind arrives as the connectedDevice parcelable extra. setTvFunction checks
 * the name and sends saveToothBrushUser, and the answer comes back through update. Any failure
 * shows an error and keeps the form open.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.SaveToothBrushUserResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;

import java.util.Calendar;

/**
 * 为刚连接的牙刷新建使用者（昵称、性别、出生日期），保存后把绑定了使用者的设备放在"device"里返回。
 */
public class SaveNewUserActivity extends TitleBarActivity {

    EditText etName;
    RadioButton rbMale;
    TextView tvBorn;
    ConnectedDevicesList mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated into root before the fields are added, so the title bar sits above them.
        LayoutInflater.from(this).inflate(R.layout.title_bar, root);
        etName = new EditText(this);
        etName.setSingleLine(true);
        root.addView(etName);
        RadioGroup rgSex = new RadioGroup(this);
        rgSex.setOrientation(RadioGroup.HORIZONTAL);
        rbMale = new RadioButton(this);
        rbMale.setText(R.string.male);
        RadioButton rbFemale = new RadioButton(this);
        rbFemale.setText(R.string.female);
        rgSex.addView(rbMale);
        rgSex.addView(rbFemale);
        rbMale.setChecked(true);
        root.addView(rgSex);
        tvBorn = new TextView(this);
        tvBorn.setHint(R.string.birthday);
        // Clicks go to this activity's onClick, which opens the picker for tvBorn and passes any
        // other view to the parent class.
        tvBorn.setOnClickListener(this);
        root.addView(tvBorn);
        setContentView(root);
        tvFunction.setText(R.string.save);
        // Callers must pass the device as connectedDevice; both the save request and the success
        // path read it.
        mDevice = getIntent().getParcelableExtra("connectedDevice");
    }

    @Override
    public void onClick(View v) {
        if (v == tvBorn) {
            Calendar c = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // DatePicker months start at zero, hence month + 1: month index 0 is written
                    // as 01, and day 5 as 05.
                    tvBorn.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // The latest selectable date is today, so no future birthday can be picked, and the
            // picker opens on today.
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            dialog.show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setTvFunction() {
        String name = etName.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces is rejected as well.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.nick_name_is_not_empty);
            return;
        }
        // Stays shown until update dismisses it, whatever the response is.
        CustomProgressLoadingDialog.createDialog(mContext, "", false);
        // Sex is sent as 1 for male and 0 for female. An untouched birthday sends empty text,
        // because the hint is not part of getText.
        mManager.saveToothBrushUser(mContext, ApplicationLoginInfo.getInstance().getMemberId(), name,
                rbMale.isChecked() ? 1 : 0, tvBorn.getText().toString(), "", mDevice.getDeviceId(), this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        CustomProgressLoadingDialog.dismissProgressDialog();
        // A 200 response of any other type also takes the error branch.
        if (response != null && response.getResultCode() == 200 && response instanceof SaveToothBrushUserResponse) {
            // The new user id from the server becomes the device's bound member before the device
            // is returned with RESULT_OK.
            mDevice.setBoundMemberId(((SaveToothBrushUserResponse) response).getData().getUserId());
            setResult(RESULT_OK, new Intent().putExtra("device", mDevice));
            finish();
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }
}
