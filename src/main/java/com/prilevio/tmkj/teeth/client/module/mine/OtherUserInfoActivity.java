/*
 * Shows and edits the profile of the member whose id arrives in the "member_id" extra. onCreate
 * wires the views and starts a refresh that asks mManager for member info. The reply reaches
 * update(), which hands the FamilyBean to initViewData; that method stores it in mFamilyBean,
 * which every edit handler reads and changes. Each edit (gender and brushing-habit dialogs, the
 * birth-date picker, and the name and signature screens returned through onActivityResult) writes
 * into mFamilyBean and the views, then calls upMemberInfo. upMemberInfo sends the whole profile,
 * so nothing is sent before the first load fills mFamilyBean.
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

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.UploadPhotoActivity;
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
 * 用户信息
 */
public class OtherUserInfoActivity extends UploadPhotoActivity implements SwipyRefreshLayout.OnRefreshListener{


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
    @Bind(R.id.iv_user_head)
    ImageView ivUserHead;
    /**
     * Logout confirmation dialog, rebuilt on each logout() call.
     */
    ColorDialog dialog;
    @Bind(R.id.swipy_refresh_layout)
    SwipyRefreshLayout swipyRefreshLayout;
    /**
     * Gender labels from R.array.gender; a label's position is the sex code written to the bean,
     * and initViewData shows code 0 as female, so the array must list female first for both to
     * agree.
     */
    String[] sex;
    @Bind(R.id.tv_habit)
    TextView tvHabit;
    @Bind(R.id.rl_habit)
    RelativeLayout rlHabit;

    /**
     * Gender position chosen in the dialog; it is reset to the bean's current sex each time the
     * dialog opens.
     */
    public int index;
    /**
     * Brushing-habit labels; as with sex, a label's position is the code stored in the bean, and
     * initViewData shows code 0 as right hand and any other code as left hand.
     */
    String[] habit;
    /**
     * Habit position chosen in the dialog, seeded from the bean when the dialog opens.
     */
    public int indexHabit;
    /**
     * Id of the member shown here; it stays empty when the intent has no extras and is sent with
     * both the fetch and the update calls.
     */
    public String memberId = "";

    /**
     * Date the picker opens on; month is zero-based as in Calendar and DatePicker, so January is
     * 0.
     */
    private int year;

    private int month;

    private int day;
    /**
     * Kept as a field so the positive-button handler can read the picker's current wheel values.
     */
    CustomDataTimeDialog dpd;
    private String sign = "";

