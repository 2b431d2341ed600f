package com.talvevo.fairytale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.server.StubServer;

/**
 * The start command (not a test: its name matches no surefire include). Starts the server
 * stand-in on a free local port, points the app at it, launches the app's launcher activity
 * under Robolectric, prints the screen shown and its texts and saves a screenshot:
 *   mvn -q test -Dtest=StartApp [-Dscreenshot=target/screenshots/start-app.png] [-Dphone=13800138000]
 * With -Dphone, it logs that number in on the login screen as a user would: types it, taps "Get
 * code", types the code the stand-in printed in its log and taps "Log in".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        // The launcher activity comes from the manifest. If there is none, launch is null and the
        // next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch)) {
            // setup() creates, starts, resumes and shows the activity.
            Activity activity = controller.setup().get();
            Screens.settle(3000);
            // The default is empty, which skips the login steps.
            String phone = System.getProperty("phone", "");
            if (!phone.isEmpty()) {
                ((TextView) activity.findViewById(R.id.name_input)).setText(phone);
                activity.findViewById(R.id.btn_verify_code).performClick();
                Screens.settle(1000);
                ((TextView) activity.findViewById(R.id.password_input)).setText(server.lastCode(phone));
                activity.findViewById(R.id.btn_login).performClick();
                Screens.settle(3000);
            }
            // The cast fails if the launcher activity is not a FragmentActivity.
            Fragment top = Screens.top((FragmentActivity) activity);
            File png = new File(System.getProperty("screenshot", "target/screenshots/start-app.png"));
            Bitmap bitmap = Screens.screenshot(activity, png);
            System.out.println("Server:      stand-in at " + server.address());
            System.out.println("Application: " + activity.getApplication().getClass().getName());
            System.out.println("Activity:    " + activity.getClass().getName());
            System.out.println("Screen:      " + (top == null ? "-" : top.getClass().getSimpleName()));
            System.out.println("Texts:       " + Screens.texts(activity.getWindow().getDecorView()));
            System.out.println("Screenshot:  " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x"
                    + bitmap.getHeight() + ", " + Screens.distinctColors(bitmap) + " distinct colours)");
        } finally {
            server.stop();
        }
    }
}
