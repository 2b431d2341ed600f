/*
 * Thin singleton over the "app_preferences" SharedPreferences file, reached through
 * Utils.getApp(). Each getter reads one key with a default, and each putter writes one key with
 * apply().
 */
package modules.core.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kunminx.common.utils.Utils;

/**
 * The app's key/value store, one SharedPreferences file. Missing strings read as "", missing
 * booleans as false.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "app_preferences";
    private static PreferenceUtils instance;

    public static synchronized PreferenceUtils getInstance() {
        if (instance == null) instance = new PreferenceUtils();
        return instance;
    }

    /**
     * The file is fetched on every call instead of being cached in a field, so the store only
     * needs the application from Utils.getApp().
     */
    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }

    /**
     * An absent key and a stored empty string both read as ""; only contains tells them apart.
     */
    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, and later reads in this process see the new
        // value at once.
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
