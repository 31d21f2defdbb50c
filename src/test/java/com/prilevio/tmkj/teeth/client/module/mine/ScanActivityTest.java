/*
 * Tests binding a toothbrush by scanning its side QR code. A system property supplies the scanned
 * code. A stub toothbrush is installed with a name and address. Each test then follows the chain
 * of screens the app starts: bind, name, method and hand, then search-and-bind until the brush
 * connects. A second test shows that a box code is refused with a toast.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.SearchAndBoundDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.device.bind.BindDeviceActivity;
import com.prilevio.tmkj.teeth.client.module.device.bind.BrushSetActivity;
import com.prilevio.tmkj.teeth.client.module.device.bind.EditDeviceNameActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/** Bind my toothbrush by scanning the QR code on its side, naming it and choosing method and hand. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * Before each test the stub backend is started and Bluetooth is made ready.
     */
    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.bluetoothReady();
    }

    @After
    public void tearDown() {
        // Clears the scan result so a code from this test cannot reach a later one.
        System.clearProperty("zxing.scan.result");
    }

    /** The scanner after the "charged" answer, with this code in front of the camera. */
    private static ScanActivity scan(String code) {
        // The code is set before the scanner is built, so the scan returns it.
        System.setProperty("zxing.scan.result", code);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The charged question appears after a short delay; once it is answered, a second idle
        // lets the scan result be handled.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return scan;
    }

    /** The screen the given one started, launched with the intent it was started with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Asserts the started class before building it, so a wrong screen fails with the class
        // name rather than a later error.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void scannedBrushIsBoundAndConnected() {
        AppTestSupport.login("13800000007");
        // Installs a stub brush with this name and Bluetooth address for the search screen to
        // find.
        Toothbrush brush = Toothbrush.install("tail-a1b2c3", "A1:B2:C3:D4:E5:F6");

        // The 16-character side code is accepted and shown on the bind screen.
        BindDeviceActivity bind = next(scan("F6E5D4C3B2A10001"), BindDeviceActivity.class);
        assertEquals("F6E5D4C3B2A10001", ((TextView) bind.findViewById(R.id.tv_id)).getText().toString());
        bind.findViewById(R.id.tv_bind).performClick();
        AppTestSupport.await(bind::isFinishing);

        EditDeviceNameActivity name = next(bind, EditDeviceNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("Dad");
        name.findViewById(R.id.tv_next).performClick();

        BrushSetActivity set = next(name, BrushSetActivity.class);
        ListView methods = set.findViewById(R.id.lv_method);
        // The method list loads first; row 0 is chosen with a null view, since only the position
        // is used here.
        AppTestSupport.await(() -> methods.getCount() > 0);
        methods.performItemClick(null, 0, 0);
        set.findViewById(R.id.tv_bind).performClick();

        SearchAndBoundDeviceActivity search = next(set, SearchAndBoundDeviceActivity.class);
        TextView state = search.findViewById(R.id.tv_state);
        // Binding succeeds once the state text reports success and the stub brush reports a
        // connection.
        AppTestSupport.await(() -> "设备绑定成功".contentEquals(state.getText()));
        AppTestSupport.await(brush::isConnected);
    }

    @Test
    public void boxCodeIsRefused() {
        AppTestSupport.login("13800000017");
        // the 12-character code on the box is not the one to scan
        ScanActivity scan = scan("A1B2C3C3B2A1");
        // The scanner shows a toast asking for the side code and starts no screen.
        assertEquals("请扫描侧边二维码!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
