/*
 * Registration screen that collects a nickname, gender, birth date and hand habit, plus a brushing
 * method in toothbrush mode, and sends them to the server through mManager. initView reads the
 * launch extras to choose the mode, sets the defaults and, in toothbrush mode, requests the list
 * of brushing methods. Widget listeners write each choice into the shared mFamilyBean. Pressing
 * the complete button makes upMemberInfo read that bean and either update the logged-in member or
 * create a child member tied to deviceId. Every server reply comes back through update, which
 * branches on the response type.
 */
package com.prilevio.tmkj.teeth.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.UploadPhotoActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.UpdatePersonListEvent;
import com.prilevio.tmkj.teeth.event.core.UpdateUserInfoEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FamilyBean;
import com.prilevio.tmkj.teeth.net.bean.GetBrushMethodListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.CreateChildMemberResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoResponse;
import com.prilevio.tmkj.teeth.net.response.SaveToothBrushUserResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateMemberInfoResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.roundview.RoundRelativeLayout;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RegisterActivity extends UploadPhotoActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.rb_male)
    RadioButton rbMale;
    @Bind(R.id.rb_female)
    RadioButton rbFemale;
    @Bind(R.id.rg_gender)
    RadioGroup rgGender;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.rl_choose_brush_method)
    RoundRelativeLayout rlChooseBrushMethod;
    @Bind(R.id.et_brush_method)
    EditText etBrushMethod;
    @Bind(R.id.rb_l_hand)
    RadioButton rbLHand;
    @Bind(R.id.rb_r_hand)
    RadioButton rbRHand;
    @Bind(R.id.rg_hand_habits)
    RadioGroup rgHandHabits;
    @Bind(R.id.tv_complete)
    RoundTextView tvComplete;

    /**
     * Set in initView. It decides whether the brush-method row is shown, which default head image
     * appears, whether the method list is requested and which request upMemberInfo sends.
     */
    private int registerType = 0;// 0:普通登录  1:牙刷注册
    /**
     * Stays empty unless a connected device arrives in the extras. A non-empty value sends
     * upMemberInfo down the createChildMember path.
     */
    private String deviceId = "";
    ConnectedDevicesList mConnectedDevicesList;
    /**
     * Fields that must contain text before the complete button is enabled. initView adds only the
     * nickname field.
     */
    private List<EditText> mEditTextList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setUserLocal(false);
        etNickname.addTextChangedListener(addTextWatcherLister());
        // Both fields get the same watcher, but it checks only the entries of mEditTextList, so
        // editing the brush-method text just re-checks the nickname.
        etBrushMethod.addTextChangedListener(addTextWatcherLister());
    }

    private TextWatcher addTextWatcherLister() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Boolean tempBoolean = mEditTextList.isEmpty();
                // The button is enabled only when the list holds exactly one field and that field
                // has text, and any other list size disables it. With only the nickname
                // registered, typing "a" turns it to colour c4 and enables it, and clearing the
                // text turns it back to c53 and disables it.
                if (!tempBoolean & mEditTextList.size() == 1) {
                    for (int i = 0; i < mEditTextList.size(); i++) {
                        if (!(mEditTextList.get(i).getText().toString().length() > 0)) {
                            tvComplete.getDelegate().setBackgroundColor(getResources().getColor(R.color.c53));
                            tvComplete.setEnabled(false);
                            return;
                        }
                    }
                    tvComplete.getDelegate().setBackgroundColor(getResources().getColor(R.color.c4));
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.getDelegate().setBackgroundColor(getResources().getColor(R.color.c53));
                    tvComplete.setEnabled(false);
                }
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
        //左右手
        rgHandHabits.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_l_hand:// 0：右手  1：左手
                        mFamilyBean.setHandHeldHabit(1);
                        break;
                    case R.id.rb_r_hand:
                        mFamilyBean.setHandHeldHabit(0);
                        break;
                    default:
                        break;
                }
            }
        });
        rgHandHabits.check(R.id.rb_r_hand);

        // A fresh bean collects this screen's choices. The listeners write into it and
        // upMemberInfo reads from it.
        mFamilyBean = new FamilyBean();
        Calendar myCalendar = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        myCalendar.setTime(date);
        year = myCalendar.get(Calendar.YEAR);
        month = myCalendar.get(Calendar.MONTH);
        day = myCalendar.get(Calendar.DAY_OF_MONTH);
        tvDate.setOnClickListener(this);
        etBrushMethod.setOnClickListener(this);
        // These values replace the ones just read from the current date, so the date shown at
        // first is 1990-1-1. The month is zero-based, so 0 prints as 1.
        year = 1990;
        month = 0;
        day = 1;
        tvComplete.setOnClickListener(this);
        tvDate.setText(year + "-" + (month + 1) + "-" + day);
        userHead = (ImageView) findViewById(R.id.iv_login_head);
        userHead.setOnClickListener(this);
        rgGender.setOnCheckedChangeListener(this);
        rgGender.check(R.id.rb_male);
        // Whenever extras are present, the mode ends as 1 whatever registerType value was passed.
        // deviceId is taken from the parcelable device only when one is supplied. Without extras
        // the mode stays 0.
        if (getIntent().getExtras() != null) {
            registerType = getIntent().getExtras().getInt("registerType", 0);
            mConnectedDevicesList = getIntent().getExtras().getParcelable("connectedDevice");
            if (mConnectedDevicesList != null) {
                deviceId = mConnectedDevicesList.getDeviceId();
            }
            registerType = 1;
        }
        rlChooseBrushMethod.setVisibility(registerType == 0 ? View.GONE : View.VISIBLE);
        userHead.setImageResource(registerType == 0 ? R.drawable.head_user_default : R.drawable.upload_header_icon);
        mEditTextList.add(etNickname);

        // Only toothbrush mode fetches the brushing methods, and update fills the chooser from the
        // reply.
        if (registerType == 1)
            mManager.getBrushingMethodList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    /**
     * Position of the chosen method in both brushMethodAS and methodListBeanList, which update
     * keeps in the same order.
     */
    public int index;
    String[] brushMethodAS;
    List<GetBrushMethodListBean> methodListBeanList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_complete:
                // 更新人员信息
                isRegisterComplete = true;
                upMemberInfo();
                isRegisterComplete = false;
                break;
            case R.id.tv_date:
                //点击日期，弹出年份月份选择框
                if (!TextUtils.isEmpty(tvDate.getText().toString())) {
                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTime(DateTimeUtils.ConverToDate(tvDate.getText().toString(), "yyyy-MM-dd"));
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        day = c.get(Calendar.DAY_OF_MONTH);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    year = 1990;
                    month = 0;
                    day = 1;
                }
                dpd = new CustomDataTimeDialog(mContext, R.style.AppTheme_Dialog, dateListener, year, month, day);
                DatePicker datePicker = dpd.getDatePicker();
                try {
                    // The selectable range runs from 1900-01-01 up to the current moment. If
                    // parsing the minimum throws, neither limit is applied but the dialog still
                    // opens.
                    datePicker.setMinDate(DateTimeUtils.ConverToDate("1900-01-01",
                            "yyyy-MM-dd").getTime());
                    datePicker.setMaxDate(Calendar.getInstance(Locale.CHINA).getTime().getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The title starts as the opening date, for example 1990-1-1, and
                // CustomDataTimeDialog rewrites it as the wheels move.
                dpd.setTitle(year + "-" + (month + 1) + "-" + day);
                dpd.show();
                break;
            case R.id.et_brush_method:
                //选择刷牙方式
                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
                } else {
                    builder = new AlertDialog.Builder(mContext);
                }
                builder.setTitle(getString(R.string.choose_brush_method));
                // The chooser opens only after update has filled brushMethodAS. Until the list
                // arrives, a tap does nothing.
                if (index >= 0 && brushMethodAS != null) {
                    builder.setSingleChoiceItems(brushMethodAS, index, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // index follows each tap, so after Cancel the last highlighted
                            // position is still preselected the next time the chooser opens.
                            index = which;
                        }
                    });
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming copies the method id at index into mFamilyBean and puts
                            // the method's name in the text field.
                            if (index >= 0) {
                                mFamilyBean.setBrushingMethodId(methodListBeanList.get(index).getBrushingMethodId());
                                String s = brushMethodAS[index];
                                etBrushMethod.setText(s);
                            }
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.iv_login_head:
                headOn();
                break;
        }
    }

    /**
     * True only while the complete button's handler is running.
     */
    private boolean isRegisterComplete;

    //保存信息
    @Override
    public void upMemberInfo() {
        super.upMemberInfo();
        // super.upMemberInfo always runs. Validation and sending happen only when the flag is set.
        if (isRegisterComplete) {
            // Spaces are stripped before the emptiness check, so a nickname made only of spaces is
            // rejected with a toast.
            if (TextUtils.isEmpty(etNickname.getText().toString().replace(" ", "").trim())) {
                ToastManager.showShort(mContext, R.string.nick_name_is_not_empty);
            } else if (registerType == 1 && TextUtils.isEmpty(etBrushMethod.getText().toString().replace(" ", "").trim())) {
                ToastManager.showShort(mContext, R.string.brush_method_is_not_empty);
            } else {
                // Updating the logged-in member needs plain mode and no device. Otherwise a child
                // member is created with the chosen method and deviceId. The update call sends sex
                // and hand habit as strings.
                if (mFamilyBean != null && TextUtils.isEmpty(deviceId) && registerType == 0)
                    mManager.updateMemberInfo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mFamilyBean.getHeadPic(),
                            etNickname.getText().toString(), mFamilyBean.getSex() + "", mFamilyBean.getHandHeldHabit() + "",
                            tvDate.getText().toString(), "", "", null, null, this);
                else
                    mManager.createChildMember(mContext, ApplicationLoginInfo.getInstance().getMemberId(), etNickname.getText().toString(),
                            mFamilyBean.getSex(), tvDate.getText().toString(), mFamilyBean.getHandHeldHabit() + "",
                            mFamilyBean.getBrushingMethodId(), mFamilyBean.getHeadPic(), deviceId, this);
            }
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only result code 200 counts as success. A null response or any other code goes to
        // ErrorResponseUtil.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetMemberInfoResponse) {
                GetMemberInfoResponse memberInfoResponse = (GetMemberInfoResponse) response;
            } else if (response instanceof UpdateMemberInfoResponse) {
                showToast(R.string.save_information_success);
                // Subscribers to UpdateUserInfoEvent are told to refresh before the screen closes.
                EventBus.getDefault().post(new UpdateUserInfoEvent(1));
                finish();
            } else if (response instanceof SaveToothBrushUserResponse) {
                EventBus.getDefault().post(new UpdatePersonListEvent());
                SaveToothBrushUserResponse mSaveToothBrushUserResponse = (SaveToothBrushUserResponse) response;
                // The new user id is stored in the device record together with the nickname as the
                // device name and the current member id. The record is saved locally, and the
                // caller then gets the id back as memberId. This branch needs
                // mConnectedDevicesList to be non-null.
                String userId = mSaveToothBrushUserResponse.getData().getUserId();
                mConnectedDevicesList.setUserId(userId);
                mConnectedDevicesList.setDeviceName(etNickname.getText().toString());
                mConnectedDevicesList.setMemberId(ApplicationLoginInfo.getInstance().getMemberId());
                DBHelper.getInstance(mContext).saveDevice(mConnectedDevicesList);
                showToast(response.getMsg());
                Intent intent = new Intent();
                intent.putExtra("memberId", userId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (response instanceof CreateChildMemberResponse) {
                showToast(response.getMsg());
                Intent intent = new Intent();
                // The caller gets result 1, which marks that a child member was created.
                intent.putExtra("result", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (response instanceof GetBrushingMethodListResponse) {
                GetBrushingMethodListResponse mGetBrushingMethodListResponse = (GetBrushingMethodListResponse) response;
                // The list is replaced rather than appended to, and brushMethodAS is rebuilt in
                // the same order so positions match. The first method becomes the default choice,
                // which requires a non-empty list.
                methodListBeanList.clear();
                methodListBeanList.addAll(mGetBrushingMethodListResponse.getData());
                brushMethodAS = new String[methodListBeanList.size()];
                for (int i = 0; i < methodListBeanList.size(); i++) {
                    brushMethodAS[i] = methodListBeanList.get(i).getName();
                }
                index = 0;
                mFamilyBean.setBrushingMethodId(methodListBeanList.get(index).getBrushingMethodId());
                String s = brushMethodAS[index];
                etBrushMethod.setText(s);
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_female:    //0:女   1:男
                mFamilyBean.setSex(0);
                break;
            case R.id.rb_male:
                mFamilyBean.setSex(1);
                break;
            default:
                break;
        }
    }

    /**
     * Date dialog whose title follows the wheels in year-month-day form, adding one to the
     * zero-based month, so month index 0 of 1990 day 1 shows as 1990-1-1.
     */
    public class CustomDataTimeDialog extends DatePickerDialog {
        Calendar mCalendar;

        public CustomDataTimeDialog(Context context, OnDateSetListener callBack,
                                    int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        public CustomDataTimeDialog(Context context, int theme,
                                    OnDateSetListener listener, int year, int monthOfYear,
                                    int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            setTitle(year + "-" + (month + 1) + "-" + day);
        }
    }

    /**
     * Parts of the selected birth date. The month is zero-based, as Calendar and DatePicker use
     * it.
     */
    private int year, month, day;
    CustomDataTimeDialog dpd;
    /**
     * Copies the confirmed date into the fields and rewrites tvDate in the same year-month-day
     * form that initView shows at first.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myYear, int monthOfYear,
                              int dayOfMonth) {
            year = myYear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示

        private void updateDate() {
            tvDate.setText(year + "-" + (month + 1) + "-" + day);
        }
    };
    private String brushMethodName = "";
}
