/*
 * Checks the treatment-plan chat. The test makes d1 the member's consultant, adds a plan starting
 * today, and fetches that plan's bean from the list endpoint so the screen gets what the history
 * list would pass. The chat opens showing the doctor's notice. A whitespace-only message must not
 * be sent, while a real one appears and clears the input. After doctorReply answers by
 * dentalMethodId, a newly opened screen loads the whole conversation in order.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Talk over the treatment plan with the doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTreatmentActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /** The texts of the chat rows on screen (the doctor's notice, and the messages both ways). */
    private static List<String> texts(ListView chat) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < chat.getAdapter().getCount(); i++) {
            View row = chat.getAdapter().getView(i, null, chat);
            for (int id : new int[]{R.id.tv_content, R.id.tv_message}) {
                if (row.findViewById(id) != null) {
                    l.add(((TextView) row.findViewById(id)).getText().toString());
                }
            }
        }
        return l;
    }

    private static DoctorTreatmentActivity open(GetDentalMethodListResponse.GetDentalMethodBean plan) {
        return Robolectric.buildActivity(DoctorTreatmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorTreatmentActivity.class)
                .putExtra(DoctorTreatmentActivity.TREATMENT_DETAIL, plan)).setup().get();
    }

    @Test
    public void messagesGoBothWaysAndBlankTextIsNotSent() {
        AppTestSupport.login("13800000241");
        String memberId = ApplicationLoginInfo.getInstance().getMemberId();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AppTestSupport.call(o -> HttpManager.getInstance().exchangeOralConsultant(RuntimeEnvironment.getApplication(), memberId, "d1", o));
        AppTestSupport.call(o -> HttpManager.getInstance().addDentalCareMethod(RuntimeEnvironment.getApplication(), memberId, "dcc1", "dc2", today, "d1", o));
        // Page 1, first entry: the only plan this member has.
        GetDentalMethodListResponse.GetDentalMethodBean plan = ((GetDentalMethodListResponse) AppTestSupport.call(o -> HttpManager.getInstance()
                .getDentalMethodList(RuntimeEnvironment.getApplication(), memberId, 1, o))).getData().get(0);

        DoctorTreatmentActivity screen = open(plan);
        ListView chat = screen.findViewById(R.id.list_chat);
        // Two adapter items but only the notice as text.
        AppTestSupport.await(() -> chat.getAdapter().getCount() == 2);
        assertEquals("张医生", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // The notice includes the plan's start date, which is today.
        String notice = "牙周治疗护理：龈上洁治，开始于 " + today;
        assertEquals(Collections.singletonList(notice), texts(chat));

        EditText text = screen.findViewById(R.id.et_message_text);
        text.setText("   ");
        // Idling the main looper lets a send of the blank text finish, if one were made, before
        // the real message is sent.
        screen.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper();

        text.setText("ok, will do");
        screen.findViewById(R.id.tv_send).performClick();
        // Waits for the sent message to appear after the notice.
        AppTestSupport.await(() -> texts(chat).size() == 2);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // the blank text went nowhere (the backend would have refused it with this message)
        assertFalse(ShadowToast.showedToast("请输入内容"));
        // The input is cleared after a successful send.
        assertEquals("", text.getText().toString());
        assertEquals(Arrays.asList(notice, "ok, will do"), texts(chat));

        // the doctor answers from the doctors' app; the plan opened again shows the whole talk
        AppTestSupport.doctorReply("d1", "dentalMethodId", plan.getDentalMethodId(), "brush gently");
        // A new screen for the same plan must load all three texts from the backend in order.
        ListView again = open(plan).findViewById(R.id.list_chat);
        AppTestSupport.await(() -> texts(again).size() == 3);
        assertEquals(Arrays.asList(notice, "ok, will do", "brush gently"), texts(again));
    }
}
