/*
 * Keeps a random per-installation UUID in the "app_storage" preferences file. getUuid returns the
 * stored value, or on the first call creates, saves and returns a new one.
 */
package ext.device.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Storage of this installation's identity: a random UUID made on first use and kept afterwards.
 */
public class AppStorage {
    private static AppStorage instance;
    private Context context;

    public static synchronized AppStorage getInstance(Context context) {
        if (instance == null) instance = new AppStorage();
        // The context is replaced on every call with the application context, so the singleton
        // never holds an activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public String getUuid() {
        SharedPreferences preferences = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
        String uuid = preferences.getString("UUID", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("UUID", uuid).apply();
        }
        return uuid;
    }
}
