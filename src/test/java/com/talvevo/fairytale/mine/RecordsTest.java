/*
 * Tests the Want tab and the My marks and My history screens against a local StubServer under
 * Robolectric. Tests create data by posting as the signed-in account, mostly before the app
 * starts. They then open screens and read their visible texts through screen() or Screens.texts.
 * Swipe deletes tap the first child of a row's right swipe menu, and a later post to the matching
 * list endpoint confirms that the row is gone on the server too. openTab builds MainActivity only
 * on its first call, so one test can move between tabs in the same activity.
 */
package com.talvevo.fairytale.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.mine.HistoryFragment;
import com.talvevo.fairytale.ui.page.mine.MarkFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7, J14, J15: the Want tab, play history and marked books, with swipe delete through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecordsTest {
    private StubServer server;
    /**
     * Account id from sign-in; post merges it into every request body.
     */
    private String account;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        account = Screens.signIn(server, "13800138016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the JSON body by putting the account id first and appending the caller's fields,
     * which must already be JSON key-value pairs: post("/story/collect/getList", "\"page\":1")
     * sends {"accountId":"<id>","page":1}. The whole answer comes back as one string for contains
     * checks.
     */
    private String post(String path, String fields) throws Exception {
        return Screens.post(server, path, "{\"accountId\":\"" + account + "\"," + fields + "}").toString();
    }

    /** Starts the app (once) and taps a bottom tab; returns the main screen. */
    private MainFragment openTab(int name) throws Exception {
        // Only the first call builds the activity; later calls reuse it and just tap another tab.
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.settle(1500);
        }
        MainFragment main = (MainFragment) Screens.top(activity);
        assertTrue(Screens.tapText(main.binding.bottomBar, activity.getString(name)));
        Screens.settle(1500);
        return main;
    }

    /** Opens an entry of the Me tab's grid and returns its screen. */
    private Fragment openMine(int entry) throws Exception {
        openTab(R.string.mine);
        // Looks for the entry's label anywhere in the fragment container rather than in one named
        // list.
        assertTrue(Screens.tapText(activity.findViewById(R.id.fragment_container), activity.getString(entry)));
        Screens.settle(1500);
        return Screens.top(activity);
    }

    /**
     * Re-reads the texts of whatever fragment is on top now, so each call reflects the latest
     * deletes.
     */
    private List<String> screen() {
        return Screens.texts(Screens.top(activity).getView());
    }

    /** Taps the "delete" item of a row's right swipe menu. */
    private void swipeDelete(RecyclerView list, int row) throws Exception {
        // The row must be bound on screen, or findViewHolderForAdapterPosition returns null and
        // this line throws.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        ((ViewGroup) item.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        Screens.settle(1000);
    }

    @Test
    public void markedBookShowsUnderWantAndMarksAndSwipeDeletes() throws Exception {
        // Marks book 4 on the server before the app starts; the checks below show it under the
        // title Rocket to Mars.
        post("/story/collect/collectBook", "\"bookId\":\"4\"");
        MainFragment main = openTab(R.string.want_to_listen);
        List<String> want = Screens.texts(main.getView());
        assertTrue(want.contains("Rocket to Mars"));
        // Nothing has been played, so the Want tab shows the marked book next to the empty-history
        // text.
        assertTrue(want.contains(activity.getString(R.string.you_have_no_history)));

        RecyclerView list = ((MarkFragment) openMine(R.string.my_mark)).binding.recyclerView;
        assertTrue(screen().contains("Rocket to Mars"));
        swipeDelete(list, 0);
        assertFalse(screen().contains("Rocket to Mars"));
        // The server's list no longer has the book, so the swipe sent a real delete and did not
        // only hide the row.
        assertFalse(post("/story/collect/getList", "\"page\":1").contains("Rocket to Mars"));
    }

    @Test
    public void playedChapterShowsInHistoryAndWant() throws Exception {
        // Two plays are recorded before start-up, so the Want tab's strip has two entries to show.
        post("/story/book/play", "\"chapterId\":\"501\"");
        post("/story/book/play", "\"chapterId\":\"201\"");
        MainFragment main = openTab(R.string.want_to_listen);
        List<String> want = Screens.texts(main.getView());
        assertTrue(want.containsAll(java.util.Arrays.asList("Moon Rabbit", "The Little Cloud"))); // side by side in the strip
        assertTrue(want.contains(activity.getString(R.string.you_have_no_mark)));

        RecyclerView list = ((HistoryFragment) openMine(R.string.my_history)).binding.recyclerView;
        List<String> shown = screen();
        // The text just before Moon Rabbit is the today header, so the history list puts a day
        // header above its entries.
        assertEquals(activity.getString(R.string.today), shown.get(shown.indexOf("Moon Rabbit") - 1));
        // Position 1 is swiped because the day header sits above the entries.
        swipeDelete(list, 1);
        assertFalse(screen().contains("Moon Rabbit"));
        assertFalse(post("/story/history/getList", "\"page\":1").contains("Moon Rabbit"));
    }

    @Test
    public void historyDeleteTheStandInRefusesKeepsTheRow() throws Exception {
        post("/story/book/play", "\"chapterId\":\"501\"");
        // Pulls the playId value out of the response text: the greedy leading .* keeps the last
        // match, and with one play there is only one. If nothing matches, replaceAll returns the
        // text unchanged.
        String playId = post("/story/history/getList", "\"page\":1").replaceAll(".*\"playId\":\"(\\w+)\".*", "$1");
        RecyclerView list = ((HistoryFragment) openMine(R.string.my_history)).binding.recyclerView;
        // Deletes the entry on the server while the screen still shows it, so the app's own delete
        // for that row is refused.
        post("/story/history/delete", "\"playId\":\"" + playId + "\"");
        swipeDelete(list, 1);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // On refusal the app shows network_error and keeps the row.
        assertTrue(screen().contains("The Little Cloud"));
    }

    @Test
    public void emptyMarksListShowsEmptyState() throws Exception {
        MarkFragment marks = (MarkFragment) openMine(R.string.my_mark);
        assertTrue(screen().contains(activity.getString(R.string.you_have_no_mark)));
        // With no marks, the empty text shows and isShown reports the list as hidden.
        assertFalse(marks.binding.recyclerView.isShown());
    }
}
