package com.talvevo.fairytale;

import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.mine.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/** Start-up: CheckFragment sends a new user to the login screen and a stored account to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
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
        modules.core.base.utils.PreferenceUtils.getInstance().putString("ACCOUNT_ID", "nobody");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2000);
        assertTrue(Screens.top(activity) instanceof LoginFragment);
    }
}
