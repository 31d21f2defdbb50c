/*
 * Feeds hex record frames straight into DeviceBleManager's brush-data handlers and checks the
 * BrushData records they produce. setUp takes the manager from BleBaseManager.getInstance, clears
 * its record list, and sets the current device and member that each record is stamped with. Frames
 * go in through receive or through the whisk handler, in the order a brush sends them.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.github.zalbevik.android.ble.utils.BleDefinedUUIDs;
import com.github.zalbevik.android.ble.utils.HexUtil;
import com.prilevio.tmkj.teeth.dao.BrushData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The record frames a brush sends during sync (the sample of DeviceBleManager.testBrushData02) become BrushData. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBleManagerTest {

    /**
     * These three frames form one record. The tests send them in order, and leaving out the middle
     * one yields no record.
     */
    private static final String FIRST = "f4140014100a1a0804112a0c001d2a0c1e330000";
    private static final String SECOND = "f4140100070000000c1b0300511f031715030206";
    private static final String THIRD = "f4140200032f170a08271301030b020500000803";

    private DeviceBleManager manager;

    @Before
    public void setUp() {
        // The record list is cleared here so the counts in each test start from zero, whatever the
        // instance held before.
        manager = (DeviceBleManager) BleBaseManager.getInstance(Robolectric.buildActivity(Activity.class).get(), "tail-1");
        manager.mBrushDataBeanList.clear();
        manager.mCurDeviceBean.setDeviceId("d1");
        manager.mCurDeviceBean.setBoundMemberId("m1");
    }

    private void receive(String... frames) {
        for (String f : frames) {
            // Every frame is handed over on the same characteristic UUID, turned from hex into the
            // bytes a BLE callback would deliver.
            manager.handlerNewDeviceBrushData(BleDefinedUUIDs.Characteristic.BRUSH_DATA, HexUtil.hexStringToByteArray(f));
        }
    }

    @Test
    public void threeFramesMakeOneRecordOfTheBrushAndItsMember() {
        receive(FIRST, SECOND, THIRD);

        assertEquals(1, manager.mBrushDataBeanList.size());
        BrushData record = manager.mBrushDataBeanList.get(0);
        assertEquals("2016-10-26 08:04:17", record.getBrushTeethTime());
        // The device and member come from what setUp put on mCurDeviceBean, not from the frames.
        assertEquals("d1", record.getDeviceId());
        assertEquals("m1", record.getMemberId());
        // bytes 7..10 of the merged record: outer left upper surface, x/y/45° strokes and seconds
        assertEquals(Integer.valueOf(0x2a), record.getOutLeftUpXBrushCount());
        assertEquals(Integer.valueOf(0x0c), record.getOutLeftUpYBrushCount());
        assertEquals(Integer.valueOf(0x1d), record.getOutLeftUpBrushTime());
    }

    @Test
    public void aWhiskBrushRecordEndingInAShortFourthFrameIsKept() {
        String zeros = "0000000000000000000000000000000000";
        // The zeros string has 34 hex characters, and cutting six leaves 28, so the fourth whisk
        // frame is three bytes shorter than the third; the record must still be kept.
        for (String f : new String[]{"f7140014100a1a0804112a0c01051d0000000000", "f71401" + zeros, "f71402" + zeros, "f71403" + zeros.substring(6)}) {
            manager.handlerNewDeviceBrushDataWithWhisk(BleDefinedUUIDs.Characteristic.BRUSH_DATA, HexUtil.hexStringToByteArray(f));
        }

        assertEquals(1, manager.mBrushDataBeanList.size());
        BrushData record = manager.mBrushDataBeanList.get(0);
        assertEquals("2016-10-26 08:04:17", record.getBrushTeethTime());
        assertEquals(Integer.valueOf(0x05), record.getOutLeftUpWhiskCount());
    }

    @Test
    public void aRecordMissingAFrameIsDroppedAndTheNextOneStillParses() {
        receive(FIRST, THIRD);
        assertTrue(manager.mBrushDataBeanList.isEmpty());

        // The same manager accepts a full record right after the broken one, so the partial frames
        // leave nothing that blocks the next record.
        receive(FIRST, SECOND, THIRD);
        assertEquals(1, manager.mBrushDataBeanList.size());
    }
}
