/*
 * Lets the member pick one periodontal care method, one doctor and a start date, then submits that
 * choice. onCreate attaches adapters to two lists owned by the activity, and initIntentData reads
 * the care ID and requests the method and doctor lists. The response arrives in update, which
 * fills both lists and preselects the first doctor. Commit sends the selected method ID, date text
 * and doctor ID. A successful reply opens a confirmation dialog, and its button posts a
 * DentalCareSetEvent, opens an HTML page and closes the screen. Pressing back always asks for
 * confirmation before the screen closes.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.event.core.DentalCareSetEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.DentalFeedbackReminderBean;
import com.prilevio.tmkj.teeth.net.bean.GetDentalCareChildBean;
import com.prilevio.tmkj.teeth.net.bean.GetTreatmentOralConsultantBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.AddDentalCareMethodResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalCareChildListResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.CustomListView;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 牙周护理方式
 */
public class MineSetPeriodontalTreatmentActivity extends TitleBarActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra keys read by initIntentData. They are public static but not final, so any code
     * can reassign them.
     */
    public static String DENTALCARE_ID = "dentalCareId";
    public static String DOCTOR_ID = "doctorId";
    public static String CARE_METHOD_ID = "careMethodId";
    public static String PAGE_ID = "pageId";
    public static String BEAN = "deviceBean";
    @Bind(R.id.rb_base_method)
    RadioButton rbBaseMethod;
    @Bind(R.id.rb_surgery_method)
    RadioButton rbSurgeryMethod;
    @Bind(R.id.rg_choose_method)
    RadioGroup rgChooseMethod;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @Bind(R.id.tv_commit)
    RoundTextView tvCommit;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.lv_method)
    CustomListView lvMethod;
    @Bind(R.id.lv_doctor)
    CustomListView lvDoctor;
    @Bind(R.id.ll_doctor)
    LinearLayout llDoctor;
    TimePickerView pvTime;
    ColorDialog quitDialog;
    ColorDialog noSetDoctorDialog;
    ColorDialog setDialog;
    /**
     * These start as empty strings. Intent.getStringExtra returns null for an absent key, so after
     * initIntentData they can be null.
     */
    public String dentalCareId = "";
    public String doctorId = "";
    public String careMethodId = "";
    public String pageId = "";
    public String content = "";
    /**
     * Both adapters wrap these exact list objects. update fills the lists in place and calls
     * notifyDataSetChanged rather than creating new adapters.
     */
    List<GetTreatmentOralConsultantBean> dentalCareDoctorVoList = new ArrayList<>();
    private List<GetDentalCareChildBean.DentalCareChildListBean> mGetDentalCareChildBeanList = new ArrayList<>();
    /**
     * When the intent carries this parcelable, its values replace the individual ID extras.
     */
    DentalFeedbackReminderBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_periodontal_treatment);
        ButterKnife.bind(this);
        rgChooseMethod.setOnCheckedChangeListener(this);
        // The start date defaults to today in yyyy-MM-dd. The same pattern is used to parse it for
        // the picker and to send it on commit.
        tvStartTime.setText(DateTimeUtils.getTime("yyyy-MM-dd"));
        lvMethod.setAdapter(new CommonAdapter<GetDentalCareChildBean.DentalCareChildListBean>(mContext, R.layout.mine_periodontal_treatment_item, mGetDentalCareChildBeanList) {
            @Override
            public void convert(ViewHolder holder, GetDentalCareChildBean.DentalCareChildListBean item) {
                CheckBox cb = holder.getView(R.id.cb_treatment);
                cb.setChecked(item.isSelect());
                cb.setText(item.getName());
            }
        });
        // Single selection: every method is cleared before the tapped one is set, so getSelectId
        // finds at most one selected method.
        lvMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (GetDentalCareChildBean.DentalCareChildListBean bean : mGetDentalCareChildBeanList) {
                    bean.setSelect(false);
                }
                mGetDentalCareChildBeanList.get(position).setSelect(true);
                ((BaseAdapter) lvMethod.getAdapter()).notifyDataSetChanged();
            }
        });
        lvDoctor.setAdapter(new CommonAdapter<GetTreatmentOralConsultantBean>(this, R.layout.mine_doctor_treatment_list_item, dentalCareDoctorVoList) {
            @Override
            public void convert(ViewHolder holder, GetTreatmentOralConsultantBean getOralConsultantBean) {
                ImageView ivHeader = holder.getView(R.id.iv_user);
                mImageLoader.displayImage(getOralConsultantBean.getHeadPic(), ivHeader, Options.getListCirCleOptions());
                holder.setText(R.id.tv_name, getOralConsultantBean.getName());
                holder.setText(R.id.tv_hospital, getOralConsultantBean.getCompany());
                CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_treatment);
                checkBox.setChecked(getOralConsultantBean.isSelect());
            }
        });
        lvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps change the doctor selection only when two or more doctors are listed and
                // the tapped one is not already selected. Because update preselects the first
                // doctor, one doctor stays selected from then on.
                if (dentalCareDoctorVoList.size() > 1) {
                    if (!dentalCareDoctorVoList.get(position).isSelect()) {
                        for (GetTreatmentOralConsultantBean bean : dentalCareDoctorVoList) {
                            bean.setSelect(false);
                        }
                        dentalCareDoctorVoList.get(position).setSelect(true);
                        ((BaseAdapter) lvDoctor.getAdapter()).notifyDataSetChanged();
                    }
                }
            }
        });
        // The dialogs are created before the request starts, so update can fill and show them when
        // the reply arrives.
        initDialog();
        initIntentData();
    }

    private void initIntentData() {
        // With no extras, no request is made and both lists stay empty. Commit then fails the
        // selection check.
        if (getIntent().getExtras() != null) {
            dentalCareId = getIntent().getStringExtra(DENTALCARE_ID);
            doctorId = getIntent().getStringExtra(DOCTOR_ID);
            careMethodId = getIntent().getStringExtra(CARE_METHOD_ID);
            pageId = getIntent().getStringExtra(PAGE_ID);
            mBean = getIntent().getParcelableExtra(BEAN);
            if (mBean != null) {
                // The care ID is turned into a string by concatenation, because the bean's getter
                // result is used directly for the other three IDs but not for this one.
                dentalCareId = "" + mBean.getDentalCareId();
                careMethodId = mBean.getDentalMethodId();
                pageId = mBean.getPapersId();
                doctorId = mBean.getDoctorId();
            }
            // Passing this registers the activity as the callback, so the result comes back
            // through update.
            mManager.getDentalCareChildList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), dentalCareId, this);
        }
    }

    /**
     * Returns the ID of the first selected method, or an empty string when none is selected.
     * onClick uses the empty string to block submission.
     */
    private String getSelectId() {
        for (GetDentalCareChildBean.DentalCareChildListBean bean : mGetDentalCareChildBeanList) {
            if (bean.isSelect()) {
                return bean.getDentalCareChildId();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only result code 200 counts as success. Anything else, including a null response, goes
        // to the error branch.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetDentalCareChildListResponse) {
                GetDentalCareChildListResponse mGetDentalCareChildListResponse = (GetDentalCareChildListResponse) response;
                // addAll appends to the lists the adapters already hold, and the intro text is
                // shown above the method list.
                mGetDentalCareChildBeanList.addAll(mGetDentalCareChildListResponse.getData().getDentalCareChildList());
                tvContent.setText(mGetDentalCareChildListResponse.getData().getIntro());
                ((BaseAdapter) lvMethod.getAdapter()).notifyDataSetChanged();
                dentalCareDoctorVoList.addAll(mGetDentalCareChildListResponse.getData().getDentalCareDoctorVoList());
                // The first doctor is preselected, so selectDoctorId returns a doctor ID whenever
                // the server sent at least one doctor.
                if (dentalCareDoctorVoList.size() >= 1) {
                    dentalCareDoctorVoList.get(0).setSelect(true);
                }
                ((BaseAdapter) lvDoctor.getAdapter()).notifyDataSetChanged();
            } else if (response instanceof AddDentalCareMethodResponse) {
                AddDentalCareMethodResponse mAddDentalCareMethodResponse = (AddDentalCareMethodResponse) response;
                setMethodDialog(response.getMsg(), mAddDentalCareMethodResponse.getData().getPromptLinkTitle(), mAddDentalCareMethodResponse.getData().getPromptLink());
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
            // For this exact server message, a second dialog is shown after the error message. It
            // offers to open the doctor screen.
            if (response != null && TextUtils.equals(response.getMsg(), "没有口腔顾问")) {
                setNoDoctorDialog(response.getMsg());
            }
        }
        // Any add-method reply, success or failure, makes the commit button clickable again after
        // onClick disabled it.
        if (response instanceof AddDentalCareMethodResponse) {
            tvCommit.setClickable(true);
        }
    }

    @Override
    @OnClick({R.id.tv_commit, R.id.rl_start_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The selected method is looked up twice: once here to check it, and again when
                // building the request.
                if (getSelectId().isEmpty()) {
                    ToastManager.showShort(mContext, R.string.you_not_choose_dental_care);
                    return;
                } else {
                    MobclickAgent.onEvent(mContext, "Periodontal_Submi_Event");
                    // The button is disabled while the request is pending so a second submission
                    // cannot start. update re-enables it.
                    tvCommit.setClickable(false);
                    // selectDoctorId returns null when the doctor list is empty, and that null is
                    // passed to the request unchanged.
                    mManager.addDentalCareMethod(mContext, ApplicationLoginInfo.getInstance().getMemberId(), getSelectId(), dentalCareId, tvStartTime.getText().toString(), selectDoctorId(), this);
                }

                break;
            case R.id.rl_start_time: {
                try {
                    // A new picker is built on every tap. It opens at the date currently shown in
                    // the field, parsed with yyyy-MM-dd, and falls back to today when the field is
                    // empty.
                    pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                    pvTime.setTime(new Date());
                    pvTime.setCyclic(false);
                    pvTime.setCancelable(true);
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        pvTime.setTime(DateTimeUtils.ConverToDate(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                    } else {
                        pvTime.setTime(null);
                    }
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // A future date is not accepted. The field is reset to today and a
                            // toast is shown.
                            if (date.getTime() > new Date().getTime()) {
                                tvStartTime.setText(getTime(new Date()));
                                ToastManager.showShort(mContext, "选择的时间超过今天");
                            } else {
                                Calendar c = Calendar.getInstance();
                                c.setTime(date);
                                // The chosen date is moved forward one month and compared with
                                // now. A negative differTime result leaves the field unchanged and
                                // shows a toast; otherwise the chosen date is written.
                                c.add(Calendar.MONTH, 1);
                                if (DateTimeUtils.differTime(c.getTime(), new Date()) < 0) {
                                    ToastManager.showShort(mContext, "选择的时间不能在今天之前的超过一个月");
                                } else {
                                    tvStartTime.setText(getTime(date));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pvTime.show();
            }
            break;
        }
        // The parent's onClick runs after both cases. The early return for an empty method
        // selection skips it.
        super.onClick(view);
    }

    private String selectDoctorId() {
        for (GetTreatmentOralConsultantBean bean : dentalCareDoctorVoList) {
            if (bean.isSelect()) {
                return bean.getDoctorId();
            }
        }
        return null;
    }

    /**
     * Uses the same pattern as the start-date field. A new formatter is built on each call because
     * SimpleDateFormat is not safe to share across threads.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Only the negative button closes the screen. The positive button just dismisses the dialog
     * and keeps the user here.
     */
    public void quit() {
        quitDialog.setTitle(mContext.getString(R.string.exit_choose_set_periodontal));
        quitDialog.setAnimationEnable(false);
        quitDialog.setContentText(String.format(getString(R.string.exit_choose_set_periodontal_tip)));
        quitDialog.setNegativeListener(getString(R.string.quit), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).setPositiveListener(getString(R.string.click_error), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Back never closes the screen directly; it always goes through the quit dialog.
     */
    @Override
    public void onBackPressed() {
        quit();
    }

    /**
     * Each dialog is created once and reused. The methods that show them set the title, text and
     * listeners again every time.
     */
    private void initDialog() {
        quitDialog = new ColorDialog(mContext);
        noSetDoctorDialog = new ColorDialog(mContext);
        setDialog = new ColorDialog(mContext);
    }

    public void setNoDoctorDialog(String methodString) {
        // The cancel button only dismisses the dialog. The other button dismisses it and opens
        // MineDoctorActivity, and this screen stays open underneath.
        noSetDoctorDialog.setTitle(mContext.getString(R.string.no_set));
        noSetDoctorDialog.setAnimationEnable(false);
        noSetDoctorDialog.setContentText(getString(R.string.can_not_set_tip));
        noSetDoctorDialog.setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                noSetDoctorDialog.dismiss();
            }
        }).setPositiveListener(getString(R.string.invite_family_oral_consultant), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                noSetDoctorDialog.dismiss();
                Util.startActivity(mContext, MineDoctorActivity.class);
            }
        }).show();
    }

    private String getMatcherString(String s) {
        String result = "";
        Pattern p = Pattern.compile("\\《.*?\\》}");
        Matcher m = p.matcher(s);
        if (m.find()) {
            result = m.group();
        }
        return result;
    }

    /**
     * Shown after a successful submission. The server message is followed by a prompt naming the
     * linked page title.
     */
    public void setMethodDialog(String text, final String title, final String url) {
        setDialog.setTitle(mContext.getString(R.string.set_success));
        setDialog.setAnimationEnable(false);
        setDialog.setContentText(text + String.format("下面请阅读《%s》", title));
        // The dialog cannot be cancelled, so the user must press the positive button. That button
        // always posts the event, opens the page and finishes.
        setDialog.setCancelable(false);
        setDialog.setPositiveListener(getString(R.string.ok_yes), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                setDialog.dismiss();
                // Other screens learn that this care ID now has a method set. The event is posted
                // before the page opens and this activity finishes.
                EventBus.getDefault().post(new DentalCareSetEvent(dentalCareId));
                Bundle b = new Bundle();
                // HtmlActivity receives the link and title from the add-method response under
                // these two keys.
                b.putString("work_url", url);
                b.putString("work_title", title);
                Util.startActivity(mContext, HtmlActivity.class, b);
                finish();
            }
        }).show();
    }

    /**
     * The radio buttons only record analytics events. Their state is not read when the choice is
     * submitted.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_base_method:
                MobclickAgent.onEvent(mContext, "Periodontal_Basic_Event");
                break;
            case R.id.rb_surgery_method:
                MobclickAgent.onEvent(mContext, "Periodontal_Surgical_Event");
                break;
        }
    }
}
