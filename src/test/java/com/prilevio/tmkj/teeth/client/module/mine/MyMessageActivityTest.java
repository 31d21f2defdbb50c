/*
 * Robolectric tests of the message list and the doctor-notice list. In the first test one member
 * asks to join another's family, and the asked member accepts from the list. The test checks the
 * server's family records, then reopens the list to see the accepted state survive. A
 * MessageEvent, counted through EventBus, signals that the server's list has been stored. Finally
 * the requester's single row is a system notice that opens SystemNotifyActivity. The second test
 * opens a doctor's notices, stops the backend and reopens them.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.msg.SystemNotifyActivity;
import com.prilevio.tmkj.teeth.event.core.MessageEvent;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.response.GetMemberFamilyRecordListResponse;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/** Read messages and act on them. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * The array holder hands the new activity back to the caller along with the returned list.
     * Each call builds a fresh activity and waits until the adapter holds exactly rows items.
     */
    private static ListView open(MyMessageActivity[] holder, int rows) {
        holder[0] = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView list = holder[0].findViewById(R.id.lv_msg);
        AppTestSupport.await(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    /** Counts the MessageEvent the message screen posts after storing the server's list. */
    public static class Listed {
        int times;

        /**
         * EventBus 2 finds this handler by its onEventMainThread name and delivers each posted
         * MessageEvent to it.
         */
        public void onEventMainThread(MessageEvent event) {
            times++;
        }
    }

    @Test
    public void acceptFamilyRequestThenSeeTheSystemNotice() {
        Application app = RuntimeEnvironment.getApplication();
        // The asked member logs in first so it exists before the other phone sends the request.
        // Its returned member id is used for the family query below.
        String bob = AppTestSupport.login("13900000351");
        AppTestSupport.login("13900000350");
        AppTestSupport.askToJoin("13900000351");

        // Logging in again as the asked member makes the list load that member's messages.
        AppTestSupport.login("13900000351");
        MyMessageActivity[] screen = new MyMessageActivity[1];
        ListView list = open(screen, 1);
        View row = list.getChildAt(0);
        // The row shows the requester's phone with its middle four digits hidden.
        assertEquals("139****0350", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        TextView accept = row.findViewById(R.id.tv_complete);
        assertEquals(app.getString(R.string.accept_family), accept.getText().toString());
        // A positive width shows the accept button is laid out, not only present in the row.
        assertTrue(accept.getWidth() > 0);
        AppTestSupport.tap(accept);
        AppTestSupport.await(() -> accept.getText().toString().equals(app.getString(R.string.accepted)));
        assertFalse(accept.isEnabled());
        // AppTestSupport.call runs the HttpManager query through its callback. After the
        // acceptance, the asked member's family record list holds two entries.
        GetMemberFamilyRecordListResponse family = (GetMemberFamilyRecordListResponse) AppTestSupport.call(
                o -> HttpManager.getInstance().getMemberFamilyRecordList(app, bob, null, o));
        assertEquals(2, family.getData().getMemberFamilyRecordVos().size());

        // reopened, once it has stored what the server lists, the request stays accepted
        Listed listed = new Listed();
        // The listener is registered before reopening so the MessageEvent of this open is not
        // missed. One event means the server's list has been stored.
        EventBus.getDefault().register(listed);
        list = open(screen, 1);
        AppTestSupport.await(() -> listed.times == 1);
        row = list.getAdapter().getView(0, null, list);
        assertEquals(app.getString(R.string.accepted), ((TextView) row.findViewById(R.id.tv_complete)).getText().toString());
        // Unregistering takes the counter off the default bus, which lives for the whole process.
        EventBus.getDefault().unregister(listed);

        // Ann is told through a system notice, which opens the notice list
        AppTestSupport.login("13900000350");
        // Signed in as the requester, the single row is the system notice. Clicking it passes the
        // one system message in the systemMessage extra.
        list = open(screen, 1);
        View notice = list.getAdapter().getView(0, null, list);
        assertEquals(app.getString(R.string.system_notify), ((TextView) notice.findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(notice, 0, 0);
        Intent next = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(SystemNotifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getExtras().getParcelableArrayList("systemMessage").size());
    }

    /**
     * The first open fills the list while the backend runs. The second is checked straight after
     * setup with the backend stopped, so its rows can only come from what the first open stored.
     */
    @Test
    public void doctorNoticesReadOnceStayListedWithoutNetwork() {
        AppTestSupport.login("13900000352");
        Intent notices = new Intent(RuntimeEnvironment.getApplication(), DoctorNotifyActivity.class).putExtra("doctorId", "d1").putExtra("doctorName", "张医生");
        ListView read = Robolectric.buildActivity(DoctorNotifyActivity.class, notices).setup().get().findViewById(R.id.list_chat);
        AppTestSupport.await(() -> read.getAdapter().getCount() > 0);

        // Backend.start after stop builds a new instance from seed.json, so the restarted backend
        // no longer holds members and records created before this test.
        Backend.stop();
        try {
            ListView again = Robolectric.buildActivity(DoctorNotifyActivity.class, notices).setup().get().findViewById(R.id.list_chat);
            assertEquals(read.getAdapter().getCount(), again.getAdapter().getCount());
        } finally {
            Backend.start();
        }
    }
}
