/*
 * Checks the Mine tab's share button against the StubServer. The test signs in, then reads the
 * account's info straight from the server to learn the expected invite and share addresses. It
 * opens the share page, checks the WebView's URL and page content, and fires onPageFinished by
 * hand to see the page handed the share URL. The ShareFragment is itself the JavaScript object
 * registered as "android". Its methods are called as the page would call them: changing the title
 * bar, sending the account, and showing the share dialog from a background thread.
 */
package com.talvevo.fairytale.about;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.about.ShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: the Mine share button opens the stand-in's invite page, and the page's "android" bridge answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SharePageTest {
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
    public void invitePageLoadsAndBridgeAnswers() throws Exception {
        String accountId = Screens.signIn(server, "13800138103");
        // Asked before the app starts, for the same account, so the expected inviteUrl and
        // shareUrl come from the server's own answer.
        JsonObject info = Screens.post(server, "/story/account/getInfo", "{\"accountId\":\"" + accountId + "\"}").getAsJsonObject("result");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        Screens.openMine(activity).binding.btnShare.performClick();
        Screens.settle(1500);
        ShareFragment share = (ShareFragment) Screens.top(activity);
        WebView web = share.binding.webView;
        ShadowWebView shadow = shadowOf(web);

        String page = info.get("inviteUrl").getAsString();
        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(Screens.webPage(server, web).contains("app.sendAccount()"));
        // Robolectric loads no page, so the client's onPageFinished is called directly to run what
        // the app does once the page is ready.
        shadow.getWebViewClient().onPageFinished(web, page);
        assertEquals("javascript:getInviteUrl('" + info.get("shareUrl").getAsString() + "')", shadow.getLastLoadedUrl());

        // The object registered under "android" casts to ShareFragment, so the fragment serves as
        // its own bridge.
        ShareFragment bridge = (ShareFragment) shadow.getJavascriptInterface("android");
        bridge.changeTitleBar("{\"navTitle\":\"Join us\",\"rightTitle\":\"Share\",\"isShowCloseItem\":false}");
        assertEquals("Join us", share.binding.titleBar.tvTitle.getText().toString());
        assertEquals("Share", share.binding.titleBar.tvRight.getText().toString());
        bridge.sendAccount();
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:getAccountInfo('"));
        assertTrue(shadow.getLastLoadedUrl().contains("\"accountId\":\"" + accountId + "\""));

        Thread script = new Thread(() -> bridge.showShareDialog("{\"title\":\"Join us\",\"content\":\"Stories\"}"));
        script.start(); // the page calls the bridge on its own thread
        // join waits for the bridge call to return; settle then runs the main looper for anything
        // the call posted there.
        script.join();
        Screens.settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
