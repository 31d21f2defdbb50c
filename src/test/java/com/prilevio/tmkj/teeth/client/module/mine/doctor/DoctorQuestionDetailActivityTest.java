/*
 * Follows one consultation from the doctor's answer to a closed, rated state. HttpManager sets d1
 * as consultant and posts a question. doctorReply then answers it by msgId, so the detail screen
 * opens with an answer. Marking it solved finishes the thread and starts the rating screen. After
 * a four-star rating, a fresh detail screen shows the rated state and no action buttons, and the
 * doctor's page starts a new question instead of reopening the closed one.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.config.ConsultStateEnum;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.response.AddAdvisoryResponse;
import com.prilevio.tmkj.teeth.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Read the doctor's answer, ask again, mark the question solved and rate the doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorQuestionDetailActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /**
     * Opens the detail screen the way the history list does, with the consultation's msgId and
     * doctor d1.
     */
    private static DoctorQuestionDetailActivity open(String msgId) {
        return Robolectric.buildActivity(DoctorQuestionDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorQuestionDetailActivity.class)
                .putExtra("msgId", msgId).putExtra("doctorId", "d1")).setup().get();
    }

    @Test
    public void answeredQuestionIsSolvedAndRated() {
        AppTestSupport.login("13800000221");
        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        AppTestSupport.call(o -> HttpManager.getInstance().exchangeOralConsultant(RuntimeEnvironment.getApplication(), memberId, "d1", o));
        AddAdvisoryResponse asked = (AddAdvisoryResponse) AppTestSupport.call(o -> HttpManager.getInstance()
                .addAdvisory(RuntimeEnvironment.getApplication(), memberId, "gum bleeds", "", "d1", null, o));
        String msgId = asked.getData().getMsgId();
        // The doctor's reply is keyed by msgId, so it lands in this thread.
        AppTestSupport.doctorReply("d1", "msgId", msgId, "rinse with salt water");

        DoctorQuestionDetailActivity thread = open(msgId);
        View solved = thread.findViewById(R.id.tv_resolved);
        ListView questions = thread.findViewById(R.id.lv_question);
        AppTestSupport.await(() -> questions.getAdapter().getCount() > 0);   // the thread's answer
        // The solved button shows once the thread has an answer.
        assertEquals(View.VISIBLE, solved.getVisibility());
        View row = questions.getAdapter().getView(0, null, questions);
        // The answer row puts a fixed prefix before the doctor's text.
        assertEquals("医生回复：rinse with salt water", ((TextView) row.findViewById(R.id.tv_ask_answer)).getText().toString());

        // asking again opens the question screen for the same consultation
        thread.findViewById(R.id.tv_ask_again).performClick();
        // Asking again must reuse this consultation's msgId.
        Intent again = shadowOf(thread).getNextStartedActivity();
        assertEquals(MomentAddActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(msgId, again.getStringExtra("msgId"));

        solved.performClick();
        // Marking the question solved finishes the thread, and the rating screen is built from the
        // intent the thread started.
        AppTestSupport.await(thread::isFinishing);
        DoctorEvaluationActivity rate = Robolectric.buildActivity(DoctorEvaluationActivity.class, shadowOf(thread).getNextStartedActivity()).setup().get();
        AppTestSupport.await(() -> "张医生".equals(((TextView) rate.findViewById(R.id.tv_name)).getText().toString()));
        RatingBar stars = rate.findViewById(R.id.rb_star);
        stars.setRating(0.5f);
        // A rating of 0.5 reads back as 1, so half stars are not kept.
        assertEquals(1f, stars.getRating(), 0f);
        stars.setRating(4);
        // The commit counts as saved once the screen finishes and the success toast shows.
        rate.findViewById(R.id.tv_commit).performClick();
        AppTestSupport.await(rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        DoctorQuestionDetailActivity rated = open(msgId);
        TextView state = rated.findViewById(R.id.tv_state);
        // The expected state text comes from ConsultStateEnum for 9 in the screen's language, so
        // the check holds in any language.
        String ratedName = ConsultStateEnum.getName(9, Util.getCurrentLanguage(rated));
        AppTestSupport.await(() -> ratedName.equals(state.getText().toString()));
        // With the consultation rated, the button group is hidden.
        assertEquals(View.GONE, rated.findViewById(R.id.llBtnGroup).getVisibility());

        // the rated consultation is closed: 去咨询 on the doctor composes a new one
        DoctorDetailActivity doctor = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("doctorId", "d1")).setup().get();
        AppTestSupport.await(() -> "张医生".equals(((TextView) doctor.findViewById(R.id.tv_name)).getText().toString()));
        AppTestSupport.tap(doctor.findViewById(R.id.tv_to_consult));
        Intent consult = shadowOf(doctor).getNextStartedActivity();
        assertEquals(MomentAddActivity.class.getName(), consult.getComponent().getClassName());
        // The intent carries msgId "0", the value the question screen is opened with for a new
        // consultation, not the closed thread's id.
        assertEquals("0", consult.getStringExtra("msgId"));
    }
}