    /**
     * Passed to the picker dialog; it only copies the chosen date into the year, month and day
     * fields.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_information);
        // userHead is declared outside this class; it is pointed at the same view ivUserHead
        // binds, and initViewData loads the avatar into it.
        userHead = (ImageView) findViewById(R.id.iv_user_head);
        ButterKnife.bind(this);
        setUserLocal(false);
        // The title-bar action stays hidden; setTvFunction below saves the profile if it is
        // triggered.
        tvFunction.setVisibility(View.GONE);
        tvFunction.setText(R.string.complete);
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
        rlAddress.setVisibility(View.GONE);
        sex = getResources().getStringArray(R.array.gender);
        habit = getResources().getStringArray(R.array.habit);


        // Without extras memberId keeps its empty default.
        if ( getIntent().getExtras() != null ) {
            memberId = getIntent().getStringExtra("member_id");
        }
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder ;
                // Lollipop and later get the themed dialog; older versions use the default
                // builder.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);

                } else builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getString(R.string.choose_gender));
                //1 男；0女
                if ( mFamilyBean != null ) {
                    // Seeding index with the current sex means pressing OK without tapping resends
                    // the unchanged value.
                    index = mFamilyBean.getSex();
                    builder.setSingleChoiceItems(sex, mFamilyBean.getSex(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Each tap already updates the bean and the label, so Cancel
                                    // keeps the tapped value on screen and in the bean but sends
                                    // nothing.
                                    index = which;
                                    mFamilyBean.setSex(index);
                                    tvSex.setText("" + sex[index]);
                                }
                            });
                    builder.setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            });
                    builder.setPositiveButton(getString(R.string.sure),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Only OK triggers upMemberInfo, which sends the full profile
                                    // with this sex.
                                    if ( index >= 0 ) {
                                        mFamilyBean.setSex(index);
                                        String ss = sex[index];
                                        tvSex.setText(ss);
                                        upMemberInfo();

                                    }
                                }
                            });
                    builder.show();
                }
            }
        });


        // initDate sets year, month and day to today before the first fetch.
        initDate();
        // Calling onRefresh directly does not show the spinner, so it is switched on here;
        // update() switches it off.
        swipyRefreshLayout.setRefreshing(true);
        onRefresh(SwipyRefreshLayoutDirection.TOP);
    }



    @Override
    public void setTvFunction() {
        super.setTvFunction();
            // Saves the whole profile from the title-bar action.
            upMemberInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void logout() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.logout));
        dialog.setAnimationEnable(false);
        dialog.setContentText(getString(R.string.logout_tip));
        // The negative button, labelled exit, performs the logout; the positive button only
        // dismisses.
        dialog.setNegativeListener(getString(R.string.exit), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                userLogout();
                dialog.dismiss();
            }

        }).
                setPositiveListener(getString(R.string.cancel), new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();


    }

    /**
     * Clears the in-memory login info and the stored token and user id, posts LogoutEvent(1) on
     * the default EventBus for other screens, then closes this one.
     */
    private void userLogout() {
        ApplicationLoginInfo.getInstance().clearApplicationLoginInfo();
        PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_TOKEN, "");
        PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_USERID, "");
        EventBus.getDefault().post(new LogoutEvent(1));
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_habit: {//刷牙习惯
                // Ignored until the profile has loaded, since the dialog reads and writes
                // mFamilyBean.
                if ( mFamilyBean == null ) break;
                AlertDialog.Builder builder ;
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);

                } else builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getString(R.string.brush_habit));
                // Seeding indexHabit lets OK resend the current habit even if no item was tapped.
                indexHabit = mFamilyBean.getHandHeldHabit();
                builder.setSingleChoiceItems(habit, mFamilyBean.getHandHeldHabit(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The tap updates the bean and label at once; only OK sends the
                                // change.
                                indexHabit = which;
                                mFamilyBean.setHandHeldHabit(indexHabit);
                                tvHabit.setText("" + habit[indexHabit]);
                            }
                        });
                builder.setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                builder.setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (indexHabit >= 0) {
                                    mFamilyBean.setHandHeldHabit(indexHabit);
                                    String ss = habit[indexHabit];
                                    tvHabit.setText(ss);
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
            case R.id.iv_user_head: {//用户头像
                headOn();

            }
                break;
            case R.id.et_nick_name:
            case R.id.layout_user_name_im_input: {//用户名称

                // The current nickname goes to the edit screen; request code 100 is handled in
                // onActivityResult.
                Bundle b = new Bundle();

                b.putString("name", etNickName.getText().toString());
                Util.startActivityForResult(this, EditNameActivity.class, b, 100);


            }
                break;
            case R.id.tv_born:
            case R.id.rl_layout_born: {

                // The picker opens on the shown birth date; for example "1985-07-04" gives year
                // 1985, month 6 and day 4. If parsing fails, the fields keep their previous
                // values, which is today's date after initDate.
                if (!TextUtils.isEmpty(tvBorn.getText().toString())) {
                    Calendar c = null;
                    try {
                        c = Calendar.getInstance();
                        c.setTime(DateTimeUtils.ConverToDate(tvBorn.getText().toString(),"yyyy-MM-dd"));
                        year = c.get(Calendar.YEAR);

                        month = c.get(Calendar.MONTH);

                        day = c.get(Calendar.DAY_OF_MONTH);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no birth date shown the picker starts at 1 January 1990 (month 0).
                    year = 1990;
                    month = 0;
                    day = 1;
                }

                dpd = new CustomDataTimeDialog(
                        mContext,
                        R.style.AppTheme_Dialog,
                        dateListener,
                        year,
                        month,
                        day);
                // Month is stored zero-based, so one is added for the title; 1990, 0, 1 shows
                // "1990-1-1".
                dpd.setTitle(year + "-" + (month+1) + "-" + day);
                DatePicker datePicker = dpd.getDatePicker();
                try {
                    // Dates can be picked from 1900-01-01 up to the current moment.
                    datePicker.setMinDate(DateTimeUtils.ConverToDate("1900-01-01","yyyy-MM-dd").getTime());
                    datePicker.setMaxDate(Calendar.getInstance(Locale.CHINA).getTime().getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {dialog.cancel();}
                    });

                dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // These locals shadow the fields, so the chosen date is not copied back
                        // into year, month and day here.
                        DatePicker datePicker = dpd.getDatePicker();
                        int year = datePicker.getYear();
                        int month = datePicker.getMonth();
                        int day = datePicker.getDayOfMonth();

                        try {

                            // A negative comparison result shows a warning and returns before
                            // anything is shown or saved.
                            if (DateTimeUtils.compareStringDate(String.format("%04d-%02d-%02d",year,month + 1,day),"yyyy-MM-dd") < 0) {

                                showToast("R.string.date_warn");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                        // Month is shifted back to one-based and zero-padded, so 1985, 6, 4
                        // becomes "1985-07-04", the same pattern the parser above reads.
                        tvBorn.setText(String.format("%04d-%02d-%02d",year,month + 1,day));
                        if ( mFamilyBean != null ) mFamilyBean.setAge(String.format("%04d-%02d-%02d",year,month + 1,day));
                        // upMemberInfo sends the date from tvBorn's text, so the text must be set
                        // first.
                        upMemberInfo();



                    }});
                dpd.show();




            }
                break;
            // Opens the shop's address manager in HtmlActivity, passing the language, memberId and
            // login token in the query; rlAddress is hidden in onCreate, so this runs only if it
            // is made visible.
            case R.id.rl_address: {//收货地址
                String url = "https://shop.example/app/Personal/ads.html?";

                StringBuffer URL = new StringBuffer(url);

                URL.append("?");

                URL.append("language=" + Util.getCurrentLanguage(mContext));
                URL.append("&uid=");

                URL.append(memberId);
                URL.append("&token=");

                URL.append(ApplicationLoginInfo.getInstance().getToken());
                URL.append("&url=");
                URL.append("http://shop.example/mall/ads/index");

                Bundle bundle = new Bundle();

                bundle.putString("work_url", URL.toString());
                bundle.putString("work_title", mContext.getResources().getString(R.string.address_manager));

                Util.startActivity(mContext, HtmlActivity.class, bundle);
            }
            break;
            case R.id.rl_layout_sign: {//个人签名
                // Ignored until the profile has loaded; the current intro goes to the signature
                // screen under request code 40.
                if ( mFamilyBean == null ) break;
                sign = mFamilyBean.getIntro();
                Bundle bundle = new Bundle();
                bundle.putString("sign_content", sign);
                Util.startActivityForResult(this, SignActivity.class, bundle,  40);
            }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 40: {//个人签名

                    if ( intent != null ) {

                        String sign = intent.getStringExtra("sign");

                        if ( mFamilyBean != null ) {

                            mFamilyBean.setIntro(sign);

                        }
                        // The label is updated even when the bean is still null, but then
                        // upMemberInfo sends nothing.
                        tvUserCode.setText(sign);
                        upMemberInfo();
                    }
                }
                    break;
                case 100: {//用户昵称

                    // Returning here has the same effect as the break below, as no code follows
                    // the switch.
                    if ( intent == null || intent.getExtras() == null ) return;

                    String name = intent.getStringExtra("name");

                    if ( name != null && !TextUtils.isEmpty(name) ) {

                        etNickName.setText(name);

                        // The nickname shows at once, but it is saved only when the profile has
                        // loaded.
                        if ( mFamilyBean != null && name != null ) {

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
        super.upMemberInfo();
        // The saving toast shows even when mFamilyBean is null and nothing is sent.
        showToast(R.string.saving_infor);
        if (  mFamilyBean != null ) {
            // An empty string is sent when the bean has no head picture.
            String headPic = "";
            if (!TextUtils.isEmpty(mFamilyBean.getHeadPic())){

                headPic = mFamilyBean.getHeadPic();
            }

            // Name and birth date come from the views, not the bean; sex and habit codes go as
            // decimal strings; everything else comes from the bean. The reply arrives in update().
            mManager.updateMemberInfo(
                    mContext,
                    memberId,
                    headPic,
                    etNickName.getText().toString(),
                    "" + mFamilyBean.getSex(), "" + mFamilyBean.getHandHeldHabit(),
                    tvBorn.getText().toString(),
                    mFamilyBean.getCity(),
                    mFamilyBean.getIntro(),
                    null,
                    null,
                    this);
        }


    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // The spinner stops half a second after any reply, whether it succeeded or failed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipyRefreshLayout.setRefreshing(false);
            }
        }, 500);

        // Only result code 200 counts as success; null or other codes go to ErrorResponseUtil,
        // which also covers the case where the response is null.
        if (response != null && response.getResultCode() == 200) {
            if ( response instanceof  GetMemberInfoResponse) {
                GetMemberInfoResponse mGetMemberInfoResponse = (GetMemberInfoResponse) response;

                // A member-info reply refills the views and replaces mFamilyBean with the server
                // copy.
                initViewData(mGetMemberInfoResponse.getData());

            } else if ( response instanceof  UpdateMemberInfoResponse) {

                // A successful update only shows a toast; the views already hold the edited
                // values.
                showToast(R.string.save_information_success);
                UpdateMemberInfoResponse updateResponse =(UpdateMemberInfoResponse) response;

            }
        } else
            ErrorResponseUtil.showErrorMessage(mContext, response);

    }


    /**
     * 获取开始时间
     */
    @SuppressWarnings("static-access")
    void initDate() {

        // Sets year, month and day to the current date, month zero-based.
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
        // Sends the logged-in member's id and the viewed memberId; update() receives the result.
        mManager.getMemberInfo(
                mContext,
                ApplicationLoginInfo.getInstance().getMemberId(),
                memberId, this);
    }

    void initViewData(FamilyBean data) {
        // A null payload leaves the views and mFamilyBean unchanged.
        if ( data != null ) {
            this.mFamilyBean = data;

            tvCity.setText( data.getCity());
            // Code 0 shows female and any other value shows male.
            tvSex.setText(data.getSex() == 0 ? R.string.female : R.string.male);
            tvId.setText(data.getIdentityId());
            etNickName.setHint(R.string.none);
            etNickName.setText(data.getName());
            tvUserCode.setText(data.getIntro());
            tvBorn.setText(data.getAge());
            // Code 0 shows right hand and any other value shows left hand.
            tvHabit.setText(mFamilyBean.getHandHeldHabit() == 0 ? getString(R.string.r_hand) :
                    getString(R.string.l_hand));
            ImageLoader.getInstance().displayImage(data.getHeadPic(), userHead, Options.getListCirCleOptions());


        }
    }
    /**
     * Date picker dialog whose title follows the wheels as the user moves them.
     */
    public class CustomDataTimeDialog extends DatePickerDialog {

        Calendar mCalendar;
        public CustomDataTimeDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        public CustomDataTimeDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            // Title uses a one-based month, matching the title set when the dialog is built.
            setTitle(year + "-" + (month + 1) + "-" + day);
        }

    }

}
