/*
 * Converts between bytes and hex text, and decodes or builds the toothbrush's fields: firmware
 * text, battery, temperature, a seven-byte clock and reversed addresses. The clock layout is
 * shared, so getTime reads what syNewTime writes, and getAllMergeBytes joins arrays into one
 * frame.
 */
package com.github.zalbevik.android.ble.utils;

import java.nio.charset.Charset;
import java.util.Calendar;

/**
 * Byte/hex conversion and the toothbrush frame helpers.
 */
public class HexUtil {

    /**
     * Indexed by a nibble value, 0 to 15.
     */
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * count bytes of src from begin on.
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        // System.arraycopy throws IndexOutOfBoundsException when begin plus count runs past the
        // end of src.
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * Lower-case hex without separators, e.g. {0x0F, 0xA0} gives "0fa0".
     */
    public static String encodeHexStr(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // >> on a byte sign-extends, e.g. 0xA0 becomes ...FA; the mask keeps only the high
            // nibble, 0x0A.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Two hex digits per byte, either case, e.g. "F1" gives {0xF1}.
     */
    public static byte[] hexStringToByteArray(String s) {
        // An odd-length string loses its last character, e.g. "F1A" gives {0xF1}.
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(s.charAt(i * 2), 16) << 4) + Character.digit(s.charAt(i * 2 + 1), 16));
        }
        return data;
    }

    /**
     * The version is sent as ASCII text, e.g. "1.0.3"; padding zeros and blanks are dropped.
     */
    public static String fwVersion(byte[] data) {
        // Bytes outside ASCII decode to a replacement character.
        return new String(data, Charset.forName("US-ASCII")).trim();
    }

    /**
     * One unsigned byte, the battery level in percent.
     */
    public static int batteryLevel(byte[] data) {
        // Masking makes 0xFF read as 255 rather than -1.
        return data[0] & 0xFF;
    }

    /**
     * Signed 16-bit little endian in tenths of a degree, e.g. {0xEB, 0x00} gives 23.5.
     */
    public static float getTemp(byte[] data) {
        // data[1] carries the sign, and the short cast keeps 16 bits, e.g. {0x38, 0xFF} gives
        // 0xFF38 = -200, so -20.0.
        return (short) ((data[1] << 8) | (data[0] & 0xFF)) / 10f;
    }

    /**
     * The device clock as yyyyMMddHHmmss. The clock is seven bytes: century, year of century,
     * month, day, hour, minute, second, e.g. {20, 26, 12, 14, 9, 5, 0} gives "20261214090500".
     */
    public static String getTime(byte[] data) {
        // Each byte is printed in decimal and padded to two digits.
        return String.format("%02d%02d%02d%02d%02d%02d%02d", data[0], data[1], data[2], data[3], data[4], data[5], data[6]);
    }

    /**
     * The phone clock for the TIME characteristic of the old devices, in the layout of getTime.
     */
    public static byte[] syTime() {
        return syNewTime();
    }

    /**
     * The phone clock in the seven-byte layout of getTime, used in the F1 reply of the new
     * devices; brush records carry their time in the same layout.
     */
    public static byte[] syNewTime() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; the year is split, so 2026 gives 20 and 26.
        return new byte[]{(byte) (c.get(Calendar.YEAR) / 100), (byte) (c.get(Calendar.YEAR) % 100),
                (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH),
                (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)};
    }

    /**
     * The arrays one after the other.
     */
    public static byte[] getAllMergeBytes(byte[]... arrays) {
        // The first pass sizes the result and the second copies at running offsets; no arrays
        // gives an empty result.
        int length = 0;
        for (byte[] a : arrays) {
            length += a.length;
        }
        byte[] all = new byte[length];
        int pos = 0;
        for (byte[] a : arrays) {
            System.arraycopy(a, 0, all, pos, a.length);
            pos += a.length;
        }
        return all;
    }

    public static byte[] getMergeBytes(byte[] data1, byte[] data2, byte[] data3) {
        // Same as getAllMergeBytes with three arrays; none may be null.
        return getAllMergeBytes(data1, data2, data3);
    }

    /**
     * Upper-case hex bytes joined with ':', the form of BluetoothDevice.getAddress(). TI devices
     * give their address low byte first (so does the code on the brush), so unless inOrder the
     * bytes are taken last first. E.g. {0xAA, 0xBB} gives "BB:AA", or "AA:BB" with inOrder.
     */
    public static String ByteToHexStringTI(byte[] data, boolean inOrder) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Each byte goes through encodeHexStr, so single digits keep a leading zero, e.g. 0x0A
            // gives 0A.
            sb.append(encodeHexStr(new byte[]{data[inOrder ? i : data.length - 1 - i]}).toUpperCase());
        }
        return sb.toString();
    }
}
