/*
 * Formats Android GATT values for logs. A status or write type maps to one name, while permission
 * and property masks list each set bit through the shared flags helper. Unknown values keep their
 * number in the text instead of failing.
 */
package com.github.zalbevik.android.ble.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Readable text for GATT status, permission, property and write-type values.
 */
public class BleUtils {

    /**
     * Only the listed statuses get names; any other, such as 200, gives FAILURE(200).
     */
    public static String getGattStatus(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                return "SUCCESS";
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                return "READ_NOT_PERMITTED";
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                return "WRITE_NOT_PERMITTED";
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                return "INSUFFICIENT_AUTHENTICATION";
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                return "REQUEST_NOT_SUPPORTED";
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return "INSUFFICIENT_ENCRYPTION";
            case BluetoothGatt.GATT_INVALID_OFFSET:
                return "INVALID_OFFSET";
            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                return "INVALID_ATTRIBUTE_LENGTH";
            case BluetoothGatt.GATT_CONNECTION_CONGESTED:
                return "CONNECTION_CONGESTED";
            default:
                return "FAILURE(" + status + ")";
        }
    }

    public static String getPermission(int permission) {
        // Bits not in this list are ignored, so a mask with only such bits gives an empty string.
        return flags(permission, new int[]{BluetoothGattCharacteristic.PERMISSION_READ,
                        BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED,
                        BluetoothGattCharacteristic.PERMISSION_WRITE,
                        BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED},
                new String[]{"READ", "READ_ENCRYPTED", "WRITE", "WRITE_ENCRYPTED"});
    }

    public static String getProperties(int property) {
        // Names come in list order; e.g. 0x12, which is READ (0x02) plus NOTIFY (0x10), gives
        // READ|NOTIFY.
        return flags(property, new int[]{BluetoothGattCharacteristic.PROPERTY_BROADCAST,
                        BluetoothGattCharacteristic.PROPERTY_READ,
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                        BluetoothGattCharacteristic.PROPERTY_WRITE,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PROPERTY_INDICATE,
                        BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE},
                new String[]{"BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE", "SIGNED_WRITE"});
    }

    public static String getWriteType(int writeType) {
        // Only exact values match, so a combined value such as 3 falls to the default and gives
        // UNKNOWN(3).
        switch (writeType) {
            case BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT:
                return "DEFAULT";
            case BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE:
                return "NO_RESPONSE";
            case BluetoothGattCharacteristic.WRITE_TYPE_SIGNED:
                return "SIGNED";
            default:
                return "UNKNOWN(" + writeType + ")";
        }
    }

    /**
     * Names of the set bits joined with "|", e.g. READ|NOTIFY; none set gives "".
     */
    private static String flags(int value, int[] bits, String[] names) {
        StringBuilder sb = new StringBuilder();
        // bits and names are parallel arrays: index i of one must belong to index i of the other.
        for (int i = 0; i < bits.length; i++) {
            if ((value & bits[i]) != 0) {
                // The separator goes before every name but the first.
                if (sb.length() > 0) {
                    sb.append("|");
                }
                sb.append(names[i]);
            }
        }
        return sb.toString();
    }
}
