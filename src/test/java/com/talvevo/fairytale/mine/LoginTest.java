/*
 * Checks the login page, which is the top screen when nothing has been signed in before the
 * activity is built. One test asks for a code for a valid number, reads the code the StubServer
 * recorded for it through lastCode, and logs in. It then checks that the main screen is shown and
 * that the MOBILE, TOKEN and ACCOUNT_ID preferences are filled. Another opens both agreement links
 * and checks each web page's title. A third checks that a short number sends nothing and that a
 * short code keeps login disabled.
 */
package com.talvevo.fairytale.mine;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.mine.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import modules.core.base.ui.navigation.AppRouter;
import modules.core.base.utils.PreferenceUtils;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1: log in with a phone number and the code the stand-in sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private MainActivity activity;
    private LoginFragment login;

    @Before
    public void openLogin() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(500);
        // No sign-in step comes before the build, so the activity starts on LoginFragment.
        login = (LoginFragment) Screens.top(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void codeFromServerLogsInAndOpensMainScreen() throws Exception {
        login.binding.nameInput.setText("13800138011");
        login.binding.btnVerifyCode.performClick();
        Screens.settle(1000);
        // Once a code has been sent, the send button is disabled.
        assertFalse(login.binding.btnVerifyCode.isEnabled());
        // lastCode returns the code the server issued for that number; with it entered, the login
        // button becomes enabled.
        login.binding.passwordInput.setText(server.lastCode("13800138011"));
        assertTrue(login.binding.btnLogin.isEnabled());
        login.binding.btnLogin.performClick();
        Screens.settle(2000);
        assertTrue(Screens.top(activity) instanceof MainFragment);
        assertEquals("13800138011", PreferenceUtils.getInstance().getString("MOBILE"));
        // Login writes a token and an account id as non-empty strings.
        assertFalse(PreferenceUtils.getInstance().getString("TOKEN").isEmpty());
        assertFalse(PreferenceUtils.getInstance().getString("ACCOUNT_ID").isEmpty());
    }

    @Test
    public void agreementLinksShowTheStandInsPages() throws Exception {
        login.binding.registerLicenseText.performClick();
        Screens.settle(300);
        // The title of the page shown in the web view must equal the user_agreement string.
        assertTrue(Screens.webPage(server, Screens.top(activity).getView().findViewById(R.id.wv))
                .contains("<title>" + activity.getString(R.string.user_agreement) + "</title>"));
        // Pops the agreement page so the login page is on top again for the second link.
        AppRouter.getInstance().pop();
        login.binding.privateLicenseText.performClick();
        Screens.settle(300);
        assertTrue(Screens.webPage(server, Screens.top(activity).getView().findViewById(R.id.wv))
                .contains("<title>" + activity.getString(R.string.privacy_policy) + "</title>"));
    }

    @Test
    public void wrongPhoneSendsNothingAndShortCodeKeepsLoginDisabled() throws Exception {
        login.binding.nameInput.setText("1380013");
        login.binding.btnVerifyCode.performClick();
        Screens.settle(500);
        assertEquals(activity.getString(R.string.please_enter_right_phone), ShadowToast.getTextOfLatestToast());
        // lastCode returns null for a number that was never sent a code, so the short number never
        // reached the server.
        assertNull(server.lastCode("1380013"));
        // The send button stays enabled after a rejected number, so the user can try again.
        assertTrue(login.binding.btnVerifyCode.isEnabled());

        // A five-character code keeps login disabled.
        login.binding.passwordInput.setText("12345");
        assertFalse(login.binding.btnLogin.isEnabled());
    }
}
