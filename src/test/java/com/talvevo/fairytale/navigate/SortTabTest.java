/*
 * Tests the Sort tab's filters under Robolectric against a local StubServer. openSortTab signs in,
 * starts MainActivity, switches to Sort and returns its list, and the category and age labels are
 * tapped inside that same list. books() cuts the list's texts down to known titles in display
 * order, so labels and other text drop out. Tests pick a category and then an age, compare the
 * titles left, refresh back to the default and shuffle with a filter set.
 */
package com.talvevo.fairytale.navigate;

import android.view.View;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;
import com.talvevo.fairytale.ui.page.navigate.SortFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J6: the Sort tab lists the stand-in's books for the chosen category and age, shuffles them, opens a book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SortTabTest {
    /**
     * Every title, in the order the unfiltered list shows them; used both to pick titles out of
     * the list and as the expected default.
     */
    private static final List<String> BOOKS = Arrays.asList("The Snow Fox", "Moon Rabbit", "The Tortoise Race", "Rocket to Mars",
            "The Little Cloud", "The Brave Tailor", "Why Leaves Fall", "The Crow and the Jug", "Sea Lantern");
    private StubServer server;
    private MainActivity activity;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View openSortTab() throws Exception {
        Screens.signIn(server, "13800138006");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        MainFragment main = (MainFragment) Screens.top(activity);
        assertTrue(Screens.tapText(main.binding.bottomBar, activity.getString(R.string.sort)));
        Screens.settle(1500);
        return ((SortFragment) main.getChildFragmentManager().findFragmentByTag("SortFragment")).binding.recyclerView;
    }

    /** The book names the list shows, in order. */
    private static List<String> books(View list) {
        // Keeps only texts found in BOOKS, in order: texts such as Bedtime, Moon Rabbit, Sea
        // Lantern give Moon Rabbit, Sea Lantern.
        return Screens.texts(list).stream().filter(BOOKS::contains).collect(Collectors.toList());
    }

    private void tap(View list, String text) throws Exception {
        // The label is the assertion message, so a failure names the text that was not found.
        assertTrue(text, Screens.tapText(list, text));
        Screens.settle(1000);
    }

    @Test
    public void categoryAndAgeListOnlyMatchingBooks() throws Exception {
        View list = openSortTab();
        assertEquals(BOOKS, books(list));
        tap(list, "Bedtime");
        // Bedtime leaves three titles; the age filter then narrows them to two, so the filters
        // combine.
        assertEquals(Arrays.asList("Moon Rabbit", "The Little Cloud", "Sea Lantern"), books(list));
        tap(list, activity.getString(R.string.age0_3));
        assertEquals(Arrays.asList("Moon Rabbit", "The Little Cloud"), books(list));
        SortFragment sort = (SortFragment) ((MainFragment) Screens.top(activity)).getChildFragmentManager().findFragmentByTag("SortFragment");
        sort.binding.refreshLayout.autoRefresh(); // pull to refresh: the default filter, from its first page
        Screens.settle(1500);
        // After the refresh all nine titles are back, in the default order.
        assertEquals(BOOKS, books(list));
        tap(list, "Moon Rabbit");
        assertTrue(Screens.top(activity) instanceof AlbumFragment);
    }

    @Test
    public void shuffleKeepsTheFilter() throws Exception {
        View list = openSortTab();
        tap(list, "Fables");
        tap(list, activity.getString(R.string.age4_6));
        View title = ((SortFragment) ((MainFragment) Screens.top(activity)).getChildFragmentManager()
                .findFragmentByTag("SortFragment")).binding.titleBar.tvRight;
        // The shuffle action sits in the title bar, not in the list.
        tap(title, activity.getString(R.string.change_random));
        List<String> shown = books(list);
        // Shuffled order differs between runs, so titles are sorted into natural order before the
        // comparison.
        shown.sort(null);
        // Only the Fables books for ages 4 to 6 remain after the shuffle, so the filter was kept.
        assertEquals(Arrays.asList("The Crow and the Jug", "The Tortoise Race"), shown);
    }
}
