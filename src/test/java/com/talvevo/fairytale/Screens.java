package com.talvevo.fairytale;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import modules.core.base.utils.PreferenceUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StubServer;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start command: wait for the app, read and screenshot its screen. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the app's network answers have arrived (or the time is up). */
    public static void settle(long millis) throws InterruptedException {
        // The loop body always runs at least once, so settle(0) still idles the looper twice.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives background network threads time to post their answers, and the
            // second idle runs what they posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    /** Logs a phone number in at the server stand-in and stores the account as the app does after a login. */
    public static String signIn(StubServer server, String mobile) throws IOException {
        post(server, "/story/account/sendVerifyCode", "{\"mobile\":\"" + mobile + "\",\"appName\":\"STORY\"}");
        JsonObject result = post(server, "/story/account/loginByMobile", "{\"mobile\":\"" + mobile
                + "\",\"verifyCode\":\"" + server.lastCode(mobile) + "\"}").getAsJsonObject("result");
        // These keys are written before any activity is built, so the next start of the app finds
        // a stored account.
        PreferenceUtils.getInstance().putString("ACCOUNT_ID", result.get("accountId").getAsString());
        PreferenceUtils.getInstance().putString("TOKEN", result.get("token").getAsString());
        PreferenceUtils.getInstance().putString("MOBILE", mobile);
        return result.get("accountId").getAsString();
    }

    /** Posts JSON to the server stand-in, as the app's client does, and returns the answer. */
    public static JsonObject post(StubServer server, String path, String json) throws IOException {
        // A new client is used for every call, and the body is sent as JSON.
        Request request = new Request.Builder().url("http://" + server.address() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Throws unless the answer body is a JSON object; the response is closed either way.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Fetches the page a WebView was given; it must be at the server stand-in, where the setting points the app. */
    public static String webPage(StubServer server, android.webkit.WebView view) throws IOException {
        String url = shadowOf(view).getLastLoadedUrl();
        if (!url.startsWith("http://" + server.address() + "/")) throw new AssertionError("not at the stand-in: " + url);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** Taps the bottom bar's Mine tab of a started app and returns the Mine screen (its grid needs @Config(qualifiers = "h2000dp")). */
    public static com.talvevo.fairytale.ui.page.navigate.MineFragment openMine(FragmentActivity activity) throws InterruptedException {
        // The cast fails unless the main screen is on top, so call this only after the login has
        // settled.
        com.talvevo.fairytale.ui.page.MainFragment main = (com.talvevo.fairytale.ui.page.MainFragment) top(activity);
        tapText(main.binding.bottomBar, activity.getString(R.string.mine));
        // Gives the tab's fragment time to be added and its data time to arrive.
        settle(1500);
        // Null unless a fragment was added under this tag, the same string as in TabConfig.TAGS.
        return (com.talvevo.fairytale.ui.page.navigate.MineFragment) main.getChildFragmentManager().findFragmentByTag("MineFragment");
    }

    /** The fragment shown on top in the activity's container. */
    public static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Draws the decor view at its laid-out size and writes it as a PNG, creating missing folders.
     * A zero width or height makes createBitmap throw.
     */
    public static Bitmap screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** Number of distinct colours, sampled on a grid: 1 means a blank image. */
    public static int distinctColors(Bitmap bitmap) {
        // Samples every second pixel in each direction: 1080x1920 reads 540x960 = 518,400 pixels,
        // so a one-pixel detail can be missed.
        Set<Integer> colors = new HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                colors.add(bitmap.getPixel(x, y));
            }
        }
        return colors.size();
    }

    /** Taps the first visible view showing this text (or its nearest clickable parent); false if none shows it. */
    public static boolean tapText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.performClick();
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree. The search is depth-first in child
        // order, so the first match wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against the CharSequence itself, so styled (spanned) text matches
        // too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The visible texts of a view tree, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, and invisible subtrees are pruned as in find.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
