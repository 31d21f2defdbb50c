/*
 * Static key-value configuration kept in an in-memory Mapper and mirrored into a private
 * SharedPreferences file. init must run first: it records the context, opens the preferences,
 * loads the server address from the netconfig.properties asset and copies the stored preferences
 * into memory. Getters read only the Mapper, while setValue updates memory and persists the value
 * by its type.
 */
package okaa.com.baselibrary.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import okaa.com.baselibrary.utils.Logger;
import okaa.com.baselibrary.utils.Mapper;

public class BaseConfig {
    private final static String TAG = "Config";
    public static final String SERVER_ADDRESS = "server_address";
    public static final String NETCONFIG_FILE = "netconfig.properties";
    public static final String COOKIE = "cookie";
    private static Mapper configs = new Mapper();
    private static SharedPreferences mSharedPreferences;
    private static final String BASE_CONFIG = "base_config";
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
        getSharedPreferences();
        // This goes through setValue, so the asset value is also persisted. If the asset or key is
        // missing, the value is null and setValue removes any stored server address, so this key
        // always comes from the asset on each init.
        setValue(SERVER_ADDRESS, getNetConfigProperties(context).get(SERVER_ADDRESS));
        if (mSharedPreferences != null) {
            Map<String, String> maps = null;
            try {
                // Each persisted entry is put into configs, so values from earlier setValue calls
                // are available to the getters after a restart.
                maps = (Map<String, String>) mSharedPreferences.getAll();
                for (Map.Entry<String, String> properites : maps.entrySet()) {
                    configs.put(properites.getKey(), properites.getValue());
                }
            } catch (Exception e) {
                Logger.e(TAG, "init error:", e);
            }
        }
    }

    /**
     * Opens the preferences lazily, once. It returns null while no context is set, which is why
     * init stores mContext before calling it.
     */
    private synchronized static SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) {
            if (mContext != null) {
                mSharedPreferences = mContext.getSharedPreferences(BASE_CONFIG, Context.MODE_PRIVATE);
            } else {
                Logger.e(TAG, "getSharedPreferences error:mContext is null");
            }
        }
        return mSharedPreferences;
    }

    public static Context getContext() {
        return mContext;
    }

    public static String getString(String key) {
        return configs.getString(key);
    }

    public static String getString(String key, String defVal) {
        return configs.getString(key, defVal);
    }

    public static int getInt(String key) {
        return configs.getInt(key);
    }

    public static int getInt(String key, int defVal) {
        return configs.getInt(key, defVal);
    }

    public static float getFloat(String key) {
        return configs.getFloat(key);
    }

    public static float getFloat(String key, float defVal) {
        return configs.getFloat(key, defVal);
    }

    public static double getDouble(String key) {
        return configs.getDouble(key);
    }

    public static double getDouble(String key, double defVal) {
        return configs.getDouble(key, defVal);
    }

    public static long getLong(String key) {
        return configs.getLong(key);
    }

    public static long getLong(String key, long defVal) {
        return configs.getLong(key, defVal);
    }

    public static boolean getBoolean(String key) {
        return configs.getBoolean(key);
    }

    public static boolean getBoolean(String key, boolean defVal) {
        return configs.getBoolean(key, defVal);
    }

    public static void remove(String key) {
        setValue(key, null);
    }

    /**
     * @param key
     * @param value must be primitiveType,java.lang.String
     */
    public static void setValue(String key, Object value) {
        // The in-memory value is set before persisting, so it stays in configs even if the
        // preferences write fails or its type is not handled below.
        configs.put(key, value);
        try {
            // If init has not run, sp is null, and the failure from edit() is caught and logged
            // below.
            SharedPreferences sp = getSharedPreferences();
            SharedPreferences.Editor editor = sp.edit();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof String || value instanceof Double) {
                editor.putString(key, value.toString());
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
            editor.commit();
        } catch (Exception e) {
            Logger.e(TAG, "setValue error:", e);
        }
    }

    public static String getCookie() {
        return getString(COOKIE);
    }

    public static void setCookie(String cookie) {
        setValue(COOKIE, cookie);
    }

    public static String getServerAddress() {
        return getString(SERVER_ADDRESS);
    }

    /**
     * Returns an empty Properties object, after printing the IOException, when the asset cannot be
     * opened or read.
     */
    public static Properties getNetConfigProperties(Context context) {
        Properties props = new Properties();
        InputStream is = null;
        try {
            is = context.getAssets().open(NETCONFIG_FILE);
            props.load(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return props;
    }
}
