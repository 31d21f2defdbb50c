/*
 * Gives display names for GATT UUIDs. A static map is filled once when the class loads, and lookup
 * falls back to the caller's default for unknown ids. Standard Bluetooth ids and the toothbrush
 * ids from BleDefinedUUIDs share the map.
 */
package com.github.zalbevik.android.bluetoothletutorial;

import com.github.zalbevik.android.ble.utils.BleDefinedUUIDs;

import java.util.HashMap;

/**
 * Names of the known GATT services and characteristics.
 */
public class SampleGattAttributes {

    /**
     * Keys are lower-case UUID strings as UUID.toString produces them; lookup compares strings
     * exactly, so an upper-case key misses.
     */
    private static HashMap<String, String> attributes = new HashMap<>();

    static {
        attributes.put("00001800-0000-1000-8000-00805f9b34fb", "Generic Access");
        attributes.put("00001801-0000-1000-8000-00805f9b34fb", "Generic Attribute");
        attributes.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information");
        attributes.put("0000180f-0000-1000-8000-00805f9b34fb", "Battery Service");
        attributes.put("00002a00-0000-1000-8000-00805f9b34fb", "Device Name");
        attributes.put("00002a01-0000-1000-8000-00805f9b34fb", "Appearance");
        attributes.put("00002a19-0000-1000-8000-00805f9b34fb", "Battery Level");
        // toString of these constants gives the same lower-case form as the literal keys above.
        attributes.put(BleDefinedUUIDs.Service.SERVICE.toString(), "Toothbrush Service");
        attributes.put(BleDefinedUUIDs.Characteristic.DEVICE_STATE.toString(), "Device State");
        attributes.put(BleDefinedUUIDs.Characteristic.FW_OTA.toString(), "Command");
        attributes.put(BleDefinedUUIDs.Characteristic.MODEL_NUMBER_STRING.toString(), "Model Number String");
        attributes.put(BleDefinedUUIDs.Characteristic.BRUSH_DATA.toString(), "Brush Data");
        attributes.put(BleDefinedUUIDs.Characteristic.ADC.toString(), "Battery");
        attributes.put(BleDefinedUUIDs.Characteristic.TIME.toString(), "Time");
        attributes.put(BleDefinedUUIDs.Characteristic.FW_VERSION.toString(), "Firmware Version");
        attributes.put(BleDefinedUUIDs.Characteristic.TEMP.toString(), "Temperature");
        attributes.put(BleDefinedUUIDs.Characteristic.NAME.toString(), "Name");
        attributes.put(BleDefinedUUIDs.Characteristic.BRUSH_STATE.toString(), "Brush State");
    }

    /**
     * E.g. lookup(uuid.toString(), "Unknown") gives "Battery" for the ADC id and "Unknown" for an
     * unlisted one.
     */
    public static String lookup(String uuid, String defaultName) {
        String name = attributes.get(uuid);
        return name == null ? defaultName : name;
    }
}
