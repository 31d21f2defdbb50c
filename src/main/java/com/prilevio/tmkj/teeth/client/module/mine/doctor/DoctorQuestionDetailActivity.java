/*
 * Shows a single consultation with a doctor: the doctor's avatar, name and hospital, the message
 * list, the current state, and the action buttons that fit that state. The consultation id comes
 * from the launching intent. Its details are requested on every resume and again on a new intent,
 * and they arrive in update, which fills the list and calls handlerState to pick the visible
 * views. The click handler either opens the evaluation screen, marks the question solved through a
 * second request, or opens the follow-up question screen.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.application.AppManager;
import com.prilevio.tmkj.teeth.config.ConsultStateEnum;
import com.prilevio.tmkj.teeth.event.core.RefreshConsultListEvent;
import com.prilevio.tmkj.teeth.net.bean.AdvisoryDetailsBean;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.AdvisorySolvedResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetAdvisoryDetailsResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DoctorQuestionDetailActivity extends TitleBarActivity {
    public static final String DOCTOR_ID = "doctorId";
    public static final String ASK_ID = "msgId";
    /**
     * Adapter over msgVoList; the list is refilled in place, so the adapter must keep the same
     * instance.
     */
    QuestionAdapter mQuestionAdapter;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.lv_question)
    ListView lvQuestion;
    @Bind(R.id.llBtnGroup)
    LinearLayout llBtnGroup;
    @Bind(R.id.tv_ask_again)
    TextView tvAskAgain;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.cv_time)
    CountdownView cvTime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_resolved)
    TextView tvResolved;
    /**
     * Starts as an empty string and is replaced by the intent extra, which can be null when the
     * extra is absent.
     */
    private String doctorId = "";
    private String askId;

    /**
     * Owned by this activity and shared with mQuestionAdapter; initViewData clears and refills it
     * on each detail response.
     */
    private List<AdvisoryDetailsBean.MsgVoListBean> msgVoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_doctor_question);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Created before the list view gets it and after binding, because ButterKnife.bind must
        // fill lvQuestion and the buttons first.
        mQuestionAdapter = new QuestionAdapter(mContext,msgVoList);
        // The activity itself is the listener for all three buttons, and onClick tells them apart
        // by view id.
        tvAskAgain.setOnClickListener(this);
        tvResolved.setOnClickListener(this);
        tvEvaluate.setOnClickListener(this);
        lvQuestion.setAdapter(mQuestionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so coming back from another screen reloads the
        // details and the state buttons.
        initIntentData();
    }

    private void initIntentData() {
        if (getIntent().getExtras() != null) {
            doctorId = getIntent().getStringExtra(DOCTOR_ID);
            askId =getIntent().getStringExtra(ASK_ID);
            // The response comes back through update, because this activity is passed as the
            // observer.
            mManager.getAdvisoryDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(),askId, this);
            if(getIntent().getStringArrayExtra("noticeTypeCode")!=null){

            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so the next onResume re-reads this consultation
        // and requests its details again.
        setIntent(intent);
        if (intent.getExtras() != null) {
            doctorId = intent.getStringExtra(DOCTOR_ID);
            askId = intent.getStringExtra(ASK_ID);

            mManager.getAdvisoryDetails(mContext, ApplicationLoginInfo.getInstance().getMemberId(),askId, this);
        }
    }


    @Override
    public void update(Observable o, BaseResponse response) {

        // A null response or any result code other than 200 goes to the error message; a 200
        // response of another type is ignored.
        if (response != null&&response.getResultCode()==200) {
            if (response instanceof GetAdvisoryDetailsResponse) {
                GetAdvisoryDetailsResponse mGetAdvisoryDetailsResponse = (GetAdvisoryDetailsResponse) response;
                initViewData(mGetAdvisoryDetailsResponse.getData(),response.getHttpTime());
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }
    @Override
    public void finish() {
        // Closing this screen also closes an open DoctorDetailActivity, so the user does not land
        // back on the doctor's page.
        if(AppManager.getAppManager().isHadActivity(DoctorDetailActivity.class)){
            AppManager.getAppManager().finishActivity(DoctorDetailActivity.class);
        }
        super.finish();
    }
    private void initViewData(AdvisoryDetailsBean data,long postTime) {
        // Clearing before adding keeps a second response from appending the same messages twice.
        msgVoList.clear();
        msgVoList.addAll(data.getMsgVoList());
        mQuestionAdapter.notifyDataSetChanged();
        mImageLoader.displayImage(data.getHeadPic(),ivUser,Options.getListCirCleOptions());
        tvName.setText(data.getDoctorName());
        tvHospital.setText(data.getCompany());
        // The response time is passed on so that the countdown in state 0 is measured against the
        // time the response reports.
        handlerState(data.getStatus(),data,postTime);
    }

    /**
     * 处理状态
     */
    void handlerState(int state, AdvisoryDetailsBean data,long postTime) {
        // These defaults are set before the switch because the cases hide only some views, and a
        // redraw after the state changes must not keep the visibility left by an earlier state.
        llBtnGroup.setVisibility(View.VISIBLE);
        tvState.setTextColor(getResources().getColor(R.color.c4));
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(ConsultStateEnum.getName(state, Util.getCurrentLanguage(mContext)));
        tvTime.setVisibility(View.VISIBLE);
        cvTime.setVisibility(View.GONE);
        tvTime.setText(""+data.getDateTime());
        switch (state) {
            //倒计时
            case 0:
                tvResolved.setVisibility(View.GONE);
                tvAskAgain.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                llBtnGroup.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                cvTime.setVisibility(View.VISIBLE);
                tvState.setText(R.string.question_leave_time);
                tvState.setTextColor(Color.parseColor("#ff3b30"));
                // The deadline is in seconds and is turned into milliseconds before the response
                // time is taken away; for example a time of 1000 gives 1,000,000, and a postTime
                // of 400,000 starts a countdown of 600,000.
                long time=data.getTime()*1000L;
                cvTime.start(time-postTime);
                break;
            case 7:
            	// Same layout as state 9, except the state text is grey.
            	tvState.setTextColor(getResources().getColor(R.color.text_grey));
            	tvResolved.setVisibility(View.GONE);
            	tvAskAgain.setVisibility(View.GONE);
            	tvEvaluate.setVisibility(View.GONE);
            	llBtnGroup.setVisibility(View.GONE);
            	break;
            case 9:
            	tvResolved.setVisibility(View.GONE);
            	tvAskAgain.setVisibility(View.GONE);
            	tvEvaluate.setVisibility(View.GONE);
                llBtnGroup.setVisibility(View.GONE);
            	break;
            case 1:
            	// Only the evaluation button stays visible.
            	tvState.setTextColor(getResources().getColor(R.color.c4));
            	tvResolved.setVisibility(View.GONE);
            	tvAskAgain.setVisibility(View.GONE);
            	tvEvaluate.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvResolved.setVisibility(View.VISIBLE);
                tvAskAgain.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                // Follow-up questions are offered here only when the response allows it with the
                // value 1.
                if(data.getIsCanChildMsg()==1)
                    tvAskAgain.setVisibility(View.VISIBLE);
                break;
            case 3:
            	// Both the solved and the follow-up buttons are offered without any extra
            	// condition.
            	tvState.setTextColor(getResources().getColor(R.color.c4));
            	tvResolved.setVisibility(View.VISIBLE);
            	tvAskAgain.setVisibility(View.VISIBLE);
            	tvEvaluate.setVisibility(View.GONE);
            	break;
            default:
            	// Any state not listed hides the whole button group, the same as state 9.
            	tvResolved.setVisibility(View.GONE);
            	tvAskAgain.setVisibility(View.GONE);
            	tvEvaluate.setVisibility(View.GONE);
                llBtnGroup.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_evaluate:
                Bundle b = new Bundle();
                b.putString(ASK_ID, "" + askId);
                b.putString(DOCTOR_ID, doctorId);
                Util.startActivity(mContext, DoctorEvaluationActivity.class, b);
                // Closes this screen after starting the evaluation screen; finish also closes an
                // open DoctorDetailActivity.
                finish();
                break;
            case R.id.tv_resolved:
            	// Disabled until the reply arrives so that repeated taps do not send the solved
            	// request more than once; the callback enables it again on every outcome.
            	tvResolved.setClickable(false);
            	mManager.advisorySolved(mContext, ApplicationLoginInfo.getInstance().getMemberId(), askId, new Observer() {
					
					@Override
					public void update(Observable o, BaseResponse response) throws Exception {
						tvResolved.setClickable(true);
						if (response != null&&response.getResultCode()==200) {
							if (response instanceof AdvisorySolvedResponse) {
								Bundle b = new Bundle();
                                b.putString(ASK_ID, "" + askId);
                                b.putString(DOCTOR_ID, doctorId);
                                Util.startActivity(mContext, DoctorEvaluationActivity.class, b);
                                // Lets listening consultation lists update this item to state 1
                                // without reloading.
                                EventBus.getDefault().post(new RefreshConsultListEvent(askId,ConsultStateEnum.STATE_1.getCode()));
                                finish();
							}
						} else {
				            ErrorResponseUtil.showErrorMessage(mContext, response);
				        }
						
					}
				});
            	break;
            case R.id.tv_ask_again:
                // An empty or null askId starts nothing, since there would be no question to
                // follow up on.
                if (!TextUtils.isEmpty(askId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ASK_ID, askId);
                    bundle.putString(DOCTOR_ID, doctorId);
                    Util.startActivity(mContext, MomentAddActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }
}
