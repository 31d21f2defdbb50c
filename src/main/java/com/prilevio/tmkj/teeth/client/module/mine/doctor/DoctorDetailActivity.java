/*
 * Shows one doctor's profile and lets the member invite or remove that doctor as their consultant,
 * or open a consultation screen. Data comes either as a parcelled bean in the launch intent or,
 * when only an id is passed, from a details request whose answer arrives in update. Both routes
 * end in initViewData, which fills the views and feeds the certificate grid. Invite and remove
 * send a request whose callback swaps the visible button pair and posts a RemoveDoctorEvent, and
 * consult opens another activity; all three read mConsultantBean and doctorId. Tapping a
 * certificate opens a full-screen pager fragment.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.event.core.RemoveDoctorEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ExchangeOralConsultantResponse;
import com.prilevio.tmkj.teeth.net.response.GetDoctorDetailsResponse;
import com.prilevio.tmkj.teeth.net.response.RemoveOralConsultantResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.CustomGridView;
import com.prilevio.tmkj.teeth.widget.DoctorDialog;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoctorDetailActivity extends TitleBarActivity implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Intent extra keys: the id alone triggers a network load, while a bean under
     * DOCTOR_DETAIL_DATA_BEAN is rendered directly and wins when both are present.
     */
    public static final String DOCTOR_ID = "doctorId";
    public static final String DOCTOR_DETAIL_DATA_BEAN = "doctor_data_bean";
    @Bind(R.id.iv_user_head)
    ImageView ivUserHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rb)
    FlexibleRatingBar rb;
    @Bind(R.id.tv_star)
    RoundTextView tvStar;
    @Bind(R.id.tv_evaluation)
    TextView tvEvaluation;
    @Bind(R.id.ll_star)
    LinearLayout llStar;
    @Bind(R.id.tv_invited_to_become_oral_consultant)
    ImageView tvInvitedToBecomeOralConsultant;
    @Bind(R.id.tv_to_consult)
    ImageView tvToConsult;
    @Bind(R.id.llBtnGroup)
    LinearLayout llBtnGroup;
    @Bind(R.id.tv_job_title)
    TextView tvJobTitle;
    @Bind(R.id.rl_job_title)
    RelativeLayout rlJobTitle;
    @Bind(R.id.tv_show_department)
    TextView tvShowDepartment;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.rl_department)
    RelativeLayout rlDepartment;
    @Bind(R.id.tv_record_of_formal_schooling)
    TextView tvRecordOfFormalSchooling;
    @Bind(R.id.rl_schooling)
    RelativeLayout rlSchooling;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.rl_unit)
    RelativeLayout rlUnit;
    @Bind(R.id.tv_good_at_field_empty)
    TextView tvGoodAtFieldEmpty;
    @Bind(R.id.ll_good_at_field)
    LinearLayout llGoodAtField;
    @Bind(R.id.tv_in_a_word_the_evaluation)
    TextView tvInAWordTheEvaluation;
    @Bind(R.id.tv_show_clinic)
    TextView tvShowClinic;
    @Bind(R.id.tv_clinic)
    TextView tvClinic;
    @Bind(R.id.tv_honorary_certificate_empty)
    TextView tvHonoraryCertificateEmpty;
    @Bind(R.id.gv_doctor_photos)
    CustomGridView gvDoctorPhotos;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Certificate image URLs, refilled by initViewData and read by the tap handler, so their order
     * is the order of the pager pages.
     */
    private List<String> mPhotoString = new ArrayList<>();
    ImageAdapter mImageAdapter;
    /**
     * Starts empty so no details request is sent without an id; it is replaced by the bean's id
     * when a bean is supplied.
     */
    private String doctorId = "";
    /**
     * Null until data arrives from the intent or the details response; haveDoctor and removeDoctor
     * do nothing while it is null.
     */
    private GetOralConsultantBean mConsultantBean;
    /**
     * Shared by getDoctor and removeDoctor, so opening one replaces the reference to the other's
     * dialog.
     */
    DoctorDialog dialog;
    ColorDialog dialogHaveDoctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
        setContentView(R.layout.mine_doctor_information);
        ButterKnife.bind(this);
        // ivBack, tvTitle and tvFunction are inherited title-bar views; here the back icon is
        // tinted white and the title is hidden.
        ivBack.setColorFilter(Color.WHITE);
        //顶部显示
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
        tvTitle.setVisibility(View.GONE);
        // The activity handles these clicks in onClick, dispatching on the view id.
        tvInvitedToBecomeOralConsultant.setOnClickListener(this);
        // The adapter is created over the still-empty list; initViewData later fills that list and
        // calls notifyDataSetChanged.
        mImageAdapter = new ImageAdapter(mContext, mPhotoString);
        gvDoctorPhotos.setAdapter(mImageAdapter);
        // The function button is labelled for removal, and handlerDoctorLogic decides whether it
        // is visible.
        tvFunction.setText(R.string.remove_doctor);
        tvToConsult.setOnClickListener(this);
        gvDoctorPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each certificate URL serves as both thumbnail and full image; for example, three
                // URLs yield three beans, and tapping position 1 opens the pager on the second.
                List<ImageDetailThumbnailBean> mThumbnailBeans = new ArrayList<>();
                for (String bean : mPhotoString) {
                    ImageDetailThumbnailBean thumbnailBean = new ImageDetailThumbnailBean();
                    thumbnailBean.setImageThumbnail(bean);
                    thumbnailBean.setImageUrl(bean);
                    mThumbnailBeans.add(thumbnailBean);
                }
                openImageDetail(mThumbnailBeans, position);
            }
        });
        // Runs last, after the adapter and listeners exist, since initViewData may fill them at
        // once when a bean was passed in.
        initData();
    }

    /**
     * Left empty so the base implementation of the status-bar setup does not run for this screen.
     */
    @Override
    protected void setStatusBar() {

    }

    /**
     * Resolves the system navigation_bar_height dimension by name and returns it in pixels,
     * logging the value.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        Log.i("Android", "Navi height:" + height);
        return height;
    }

    /**
     * Overlays the pager on the whole content area and records the transaction on the back stack,
     * so Back or a click on the pager, which calls popBackStack, removes it and returns to the
     * profile.
     */
    void openImageDetail(List<ImageDetailThumbnailBean> mImages, int position) {
        ImagePagerFragment fragment = ImagePagerFragment.getInstance(mImages, position);
        fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().popBackStack();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "ViewPagerFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * With no extras at all, nothing is loaded and the views keep their layout defaults. A
     * parcelled bean is shown without any request. Otherwise a non-empty id starts
     * getDoctorDetails with this activity as observer, so the result comes back through update.
     */
    private void initData() {
        if (getIntent().getExtras() != null) {
            doctorId = getIntent().getStringExtra(DOCTOR_ID);
            mConsultantBean = getIntent().getParcelableExtra(DOCTOR_DETAIL_DATA_BEAN);

            if (mConsultantBean != null) {
                doctorId = mConsultantBean.getDoctorId();
                initViewData(mConsultantBean);
            } else {
                if (!TextUtils.isEmpty(doctorId)) {
                    mManager.getDoctorDetails(mContext, ApplicationLoginInfo.getInstance()
                            .getMemberId(), doctorId, this);
                }
            }
        }
    }

    @Override
    public boolean isNeedAddToStack() {
        return true;
    }

    /**
     * Handles the details request sent by initData; the invite and remove requests use their own
     * observers. A null response or a result code other than 200 shows the error, and when the
     * message equals the server's stopped-service text, doctorStop closes the page.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetDoctorDetailsResponse) {
                GetDoctorDetailsResponse mGetDoctorDetailsResponse = (GetDoctorDetailsResponse) response;
                // Stored before rendering so the later button actions can read it.
                mConsultantBean = mGetDoctorDetailsResponse.getData();
                initViewData(mGetDoctorDetailsResponse.getData());
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
            if (response != null && TextUtils.equals(response.getMsg(), "该医生已停止服务")) {
                doctorStop();
            }

        }
    }

    /**
     * Back and outside touches cannot dismiss this dialog, so its single button, which also
     * finishes the activity, is the only way out.
     */
    private void doctorStop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("停止服务");
        builder.setMessage(R.string.doctor_stop);
        builder.setPositiveButton(R.string.sure,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.setCancelable(false);
        Dialog sdDialog = builder.create();
        sdDialog.setCanceledOnTouchOutside(false);
        sdDialog.show();
    }

    /**
     * Fills the page from one bean. doctorType 1 hides the job-title row and shows clinic, clinic
     * intro and education; any other value hides the schooling row and shows offices, title and
     * clinic intro. A missing clinic intro or one-line comment is replaced by a grey placeholder,
     * and the button pair is set last from isExchange.
     */
    private void initViewData(GetOralConsultantBean mBean) {
        llBtnGroup.setVisibility(View.VISIBLE);
        tvName.setText(mBean.getName());
        rb.setRating(mBean.getLevelPoints());
        tvEvaluation.setText(String.format(mContext.getResources().getString(R.string.doctor_evaluation_count), mBean.getEvaluationCount()));
        // doctorType 1 also switches the two section headings to their clinic wording.
        tvShowDepartment.setText(mBean.getDoctorType() == 1 ? R.string.clinic_detail : R.string.department);
        tvShowClinic.setText(mBean.getDoctorType() == 1 ? R.string.clinic : R.string.office);
        // Concatenation with an empty string turns the numeric score into display text.
        tvStar.setText("" + mBean.getLevelPoints());
        rb.setRating(mBean.getLevelPoints());
        tvUnit.setText(mBean.getCompany());
        tvEvaluation.setText(String.format(getString(R.string.doctor_evaluation_count), mBean.getEvaluationCount()));
        tvInAWordTheEvaluation.setText(mBean.getWordComments());
        // The empty hints are only ever made visible here, never hidden, so a later render with
        // labels or photos still shows them.
        if (TextUtils.isEmpty(mBean.getLabel())) {
            tvGoodAtFieldEmpty.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mBean.getCertPic())) {
            tvHonoraryCertificateEmpty.setVisibility(View.VISIBLE);
        }
        // Labels arrive as one comma-separated string: "a,b,c" becomes three entries and "a" a
        // single one, while an empty label leaves the array null so initLabelLayout keeps the
        // current children.
        String labelArrayString[] = null;
        if (!TextUtils.isEmpty(mBean.getLabel()) && mBean.getLabel().indexOf(",") != -1) {
            labelArrayString = mBean.getLabel().split(",");
        } else if (!TextUtils.isEmpty(mBean.getLabel())) {
            labelArrayString = new String[]{mBean.getLabel()};
        }
        if (mBean.getDoctorType() == 1) {
            rlJobTitle.setVisibility(View.GONE);
            tvDepartment.setText(mBean.getClinic());
            tvClinic.setText(mBean.getClinicIntro());
            tvRecordOfFormalSchooling.setText(mBean.getEducation());
        } else {
            rlSchooling.setVisibility(View.GONE);
            tvDepartment.setText(mBean.getOffices());
            tvJobTitle.setText(mBean.getTitle());
            tvClinic.setText(mBean.getClinicIntro());
        }

        // Runs after both branches so it overrides whatever they wrote to tvClinic; the
        // placeholder string depends on doctorType.
        if (TextUtils.isEmpty(mBean.getClinicIntro())) {
            tvClinic.setTextColor(getResources().getColor(R.color.c58));
            tvClinic.setText(mBean.getDoctorType() == 1 ? R.string.no_department_intro : R.string.no_clinic_intro);
        }

        if (TextUtils.isEmpty(mBean.getWordComments())) {
            tvInAWordTheEvaluation.setText(R.string.no_word);
            tvInAWordTheEvaluation.setTextColor(getResources().getColor(R.color.c58));
        }
        initLabelLayout(llGoodAtField, labelArrayString);
        // The avatar is loaded through the inherited image loader with options built from colour
        // c4 and the value 2.
        mImageLoader.displayImage(mBean.getHeadPic(), ivUserHead, Options.getListCirCleOptions(mContext.getResources().getColor(R.color.c4), 2));

        // Uses the same comma splitting as the labels, so "u1,u2" puts two URLs in mPhotoString.
        // Clearing first makes a repeat render replace the photos, while an empty certPic leaves
        // the previous list untouched.
        if (!TextUtils.isEmpty(mBean.getCertPic()) && mBean.getCertPic().indexOf(",") != -1) {
            String photoString[] = mBean.getCertPic().split(",");
            mPhotoString.clear();
            mPhotoString.addAll(Arrays.asList(photoString));
            mImageAdapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(mBean.getCertPic())) {
            String photoString[] = new String[]{mBean.getCertPic()};
            mPhotoString.clear();
            mPhotoString.addAll(Arrays.asList(photoString));
            mImageAdapter.notifyDataSetChanged();
        }
        // Service status 9 disables the consult button, and onClick checks the same value again.
        tvToConsult.setEnabled(!(mBean.getServiceStatus() == 9));
        // isExchange 1 shows the remove button; any other value shows the invite button.
        handlerDoctorLogic(mBean.getIsExchange() == 1);
    }


    //tagLayout
    private void initLabelLayout(LinearLayout parentView, String[] labelArrayString) {
        // A null or empty array leaves the container untouched. Otherwise its children are
        // replaced by one label view per entry, each added with a shared LayoutParams that carries
        // 3dp margins on both sides.
        if (labelArrayString != null && labelArrayString.length > 0) {
            parentView.removeAllViews();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
            lp.rightMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
            for (int i = 0; i < labelArrayString.length; i++) {
                parentView.addView(createLabelView(labelArrayString[i], i),
                        lp);
            }
        }
    }

    /**
     * Inflates one label from item_tv_detail_label without a parent, so the caller's addView
     * supplies its layout params, then sets colour c44 and the given text.
     */
    private View createLabelView(String recordBean, int childPosition) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_tv_detail_label, null);
        TextView tv_doctor_label = (TextView) view
                .findViewById(R.id.tv_detail_label);
        tv_doctor_label.setTextColor(getResources().getColor(R.color.c44));
        tv_doctor_label.setText(recordBean);
        return view;
    }

    /**
     * Keeps the two actions mutually exclusive: the remove button shows when true, and the invite
     * button shows when false.
     */
    private void handlerDoctorLogic(boolean isExchange) {
        //切换左右按钮
        tvFunction.setVisibility(isExchange ? View.VISIBLE : View.GONE);
        tvInvitedToBecomeOralConsultant.setVisibility(isExchange ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs the base implementation, then opens the removal confirmation.
     */
    @Override
    public void setTvFunction() {
        super.setTvFunction();
        removeDoctor();
    }

    /**
     * Builds a confirmation whose positive button only dismisses and whose negative button sends
     * exchangeOralConsultant; the doctor's name fills both placeholders of have_doctor_tip.
     */
    public void haveDoctor() {
        if (mConsultantBean != null) {
            dialogHaveDoctor = new ColorDialog(mContext);
            dialogHaveDoctor.setTitle(mContext.getString(R.string.have_doctor));
            dialogHaveDoctor.setAnimationEnable(false);
            dialogHaveDoctor.setContentText(String.format(getString(R.string.have_doctor_tip), mConsultantBean.getName(), mConsultantBean.getName()));
            dialogHaveDoctor.setPositiveListener(getString(R.string.i_guess), new ColorDialog.OnPositiveListener() {

                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();

                }
            }).setNegativeListener(getString(R.string.confirm_have), new ColorDialog.OnNegativeListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                    mManager.exchangeOralConsultant(mContext, ApplicationLoginInfo.getInstance().getMemberId(), doctorId, new Observer() {
                        @Override
                        public void update(Observable o, BaseResponse response) throws Exception {
                            // On success the buttons switch to the remove state, a
                            // RemoveDoctorEvent carrying 1 is posted on the default EventBus
                            // (removal posts 0), and getDoctor offers to start a consultation.
                            if (null != response && response.getResultCode() == 200) {
                                if (response instanceof ExchangeOralConsultantResponse) {
                                    ToastManager.showShort(mContext, response.getMsg());
                                    handlerDoctorLogic(true);
                                    EventBus.getDefault().post(new RemoveDoctorEvent(1));
                                    getDoctor();
                                }
                            } else {
                                ErrorResponseUtil.showErrorMessage(mContext, response);
                            }
                        }
                    });

                }
            }).show();

        }
    }

    /**
     * Reads mConsultantBean without a null check; its only caller here runs after haveDoctor has
     * already checked it.
     */
    void getDoctor() {
        dialog = new DoctorDialog(mContext);
        dialog.setPxVisible(true);
        dialog.setContentText(getString(R.string.doctor_consulting_tip));
        dialog.setNameText(mConsultantBean.getName());
        dialog.setHeadUri(mConsultantBean.getHeadPic());
        dialog.setAnimationEnable(false);
        dialog.setTitle(mContext.getResources().getString(R.string.update_fw_tip));
        dialog.setNegativeListener(mContext.getResources().getString(R.string.doctor_consulting_cancel), new DoctorDialog.OnNegativeListener() {
            @Override
            public void onClick(DoctorDialog dialog) {
                dialog.dismiss();
            }
        }).setPositiveListener(mContext.getResources().getString(R.string.doctor_consulting_go), new DoctorDialog.OnPositiveListener() {
            @Override
            public void onClick(DoctorDialog dialog) {
                // Passes the same doctorId and msgId extras as the consult button's compose path.
                Bundle b = new Bundle();
                b.putString("doctorId", doctorId);
                b.putString("msgId", mConsultantBean.getMsgId() + "");
                Util.startActivity(mContext, MomentAddActivity.class, b);
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Mirrors haveDoctor: confirming sends removeOralConsultant, and success restores the invite
     * button and posts a RemoveDoctorEvent carrying 0.
     */
    void removeDoctor() {
        if (mConsultantBean != null) {
            dialog = new DoctorDialog(mContext);
            dialog.setContentText(getString(R.string.doctor_remove_tip));
            dialog.setNameText(mConsultantBean.getName());
            dialog.setPxVisible(false);
            dialog.setHeadUri(mConsultantBean.getHeadPic());
            dialog.setAnimationEnable(false);
            dialog.setTitle(mContext.getResources().getString(R.string.update_fw_tip));
            dialog.setPositiveListener(mContext.getResources().getString(R.string.doctor_remove_delete), new DoctorDialog.OnPositiveListener() {

                @Override
                public void onClick(DoctorDialog dialog) {
                    dialog.dismiss();
                    mManager.removeOralConsultant(mContext, ApplicationLoginInfo.getInstance().getMemberId(), doctorId, new Observer() {
                        @Override
                        public void update(Observable o, BaseResponse response) throws Exception {
                            if (null != response && response.getResultCode() == 200) {
                                if (response instanceof RemoveOralConsultantResponse) {
                                    ToastManager.showShort(mContext, response.getMsg());
                                    handlerDoctorLogic(false);
                                    EventBus.getDefault().post(new RemoveDoctorEvent(0));
                                }
                            } else {
                                ErrorResponseUtil.showErrorMessage(mContext, response);
                            }
                        }
                    });
                }
            }).setNegativeListener(mContext.getResources().getString(R.string.doctor_remove_cancel), new DoctorDialog.OnNegativeListener() {
                @Override
                public void onClick(DoctorDialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Base handling runs first, then the two action views are dispatched by id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_invited_to_become_oral_consultant:
                haveDoctor();
                break;
            case R.id.tv_to_consult:
                // Repeats the status 9 check made when the button was enabled, showing a toast
                // instead of opening a screen.
                if (mConsultantBean.getServiceStatus() == 9) {
                    ToastManager.showShort(mContext, R.string.doctor_stop_service_tip);
                    return;
                }
                Bundle b = new Bundle();
                b.putString("doctorId", doctorId);
                b.putString("msgId", mConsultantBean.getMsgId() + "");
                // isAdvisory 1 opens the question detail screen, and any other value opens
                // MomentAddActivity; both receive doctorId and msgId as strings.
                if (mConsultantBean.getIsAdvisory() == 1) {
                    Util.startActivity(mContext, DoctorQuestionDetailActivity.class, b);
                } else {
                    Util.startActivity(mContext, MomentAddActivity.class, b);
                }
                break;
        }
    }

    /**
     * Required by OnRefreshListener; no refresh action is taken.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

    }


}
