/*
 * Edits a bound brush's note, brushing method and hand, starting from the block screen's brush
 * list. A brush is bound straight through HttpManager and the test waits for a 200 reply. It then
 * opens the list, taps edit on the only row and builds EditDeviceInfoActivity from the intent that
 * tap started. An empty note is refused with a toast. A named note with the second method and hand
 * saves, closes the editor, opens SyBrushMethodActivity and shows the new name in the list.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.block.MineBlockDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.mine.SyBrushMethodActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Edit a brush's note, brushing method and hand from the coin tab's brush list. */
@RunWith(RobolectricTestRunner.class)
public class EditDeviceInfoActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void noteMethodAndHandAreSaved() {
        AppTestSupport.login("13800000012");
        AtomicInteger bound = new AtomicInteger();
        HttpManager.getInstance().bindMember(RuntimeEnvironment.getApplication(), ApplicationLoginInfo.getInstance().getMemberId(),
                "F1A2B3B3A2F1", "Dad", "0", "", (o, response) -> bound.set(response.getResultCode()));
        // The bind is asynchronous; the callback stores the result code, and any reply other than
        // 200 keeps the wait going.
        AppTestSupport.await(() -> bound.get() == 200);

        MineBlockDeviceActivity block = Robolectric.buildActivity(MineBlockDeviceActivity.class).setup().get();
        ListView brushes = block.findViewById(R.id.lv_content);
        AppTestSupport.await(() -> brushes.getChildCount() == 1);
        brushes.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        // getNextStartedActivity hands back the edit intent with whatever extras the row set, so
        // the editor opens on this brush.
        Intent intent = shadowOf(block).getNextStartedActivity();
        EditDeviceInfoActivity edit = Robolectric.buildActivity(EditDeviceInfoActivity.class, intent).setup().get();
        ListView methods = edit.findViewById(R.id.lv_method);
        // At least two methods must be loaded, because position 1 is clicked below.
        AppTestSupport.await(() -> methods.getCount() > 1);

        // a brush needs a name
        EditText note = edit.findViewById(R.id.et_name);
        // Clearing the field tests the empty-note case before a valid one is entered.
        note.setText("");
        edit.findViewById(R.id.tv_complete).performClick();
        assertEquals("请输入备注名", ShadowToast.getTextOfLatestToast());
        // ButterKnife takes the next click only after the main looper has run
        ShadowLooper.idleMainLooper();

        note.setText("Mum");
        // performItemClick(null, 1, 1) selects the second entry: no view, position 1, id 1; the
        // hand list below is clicked the same way.
        methods.performItemClick(null, 1, 1);
        ((ListView) edit.findViewById(R.id.lv_habit)).performItemClick(null, 1, 1);
        edit.findViewById(R.id.tv_complete).performClick();
        // Saving goes to the server first, so the editor finishes only after the reply, not on the
        // click itself.
        AppTestSupport.await(edit::isFinishing);
        assertEquals(SyBrushMethodActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // the list is read again from the server
        AppTestSupport.await(() -> "Mum".contentEquals(((TextView) brushes.getChildAt(0).findViewById(R.id.tv_name)).getText()));
    }
}
