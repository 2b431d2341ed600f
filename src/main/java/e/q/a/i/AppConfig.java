package e.q.a.i;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.common.utils.Utils;
import com.talvevo.fairytale.App;

import java.util.ArrayList;
import java.util.List;

import modules.core.base.utils.PreferenceUtils;

/**
 * App-wide settings and session state. Account values ("ACCOUNT_ID", "TOKEN", "MOBILE",
 * "VIP_STATUS", ...) live in the preference store.
 */
public class AppConfig {
    public static final int PAGE_SIZE = 20;

    /** Umeng channel of this build, sent with requests; taken from App.channel by init(). */
    public static String channel = "";

    /** Folders for cached covers (bookId.jpg), downloaded chapters (bookId/...) and photos; set by init(). */
    public static String coverDir;
    public static String chapterDir;
    public static String photoDir;

    /** WeChat Pay app id registered with the WeChat SDK before paying. */
    public static String wxAppId = "";
    public static String wxOrderId;

    public static boolean loggedIn;
    public static int aliasSequence;
    public static List<String> searchHistory = new ArrayList<>();

    /** Loads the settings and the saved session state at start-up. */
    public static void init() {
        channel = App.channel;
        // coverDir and chapterDir end with "/", but photoDir does not.
        String filesDir = Utils.getApp().getFilesDir().getPath();
        coverDir = filesDir + "/cover/";
        chapterDir = filesDir + "/chapter/";
        photoDir = filesDir + "/photo";
        String history = PreferenceUtils.getInstance().getString("SEARCH_HISTORY");
        // History is stored as a JSON array of strings. A missing key reads as "", which gives an
        // empty list.
        searchHistory = TextUtils.isEmpty(history) ? new ArrayList<>()
                : new Gson().fromJson(history, new TypeToken<List<String>>() {
                }.getType());
        // loggedIn is false until this runs. Logout calls refreshAccount again after clearing the
        // account.
        refreshAccount();
    }

    /** Re-reads the login state from the stored account id. */
    public static void refreshAccount() {
        // Logout writes "" rather than removing the key; both read as logged out.
        loggedIn = !TextUtils.isEmpty(getString("ACCOUNT_ID"));
    }

    public static String getString(String key) {
        return PreferenceUtils.getInstance().getString(key);
    }

    public static boolean getBoolean(String key) {
        return PreferenceUtils.getInstance().getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceUtils.getInstance().putBoolean(key, value);
    }
}
