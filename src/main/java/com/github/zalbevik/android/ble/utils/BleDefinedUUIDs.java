/*
 * Holds the UUID constants used to find the device's service and characteristics in the discovered
 * GATT table, and to label them in SampleGattAttributes.
 */
package com.github.zalbevik.android.ble.utils;

import java.util.UUID;

/**
 * GATT service and characteristics of the toothbrush. The service is expected as the third
 * one discovered, after Generic Access and Generic Attribute.
 */
public final class BleDefinedUUIDs {

    /**
     * BluetoothHelper.getCharacteristic looks up the service first, so each characteristic below
     * is reached together with this service UUID.
     */
    public static final class Service {
        /**
         * All UUIDs here are 16-bit ids in the Bluetooth base UUID,
         * 0000xxxx-0000-1000-8000-00805f9b34fb; UUID.fromString parses them once at class load.
         */
        public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Compare with UUID.equals; the string forms are lower case.
     */
    public static final class Characteristic {
        /** read: "00" not activated, "01" activated */
        public static final UUID DEVICE_STATE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
        /** write: commands (B1 enter DFU, B2 activate, F1 replies, F5/F3 follow-brush) */
        public static final UUID FW_OTA = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
        /** notify: the single data channel of the new devices */
        public static final UUID MODEL_NUMBER_STRING = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
        /** notify: brush records of the old devices */
        public static final UUID BRUSH_DATA = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
        /** notify: battery level in percent */
        public static final UUID ADC = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
        /** notify/write: device clock, see HexUtil.getTime/syTime */
        public static final UUID TIME = UUID.fromString("0000fff5-0000-1000-8000-00805f9b34fb");
        /** notify: firmware version as ASCII */
        public static final UUID FW_VERSION = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
        /** notify: temperature in tenths of a degree */
        public static final UUID TEMP = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
        /** write: advertised name */
        public static final UUID NAME = UUID.fromString("0000fff8-0000-1000-8000-00805f9b34fb");
        /**
         * No access rule is given here; SampleGattAttributes labels it Brush State.
         */
        public static final UUID BRUSH_STATE = UUID.fromString("0000fff9-0000-1000-8000-00805f9b34fb");
    }
}
