/*
 * String-keyed map of arbitrary objects whose getters convert on read. Every typed getter goes
 * through getString, which turns the stored object into text with String.valueOf, then trims and
 * parses that text. So a stored Integer 5, or a String "5", both read back as 5 from getInt.
 */
package okaa.com.baselibrary.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 键值表，取值时按需要的类型转换。
 */
public class Mapper {
    private final Map<String, Object> map = new HashMap<>();

    public void put(String key, Object value) {
        map.put(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defVal) {
        Object v = map.get(key);
        // A missing key and a key stored with a null value both give defVal.
        return v == null ? defVal : String.valueOf(v);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defVal) {
        String v = getString(key);
        // A value that is present but not an integer throws NumberFormatException instead of
        // returning defVal: " 42 " gives 42, but "4.2" throws.
        return v == null ? defVal : Integer.parseInt(v.trim());
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defVal) {
        String v = getString(key);
        // A stored 1.5f becomes "1.5" and parses back to 1.5; non-numeric text throws.
        return v == null ? defVal : Float.parseFloat(v.trim());
    }

    public double getDouble(String key) {
        return getDouble(key, 0d);
    }

    public double getDouble(String key, double defVal) {
        String v = getString(key);
        return v == null ? defVal : Double.parseDouble(v.trim());
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defVal) {
        String v = getString(key);
        // A value beyond the long range, such as "9223372036854775808", throws
        // NumberFormatException.
        return v == null ? defVal : Long.parseLong(v.trim());
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defVal) {
        String v = getString(key);
        // Boolean.parseBoolean never throws: "TRUE" or "true" gives true, while "1" or "yes" gives
        // false.
        return v == null ? defVal : Boolean.parseBoolean(v.trim());
    }
}
