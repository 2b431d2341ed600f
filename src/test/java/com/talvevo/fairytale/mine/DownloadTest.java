/*
 * Follows a chapter download from start to finish. Chapter 101 of book 1 is played from its album
 * page and downloaded from the player. The book is then found through the Mine tab's download
 * pages, played from disk after the StubServer is stopped, paused and resumed, and deleted. Setup
 * resets the shared PlayerManager, MediaPlayerHelper and OkDownload task map, so playback or
 * downloads from an earlier test do not carry over. It also registers the chapter's http and
 * local-file sources with ShadowMediaPlayer so playback can prepare. Helpers force a layout pass
 * on recycler views and click rows by their exact text.
 */
package com.talvevo.fairytale.mine;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.download.DownloadManager;
import com.talvevo.fairytale.player.MediaPlayerHelper;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;
import com.talvevo.fairytale.ui.page.book.PlayFragment;
import com.talvevo.fairytale.ui.page.mine.DownloadChapterFragment;
import com.talvevo.fairytale.ui.page.mine.DownloadFragment;
import com.talvevo.fairytale.ui.page.navigate.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;

import app.player.PlayerManager;
import com.lzy.okserver.OkDownload;
import e.q.a.i.AppConfig;
import modules.core.base.ui.navigation.AppRouter;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: downloading a chapter from the player, the download lists, offline play, pause/resume and swipe delete. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private StubServer server;
    /**
     * Set by tests that stop the server partway through, so stop() does not call server.stop() a
     * second time.
     */
    private boolean serverStopped;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        // A fresh PlayerManager and a cleared MediaPlayerHelper keep one test's player state out
        // of the next.
        PlayerManager.instance = new PlayerManager();
        MediaPlayerHelper.instance = null;
        // Iterates over a copy of the keys, so removing tasks does not disturb the iteration.
        for (String key : new ArrayList<>(OkDownload.getInstance().getTaskMap().keySet())) {
            OkDownload.getInstance().removeTask(key);
        }
        // ShadowMediaPlayer prepares only data sources it has media info for; this gives the
        // streamed chapter a 600,000 ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + server.address() + "/files/audio/101.wav"),
                new ShadowMediaPlayer.MediaInfo(600_000, 100));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi one for the download and playback code.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Granted up front, since downloads are written to files under AppConfig.chapterDir.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.signIn(server, "13800138008");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        // The downloaded file gets the same media info, so offline playback from chapterFile() can
        // prepare as well.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chapterFile().getPath()),
                new ShadowMediaPlayer.MediaInfo(600_000, 100));
    }

    @After
    public void stop() {
        if (!serverStopped) server.stop();
    }

    private static File chapterFile() {
        // The expected file for book 1, chapter 101: chapterDir + book id + "/" + chapter id +
        // ".wav".
        return new File(AppConfig.chapterDir + "1/101.wav");
    }

    /** Plays book 1's first (free) chapter from its album page. */
    private PlayFragment playFirstChapter() throws Exception {
        AppRouter.getInstance().push(Screens.top(activity), AlbumFragment.newInstance("FROM_STORY_GRID", "1"));
        Screens.settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page fills in after its enter animation
        // The recycler is laid out first; without a layout pass it has no child views, and
        // getChildAt(0) would return null.
        layout(((AlbumFragment) Screens.top(activity)).binding.rv).getChildAt(0).performClick();
        Screens.settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // prepared
        return (PlayFragment) Screens.top(activity);
    }

    /** Back to the main screen, Mine tab, "Downloads". */
    private DownloadFragment openDownloads() throws Exception {
        while (!(Screens.top(activity) instanceof MainFragment)) AppRouter.getInstance().pop();
        Screens.settle(300);
        MainFragment main = (MainFragment) Screens.top(activity);
        // Index 3 is the Mine tab, whose fragment is then found under its class's simple name as
        // the tag.
        main.showTab(3);
        Screens.settle(500);
        MineFragment mine = (MineFragment) main.getChildFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName());
        click(layout(mine.binding.rv), activity.getString(R.string.download_manager));
        Screens.settle(500);
        return (DownloadFragment) Screens.top(activity);
    }

    private static RecyclerView layout(RecyclerView rv) {
        // Under Robolectric, a RecyclerView creates its row views only after it is measured and
        // laid out. This forces an exact 1080x1920 pass and is repeated after the data changes so
        // the rows rebind.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Clicks the nearest clickable view holding the text (a row, or a swipe menu item). */
    private static void click(View root, String text) {
        // Climbs from the matching TextView to its nearest ancestor with a click listener, for
        // example from a title to its whole row. If no text matches, find returns null and the
        // test fails here.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // Depth first, the first match in child order wins, and the text must match exactly; a
        // substring does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private String cached(int count) {
        // The has_cached label formatted with a chapter count; cached(1) is the text a book with
        // one downloaded chapter shows.
        return activity.getString(R.string.has_cached, count);
    }

    @Test
    public void downloadedChapterIsListedPlaysWithoutServerAndSwipeDeletes() throws Exception {
        PlayFragment play = playFirstChapter();
        play.binding.btnDownload.performClick();
        Screens.settle(1500);
        // When the download finishes, the player's label reads has_donwloaded and the file on disk
        // is not empty.
        assertEquals(activity.getString(R.string.has_donwloaded), play.binding.tvDownload.getText().toString());
        assertTrue(chapterFile().length() > 0);
        play.binding.btnDownload.performClick(); // a second time
        Screens.settle(300);
        // A second tap on a chapter that is already downloaded only shows a toast; has_downloaded
        // is a different resource from the label checked above.
        assertEquals(activity.getString(R.string.has_downloaded), ShadowToast.getTextOfLatestToast());

        DownloadFragment downloads = openDownloads();
        RecyclerView books = layout(downloads.binding.recyclerView);
        assertTrue(Screens.texts(books).contains("The Snow Fox"));
        assertTrue(Screens.texts(books).contains(cached(1)));

        // The server is stopped before the chapter is opened, so this playback can only come from
        // the local file.
        server.stop();
        serverStopped = true;
        click(books, "The Snow Fox");
        Screens.settle(500);
        DownloadChapterFragment chapters = (DownloadChapterFragment) Screens.top(activity);
        click(layout(chapters.binding.recyclerView), "First Snow");
        Screens.settle(500);
        assertTrue(Screens.top(activity) instanceof PlayFragment);
        // The player's data source is the local file path, not the http address.
        assertEquals(DataSource.toDataSource(chapterFile().getPath()),
                shadowOf(MediaPlayerHelper.getInstance().getMediaPlayer()).getDataSource());
        Screens.settle(300);
        assertTrue(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());

        AppRouter.getInstance().pop();
        Screens.settle(300);
        // Back on the chapter list, click finds the delete item by its text and clicks its nearest
        // clickable ancestor.
        click(layout(chapters.binding.recyclerView), activity.getString(R.string.delete));
        Screens.settle(300);
        assertFalse(chapterFile().exists());
        // Deleting the only chapter also removes the book from DownloadManager, and the list
        // switches to its empty layout.
        assertTrue(DownloadManager.getInstance().getBooks().isEmpty());
        assertEquals(View.VISIBLE, chapters.binding.clEmpty.getVisibility());
    }

    @Test
    public void downloadWithoutAnAnswerShowsTheRequestError() throws Exception {
        PlayFragment play = playFirstChapter();
        server.stop();
        serverStopped = true;
        play.binding.ibNext.performClick(); // Lost Tracks: its address can't be had
        Screens.settle(500);
        // The chapter reached with next has no usable address while the server is down, so the
        // download attempt ends in the network_error_c toast.
        play.binding.btnDownload.performClick();
        Screens.settle(1000);
        assertEquals(activity.getString(R.string.network_error_c), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingThePlayingBookStopsThePlayerAndRemovesItsFiles() throws Exception {
        playFirstChapter().binding.btnDownload.performClick();
        Screens.settle(1500);
        // Starting the download does not stop the playback begun from the album page.
        assertTrue(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());

        DownloadFragment downloads = openDownloads();
        // Delete on the book row removes the whole book: the player stops and the book's directory
        // chapterDir + "1" is gone.
        click(layout(downloads.binding.recyclerView), activity.getString(R.string.delete));
        Screens.settle(300);
        assertFalse(MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying());
        assertFalse(new File(AppConfig.chapterDir + "1").exists());
        assertTrue(DownloadManager.getInstance().getBooks().isEmpty());
        assertEquals(View.VISIBLE, downloads.binding.clEmpty.getVisibility());
    }

    @Test
    public void tappingADownloadingBookPausesItAndTappingAgainResumes() throws Exception {
        // an audio host that accepts the connection and never answers keeps the download running
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // The socket is bound on loopback with a backlog of 5 and is closed when the block
            // ends.
            PlayFragment play = playFirstChapter();
            // The URL is changed after playback has begun, so only the download task connects to
            // the silent port and stays in progress.
            PlayerManager.getInstance().getCurrentChapter().setUrl("http://127.0.0.1:" + silent.getLocalPort() + "/101.wav");
            play.binding.btnDownload.performClick();
            Screens.settle(500);

            RecyclerView books = layout(openDownloads().binding.recyclerView);
            assertTrue(Screens.texts(books).contains(activity.getString(R.string.is_downloading)));
            // Each tap on a downloading book toggles it: first to is_pausing, then back to
            // is_downloading.
            click(books, "The Snow Fox");
            Screens.settle(300);
            // Laid out again so the rows rebind to the new status before their texts are read.
            layout(books);
            assertTrue(Screens.texts(books).contains(activity.getString(R.string.is_pausing)));
            click(books, "The Snow Fox");
            Screens.settle(300);
            layout(books);
            assertTrue(Screens.texts(books).contains(activity.getString(R.string.is_downloading)));
            // getCacheStatus returns 100 for this chapter while its task is still in progress.
            assertEquals(100, DownloadManager.getInstance().getChapterDownload("1", "101").getCacheStatus());
        }
    }
}
