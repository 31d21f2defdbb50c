/*
 * Tests the oral-consultant flow: the consultant list, doctor search, the doctor detail screen
 * with its invite confirmation, and the hand-off to a consultation. Each screen is built from the
 * intent the previous one started, so the chain follows what the app really launches. Results are
 * read from views, toasts, dialogs and the member record the stub backend keeps.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorDetailActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.MomentAddActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.SearchDoctorActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Find an oral consultant, invite the doctor, and go on to consult. */
@RunWith(RobolectricTestRunner.class)
public class MineDoctorActivityTest {

    /**
     * Before every test the stub backend is started, then AppTestSupport.freshProcess runs.
     */
    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void searchedDoctorIsInvitedAndOffersToConsult() {
        AppTestSupport.login("13800000201");
        MineDoctorActivity doctors = Robolectric.buildActivity(MineDoctorActivity.class).setup().get();
        TextView count = doctors.findViewById(R.id.tv_count);
        TextView next = doctors.findViewById(R.id.tv_next);
        // The counter appears only once the consultant list has loaded; before an invite, "1/3" is
        // shown and the next button offers another doctor.
        AppTestSupport.await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1/3", count.getText().toString());
        assertEquals(doctors.getString(R.string.next_doctor), next.getText().toString());

        // The search icon starts SearchDoctorActivity, which is then built from that intent.
        doctors.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(doctors).getNextStartedActivity();
        SearchDoctorActivity searchScreen = Robolectric.buildActivity(SearchDoctorActivity.class, search).setup().get();
        ((EditText) searchScreen.findViewById(R.id.et_search)).setText("张");
        // Searching "张" must yield exactly one match, and clicking it opens that doctor's detail
        // screen.
        ListView found = searchScreen.findViewById(R.id.lv_search);
        AppTestSupport.await(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);

        DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class, shadowOf(searchScreen).getNextStartedActivity()).setup().get();
        assertEquals("张医生", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        detail.findViewById(R.id.tv_invited_to_become_oral_consultant).performClick();
        // The confirmation names the doctor and warns that an existing doctor will be replaced.
        assertTrue(AppTestSupport.dialogShows("确定邀请张医生成为您的家庭口腔顾问吗？如您已有医生，将更换为张医生。"));
        // Confirming sends the invite; the screen then shows a toast, hides the invite button and
        // offers to consult, while the backend links the member to "d1".
        AppTestSupport.clickInDialog(detail.getString(R.string.confirm_have));
        AppTestSupport.await(() -> AppTestSupport.dialogShows(detail.getString(R.string.doctor_consulting_go)));
        assertEquals("已邀请张医生为你的口腔顾问", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_invited_to_become_oral_consultant).getVisibility());
        assertEquals("d1", AppTestSupport.member(ApplicationLoginInfo.getInstance().getMemberId()).getString("doctorId"));

        // The consult button in the dialog starts MomentAddActivity for the same doctor id.
        AppTestSupport.clickInDialog(detail.getString(R.string.doctor_consulting_go));
        Intent consult = shadowOf(detail).getNextStartedActivity();
        assertEquals(MomentAddActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("d1", consult.getStringExtra("doctorId"));
        // the consultant list now offers to consult instead of more doctors
        AppTestSupport.await(() -> next.getText().toString().equals(doctors.getString(R.string.to_consult)));
    }

    @Test
    public void emptySearchAndAStoppedDoctorAreRefused() {
        AppTestSupport.login("13800000202");
        SearchDoctorActivity search = Robolectric.buildActivity(SearchDoctorActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Pressing search with an empty field shows a toast asking for a keyword.
        assertEquals(search.getString(R.string.input_keyword), ShadowToast.getTextOfLatestToast());

        // The detail screen is opened directly with doctorId "d3"; the test waits for its name to
        // load.
        DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("doctorId", "d3")).setup().get();
        AppTestSupport.await(() -> "王医生".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        View consult = detail.findViewById(R.id.tv_to_consult);
        assertFalse(consult.isEnabled());
        // performClick runs the listener even on a disabled view, so the screen's own check shows
        // the stop-service tip and starts nothing.
        consult.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(detail.getString(R.string.doctor_stop_service_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
