/*
 * Collects a feedback text and sends it with the logged-in member id through mManager.feedback.
 * The complete button is disabled while the request runs. update() shows a toast and closes the
 * screen when a FeedbackResponse succeeds, shows the error otherwise, and in every case makes the
 * button clickable again.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FeedbackResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;

public class FeedBackActivity extends TitleBarActivity {
    @Bind(R.id.et_feedback_problem)
    EditText etFeedbackProblem;
    @Bind(R.id.btn_complete)
    Button btnComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fd);
        ButterKnife.bind(this);
        btnComplete.setOnClickListener(this);
    }


    /**
     * 请求返回结果统一返回
     *
     * @param o
     * @param response
     */
    @Override
    public void update(Observable o, BaseResponse response){
        vpProgress.setVisibility(View.GONE);
        // Success needs a non-null reply with errorCode 200 and getResultCode() 200.
        if (response == null || response.errorCode != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else if (response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else {

            if (response instanceof FeedbackResponse) {
                showToast(R.string.feedback_success);
                finish();
            }
        }
        btnComplete.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnComplete) {
            // Empty text gets only a prompt toast, and nothing is sent.
            if (TextUtils.isEmpty(etFeedbackProblem.getText().toString())) {
                showToast(R.string.please_input_you_feedback_content);
            } else {
                vpProgress.setVisibility(View.VISIBLE);
                // Without a member id, the method returns before any request is made.
                if (ApplicationLoginInfo.getInstance().getMemberId() == null || TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getMemberId()))
                    return;
                String number = ApplicationLoginInfo.getInstance().getMemberId();
                // The button stays disabled until update() receives the reply, which blocks a
                // second submission.
                v.setClickable(false);
                mManager.feedback(this, number, etFeedbackProblem.getText().toString(), this);
            }
        }
    }
}
