package com.talvevo.fairytale.book;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.player.MediaPlayerHelper;
import com.talvevo.fairytale.player.PlayerService;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;
import com.talvevo.fairytale.ui.page.book.PlayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.player.PlayerManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import modules.core.base.ui.navigation.AppRouter;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8-J10: a book's chapters, playing a free chapter (screen and notification), controls, timer, paid lock, restore. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPlayerTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        PlayerManager.instance = new PlayerManager();
        MediaPlayerHelper.instance = null;
        for (int id = 101; id <= 104; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + server.address() + "/files/audio/" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(10_000, 100));
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Screens.signIn(server, "13800138007");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private static void advance(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Screens.settle(300);
    }

    /** Opens book 1 and returns its chapter list once the page has shown it. */
    private RecyclerView openBook() throws Exception {
        AppRouter.getInstance().push(Screens.top(activity), AlbumFragment.newInstance("FROM_STORY_GRID", "1"));
        Screens.settle(1000);
        advance(300); // the page fills in after its enter animation
        RecyclerView rv = ((AlbumFragment) Screens.top(activity)).binding.rv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private PlayFragment playFirstChapter() throws Exception {
        openBook().getChildAt(0).performClick();
        Screens.settle(1000);
        advance(200); // prepared
        return (PlayFragment) Screens.top(activity);
    }

    private static String nowShown(PlayFragment play) {
        return play.binding.tvShare.getText().toString();
    }

    @Test
    public void openingBookListsItsChapters() throws Exception {
        RecyclerView rv = openBook();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(rv).contains("First Snow · The Snow Fox"));
        assertTrue(Screens.texts(rv).contains("The Star Path · The Snow Fox"));
        assertEquals("The Snow Fox", ((AlbumFragment) Screens.top(activity)).binding.tvTitle.getText().toString());
    }

    @Test
    public void freeChapterOpensPlayerPlaysAndShowsNotification() throws Exception {
        System.err.println("DBG t=" + android.os.SystemClock.uptimeMillis() + " prefs idx=" + modules.core.base.utils.PreferenceUtils.getInstance().getInt("LAST_CHAPTER_INDEX", -1) + " book=" + PlayerManager.getInstance().getBook());
        RecyclerView rv = openBook();
        System.err.println("DBG t=" + android.os.SystemClock.uptimeMillis() + " rows=" + Screens.texts(rv));
        rv.getChildAt(0).performClick();
        Class<?> lc = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock$Listener");
        long[] last = {android.os.SystemClock.uptimeMillis()};
        Object l = java.lang.reflect.Proxy.newProxyInstance(lc.getClassLoader(), new Class<?>[]{lc}, (pr, m, a) -> {
            long now = android.os.SystemClock.uptimeMillis();
            if (now - last[0] > 500) new Throwable("DBGCLOCK " + last[0] + "->" + now).printStackTrace();
            last[0] = now;
            return null;
        });
        java.lang.reflect.Method add = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock").getDeclaredMethod("addListener", lc);
        add.setAccessible(true);
        add.invoke(null, l);
        for (int i = 0; i < 2; i++) {
            System.err.println("DBG i=" + i + " t=" + android.os.SystemClock.uptimeMillis() + " next=" + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
            shadowOf(Looper.getMainLooper()).idle();
            System.err.println("DBG after idle t=" + android.os.SystemClock.uptimeMillis());
            Thread.sleep(50);
        }
        System.err.println("DBG t=" + android.os.SystemClock.uptimeMillis());
        advance(200);
        PlayFragment play = (PlayFragment) Screens.top(activity);
        System.err.println("DBG idx=" + PlayerManager.getInstance().getChapterIndex() + " cur=" + PlayerManager.getInstance().getCurrentChapter().getName() + " mode=" + PlayerManager.getInstance().getRepeatMode() + " playIndex=" + PlayerManager.getInstance().playlist.playIndex);
        assertEquals("First Snow", nowShown(play));
        assertTrue(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View content = notification.contentView.apply(RuntimeEnvironment.getApplication(), new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("First Snow", ((TextView) content.findViewById(R.id.player_song_name)).getText().toString());
        assertEquals("The Snow Fox", ((TextView) content.findViewById(R.id.player_author_name)).getText().toString());
    }

    @Test
    public void nextPreviousLoopAndChapterEnd() throws Exception {
        PlayFragment play = playFirstChapter();
        play.binding.ibNext.performClick();
        Screens.settle(1000);
        assertEquals("Lost Tracks", nowShown(play));
        play.binding.ibLast.performClick();
        Screens.settle(1000);
        assertEquals("First Snow", nowShown(play));

        play.binding.ibLoop.performClick(); // list loop -> single loop
        assertEquals(2, PlayerManager.getInstance().getRepeatMode());
        advance(200);
        advance(10_000); // the chapter ends and starts again
        assertEquals("First Snow", PlayerManager.getInstance().getCurrentChapter().getName());

        play.binding.ibLoop.performClick(); // -> random
        play.binding.ibLoop.performClick(); // -> list loop
        assertEquals(4, PlayerManager.getInstance().getRepeatMode());
        advance(10_000); // the chapter ends: the next one follows
        assertEquals("Lost Tracks", nowShown(play));
    }

    @Test
    public void sleepTimerEndStopsPlayback() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        PlayFragment play = playFirstChapter();
        play.binding.btnClock.performClick();
        RecyclerView rows = play.clockDialog.list;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick(); // 10 minutes
        Screens.settle(100);
        assertEquals(activity.getString(R.string.to_clock), play.binding.tvClock.getText().toString());

        clock.advanceTimeBy(599, TimeUnit.SECONDS);
        Screens.settle(100);
        assertTrue(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Screens.settle(100);
        assertFalse(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());
        assertEquals(activity.getString(R.string.clock), play.binding.tvClock.getText().toString());
        assertEquals(PlayerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void paidChapterAsNonVipShowsUnlockDialogAndPlaysNothing() throws Exception {
        RecyclerView rv = openBook();
        rv.getChildAt(2).performClick(); // The Star Path, not free
        Screens.settle(500);
        assertTrue(Screens.top(activity) instanceof AlbumFragment);
        assertUnlockDialog();
        assertFalse(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());

        ShadowDialog.getLatestDialog().dismiss();
        rv.getChildAt(1).performClick(); // Lost Tracks, free
        Screens.settle(1000);
        advance(200);
        ((PlayFragment) Screens.top(activity)).binding.ibNext.performClick(); // on to The Star Path
        Screens.settle(1000);
        assertUnlockDialog();
        assertFalse(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());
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
        play.binding.ibNext.performClick(); // Lost Tracks (saves the state)
        Screens.settle(1000);

        PlayerManager.instance = new PlayerManager();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("1", PlayerManager.getInstance().getBook().getBookId());
        assertEquals("Lost Tracks", PlayerManager.getInstance().getCurrentChapter().getName());
        assertEquals(2, PlayerManager.getInstance().getRepeatMode());
    }
}
