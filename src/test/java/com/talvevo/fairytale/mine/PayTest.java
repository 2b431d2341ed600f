/*
 * Runs the VIP purchase flow for a signed-in account. openChannelDialog goes through the Me tab to
 * the VIP page, checks that three products are listed and opens the payment-channel dialog for the
 * first one. Each test then pays through a channel and checks the results in the app (toasts,
 * dialogs and the VIP_STATUS flag). It also checks the StubServer, whose orders are read through
 * its queryOrderList endpoint. The second test calls PayInfoViewModel.queryWechatOrder directly,
 * keeping ORDER_ID equal to the id it queries. After markOrderPaid, it plays a chapter that is not
 * free to check that the chapter is unlocked.
 */
package com.talvevo.fairytale.mine;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.bridge.mine.PayInfoViewModel;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.player.MediaPlayerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import app.player.PlayerManager;
import e.q.a.i.AppConfig;
import modules.core.base.utils.PreferenceUtils;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Buying VIP against the stand-in: billing stays unpaid until the test itself marks an order paid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StubServer server;
    private String accountId;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        // Keeps the account id so orders() can query this account at the server.
        accountId = Screens.signIn(server, "13800138009");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2000);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Me tab -> VIP: checks the stand-in's products are listed and opens the channel dialog of the first. */
    private Dialog openChannelDialog() throws Exception {
        assertTrue(Screens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.mine)));
        Screens.settle(500);
        // The VIP page is opened with the btn_pay view on the Me page.
        activity.findViewById(R.id.btn_pay).performClick();
        Screens.settle(1500);
        RecyclerView rv = Screens.top(activity).getView().findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // Laid out 5000 px tall so that all three product rows exist as child views.
        rv.layout(0, 0, 1080, 5000);
        assertTrue(Screens.texts(rv).containsAll(Arrays.asList("1 month VIP", "3 months VIP", "1 year VIP")));
        // The first row's title is tapped; the later order check shows this product is VIP30.
        rv.getChildAt(0).findViewById(R.id.tv_title).performClick();
        ShadowToast.reset(); // the analytics SDK's start-up notice
        // The channel dialog is the latest dialog Robolectric has recorded.
        return ShadowDialog.getLatestDialog();
    }

    /** The account's orders at the stand-in. */
    private JsonArray orders() throws Exception {
        return Screens.post(server, "/story/order/queryOrderList", "{\"accountId\":\"" + accountId + "\"}").getAsJsonArray("result");
    }

    /** The payment SDKs answer on their own threads: waits for the app's toast. */
    private String awaitToast() throws Exception {
        // Polls up to 100 times, calling settle(200) between checks, until a toast is present.
        // String.valueOf turns a missing toast into the text null, so the assertion shows that no
        // toast appeared.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) Screens.settle(200);
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayOrderIsCreatedAndAnswersUnpaid() throws Exception {
        Dialog dialog = openChannelDialog();
        dialog.findViewById(R.id.btn_pay).performClick(); // no channel chosen: nothing happens
        Screens.settle(1000);
        // A pay tap with no channel chosen created no order at the server.
        assertEquals(0, orders().size());
        dialog.findViewById(R.id.stv_alipay).performClick();
        dialog.findViewById(R.id.btn_pay).performClick();
        // The attempt ends in the pay_fail toast. The order stays at the server with the product,
        // the ALIPAY channel and WAIT_PAY status, and VIP stays off.
        assertEquals(activity.getString(R.string.pay_fail), awaitToast());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("VIP30", order.get("productId").getAsString());
        assertEquals("ALIPAY", order.get("payChannel").getAsString());
        assertEquals("WAIT_PAY", order.get("status").getAsString());
        assertFalse(AppConfig.getBoolean("VIP_STATUS"));

        dialog.dismiss();
        // With the dialog closed, frame_protocol opens the pay agreement page, which is checked by
        // its title.
        activity.findViewById(R.id.frame_protocol).performClick();
        Screens.settle(300);
        assertTrue(Screens.webPage(server, Screens.top(activity).getView().findViewById(R.id.wv))
                .contains("<title>" + activity.getString(R.string.pay_agreement) + "</title>"));
    }

    @Test
    public void unpaidQueryEndsInVerifyFailAndPaidOrderUnlocksPaidChapters() throws Exception {
        Dialog dialog = openChannelDialog();
        dialog.findViewById(R.id.stv_wechat).performClick();
        dialog.findViewById(R.id.btn_pay).performClick();
        assertEquals(activity.getString(R.string.please_update_wechat), awaitToast()); // no WeChat here
        // The id of the order made for this attempt is saved here because the next steps overwrite
        // ORDER_ID.
        String orderId = PreferenceUtils.getInstance().getString("ORDER_ID");
        // What the return from WeChat hands to the app: the order query (retried until the third answer).
        PayInfoViewModel payInfo = ViewModelProviders.of(activity).get(PayInfoViewModel.class);
        // ORDER_ID is set to the id passed to queryWechatOrder each time: 0 first, then the real
        // order.
        PreferenceUtils.getInstance().putString("ORDER_ID", "0"); // an order the stand-in doesn't know
        payInfo.queryWechatOrder("0");
        Screens.settle(2000);
        // An id the server does not know ends in the order_verify_fail dialog.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.order_verify_fail)));
        // Dismissed so that the next dialog is the latest one recorded.
        ShadowDialog.getLatestDialog().dismiss();
        PreferenceUtils.getInstance().putString("ORDER_ID", orderId);
        payInfo.queryWechatOrder(orderId);
        Screens.settle(2000);
        Dialog alert = ShadowDialog.getLatestDialog();
        // An order that exists but is still unpaid ends in the same verify-fail dialog and leaves
        // VIP_STATUS false.
        assertTrue(alert.isShowing() && Screens.texts(alert.getWindow().getDecorView()).contains(activity.getString(R.string.order_verify_fail)));
        assertFalse(AppConfig.getBoolean("VIP_STATUS"));

        server.markOrderPaid(orderId);
        // After the order is marked paid, the same query shows pay_success and sets VIP_STATUS.
        payInfo.queryWechatOrder(orderId);
        Screens.settle(1500);
        assertEquals(activity.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.getBoolean("VIP_STATUS"));

        // Fresh player state before playback, so the chapter below is loaded under the new VIP
        // status.
        PlayerManager.instance = new PlayerManager();
        MediaPlayerHelper.instance = null;
        // Media info for the 103.wav audio, 10,000 ms long, so ShadowMediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://" + server.address() + "/files/audio/103.wav"),
                new ShadowMediaPlayer.MediaInfo(10_000, 100));
        JsonObject detail = Screens.post(server, "/story/book/getBookDetail", "{\"bookId\":\"1\"}").getAsJsonObject("result");
        // Plays book 1 from index 2, using the book detail fetched from the server and parsed with
        // Gson.
        PlayerManager.getInstance().playBook(new Gson().fromJson(detail, ResultFactory.GetBookDetailResult.class), 2);
        Screens.settle(1500);
        assertEquals("NO", PlayerManager.getInstance().getCurrentChapter().getIsFree());
        // The chapter is not free, yet no VIP-required signal is raised and its URL is filled, so
        // the paid order unlocked it.
        assertNotEquals(Boolean.TRUE, PlayerManager.getInstance().getVipRequiredLiveData().getValue());
        assertFalse(PlayerManager.getInstance().getCurrentChapter().getUrl().isEmpty());
    }
}
