/*
 * Drives the search page of a real MainActivity against a StubServer started with port argument 0.
 * The server's address is passed to the app through the fairytale.server system property.
 * openSearch signs an account in, opens the main screen and taps the Story tab's search box, so
 * the search field holds the page under test. The search helper types a word, fires the keyboard's
 * search action and returns the texts in the result list. After each step the SEARCH_HISTORY
 * preference is read back as a JSON array string.
 */
package com.talvevo.fairytale.book;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.book.SearchFragment;
import com.talvevo.fairytale.ui.page.navigate.StoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import modules.core.base.utils.PreferenceUtils;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5: search from the Story tab: hot chips, history (add, tap, delete), book results and the empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchTest {
    private StubServer server;
    private MainActivity activity;
    private SearchFragment search;

    @Before
    public void openSearch() throws Exception {
        server = StubServer.start(0);
        // Set before MainActivity is built, so the app started below is pointed at this server's
        // address.
        System.setProperty("fairytale.server", server.address());
        // Signing in before the activity exists makes it open on the main screen; LoginTest skips
        // this step and finds LoginFragment on top instead.
        Screens.signIn(server, "13800138015");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2500);
        MainFragment main = (MainFragment) Screens.top(activity);
        ((StoryFragment) main.getChildFragmentManager().findFragmentByTag("StoryFragment")).binding.clSearch.performClick();
        Screens.settle(500);
        // Search is pushed as its own top-level screen, so it is reached through Screens.top and
        // not through MainFragment's child fragments.
        search = (SearchFragment) Screens.top(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Types the word, submits it with IME_ACTION_SEARCH as a keyboard would, and returns every
     * text in the result list, which is empty when nothing is shown.
     */
    private List<String> search(String word) throws Exception {
        search.binding.searchEditText.setText(word);
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(1000);
        return Screens.texts(search.binding.resultRecyclerView);
    }

    @Test
    public void searchListsBookAndKeepsHistory() throws Exception {
        View history = search.binding.historyRecyclerView;
        // Before any search, the history list shows the hot-search header and the hot chips fox
        // and moon.
        assertTrue(Screens.texts(history).containsAll(Arrays.asList(activity.getString(R.string.hot_search), "fox", "moon")));
        List<String> results = search("Fox");
        assertTrue(results.contains("The Snow Fox"));
        assertFalse(results.contains("Moon Rabbit"));
        // The stored history keeps the case as typed: searching Fox records Fox, not fox.
        assertEquals("[\"Fox\"]", PreferenceUtils.getInstance().getString("SEARCH_HISTORY"));

        // Clearing brings back the history list, so a chip can be tapped.
        search.binding.clearButton.performClick();
        assertTrue(Screens.tapText(history, "moon"));   // hot chip
        Screens.settle(1000);
        assertTrue(Screens.texts(search.binding.resultRecyclerView).contains("Moon Rabbit"));
        // A tapped chip is searched and appended after the earlier entry, so history is oldest
        // first: Fox, then moon.
        assertEquals("[\"Fox\",\"moon\"]", PreferenceUtils.getInstance().getString("SEARCH_HISTORY"));

        search.binding.clearButton.performClick();
        Screens.settle(100);
        // Takes the second-to-last row; the next assertion checks that it is the Fox history row
        // instead of trusting the row order.
        View row = search.binding.historyRecyclerView.getChildAt(search.binding.historyRecyclerView.getChildCount() - 2);
        assertTrue(Screens.texts(row).contains("Fox"));
        row.performClick();                                 // history row: searches, not re-added
        Screens.settle(1000);
        assertTrue(Screens.texts(search.binding.resultRecyclerView).contains("The Snow Fox"));
        row.findViewById(R.id.iv_delete).performClick();
        // Tapping the row did not add a second Fox, so one delete removes Fox completely and
        // leaves only moon.
        assertEquals("[\"moon\"]", PreferenceUtils.getInstance().getString("SEARCH_HISTORY"));
    }

    @Test
    public void unknownWordShowsEmptyState() throws Exception {
        search("zebra");
        // A word that matches no book shows the empty layout with the you_have_no_search text and
        // hides the result list.
        assertEquals(View.VISIBLE, search.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, search.binding.resultRecyclerView.getVisibility());
        assertEquals(activity.getString(R.string.you_have_no_search), search.binding.emptyText.getText().toString());
    }
}
