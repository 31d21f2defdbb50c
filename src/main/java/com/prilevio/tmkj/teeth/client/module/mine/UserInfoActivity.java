/*
 * Shows and edits the logged-in member's profile: avatar, nickname, gender, birthday, city, intro,
 * hand-held habit and address. On creation it binds the views, turns on the pull-to-refresh
 * spinner and asks the manager for member info. update() receives that reply and fills the views
 * and mFamilyBean through initViewData. Each edit writes into mFamilyBean and then calls
 * upMemberInfo, which sends the whole profile back. Edits come from a dialog choice for gender,
 * habit and birthday, or from the result of the name and intro screens. Edits are guarded on
 * mFamilyBean being non-null. The save reply also arrives in update(), which copies name, head
 * picture and birthday into ApplicationLoginInfo and preferences.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.NoBackHtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.UploadPhotoActivity;
import com.prilevio.tmkj.teeth.client.module.mine.pay.PayPasswordActivity;
import com.prilevio.tmkj.teeth.event.core.ChangeHeadImageEvent;
import com.prilevio.tmkj.teeth.event.core.LogoutEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FamilyBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateMemberInfoResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 个人信息
 */

public class UserInfoActivity extends UploadPhotoActivity implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Gender labels from the gender array resource. The row index chosen in the dialog is stored
     * as the sex value itself, and initViewData shows 0 as female and anything else as male.
     */
    String[] sex;
    @Bind(R.id.rl_logout)
    RelativeLayout rlLogout;

    @Bind(R.id.tv_id)
    TextView tvId;

    @Bind(R.id.et_nick_name)
    EditText etNickName;

    @Bind(R.id.layout_user_name_im_input)
    RelativeLayout layoutUserNameImInput;

    @Bind(R.id.tv_sex)
    TextView tvSex;

    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;

    @Bind(R.id.rl_layout_born)
    RelativeLayout rlLayoutBorn;

    @Bind(R.id.tv_city)
    TextView tvCity;

    @Bind(R.id.rl_layout_city)
    RelativeLayout rlLayoutCity;

    @Bind(R.id.tv_user_code)
    TextView tvUserCode;

    @Bind(R.id.tv_born)
    TextView tvBorn;

    @Bind(R.id.rl_layout_sign)
    RelativeLayout rlLayoutSign;

    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Seed values for the birthday picker. initDate sets them to today. The birthday click handler
     * overwrites them from tvBorn, or with 1 January 1990 when tvBorn is empty. dateListener also
     * writes them.
     */
    private int year;
    private int month;
    private int day;
    ColorDialog dialog;

    @Bind(R.id.iv_user_head)
    ImageView ivUserHead;
    @Bind(R.id.swipy_refresh_layout)
    SwipyRefreshLayout swipyRefreshLayout;

    @Bind(R.id.tv_habit)
    TextView tvHabit;
    @Bind(R.id.rl_habit)
    RelativeLayout rlHabit;
    /**
     * Habit labels, indexed like sex: the row number becomes the hand-held habit value.
     * initViewData shows that value as right hand for 0 and left hand otherwise.
     */
    String[] habit;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.rl_pay_password)
    RelativeLayout rlPayPassword;
    @Bind(R.id.tv_amount_of_payment)
    TextView tvAmountOfPayment;
    @Bind(R.id.rl_amount_of_payment)
    RelativeLayout rlAmountOfPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before both the direct lookup and ButterKnife.bind, which fails
        // if a bound id is missing from this layout. userHead is a field not declared here, and it
        // gets the same view as ivUserHead.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_information);
        userHead = (ImageView) findViewById(R.id.iv_user_head);
        ButterKnife.bind(this);
        setUserLocal(false);
        // The title bar's function button is hidden; each edit below uploads on its own through
        // upMemberInfo.
        tvFunction.setVisibility(View.GONE);
        tvFunction.setText(R.string.complete);
        // These clicks all go to onClick below. The two payment rows are wired by the binder to
        // onViewClicked instead.
        rlLogout.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        userHead.setOnClickListener(this);
        rlLayoutBorn.setOnClickListener(this);
        etNickName.setOnClickListener(this);
        rlHabit.setOnClickListener(this);
        swipyRefreshLayout.setOnRefreshListener(this);
        swipyRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.c4));

        rlLayoutSign.setOnClickListener(this);
        tvBorn.setOnClickListener(this);
        layoutUserNameImInput.setOnClickListener(this);
        sex = getResources().getStringArray(R.array.gender);
        habit = getResources().getStringArray(R.array.habit);
        // The gender dialog opens only after member info has loaded; while mFamilyBean is null, a
        // tap does nothing.
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = null;
                // From Lollipop on, the dialog uses the app's DialogTheme style; older versions
                // get the default theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
                } else {
                    builder = new AlertDialog.Builder(mContext);
                }
                builder.setTitle(getString(R.string.choose_gender));
                if (mFamilyBean != null) {
                    index = mFamilyBean.getSex();
                    // The current sex value is the preselected row, so it has to be a valid index
                    // into sex, or -1 for no selection.
                    builder.setSingleChoiceItems(sex, mFamilyBean.getSex(), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A tap already writes the choice into mFamilyBean and tvSex. The
                            // negative button leaves that in place, and only the positive button
                            // uploads it.
                            index = which;
                            mFamilyBean.setSex(which);
                            tvSex.setText("" + sex[which]);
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
                            // index starts at the preselected value, so confirming without a tap
                            // keeps it.
                            if (index >= 0) {
                                mFamilyBean.setSex(index);
                                String str = sex[index];
                                tvSex.setText(str);
                                upMemberInfo();
                            }
                        }
                    });
                    builder.show();
                }
            }
        });
        // initDate runs before the first load, so the picker fields have a value even if tvBorn
        // never parses. setRefreshing(true) shows the spinner for this direct load, and update()
        // turns it off.
        initDate();
        swipyRefreshLayout.setRefreshing(true);
        onRefresh(SwipyRefreshLayoutDirection.TOP);
    }

    @Override
    public void setTvFunction() {
        // After the parent's handling, the title bar function action also triggers a full profile
        // upload.
        super.setTvFunction();
        upMemberInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * index and indexHabit hold the row chosen in the gender and habit dialogs. Each opening of a
     * dialog starts them at the preselected value.
     */
    public int index;
    public int indexHabit;

    /**
     * The exit label sits on the negative listener and cancel sits on the positive one, so the
     * negative button is the one that logs out.
     */
    public void logout() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.logout));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.logout_tip));
        dialog.setNegativeListener(getString(R.string.exit), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                userLogout();
                dialog.dismiss();
            }
        })
                .setPositiveListener(getString(R.string.cancel), new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 登出
     */
    private void userLogout() {
        // Clears in-memory login data and blanks the stored token and user id. It then posts
        // LogoutEvent on the default EventBus before closing this screen.
        ApplicationLoginInfo.getInstance().clearApplicationLoginInfo();
        PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_TOKEN, "");
        PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_USERID, "");
        EventBus.getDefault().post(new LogoutEvent(1));
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, so the parent class also sees every click, including the ids
        // handled here.
        switch (v.getId()) {
            case R.id.rl_habit:
                if (mFamilyBean != null) {
                    AlertDialog.Builder builder = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
                    } else {
                        builder = new AlertDialog.Builder(mContext);
                    }
                    builder.setTitle(getString(R.string.brush_habit));
                    // Works like gender: the tapped row is written to mFamilyBean and tvHabit at
                    // once, and only the positive button uploads it.
                    indexHabit = mFamilyBean.getHandHeldHabit();
                    builder.setSingleChoiceItems(habit, mFamilyBean.getHandHeldHabit(), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            indexHabit = which;
                            mFamilyBean.setHandHeldHabit(which);
                            tvHabit.setText("" + habit[which]);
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
                            if (indexHabit >= 0) {
                                mFamilyBean.setHandHeldHabit(indexHabit);
                                String str = habit[indexHabit];
                                tvHabit.setText(str);
                                upMemberInfo();
                            }
                        }
                    });
                    builder.show();

                }
                break;
            case R.id.rl_logout:
                logout();
                break;
            case R.id.iv_user_head:
                headOn();
                break;
            // Both the nickname field and its row open EditNameActivity with the current text. The
            // reply comes back in onActivityResult under request code 100. When no name is set,
            // the placeholder text from initViewData is what gets passed.
            case R.id.et_nick_name:
            case R.id.layout_user_name_im_input:
                Bundle b = new Bundle();
                b.putString("name", etNickName.getText().toString());
                Util.startActivityForResult(this, EditNameActivity.class, b, 100);
                break;
            case R.id.tv_born:
            case R.id.rl_layout_born:
                if (mFamilyBean != null) {
                    // The picker starts at the birthday shown in tvBorn. Calendar months are
                    // zero-based, so "1985-03-07" gives year 1985, month 2, day 7. If parsing
                    // throws, the previous year, month and day stay, and these start as today from
                    // initDate.
                    if (!TextUtils.isEmpty(tvBorn.getText().toString())) {
                        try {
                            Calendar c = Calendar.getInstance();
                            c.setTime(DateTimeUtils.ConverToDate(tvBorn.getText().toString(), "yyyy-MM-dd"));
                            year = c.get(Calendar.YEAR);
                            month = c.get(Calendar.MONTH);
                            day = c.get(Calendar.DAY_OF_MONTH);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no birthday shown, the picker opens at 1 January 1990; month 0 is
                        // January.
                        year = 1990;
                        month = 0;
                        day = 1;
                    }
                    dpd = new CustomDataTimeDialog(mContext, R.style.AppTheme_Dialog, dateListener, year, month, day);
                    // The title shows year-month-day with an unpadded one-based month, for example
                    // 1990-1-1. CustomDataTimeDialog keeps the title in step as the date changes.
                    dpd.setTitle(year + "-" + (month + 1) + "-" + day);
                    DatePicker datePicker = dpd.getDatePicker();
                    try {
                        // Dates can be picked from 1 January 1900 up to the current time. If
                        // setting the minimum throws, the maximum is skipped as well.
                        datePicker.setMinDate(DateTimeUtils.ConverToDate("1900-01-01", "yyyy-MM-dd").getTime());
                        datePicker.setMaxDate(Calendar.getInstance(Locale.CHINA).getTime().getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    // Replacing the positive button means the save happens here. It reads the date
                    // straight from the picker rather than from the year, month and day fields.
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sure), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DatePicker datePicker = dpd.getDatePicker();
                            int year = datePicker.getYear();
                            int month = datePicker.getMonth();
                            int day = datePicker.getDayOfMonth();
                            try {

                                // The date is formatted with a zero-padded, one-based month, so
                                // picker values 1985, 2, 7 become "1985-03-07". A negative result
                                // from compareStringDate shows a toast and returns without saving.
                                // If the comparison throws, the date is still saved.
                                if (DateTimeUtils.compareStringDate(String.format("%04d-%02d-%02d", year, month + 1, day), "yyyy-MM-dd") < 0) {
                                    showToast("R.string.date_warn");
                                    return;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tvBorn.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
                            // The view and the bean's age field get the same string, because the
                            // upload reads the view while the save reply persists the bean's
                            // value.
                            mFamilyBean.setAge(String.format("%04d-%02d-%02d", year, month + 1, day));
                            upMemberInfo();
                        }
                    });
                    dpd.show();
                }
                break;
            case R.id.rl_address:
                // Opens the address page in NoBackHtmlActivity. Its query string carries the UI
                // language, the member id, the login token and a fixed sign value, and it ends
                // with a trailing &.
                String mUrlHead = "https://dental-app.example/app/Personal/ads.html?";
                StringBuffer sb = new StringBuffer(mUrlHead);
                sb.append("language=" + Util.getCurrentLanguage(mContext));
                sb.append("&memberId=");
                sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb.append("&token=");
                sb.append(ApplicationLoginInfo.getInstance().getToken());
                sb.append("&sign=");
                sb.append("888");
                sb.append("&");
                Bundle b1 = new Bundle();
                b1.putString("work_url", sb.toString());
                b1.putString("work_title", mContext.getResources().getString(R.string.address_manager));
                Util.startActivity(mContext, NoBackHtmlActivity.class, b1);
                break;
            case R.id.rl_layout_sign:
                if (mFamilyBean != null) {
                    // The current intro is passed to SignActivity, and the reply arrives in
                    // onActivityResult under request code 40.
                    sign = mFamilyBean.getIntro();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("sign_content", sign);
                    Util.startActivityForResult(this, SignActivity.class, mBundle, 40);
                }
                break;
            default:
                break;
        }
    }

    private String sign = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK replies are handled. The codes match the ones used in onClick: 40 for the
        // intro and 100 for the nickname.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 40:
                    if (intent != null) {
                        // The intro text is shown even when mFamilyBean is null, but upMemberInfo
                        // then sends nothing.
                        String mStrSign = intent.getStringExtra("sign");
                        if (mFamilyBean != null) {
                            mFamilyBean.setIntro(mStrSign);
                        }
                        tvUserCode.setText(mStrSign);
                        upMemberInfo();
                    }
                    break;
                case 100:
                    if (intent != null && intent.getExtras() != null) {
                        String name = intent.getStringExtra("name");
                        // A missing or empty name leaves the current nickname in place.
                        if (name != null && !TextUtils.isEmpty(name)) {
                            etNickName.setText(name);
                            if (mFamilyBean != null && name != null) {
                                mFamilyBean.setName(name);
                                upMemberInfo();
                            }
                        }
                    }

                    break;


                default:
                    break;
            }
        }

    }

    @Override
    public void upMemberInfo() {
        // The saving toast appears before the null check, so it also shows when no request is
        // sent.
        super.upMemberInfo();
        showToast(R.string.saving_infor);
        if (mFamilyBean != null) {
            String mStrHeadPic = "";
            if (!TextUtils.isEmpty(mFamilyBean.getHeadPic())) {
                mStrHeadPic = mFamilyBean.getHeadPic();
            }
            // Birthday is read from the view, while the other fields come from the bean. Sex and
            // habit are sent as decimal strings. The response arrives in update().
            mManager.updateMemberInfo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), mStrHeadPic, mFamilyBean.getName() == null ? "" : mFamilyBean.getName(),
                    "" + mFamilyBean.getSex(), "" + mFamilyBean.getHandHeldHabit(), tvBorn.getText().toString(), mFamilyBean.getCity(),
                    mFamilyBean.getIntro(), null, null, this);
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Every reply, whether it succeeds or not, stops the refresh spinner half a second later.
        // The same callback serves both the load and the save requests.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipyRefreshLayout.setRefreshing(false);
            }
        }, 500);
        // A null response, or a result code other than 200, goes to the shared error display.
        if (response != null && response.getResultCode() == 200) {

            if (response instanceof GetMemberInfoResponse) {
                GetMemberInfoResponse mGetMemberInfoResponse = (GetMemberInfoResponse) response;
                initViewData(mGetMemberInfoResponse.getData());
            } else if (response instanceof UpdateMemberInfoResponse) {
                showToast(R.string.save_information_success);
                UpdateMemberInfoResponse updateResponse = (UpdateMemberInfoResponse) response;
                // changeHeadImage is a field not declared here. When it is set, the new picture
                // URL is posted on EventBus as a ChangeHeadImageEvent.
                if (changeHeadImage) {
                    EventBus.getDefault().post(new ChangeHeadImageEvent(mFamilyBean.getHeadPic()));
                }
                // After a successful save, the name, head picture and birthday from mFamilyBean
                // are copied to the in-memory login info and to preferences.
                ApplicationLoginInfo.getInstance().setHeadUrl(mFamilyBean.getHeadPic());
                ApplicationLoginInfo.getInstance().setUserName(mFamilyBean.getName());
                ApplicationLoginInfo.getInstance().setBirthday(mFamilyBean.getAge());
                PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_HEADURL, mFamilyBean.getHeadPic());
                PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_BIRTHDAY, mFamilyBean.getAge());
                PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_USERNAME, mFamilyBean.getName());

            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    /**
     * 时间
     */
    CustomDataTimeDialog dpd;
    /**
     * Copies a date set through the picker's own callback into the year, month and day fields.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myYear, int monthOfYear, int dayOfMonth) {
            year = myYear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
        }
    };

    /**
     * Starts year, month and day at today's date in a China-locale calendar. tvBorn's click
     * listener is set again here, as it is in onCreate.
     */
    void initDate() {
        Calendar myCalendar = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        myCalendar.setTime(date);
        year = myCalendar.get(Calendar.YEAR);
        month = myCalendar.get(Calendar.MONTH);
        day = myCalendar.get(Calendar.DAY_OF_MONTH);
        tvBorn.setOnClickListener(this);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The logged-in member id is passed for both id arguments. The reply arrives in update(),
        // which hands it to initViewData.
        mManager.getMemberInfo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    /**
     * The binder routes both payment rows here, and only the pay password row opens a screen.
     */
    @OnClick({R.id.rl_pay_password, R.id.rl_amount_of_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_password:
                Util.startActivity(mContext, PayPasswordActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * DatePickerDialog whose title follows the selected date as year-month-day.
     */
    public class CustomDataTimeDialog extends DatePickerDialog {

        public CustomDataTimeDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        public CustomDataTimeDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
        }


        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            // month is zero-based here, hence the +1: picking March shows 3.
            setTitle(year + "-" + (month + 1) + "-" + day);
        }

        Calendar mCalendar;
    }

    /**
     * Runs only for a non-null bean, which then becomes mFamilyBean and so enables the edit
     * dialogs. The parameter shadows the field, hence the explicit this.
     */
    void initViewData(FamilyBean mFamilyBean) {
        if (mFamilyBean != null) {
            this.mFamilyBean = mFamilyBean;
            tvCity.setText(mFamilyBean.getCity());
            // Sex 0 shows as female and any other value as male.
            tvSex.setText(mFamilyBean.getSex() == 0 ? R.string.female : R.string.male);
            tvId.setText(ApplicationLoginInfo.getInstance().getIdentityId());
            // An empty name shows a placeholder string, and that placeholder is also what gets
            // handed to EditNameActivity later.
            etNickName.setText(TextUtils.isEmpty(mFamilyBean.getName()) ? getString(R.string.none) : mFamilyBean.getName());
            tvUserCode.setText(mFamilyBean.getIntro());
            tvBorn.setText(mFamilyBean.getAge());
            // Habit 0 shows as right hand and any other value as left hand.
            tvHabit.setText(mFamilyBean.getHandHeldHabit() == 0 ? getString(R.string.r_hand) : getString(R.string.l_hand));
            // The avatar loads into userHead with the shared list options. The picture URL and the
            // name are written to preferences and login info on every load, not only after a save.
            ImageLoader.getInstance().displayImage(mFamilyBean.getHeadPic(), userHead, Options.getListCirCleOptions());
            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_HEADURL, mFamilyBean.getHeadPic());
            PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_USERNAME, mFamilyBean.getName());
            ApplicationLoginInfo.getInstance().setUserName(mFamilyBean.getName());
            ApplicationLoginInfo.getInstance().setHeadUrl(mFamilyBean.getHeadPic());
        }
    }

}
