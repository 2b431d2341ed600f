/*
 * Covers two pages reached from the Me tab. The first is the orders list, which starts empty and
 * then shows an order created and marked paid directly on the StubServer. The second is the notice
 * page opened from the bell icon. Setup signs in, keeps the returned account id for building order
 * requests, taps the tab labelled with the mine string, and keeps the view of the child fragment
 * tagged MineFragment.
 */
package com.talvevo.fairytale.mine;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.Screens;
import com.talvevo.fairytale.ui.page.mine.NotifyFragment;
import com.talvevo.fairytale.ui.page.mine.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab's orders list and the bell's system notice. */
@RunWith(RobolectricTestRunner.class)
public class OrderNotifyTest {
    private StubServer server;
    private String accountId;
    private MainActivity activity;
    private View mine;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fairytale.server", server.address());
        // signIn returns the account id; it is used later so orders are created for this same
        // account.
        accountId = Screens.signIn(server, "13800138019");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(2000);
        // tapText returns whether a view with that text was found and tapped.
        assertTrue(Screens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.mine)));
        Screens.settle(500);
        mine = Screens.top(activity).getChildFragmentManager().findFragmentByTag("MineFragment").getView();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void ordersShowEmptyStateThenPaidOrders() throws Exception {
        assertTrue(Screens.tapText(mine, activity.getString(R.string.my_order)));
        Screens.settle(1500);
        View page = ((OrderFragment) Screens.top(activity)).getView();
        // With no orders yet, the list's empty layout is visible and shows you_have_no_order.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_empty).getVisibility());
        assertTrue(Screens.texts(page).contains(activity.getString(R.string.you_have_no_order)));

        // The order is created through the server's HTTP endpoint instead of the UI, and its id
        // comes from the result field.
        String orderId = Screens.post(server, "/story/order/create", "{\"accountId\":\"" + accountId
                + "\",\"productId\":\"VIP90\"}").get("result").getAsString();
        server.markOrderPaid(orderId);
        ((SmartRefreshLayout) page.findViewById(R.id.refresh)).autoRefresh();
        // autoRefresh makes the page reload, so the order marked paid above can appear.
        Screens.settle(1500);
        View rv = page.findViewById(R.id.rv);
        // Exact width of 1080 with a height spec of 0, which is UNSPECIFIED; laying out 2000 px
        // tall then makes the recycler create its rows before their texts are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals(View.GONE, page.findViewById(R.id.cl_empty).getVisibility());
        assertTrue(Screens.texts(rv).contains(orderId));
    }

    @Test
    public void bellShowsSystemNotice() throws Exception {
        // iv_right on the Me page opens the notice page.
        mine.findViewById(R.id.iv_right).performClick();
        Screens.settle(1000);
        View rv = ((NotifyFragment) Screens.top(activity)).getView().findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 2000);
        // Both the system_notifys heading and the welcome notice text must be among the rows.
        assertTrue(Screens.texts(rv).containsAll(java.util.Arrays.asList(activity.getString(R.string.system_notifys),
                "Welcome to Fairytale! New stories are added every week.")));
    }
}
