/*
 * Lets a patient rate a doctor after a consultation and submit that rating. On creation it reads
 * the consultation id and doctor id from the intent and asks the shared manager for the doctor's
 * details. update receives both that reply and the later submit reply, telling them apart by
 * response type. The submit button stays unclickable until the user touches the star bar, which
 * also keeps the rating at one star or more. A successful submit posts a refresh event for the
 * consultation list and closes the screen, while a "doctor stopped" error shows a blocking dialog
 * that closes it.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.config.ConsultStateEnum;
import com.prilevio.tmkj.teeth.event.core.RefreshConsultListEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.AddEvaluationResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDoctorDetailsResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import de.greenrobot.event.EventBus;

public class DoctorEvaluationActivity extends TitleBarActivity {
    public static final String ASK_ID = "msgId";
    public static final String DOCTOR_ID = "doctorId";
    /**
     * Both ids stay empty strings when the intent has no extras, and they are sent unchanged with
     * the evaluation request.
     */
    public String askId = "";
    public String doctorId = "";
    @Bind(R.id.iv_tail)
    ImageView ivHeader;
    @Bind(R.id.rb)
    FlexibleRatingBar rb;
    @Bind(R.id.tv_star)
    RoundTextView tvStar;
    @Bind(R.id.tv_evaluation)
    TextView tvEvaluation;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.ll_label)
    LinearLayout llLabel;
    @Bind(R.id.rb_star)
    FlexibleRatingBar rbStar;
    @Bind(R.id.tv_commit)
    RoundTextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_doctor_evaluation);
        ButterKnife.bind(this);
        // The activity itself handles the click, and onClick below sends the rating; it is made
        // unclickable straight away so nothing can be submitted before a star is chosen.
        tvCommit.setOnClickListener(this);
        tvCommit.setClickable(false);
        // The detail request is sent after the views are bound, because the reply is drawn into
        // them in initViewData.
        initIntentData();

        rbStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating below one is raised to one, so a user dragging to 0 stars gets 1 star
                // and the value sent is never 0.
                if (rating < 1) {
                    ratingBar.setRating(Math.max(rating, 1));
                }
                // Any rating change enables submit and recolours the button, and nothing here
                // turns it off again.
                tvCommit.setClickable(true);
                tvCommit.getDelegate().setBackgroundColor(getResources().getColor(R.color.c4));
            }
        });
    }


    /**
     * 取出intent里面的数据
     */
    private void initIntentData() {
        // With no extras no detail request is made, so the card stays empty and both ids remain
        // "".
        if (getIntent().getExtras() != null) {
            askId = getIntent().getStringExtra(ASK_ID);
            doctorId = getIntent().getStringExtra(DOCTOR_ID);
            mManager.getDoctorDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(), doctorId, this);
        }
    }


    @Override
    public void update(Observable observable, BaseResponse response) {
        // Only result code 200 counts as success; any other code, or a null response, goes to the
        // error branch.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof AddEvaluationResponse) {
                AddEvaluationResponse addEvaluationResponse = (AddEvaluationResponse) response;
                ToastManager.showShort(mContext, response.getMsg());
                // The list is told this consultation is now in STATE_9, so it can update that item
                // without waiting for a reload.
                EventBus.getDefault().post(new RefreshConsultListEvent(askId, ConsultStateEnum.STATE_9.getCode()));
                finish();
            } else if (response instanceof GetDoctorDetailsResponse) {
                GetDoctorDetailsResponse mGetDoctorDetailsResponse = (GetDoctorDetailsResponse) response;
                initViewData(mGetDoctorDetailsResponse.getData());
            }

        } else {
            // The error is always shown first, and the stop dialog is added only when the message
            // text exactly matches the server's stopped-service text.
            ErrorResponseUtil.showErrorMessage(mContext, response);
            if (response != null && TextUtils.equals(response.getMsg(), "该医生已停止服务")) {
                doctorStop();
            }
        }
    }


    //提示医生停止服务
    private void doctorStop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("停止服务");
        builder.setMessage(R.string.doctor_stop);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        // The dialog cannot be cancelled or dismissed by an outside touch, so the positive button
        // is the only way out, and it also finishes the activity.
        builder.setCancelable(false);

        Dialog sdDialog = builder.create();
        sdDialog.setCanceledOnTouchOutside(false);
        sdDialog.show();
    }

    //设置数据
    private void initViewData(GetOralConsultantBean mBean) {
        // doctorType 1 hides the position line and shows the clinic in the department line,
        // labelled with the clinic string and a colon. Any other type shows the office and title
        // instead.
        tvName.setText(mBean.getName());
        rb.setRating(mBean.getLevelPoints());
        //如果是私人诊所
        tvPosition.setVisibility(mBean.getDoctorType() == 1 ? View.GONE : View.VISIBLE);
        //...判断 诊所类型
        if (mBean.getDoctorType() == 1) {
            tvDepartment.setText(mContext.getResources().getString(R.string.clinic_detail) + ":" + mBean.getClinic());
        } else {
            tvDepartment.setText(mBean.getOffices());
            tvPosition.setText(mBean.getTitle());
        }
        tvHospital.setText(mBean.getCompany());
        // The empty-string prefix turns the level points into text for the badge beside the rating
        // bar.
        tvStar.setText("" + mBean.getLevelPoints());
        rb.setRating(mBean.getLevelPoints());

        // The evaluation count is placed into the doctor_evaluation_count format string.
        tvEvaluation.setText(String.format(getString(R.string.doctor_evaluation_count), mBean.getEvaluationCount()));

        // The head picture is loaded with circle options using colour c4 and the value 2.
        mImageLoader.displayImage(mBean.getHeadPic(), ivHeader, Options.getListCirCleOptions(mContext.getResources().getColor
                (R.color.c4), 2));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_commit:
                // The star rating is cast to int before sending, so a rating of 3.5 is sent as 3;
                // askId ties the evaluation to the consultation.
                mManager.addEvaluation(mContext, ApplicationLoginInfo.getInstance().getMemberId(), doctorId, (int) rbStar
                        .getRating(), askId, this);
                break;
        }
    }
}
