/*
 * Walks the add-brush screen with two nearby brushes: one that another member has bound, and one
 * nobody owns. The first member binds through HttpManager. Then a second member logs in, the fake
 * brushes are installed, and AddDeviceActivity lists them. Tapping the owned brush leads to a
 * family request; tapping the free one leads through a dialog to MineDeviceActivity. Rows are
 * found by name, so the test does not depend on scan order.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import stubs.toothbrush.Toothbrush;

/**
 * Add a nearby toothbrush that is already another member's, and ask to join that member's family;
 * a brush nobody owns is sent to the own-brushes screen. A brush stored for the member is not listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.bluetoothReady();
    }

    @Test
    public void othersBrushLeadsToFamilyApplication() {
        // the owner has bound the brush on his phone
        AppTestSupport.login("13800000019");
        AtomicInteger bound = new AtomicInteger();
        // This code matches the brush installed below as tail-b1c2d3, which is how the second
        // member finds that brush already owned.
        HttpManager.getInstance().bindMember(RuntimeEnvironment.getApplication(), ApplicationLoginInfo.getInstance().getMemberId(),
                "A6F5E4D3C2B1", "Bob", "0", "", (o, response) -> bound.set(response.getResultCode()));
        // The bind callback runs asynchronously, so the test waits for result 200 before switching
        // members.
        AppTestSupport.await(() -> bound.get() == 200);

        AppTestSupport.login("13800000029");
        Toothbrush.install("tail-b1c2d3", "B1:C2:D3:E4:F5:A6");
        Toothbrush.install("tail-c1d2e3", "C1:D2:E3:F4:A5:B6");
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        LinearListView list = add.findViewById(R.id.lv_device);
        // Both installed brushes must be listed before any row is tapped.
        AppTestSupport.await(() -> list.getChildCount() == 2);
        row(list, "tail-b1c2d3").performClick();
        AppTestSupport.await(() -> add.getString(R.string.add_device_suc).equals(ShadowToast.getTextOfLatestToast()));
        // The dialog button is found by its enter-family label.
        AppTestSupport.clickInDialog(add.getString(R.string.enter_family));
        AppTestSupport.await(() -> "申请已发送，等待对方同意".equals(ShadowToast.getTextOfLatestToast()));
        // the brush is now stored for this member (under its code, the address reversed): the next scan leaves it out
        AppTestSupport.await(() -> list.getChildCount() == 1);

        // a brush nobody owns is not added here: the user is sent to his own brushes to bind it
        row(list, "tail-c1d2e3").performClick();
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button of the latest alert dialog confirms going to the member's own
        // brushes, and idling lets that start be recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MineDeviceActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first row whose tv_name text equals the name. contentEquals is used because
     * getText gives a CharSequence. No match fails the test.
     */
    private static View row(LinearListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
