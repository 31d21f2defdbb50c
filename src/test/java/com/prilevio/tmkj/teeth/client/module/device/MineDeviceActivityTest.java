/*
 * Checks the "my toothbrushes" screen against two brushes bound through HttpManager. The list must
 * show both. Tapping Dad's QR icon starts DeviceQrActivity with the bound code, and that screen
 * draws a bitmap. Deleting Mum through the confirm dialog leaves one item, and that item is still
 * Dad. The helper row scrolls to each position in turn and finds a row by its note, so the order
 * of the server's list does not matter.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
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

import stubs.backend.Backend;

/** My toothbrushes: the list from the server, the QR code of one, deleting another. */
@RunWith(RobolectricTestRunner.class)
public class MineDeviceActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    /**
     * Binds one code with a note to the logged-in member and blocks until the callback reports
     * result code 200.
     */
    private static void bind(String code, String note) {
        AtomicInteger result = new AtomicInteger();
        HttpManager.getInstance().bindMember(RuntimeEnvironment.getApplication(), ApplicationLoginInfo.getInstance().getMemberId(),
                code, note, "0", "", (o, response) -> result.set(response.getResultCode()));
        AppTestSupport.await(() -> result.get() == 200);
    }

    /**
     * RecyclerView creates views only for positions near the screen, so each position is scrolled
     * to and the looper idled to lay it out before its holder is read. The method returns the
     * first row whose tv_name equals the note and fails the test with an AssertionError when no
     * row matches.
     */
    private static View row(RecyclerView list, String note) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (note.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError(note + " not listed");
    }

    @Test
    public void listShowQrAndDelete() {
        AppTestSupport.login("13800000010");
        bind("D1E2F3F3E2D1", "Dad");
        bind("E1F2A3A3F2E1", "Mum");

        MineDeviceActivity mine = Robolectric.buildActivity(MineDeviceActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.sm_rv);
        // Both binds must show up before rows are looked up, since row walks the adapter's current
        // count.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 2);

        row(list, "Dad").findViewById(R.id.iv_qr_code).performClick();
        Intent qr = shadowOf(mine).getNextStartedActivity();
        // The QR text is exactly the code that was bound for Dad.
        assertEquals("D1E2F3F3E2D1", qr.getStringExtra(DeviceQrActivity.QR_TEXT));
        // A non-null mBitmap shows the QR screen drew an image from the text.
        assertNotNull(Robolectric.buildActivity(DeviceQrActivity.class, qr).setup().get().mBitmap);

        row(list, "Mum").findViewById(R.id.btDelete).performClick();
        // clickInDialog presses the button labelled with R.string.sure, confirming the delete.
        AppTestSupport.clickInDialog(mine.getString(R.string.sure));
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // row throws if Dad is missing, so this proves the kept item is Dad's.
        row(list, "Dad");
    }
}
