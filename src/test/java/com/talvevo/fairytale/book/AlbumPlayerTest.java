/*
 * Plays book 1 from the StubServer through the album, player and notification screens, with
 * Robolectric's MediaPlayer shadow supplying the audio. Setup replaces the PlayerManager and
 * MediaPlayerHelper singletons, registers a ten-second length for each chapter's audio address,
 * and reports a connected Wi-Fi network. It also pauses the Choreographer and waits until the main
 * screen is attached. The server answers in real time while the app runs on Robolectric's looper
 * clock, so run moves that clock a fixed amount and runUntil moves it in small steps until a
 * condition holds. The tests drive play, next and previous, loop modes, the sleep timer, paid
 * chapters and the state restored at a new start.
 */
package com.talvevo.fairytale.book;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.player.MediaPlayerHelper;
import com.talvevo.fairytale.player.PlayerService;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;
import com.talvevo.fairytale.ui.page.book.PlayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.player.PlayerManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import modules.core.base.ui.navigation.AppRouter;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8-J10: a book's chapters, playing a free chapter (screen and notification), controls, sleep timer, paid lock, restore. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPlayerTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        // Fresh singletons on each start, so no player state carries over from an earlier test.
        PlayerManager.instance = new PlayerManager();
        MediaPlayerHelper.instance = null;
        for (int id = 101; id <= 104; id++) {
            // MediaInfo(10_000, 100) gives each of the audio files 101 to 104 a length of 10 000
            // ms and a preparation delay of 100 ms; the later run(10_000) calls rely on that
            // length to reach a chapter's end.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + server.address() + "/files/audio/" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(10_000, 100));
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as connected Wi-Fi, so the app's network checks see a
        // connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Frames only when the clock is moved: the main screen's cover spins without end while a story plays.
        ShadowChoreographer.setPaused(true);
        Screens.signIn(server, "13800138007");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the window is shown (attached) before the user can tap anything
        runUntil(() -> Screens.top(activity) instanceof MainFragment && Screens.top(activity).getView().isAttachedToWindow());
    }

    @After
    public void stop() {
        // The sleep-timer test swaps RxJava's computation scheduler; reset puts the default back
        // for the next test.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Runs the app for ms of its clock. */
    private static void run(long ms) throws InterruptedException {
        // Steps of 50 ms: run(1500) makes 30 steps, each idling the main looper 50 ms of clock and
        // sleeping 5 ms of real time so background threads can deliver.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Runs the app in small steps of its clock until done holds: the stand-in's answers come in real time. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // A 20-second real-time cap: if done never holds, the loop ends quietly and the caller's
        // next assertion fails instead.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** Opens book 1 as the Story tab does and returns its chapter list. */
    private RecyclerView openBook() throws Exception {
        // AlbumFragment is pushed directly with book id "1", skipping the Story tab's grid.
        AppRouter.getInstance().push(Screens.top(activity), AlbumFragment.newInstance("FROM_STORY_GRID", "1"));
        RecyclerView rv = ((AlbumFragment) Screens.top(activity)).binding.rv;
        runUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080x1920 by hand creates the row children that getChildAt
        // and performClick need.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private PlayFragment playFirstChapter() throws Exception {
        // Child 0 is the first chapter; the tap opens PlayFragment, and playback is awaited
        // through the MediaPlayer's isPlaying.
        openBook().getChildAt(0).performClick();
        runUntil(AlbumPlayerTest::playing);
        return (PlayFragment) Screens.top(activity);
    }

    private static String nowShown(PlayFragment play) {
        // tvShare shows the current chapter's name, which the tests compare against chapter
        // titles.
        return play.binding.tvShare.getText().toString();
    }

    private static boolean playing() {
        return MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying();
    }

    @Test
    public void openingBookListsItsChapters() throws Exception {
        RecyclerView rv = openBook();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(rv).contains("First Snow · The Snow Fox"));
        assertTrue(Screens.texts(rv).contains("The Star Path · The Snow Fox"));
        assertEquals("The Snow Fox", ((AlbumFragment) Screens.top(activity)).binding.tvTitle.getText().toString());
    }

    private int bookPlays() throws Exception {
        // playCount read straight from the server; a count taken before and after a tap shows how
        // many play requests the app sent.
        return Screens.post(server, "/story/book/getBookDetail", "{\"bookId\":\"1\"}").getAsJsonObject("result").get("playCount").getAsInt();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app
    public void freeChapterOpensPlayerPlaysAndShowsNotification() throws Exception {
        int plays = bookPlays();
        PlayFragment play = playFirstChapter();
        assertEquals("First Snow", nowShown(play));
        assertTrue(playing());
        // 1500 ms of clock lets the app's play request reach the server before the count is read
        // again.
        run(1500);
        assertEquals(plays + 1, bookPlays()); // one play request for one tap

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, running the service's start path so
        // it posts its foreground notification.
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Context app = RuntimeEnvironment.getApplication();
        // The notification's RemoteViews are inflated into a throwaway FrameLayout to read the
        // texts it shows.
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("First Snow", ((TextView) content.findViewById(R.id.player_song_name)).getText().toString());
        assertEquals("The Snow Fox", ((TextView) content.findViewById(R.id.player_author_name)).getText().toString());
        assertEquals(View.VISIBLE, content.findViewById(R.id.player_pause).getVisibility());

        // Since the chapter is playing, this tap pauses it.
        play.binding.ibPlay.performClick();
        AppRouter.getInstance().pop(); // back to the book
        AppRouter.getInstance().pop();
        ((View) ((MainFragment) Screens.top(activity)).circleCover.getParent()).performClick(); // paused: the centre button resumes
        run(100);
        assertTrue(Screens.top(activity) instanceof PlayFragment);
        assertTrue(playing());
        // Resuming from the main screen sends no new play request: the count stays one above the
        // starting value.
        assertEquals(plays + 1, bookPlays());
    }

    @Test
    public void nextPreviousLoopAndChapterEnd() throws Exception {
        PlayFragment play = playFirstChapter();
        play.binding.ibNext.performClick();
        runUntil(AlbumPlayerTest::playing);
        assertEquals("Lost Tracks", nowShown(play));
        play.binding.ibLast.performClick();
        runUntil(AlbumPlayerTest::playing);
        assertEquals("First Snow", nowShown(play));

        play.binding.ibLoop.performClick(); // list loop -> single loop
        // One tap from list loop gives mode 2; two more taps come back to list loop, mode 4.
        assertEquals(2, PlayerManager.getInstance().getRepeatMode());
        // The chapter lasts 10 000 ms, so this much clock reaches its end.
        run(10_000); // the chapter ends and starts again
        assertEquals("First Snow", nowShown(play));
        assertTrue(playing());

        play.binding.ibLoop.performClick(); // -> random
        play.binding.ibLoop.performClick(); // -> list loop
        assertEquals(4, PlayerManager.getInstance().getRepeatMode());
        run(10_000); // the chapter ends: the next one follows
        assertEquals("Lost Tracks", nowShown(play));
        assertTrue(playing());
    }

    @Test
    public void sleepTimerEndStopsPlayback() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler the app asks RxJava for becomes this TestScheduler, whose
        // time moves only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        PlayFragment play = playFirstChapter();
        play.binding.btnClock.performClick();
        // The dialog's list is measured and laid out by hand so its rows exist as children to tap.
        RecyclerView rows = play.clockDialog.list;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick(); // 10 minutes
        run(100);
        assertEquals(activity.getString(R.string.to_clock), play.binding.tvClock.getText().toString());

        // 599 s leaves the timer one second short of ten minutes, so playback must still be on;
        // the next second reaches 600 s and stops it.
        clock.advanceTimeBy(599, TimeUnit.SECONDS);
        run(100);
        assertTrue(playing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        run(100);
        assertFalse(playing());
        assertEquals(activity.getString(R.string.clock), play.binding.tvClock.getText().toString());
        // The timer's end also stops PlayerService, as the recorded stop request shows.
        assertEquals(PlayerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void paidChapterAsNonVipShowsUnlockDialogAndPlaysNothing() throws Exception {
        RecyclerView rv = openBook();
        rv.getChildAt(2).performClick(); // The Star Path, not free
        run(100);
        // The album stays on top: a locked chapter opens no player.
        assertTrue(Screens.top(activity) instanceof AlbumFragment);
        assertUnlockDialog();
        assertFalse(playing());

        // Dismissed first, so the later check passes only if skipping to the locked chapter shows
        // a new dialog.
        ShadowDialog.getLatestDialog().dismiss();
        rv.getChildAt(1).performClick(); // Lost Tracks, free
        runUntil(AlbumPlayerTest::playing);
        ((PlayFragment) Screens.top(activity)).binding.ibNext.performClick(); // on to The Star Path
        run(100);
        assertUnlockDialog();
        assertFalse(playing());
    }

    private static void assertUnlockDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.getWindow().getDecorView())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.to_unlock_chapter)));
    }

    @Test
    public void lastBookChapterAndRepeatModeRestoredAtStart() throws Exception {
        PlayFragment play = playFirstChapter();
        play.binding.ibLoop.performClick(); // single loop
        play.binding.ibNext.performClick(); // Lost Tracks (the state is saved)

        // A fresh PlayerManager and a new MainActivity act as a restart; the book, chapter and
        // repeat mode must come back from what was saved.
        PlayerManager.instance = new PlayerManager();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("1", PlayerManager.getInstance().getBook().getBookId());
        assertEquals("Lost Tracks", PlayerManager.getInstance().getCurrentChapter().getName());
        assertEquals(2, PlayerManager.getInstance().getRepeatMode());

        play.binding.ibLoop.performClick(); // random
        play.binding.ibNext.performClick(); // a chapter of the shuffled order
        String shuffled = PlayerManager.getInstance().getCurrentChapter().getName();
        for (int start = 0; start < 3; start++) { // each start shuffles anew
            PlayerManager.instance = new PlayerManager();
            Robolectric.buildActivity(MainActivity.class).setup();
            // Whatever order a new start shuffles, the restored current chapter is the one that
            // was playing when the state was saved.
            assertEquals(shuffled, PlayerManager.getInstance().getCurrentChapter().getName());
        }
    }
}

