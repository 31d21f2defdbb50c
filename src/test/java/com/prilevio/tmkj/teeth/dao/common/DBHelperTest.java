/*
 * Checks that DBHelper.saveDevice replaces the stored devices with the list it is given. A device
 * that is already stored keeps its connected time when the new entry carries an empty one. device
 * builds a minimal ConnectedDevicesList whose connection id is derived from its device id.
 */
package com.prilevio.tmkj.teeth.dao.common;

import static org.junit.Assert.assertEquals;

import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The member's device list as the server sends it replaces the stored one, keeping the times known locally. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private static ConnectedDevicesList device(String id, String connectedTime) {
        ConnectedDevicesList d = new ConnectedDevicesList(id);
        // The connection id is "c-" plus the id, for example "c-d1", so each device gets a
        // distinct one.
        d.setConnectionId("c-" + id);
        d.setConnectedTime(connectedTime);
        return d;
    }

    @Test
    public void serverListReplacesStoredDevicesAndKeepsLocalTimes() {
        // The member id is set before saving; the lookup further down reads the list under the
        // same "m1".
        ApplicationLoginInfo.getInstance().setMemberId("m1");
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.saveDevice(Arrays.asList(device("d1", "2026-12-01 10:00:00"), device("d2", "2026-12-02 10:00:00")));

        // d2 is left out and d1 carries an empty time. Afterwards only d1 remains, holding the
        // time from the first save.
        db.saveDevice(Arrays.asList(device("d1", "")));

        List<ConnectedDevicesList> stored = db.getDeviceListByUserId("m1");
        assertEquals(1, stored.size());
        assertEquals("d1", stored.get(0).getDeviceId());
        assertEquals("2026-12-01 10:00:00", stored.get(0).getConnectedTime());
    }
}
