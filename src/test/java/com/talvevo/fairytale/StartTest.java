/*
 * Checks where the app's start-up check sends the user. Each test starts a fresh StubServer on a
 * free port and puts its address in the "fairytale.server" system property before any activity is
 * built. A new user, and a stored account id the server doesn't know, both end on LoginFragment.
 * An account signed in through Screens.signIn ends on MainFragment. A second local HTTP server
 * that fails every request drives the error path: a toast, CheckFragment kept on top, then a retry
 * tap after the property points back at the working server.
 */
package com.talvevo.fairytale;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.about.CheckFragment;
import com.talvevo.fairytale.ui.page.mine.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start-up: CheckFragment sends a new user to the login screen and a stored account to the main
 * screen; an HTTP error shows its toast and the retry view.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        // Every test builds its activity after this, so the app's requests go to this server's
        // port.
        System.setProperty("fairytale.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newUserIsSentToLogin() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(500);
        assertTrue(Screens.top(activity) instanceof LoginFragment);
    }

    @Test
    public void storedAccountOpensMainScreen() throws Exception {
        Screens.signIn(server, "13800138000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2000);
        assertTrue(Screens.top(activity) instanceof MainFragment);
    }

    @Test
    public void unknownAccountIsSentToLogin() throws Exception {
        // Only an id is stored, with no token, and the server has no account by that name, so the
        // check still ends on the login screen.
        modules.core.base.utils.PreferenceUtils.getInstance().putString("ACCOUNT_ID", "nobody");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2000);
        assertTrue(Screens.top(activity) instanceof LoginFragment);
    }

    @Test
    public void serverErrorShowsToastAndTapRetries() throws Exception {
        Screens.signIn(server, "13800138001");
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends no body, so the app gets status 500 with an empty answer.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Port 0 let the system choose, so the bound port is read back from the server's address.
        System.setProperty("fairytale.server", "127.0.0.1:" + failing.getAddress().getPort());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.settle(2000);
            assertEquals(activity.getString(R.string.network_error_s), ShadowToast.getTextOfLatestToast());
            assertTrue(Screens.top(activity) instanceof CheckFragment);
            // Pointing back at the working server before the tap is what lets the retry succeed;
            // the account was signed in there at the start of this test.
            System.setProperty("fairytale.server", server.address());
            activity.findViewById(R.id.bg_load).performClick();
            // Moving the looper clock by a second runs anything the tap posted with a delay,
            // before settle waits for the network answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.settle(3000);
            assertTrue(Screens.top(activity) instanceof MainFragment);
        } finally {
            failing.stop(0);
        }
    }
}
