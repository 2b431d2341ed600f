/*
 * Tests two entry points without a server. MyJPushMessageReceiver's callback for an opened
 * notification is checked through the next activity started on the application. EmptyActivity is
 * started with a picture URI, launches a uCrop request for result, and passes the crop output back
 * as its own result. The crop screen never runs: Robolectric's shadow feeds its result back.
 */
package com.talvevo.fairytale.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talvevo.fairytale.EmptyActivity;
import com.talvevo.fairytale.MainActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J24 and J25: an opened push notification starts the app; EmptyActivity crops a picture through uCrop and returns it. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    @Test
    public void openedNotificationStartsMainScreen() {
        // An empty message is enough; only the activity the callback starts is checked.
        new MyJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), new NotificationMessage());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; masking checks that
        // one bit and allows others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void cropResultIsReturned() throws Exception {
        // The file need not exist, since only the URI is passed on to the crop request.
        Uri picture = Uri.parse("file:///sdcard/photo.jpg");
        ActivityController<EmptyActivity> controller = Robolectric.buildActivity(EmptyActivity.class,
                new Intent().setData(picture)).setup();
        EmptyActivity activity = controller.get();
        // EmptyActivity starts the crop request for result during setup, with the picture as its
        // input URI.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(picture, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        File out = new File(activity.getCacheDir(), "crop_photo.jpg");
        // Writes a one-byte file so the output URI points at something real.
        Files.write(out.toPath(), new byte[]{1});
        // Replays a successful crop for that same request.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(out)));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The activity's result carries the crop output URI as its data.
        assertEquals(Uri.fromFile(out), shadowOf(activity).getResultIntent().getData());
    }
}
