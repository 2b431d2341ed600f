/*
 * Checks the main screen right after sign-in: the bottom tab labels, the update dialog that opens
 * at start, the centre play button with nothing played, the Story tab's banner and sections, the
 * VIP prompt and a section's more list. Setup starts the StubServer, puts in a fresh
 * PlayerManager, signs in, builds MainActivity and keeps the MainFragment on top. Most tests first
 * dismiss the update dialog. Cover colours are read from a rendered screenshot, which needs
 * Robolectric's native graphics mode so real pixels are drawn.
 */
package com.talvevo.fairytale.navigate;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;
import com.talvevo.fairytale.ui.page.book.RecommendFragment;
import com.talvevo.fairytale.ui.page.mine.PayFragment;
import com.talvevo.fairytale.ui.page.navigate.StoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.player.PlayerManager;
import app.ui.dialog.UpdateDialog;
import modules.core.base.utils.PreferenceUtils;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2-J4: the main screen after login, the Story tab with its banner and sections, a section's "more" list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class MainScreenTest {
    private StubServer server;
    private MainActivity activity;
    private MainFragment main;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        // A fresh PlayerManager means nothing has been played, which the centre-button test relies
        // on.
        PlayerManager.instance = new PlayerManager();
        Screens.signIn(server, "13800138005");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A longer settle than the other tests, giving the update dialog and the Story tab's
        // content time to arrive before the checks.
        Screens.settle(2500);
        main = (MainFragment) Screens.top(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mainScreenShowsTabsCentreButtonAndUpdate() {
        assertTrue(Screens.texts(main.binding.bottomBar).containsAll(Arrays.asList(activity.getString(R.string.story),
                activity.getString(R.string.sort), activity.getString(R.string.want_to_listen), activity.getString(R.string.mine))));
        // The latest dialog must be the UpdateDialog opened on start and still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertEquals("V 2.0.10", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing stores FIRST_UPDATE_TIME; the default of 0 passed here would mean it was never
        // written.
        assertTrue(PreferenceUtils.getInstance().getLong("FIRST_UPDATE_TIME", 0L) > 0);
    }

    @Test
    public void centreButtonWithNothingPlayedToasts() {
        ((View) main.circleCover.getParent()).performClick();
        // With nothing played, the centre button only toasts and the main screen stays on top.
        assertEquals(activity.getString(R.string.nothing_to_play), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.top(activity) instanceof MainFragment);
    }

    @Test
    public void storyTabShowsBannerAndSectionsWithCovers() throws Exception {
        // The update dialog is dismissed first so it does not sit over the screen that is tapped
        // and captured.
        ShadowDialog.getLatestDialog().dismiss();
        StoryFragment story = (StoryFragment) main.getChildFragmentManager().findFragmentByTag("StoryFragment");
        // The banner's first child is a ViewPager, and its adapter holds the three banner pages.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) story.binding.banner.getChildAt(0)).getAdapter().getCount());
        List<String> texts = Screens.texts(story.binding.rv);
        assertTrue(texts.containsAll(Arrays.asList(activity.getString(R.string.hotbook), activity.getString(R.string.newbook),
                activity.getString(R.string.freebook), "Moon Rabbit")));
        // Renders the activity, writes it as a PNG under target/screenshots and returns the bitmap
        // for sampling.
        Bitmap shot = Screens.screenshot(activity, new File("target/screenshots/story-tab.png"));
        // each cover is a solid colour of its own; the placeholder would give one colour for all
        Set<Integer> covers = new HashSet<>();
        RecyclerView rv = story.binding.rv;
        // Reused for each thumb's window coordinates.
        int[] at = new int[2];
        for (int i = 0; i < rv.getChildCount(); i++) {
            View thumb = rv.getChildAt(i).findViewById(R.id.iv_thumb);
            if (thumb != null) {
                thumb.getLocationInWindow(at);
                // Samples the centre pixel of each attached thumb: a 100 by 100 thumb at window
                // point (20, 300) is read at (70, 350).
                covers.add(shot.getPixel(at[0] + thumb.getWidth() / 2, at[1] + thumb.getHeight() / 2));
            }
        }
        // Only rows currently attached are sampled; nine or more distinct colours rule out one
        // shared image, and the set is printed on failure.
        assertTrue(covers.toString(), covers.size() >= 9);
        assertTrue(Screens.tapText(rv, "Moon Rabbit"));
        Screens.settle(500);
        assertTrue(Screens.top(activity) instanceof AlbumFragment);
    }

    @Test
    public void vipPromptOnceTappedStaysHiddenAtTheNextStart() throws Exception {
        ShadowDialog.getLatestDialog().dismiss();
        StoryFragment story = (StoryFragment) main.getChildFragmentManager().findFragmentByTag("StoryFragment");
        // The VIP prompt is visible on first start.
        assertEquals(View.VISIBLE, story.binding.clToVip.getVisibility());
        story.binding.btnToVip.performClick();
        Screens.settle(500);
        assertTrue(Screens.top(activity) instanceof PayFragment);
        // A second MainActivity in the same test stands for the next start; the prompt must now be
        // gone, so the tap was remembered.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2500);
        story = (StoryFragment) ((MainFragment) Screens.top(next)).getChildFragmentManager().findFragmentByTag("StoryFragment");
        assertEquals(View.GONE, story.binding.clToVip.getVisibility());
    }

    @Test
    public void moreListsTheSection() throws Exception {
        ShadowDialog.getLatestDialog().dismiss();
        StoryFragment story = (StoryFragment) main.getChildFragmentManager().findFragmentByTag("StoryFragment");
        // The title check below shows that the more link tapped here belongs to the hot-book
        // section.
        assertTrue(Screens.tapText(story.binding.rv, activity.getString(R.string.more)));
        Screens.settle(1500);
        RecommendFragment more = (RecommendFragment) Screens.top(activity);
        assertEquals(activity.getString(R.string.hotbook), more.binding.titleBar.tvTitle.getText().toString());
        List<String> rows = Screens.texts(more.binding.recyclerView);
        // Moon Rabbit leads the hot-book list, and other titles follow it.
        assertEquals("Moon Rabbit", rows.get(0));
        assertTrue(rows.containsAll(Arrays.asList("The Snow Fox", "Sea Lantern", "Why Leaves Fall")));
    }
}
