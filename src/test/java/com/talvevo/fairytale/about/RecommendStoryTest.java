/*
 * Drives the recommend-a-story form from the Mine list and checks what reaches the StubServer's
 * uploadedBooks record. Setup signs in, builds MainActivity, grants camera and storage permissions
 * and taps the recommend row, keeping the form fragment in story. The pick helper answers the
 * form's last file-picker request with a small file from the cache directory. The full path sets a
 * cover, a category, texts and an audio address, then checks the sent fields and the confirmation
 * dialog. The other tests check that a missing cover, an unreachable server or an unsupported file
 * type stop short of sending.
 */
package com.talvevo.fairytale.about;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.mine.RecommendStoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import modules.core.base.ui.navigation.AppRouter;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: a story with a cover and an audio address reaches the stand-in; a missing cover or an unsupported audio file sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecommendStoryTest {
    private StubServer server;
    private MainActivity activity;
    private RecommendStoryFragment story;
    /**
     * Set by the test that stops the server itself, so the after step doesn't stop it a second
     * time.
     */
    private boolean serverStopped;

    @Before
    public void openRecommend() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        Screens.signIn(server, "13800138102");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        // Granted before the form opens, so its picker buttons can start their requests without a
        // permission step in between.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Screens.tapText(Screens.openMine(activity).binding.rv, activity.getString(R.string.recommend_store)));
        Screens.settle(1000);
        story = (RecommendStoryFragment) Screens.top(activity);
    }

    @After
    public void stopServer() {
        if (!serverStopped) server.stop();
    }

    /** Answers the picker the screen opened last with a file of that name. */
    private void pick(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // The file only has to exist with some content; its name carries the extension the form
        // judges.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The shadow hands back the next recorded request, so each pick answers the picker that
        // the click just before it opened.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with a file Uri as data is how a chosen file comes back to the form.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.settle(1500);
    }

    @Test
    public void storyWithCoverAndAddressReachesServer() throws Exception {
        story.binding.imgFengmian.performClick();
        Screens.settle(300);
        pick("cover.png");
        story.binding.imgEdit.performClick();
        Screens.settle(300);
        Dialog types = ShadowDialog.getLatestDialog();
        ((RecyclerView) types.findViewById(R.id.rv)).getChildAt(1).findViewById(R.id.btn_sort).performClick();
        types.findViewById(R.id.tv_right).performClick();
        story.binding.edtWorksName.setText("The Brave Hedgehog");
        story.binding.edtAuthorName.setText("Ann");
        story.binding.edtContent.setText("A hedgehog crosses the forest.");
        story.binding.llType2.performClick();
        story.binding.llAddAudio.performClick();
        Screens.settle(300);
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.edt_address)).setText("http://audio.example/hedgehog.mp3");
        address.findViewById(R.id.tv_right).performClick();
        story.binding.tvRight.performClick();
        Screens.settle(1500);

        // get(0) is the first recorded upload; if nothing was sent, this throws before any
        // assertion runs.
        Map<String, String> sent = server.uploadedBooks().get(0);
        assertEquals("The Brave Hedgehog", sent.get("name"));
        assertEquals("2", sent.get("categoryId"));
        // The cover goes to the server first, and the book carries its uploaded address, not the
        // local file.
        assertTrue(sent.get("coverUrl").contains("/files/upload/operate/"));
        assertEquals("[{\"chapterName\":\"音频1\",\"chapterUrl\":\"http://audio.example/hedgehog.mp3\"}]", sent.get("chapterJson"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.story_submitted), shadowOf(done).getMessage().toString());
        // Confirming the done dialog leaves the form and returns to the main screen.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(300);
        assertTrue(Screens.top(activity) instanceof com.talvevo.fairytale.ui.page.MainFragment);
    }

    @Test
    public void storyWithoutCoverSendsNothing() throws Exception {
        story.binding.edtWorksName.setText("The Brave Hedgehog");
        story.binding.tvRight.performClick();
        Screens.settle(1000);
        // The form refuses before any request, as the toast and the empty uploadedBooks record
        // both show.
        assertEquals("还未上传封面", ShadowToast.getTextOfLatestToast());
        assertTrue(server.uploadedBooks().isEmpty());
    }

    @Test
    public void typeDialogWithoutCategoriesOnlyCloses() throws Exception {
        // Pops the form opened in setup so the Mine list is on top again for a second opening with
        // the server down.
        AppRouter.getInstance().pop();
        server.stop(); // the categories can't be had
        serverStopped = true;
        assertTrue(Screens.tapText(Screens.openMine(activity).binding.rv, activity.getString(R.string.recommend_store)));
        Screens.settle(1000);
        ((RecommendStoryFragment) Screens.top(activity)).binding.imgEdit.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        // With no categories loaded, the confirm button only dismisses the dialog.
        types.findViewById(R.id.tv_right).performClick();
        assertFalse(types.isShowing());
    }

    @Test
    public void unsupportedAudioFileIsRefused() throws Exception {
        story.binding.llAddAudio.performClick();
        Screens.settle(300);
        pick("song.ogg");
        assertEquals("暂不支持该格式", ShadowToast.getTextOfLatestToast());
        // The refused file is not kept: localAudios stays empty, so nothing from it could be
        // uploaded.
        assertTrue(story.localAudios.isEmpty());
    }
}
