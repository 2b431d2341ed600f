/*
 * Tests the Mine tab end to end against a local StubServer under Robolectric. Setup signs in an
 * account, builds MainActivity, taps the Mine tab and keeps its MineFragment, and each test walks
 * on from there to the profile, nickname editor or settings screens. Changes are checked twice: on
 * screen, and on the server through serverNickname, which asks the account info endpoint directly.
 * The serverStopped flag lets the avatar test stop the server itself without teardown stopping it
 * again.
 */
package com.talvevo.fairytale.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.MainFragment;
import com.talvevo.fairytale.ui.page.about.AboutFragment;
import com.talvevo.fairytale.ui.page.mine.EditInfoFragment;
import com.talvevo.fairytale.ui.page.mine.LoginFragment;
import com.talvevo.fairytale.ui.page.mine.SettingFragment;
import com.talvevo.fairytale.ui.page.mine.UserInfoFragment;
import com.talvevo.fairytale.ui.page.navigate.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import modules.core.base.ui.navigation.AppRouter;
import modules.core.base.utils.PreferenceUtils;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12, J13, About and log out: the Mine tab shows the profile's nickname, edits are saved, log out returns to login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileTest {
    private StubServer server;
    private MainActivity activity;
    /**
     * Id returned by sign-in; serverNickname puts it into each getInfo request body.
     */
    private String accountId;
    private MineFragment mine;
    /**
     * Set only by the avatar test after it stops the server, so teardown skips a second stop.
     */
    private boolean serverStopped;

    @Before
    public void openMineTab() throws Exception {
        server = StubServer.start(0);
        // Set before sign-in and before the activity is built, so anything that reads
        // fairytale.server during start-up sees this test's server.
        System.setProperty("fairytale.server", server.address());
        // The tests expect this account to start with the nickname Reader8012, which shares the
        // number's last four digits.
        accountId = Screens.signIn(server, "13800138012");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        // The cast throws ClassCastException if the main screen is not on top after start, for
        // example when sign-in did not take.
        MainFragment main = (MainFragment) Screens.top(activity);
        // tapText reports whether it found the label; asserting it makes a missing tab fail here
        // rather than at a later null.
        assertTrue(Screens.tapText(main.binding.bottomBar, activity.getString(R.string.mine)));
        Screens.settle(1500);
        // findFragmentByTag gives null if the tab never attached, so every later use of mine
        // depends on the tap above succeeding.
        mine = (MineFragment) main.getChildFragmentManager().findFragmentByTag("MineFragment");
    }

    @After
    public void stopServer() {
        if (!serverStopped) server.stop();
    }

    /**
     * Reads the nickname from the server's answer (result.nickname), not from the UI, so a test
     * can tell a saved change from one that was only drawn.
     */
    private String serverNickname() throws Exception {
        return Screens.post(server, "/story/account/getInfo", "{\"accountId\":\"" + accountId + "\"}")
                .getAsJsonObject("result").get("nickname").getAsString();
    }

    /**
     * Tapping the avatar opens the profile screen; the cast fails if something else ends up on
     * top.
     */
    private UserInfoFragment openProfile() throws Exception {
        mine.binding.ivAvatar.performClick();
        Screens.settle(500);
        return (UserInfoFragment) Screens.top(activity);
    }

    /**
     * Chains openProfile and then taps the profile row labelled with the nickname string to reach
     * the editor.
     */
    private EditInfoFragment editNickname() throws Exception {
        assertTrue(Screens.tapText(openProfile().binding.recyclerView, activity.getString(R.string.nickname)));
        Screens.settle(500);
        return (EditInfoFragment) Screens.top(activity);
    }

    @Test
    public void nicknameSetInProfileShowsOnMineTab() throws Exception {
        assertEquals("Reader8012", mine.binding.tvTitle.getText().toString());
        // The footer text must contain the qq_code string.
        assertTrue(mine.binding.tvCopyright.getText().toString().contains(activity.getString(R.string.qq_code)));
        mine.binding.refreshLayout.autoRefresh(); // pulled down: the background moves down with the header
        assertTrue(mine.binding.viewBg.getTranslationY() > 0);
        EditInfoFragment edit = editNickname();
        edit.binding.etContent.setText("Captain Bee");
        // The title bar's right-hand action is the save button of the editor.
        edit.binding.titleBar.tvRight.performClick();
        Screens.settle(1500);
        // Checked on the server before going back, proving the save reached it and not only the
        // screen.
        assertEquals("Captain Bee", serverNickname());
        ((UserInfoFragment) Screens.top(activity)).binding.includeTitleBar.backButton.performClick();
        Screens.settle(300);
        // After going back, the Mine tab header must show the new name without any refresh by the
        // test.
        assertEquals("Captain Bee", mine.binding.tvTitle.getText().toString());
    }

    @Test
    public void emptyNicknameIsNotSaved() throws Exception {
        EditInfoFragment edit = editNickname();
        // An empty field must be refused: a toast asks for words, the editor stays on top and the
        // server keeps Reader8012.
        edit.binding.etContent.setText("");
        edit.binding.titleBar.tvRight.performClick();
        Screens.settle(1000);
        assertEquals(activity.getString(R.string.please_enter_words), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.top(activity) instanceof EditInfoFragment);
        assertEquals("Reader8012", serverNickname());
    }

    @Test
    public void failedAvatarUploadClosesTheLoadingDialog() throws Exception {
        UserInfoFragment info = openProfile();
        // A three-byte file under the name the crop step writes; its content does not matter
        // because the upload never gets an answer.
        File cropped = new File(activity.getCacheDir(), "crop_photo.jpg");
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        server.stop(); // the upload gets no answer
        serverStopped = true;
        // Calls onActivityResult directly with uCrop's request code and output URI, skipping the
        // crop screen itself.
        info.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The loading dialog is already showing right after the call, before any network reply
        // could arrive.
        assertTrue(info.loadingDialog.isShowing());
        Screens.settle(1000);
        // With the server gone, the failed upload must have closed the dialog within the settle
        // time.
        assertFalse(info.loadingDialog.isShowing());
    }

    @Test
    public void settingsOpenAboutAndLogOutToLogin() throws Exception {
        assertTrue(Screens.tapText(mine.binding.rv, activity.getString(R.string.settings)));
        Screens.settle(500);
        SettingFragment settings = (SettingFragment) Screens.top(activity);
        assertTrue(Screens.tapText(settings.binding.recyclerView, activity.getString(R.string.about_us)));
        // No settle before this check: About is already on top right after the tap.
        assertTrue(Screens.top(activity) instanceof AboutFragment);
        // Pops About through the router so the settings screen is on top again for the logout
        // button.
        AppRouter.getInstance().pop();
        settings.binding.logoutButton.performClick();
        Screens.settle(1500);
        assertTrue(Screens.top(activity) instanceof LoginFragment);
        // Logging out leaves the stored account id and token as empty strings.
        assertEquals("", PreferenceUtils.getInstance().getString("ACCOUNT_ID"));
        assertEquals("", PreferenceUtils.getInstance().getString("TOKEN"));
    }
}
