/*
 * Covers the wish and feedback forms reached from the Mine tab's list, checked against the
 * StubServer's wishes and feedbacks records. Setup signs in, builds MainActivity and opens the
 * Mine tab. The helpers open WishFragment or FeedbackFragment by tapping a row's visible text in
 * that list. Sent forms are checked field by field, by their toast and by the screen left on top,
 * and forms missing text must send nothing. The last test follows the online-service row to its
 * activity and fetches the page its WebView was given.
 */
package com.talvevo.fairytale.about;

import android.content.Intent;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.about.FeedbackCommitFragment;
import com.talvevo.fairytale.ui.page.about.FeedbackFragment;
import com.talvevo.fairytale.ui.page.about.FeedbackOnlineCSActivity;
import com.talvevo.fairytale.ui.page.about.WishFragment;
import com.talvevo.fairytale.ui.page.navigate.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 and J20: a wish or suggestion and a feedback text reach the stand-in; empty forms send nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WishFeedbackTest {
    private StubServer server;
    private MainActivity activity;
    private MineFragment mine;

    @Before
    public void openMineTab() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        Screens.signIn(server, "13800138101");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        // openMine relies on the tall screen from @Config(qualifiers = "h2000dp") so the rows to
        // be tapped are laid out.
        mine = Screens.openMine(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private WishFragment openWish() throws Exception {
        // tapText gives false when no visible view in the list shows the label, which fails here
        // rather than in the cast below.
        assertTrue(Screens.tapText(mine.binding.rv, activity.getString(R.string.i_wish_to)));
        Screens.settle(300);
        return (WishFragment) Screens.top(activity);
    }

    private FeedbackFragment openFeedback() throws Exception {
        assertTrue(Screens.tapText(mine.binding.rv, activity.getString(R.string.feedback)));
        Screens.settle(500);
        return (FeedbackFragment) Screens.top(activity);
    }

    @Test
    public void suggestionReachesServer() throws Exception {
        WishFragment wish = openWish();
        // The recommend choice is made before the texts; the sent type is then expected to be
        // SUGGEST.
        wish.binding.recommendLayout.performClick();
        wish.binding.etTitle.setText("More bedtime songs");
        wish.binding.etContent.setText("Lullabies for the little one");
        wish.binding.btnCommit.performClick();
        Screens.settle(1500);
        Map<String, String> sent = server.wishes().get(0);
        assertEquals("SUGGEST", sent.get("type"));
        assertEquals("More bedtime songs", sent.get("title"));
        assertEquals("Lullabies for the little one", sent.get("content"));
        assertEquals(activity.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        // After a successful send, the wish form closes back to the main screen.
        assertTrue(Screens.top(activity) instanceof com.talvevo.fairytale.ui.page.MainFragment);
    }

    @Test
    public void wishWithoutTitleSendsNothing() throws Exception {
        WishFragment wish = openWish();
        // Only the content is filled, so the missing title is what blocks sending.
        wish.binding.etContent.setText("The three little pigs");
        wish.binding.btnCommit.performClick();
        Screens.settle(1000);
        assertEquals(activity.getString(R.string.please_enter_content), ShadowToast.getTextOfLatestToast());
        assertTrue(server.wishes().isEmpty());
    }

    @Test
    public void feedbackReachesServer() throws Exception {
        // The row tapped by its label is expected to send the type PLAY.
        assertTrue(Screens.tapText(openFeedback().binding.recyclerView, "播放问题"));
        Screens.settle(300);
        FeedbackCommitFragment commit = (FeedbackCommitFragment) Screens.top(activity);
        commit.binding.etContent.setText("The sound stops after a minute");
        commit.binding.tvCommit.performClick();
        Screens.settle(1500);
        assertEquals("PLAY", server.feedbacks().get(0).get("type"));
        assertEquals("The sound stops after a minute", server.feedbacks().get(0).get("content"));
        assertEquals(activity.getString(R.string.we_have_received), ShadowToast.getTextOfLatestToast());
        // Unlike the wish form, a sent feedback returns to the feedback list, not to the main
        // screen.
        assertTrue(Screens.top(activity) instanceof FeedbackFragment);
    }

    @Test
    public void emptyFeedbackSendsNothing() throws Exception {
        assertTrue(Screens.tapText(openFeedback().binding.recyclerView, "订单问题"));
        Screens.settle(300);
        ((FeedbackCommitFragment) Screens.top(activity)).binding.tvCommit.performClick();
        Screens.settle(1000);
        assertEquals(activity.getString(R.string.please_enter_to_commit), ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedbacks().isEmpty());
    }

    @Test
    public void onlineServiceOpensItsPage() throws Exception {
        // Granted before the tap; the row is expected to start an activity right away, read back
        // with getNextStartedActivity.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Screens.tapText(openFeedback().binding.recyclerView, "在线客服"));
        Screens.settle(500);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackOnlineCSActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the activity is built from the recorded intent to
        // reach its WebView.
        FeedbackOnlineCSActivity cs = Robolectric.buildActivity(FeedbackOnlineCSActivity.class, started).setup().get();
        // webPage fails unless the WebView's URL is at the StubServer's address, then fetches that
        // page's text.
        assertTrue(Screens.webPage(server, cs.binding.wv).contains("<title>Fairytale 2.0.10</title>"));
    }
}
