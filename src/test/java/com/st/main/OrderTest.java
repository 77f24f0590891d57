/*
 * Exercises the orders tab of the main screen under Robolectric, against the test backend's order
 * store. openOrders logs in, starts MainActivity and clicks the third tab. page then waits for the
 * tab's three list fragments and for the chosen one to finish loading. Tests edit store orders
 * before opening, to put rows in a given status, then drive row buttons, dialogs, paging drags and
 * payment, and read back both the views and the store. The payment SDK doubles are put back to
 * their unpaid codes after every test, so only the test that sets pay code 0 sees a successful
 * payment.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.PayResultActivity;
import com.st.main.view.activity.WebViewActivity;
import com.st.main.view.fragment.OrderFragment;
import com.st.main.view.fragment.OrderListFragment;
import com.st.main.wxapi.WXPayEntryActivity;
import com.st.publiclib.enums.OrderTypeEnum;
import com.st.publiclib.enums.PayResultEnum;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config.WebUrls;

/** Orders tab (issue 10): lists by status, row actions, payment, pay result screen. */
public class OrderTest extends AppTest {
    /**
     * The member whose account holds the fourteen seeded orders, 1001 to 1014, used by nearly
     * every test.
     */
    private static final String MEMBER = "13800138000";

    /**
     * Kept so a test can pause and resume the running activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void unpay() {
        PayTask.setResultStatus("6001");
        WXAPIFactory.setPayErrCode(-2);
    }

    /** Logs the member in, opens the main screen's 订单 tab and returns the first page once loaded. */
    private OrderListFragment openOrders(String phone) {
        loginAs(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Child 2 of the tab layout is the orders tab; the tests depend on that tab order.
        main.binding.tabLayout.getChildAt(2).performClick();
        return page(0);
    }

    private OrderListFragment page(int index) {
        OrderFragment tab = (OrderFragment) main.orderFragment;
        // Waits for all three pages (全部订单, 待评价, 退款) to exist before indexing into them.
        waitUntil(() -> tab.fragments.size() == 3);
        OrderListFragment page = (OrderListFragment) tab.fragments.get(index);
        // isLoaded alone is not enough: the load frame must also have switched to content before
        // the rows are read.
        waitUntil(() -> page.isLoaded && page.loadFrameLayout.isShowingContent());
        return page;
    }

    /** The row of the order with this id, and its text/visibility helpers. */
    private static View row(OrderListFragment page, String id) {
        // Maps an order's position in the fragment's list to the recycler child at the same index,
        // so it only works for rows that are laid out; a missing id fails the test with the id.
        for (int i = 0; i < page.orders.size(); i++) {
            if (page.orders.get(i).getId().equals(id)) {
                return page.binding.recyclerView.getChildAt(i);
            }
        }
        throw new AssertionError("no row for order " + id);
    }

    /** The action of a row button ("" when hidden). */
    private static String action(View row, int id) {
        View v = row.findViewById(id);
        // The button's tag holds its action label, so assertions compare labels rather than
        // images; a hidden button reads as the empty string.
        return v.getVisibility() == View.VISIBLE ? String.valueOf(v.getTag()) : "";
    }

    /** Waits for the latest dialog to show this text in the view with this id. */
    private static void waitDialogText(int id, String text) {
        // Polls because the dialog may appear only after a network round trip; a latest dialog
        // that was already dismissed counts as not showing.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            View v = d == null || !d.isShowing() ? null : d.findViewById(id);
            return v instanceof TextView && text.equals(((TextView) v).getText().toString());
        });
    }

    /** The next started activity of this class, skipping others. */
    private static Intent waitStarted(Class<?> type) {
        // A one-element array lets the lambda hand the matching intent back out.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Each poll consumes one started intent, so starts of other classes are dropped along
            // the way.
            Intent i = nextStarted();
            if (i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String dialogText(int id) {
        return text(dialog().findViewById(id), id);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** Swipes the list up to its end, then once more, which asks for the next page. */
    private static void loadMore(OrderListFragment page) {
        // At most 30 drags while the list can still scroll down, a cap so a list that never
        // reaches its end cannot loop forever; the extra drag after the loop is the one at the
        // bottom that asks for more.
        for (int i = 0; i < 30 && page.binding.recyclerView.canScrollVertically(1); i++) {
            drag(page.refreshLayout, 300, 20);
        }
        drag(page.refreshLayout, 300, 20);
    }

    private static String startedUrl() {
        // Web actions open WebViewActivity with the target page in its url extra.
        return waitStarted(WebViewActivity.class).getStringExtra("url");
    }

    // ---------------------------------------------------------------- job 1: tabs, rows, paging

    @Test
    public void tabsListOrdersByStatusAndPage() {
        OrderListFragment all = openOrders(MEMBER);
        OrderFragment tab = (OrderFragment) main.orderFragment;
        for (String title : new String[]{"全部订单", "待评价", "退款"}) {
            assertNotNull(title, findText(tab.binding.magicIndicator, title));
        }
        // Page 1 of 14 orders, newest first; the row of 1004 (status 4) is on page 2.
        assertEquals(10, all.orders.size());
        View r = row(all, "1014");
        assertEquals("小儿推拿", text(r, R.id.titleNameTv));
        assertEquals("拒绝接单", text(r, R.id.stateTv));
        assertEquals("40分钟", text(r, R.id.contentTv));
        assertEquals("40分钟", text(r, R.id.serviceTimeTv));
        assertEquals("2024-03-30 16:00", text(r, R.id.dateTv));
        assertEquals("实付款\u00a5 138", text(r, R.id.priceTv));

        // Load more at the bottom appends page 2, then an empty page ends paging.
        loadMore(all);
        waitUntil(() -> all.orders.size() == 14);
        assertEquals("实付款\u00a5 219", text(row(all, "1004"), R.id.priceTv));
        loadMore(all);
        // Waits until firstPage reads 3 after the request for the empty third page; the list must
        // stay at 14.
        waitUntil(() -> all.firstPage == 3);
        assertEquals(14, all.orders.size());

        // Pull to refresh at the top reloads page 1.
        all.binding.recyclerView.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(all.refreshLayout, 50, 300);
        // A refresh replaces the list rather than appending to it: 14 back to 10.
        waitUntil(() -> all.orders.size() == 10);

        // 待评价 lists status 5 only; 退款 lists the refund statuses.
        findText(tab.binding.magicIndicator, "待评价").performClick();
        OrderListFragment toComment = page(1);
        assertEquals(1, toComment.orders.size());
        assertEquals("服务完成", text(row(toComment, "1005"), R.id.stateTv));
        findText(tab.binding.magicIndicator, "退款").performClick();
        // The 退款 page holds the five orders in refund statuses.
        assertEquals(5, page(2).orders.size());

        // Back to 全部订单: the pager had dropped its view, and the new view loads its rows again.
        findText(tab.binding.magicIndicator, "全部订单").performClick();
        OrderListFragment again = page(0);
        // Waits on laid-out children rather than the orders list, because the recreated view must
        // bind its rows again.
        waitUntil(() -> again.binding.recyclerView.getChildCount() == 10);
        assertEquals("小儿推拿", text(row(again, "1014"), R.id.titleNameTv));
    }

    @Test
    public void memberWithoutOrdersSeesNoOrders() {
        OrderListFragment page = openOrders("13911112222");
        assertEquals(0, page.orders.size());
        // An empty account shows the empty-state text inside the recycler.
        assertNotNull(findText(page.binding.recyclerView, "暂无订单"));
    }

    // ---------------------------------------------------------------- job 2: buttons and actions

    @Test
    public void eachStatusShowsItsButtons() {
        // Store edits before opening: 1012 goes to status 15, shown as 已关闭, while 1003 with
        // accountNum 0 loses its middle button and 1002 with orderSource 1 loses its first and
        // third, as the table below shows.
        backend.store().order("1012").orderStatus = 15;
        backend.store().order("1003").accountNum = 0;
        backend.store().order("1002").orderSource = 1;
        OrderListFragment page = openOrders(MEMBER);
        // Rows 1004 and older are on page 2, so all 14 are loaded before any row is read.
        loadMore(page);
        waitUntil(() -> page.orders.size() == 14);
        // deleteIv, stateIv1..3 per order (statuses 14 down to 1; 1012 is now 15).
        String[][] expected = {
                {"1014", "true", "", "", "重新下单"},
                {"1013", "true", "", "", "重新下单"},
                {"1012", "false", "", "", ""},
                {"1011", "true", "", "", "重新下单"},
                {"1010", "true", "", "再来一单", "补差价"},
                {"1009", "true", "", "再来一单", "补差价"},
                {"1008", "false", "联系客服", "再来一单", "补差价"},
                {"1007", "false", "联系客服", "取消申请", "补差价"},
                {"1006", "true", "申请退款", "再来一单", "补差价"},
                {"1005", "true", "立即评价", "申请退款", "补差价"},
                {"1004", "false", "完成订单", "申请退款", "补差价"},
                {"1003", "false", "完成订单", "", "补差价"},
                {"1002", "false", "", "申请退款", ""},
                {"1001", "false", "", "取消订单", "立即支付"},
        };
        for (String[] e : expected) {
            View r = row(page, e[0]);
            assertEquals(e[0], e[1], String.valueOf(r.findViewById(R.id.deleteIv).getVisibility() == View.VISIBLE));
            assertEquals(e[0], e[2], action(r, R.id.stateIv1));
            assertEquals(e[0], e[3], action(r, R.id.stateIv2));
            assertEquals(e[0], e[4], action(r, R.id.stateIv3));
        }
        assertEquals("已关闭", text(row(page, "1012"), R.id.stateTv));
        // 1014 is still on sale, so its off-shelf marker is hidden, unlike 1013 in the delisted
        // test.
        assertEquals(View.GONE, row(page, "1014").findViewById(R.id.marketTv).getVisibility());
    }

    @Test
    public void cancelOrderConfirmsThenReloads() {
        // Status 1 makes the middle button 取消订单, as row 1001 shows in the status table.
        backend.store().order("1014").orderStatus = 1;
        OrderListFragment page = openOrders(MEMBER);
        row(page, "1014").findViewById(R.id.stateIv2).performClick();
        waitDialogText(R.id.titleTv, "确认取消?");
        // In this confirm dialog the left button confirms; afterwards the store holds status 12,
        // which the row shows as 已取消.
        click(dialog(), R.id.leftTv);
        waitToast("订单取消成功");
        waitUntil(() -> "已取消".equals(text(row(page, "1014"), R.id.stateTv)));
        assertEquals(12, backend.store().order("1014").orderStatus);
    }

    @Test
    public void completeDeleteAndCancelRefundAskThenAct() {
        OrderListFragment page = openOrders(MEMBER);
        // 1007 has a refund request open; its middle button withdraws it, and the row returns to
        // 待服务.
        row(page, "1007").findViewById(R.id.stateIv2).performClick();
        assertEquals("确定取消申请退款?", dialogText(R.id.contentTv));
        click(dialog(), R.id.rightTv);
        waitToast("取消申请成功");
        waitUntil(() -> "待服务".equals(text(row(page, "1007"), R.id.stateTv)));

        // After the withdrawal the same row's first button asks to confirm completion, and
        // confirming marks the order 服务完成.
        row(page, "1007").findViewById(R.id.stateIv1).performClick();
        assertEquals("确认服务完成", dialogText(R.id.titleTv));
        click(dialog(), R.id.rightTv);
        waitToast("订单已完成");
        waitUntil(() -> "服务完成".equals(text(row(page, "1007"), R.id.stateTv)));

        row(page, "1014").findViewById(R.id.deleteIv).performClick();
        assertEquals("确定删除此订单?", dialogText(R.id.contentTv));
        click(dialog(), R.id.rightTv);
        waitToast("删除订单成功");
        // 9 rather than a reloaded 10 shows the row was removed from the loaded page in place,
        // while the store no longer holds the order.
        assertEquals(9, page.orders.size());
        assertNull(backend.store().order("1014"));
    }

    @Test
    public void actionRefusedByServerIsToasted() {
        OrderListFragment page = openOrders(MEMBER);
        // Changed after the list loaded, so the row still offers delete but the server refuses it;
        // the list stays at 10 and the loading dialog must be gone.
        backend.store().order("1005").orderStatus = 2;
        row(page, "1005").findViewById(R.id.deleteIv).performClick();
        click(dialog(), R.id.rightTv);
        waitToast("当前订单不可删除");
        assertEquals(10, page.orders.size());
        assertTrue(page.loadingDialog == null || !page.loadingDialog.isShowing());
    }

    @Test
    public void webActionsOpenTheirPages() {
        backend.store().order("1009").diffWaitPay = 500; // a price difference waits: 补差价 shows the order
        OrderListFragment page = openOrders(MEMBER);
        // Each web action appends the order id to its base URL, and some also the store id 30001.
        row(page, "1006").findViewById(R.id.stateIv1).performClick();
        assertEquals(WebUrls.APPLY_REFUND_URL + "&id=1006", startedUrl());
        row(page, "1006").findViewById(R.id.stateIv3).performClick();
        assertEquals(WebUrls.PRICE_DIFFERENCE_URL + "&id=1006&storeId=30001", startedUrl());
        row(page, "1009").findViewById(R.id.stateIv3).performClick();
        assertEquals(WebUrls.MY_ORDER_DETAIL_URL + "&id=1009", startedUrl());
        row(page, "1005").findViewById(R.id.stateIv1).performClick();
        assertEquals(WebUrls.ORDER_EVALUATION_URL + "&id=1005&storeId=30001", startedUrl());
        // 再来一单 of the technician category opens the technician list, of another the product.
        row(page, "1006").findViewById(R.id.stateIv2).performClick();
        assertEquals(WebUrls.TECHNICIAN_LIST_URL, startedUrl());
        // 1011's 重新下单 opens its product's page by product id 105, with isFirstPage=1.
        row(page, "1011").findViewById(R.id.stateIv3).performClick();
        assertEquals(WebUrls.PRODUCT_DETAIL_URL + "?id=105&isFirstPage=1", startedUrl());
        // Clicking the row itself, not a button, opens the order detail.
        row(page, "1010").performClick();
        assertEquals(WebUrls.MY_ORDER_DETAIL_URL + "&id=1010", startedUrl());
    }

    @Test
    public void delistedItemCannotBeOrderedAgain() {
        OrderListFragment page = openOrders(MEMBER);
        View r = row(page, "1013");
        // 1013's item is off sale, so its marker shows and its reorder button opens the notice
        // dialog instead of a page.
        assertEquals(View.VISIBLE, r.findViewById(R.id.marketTv).getVisibility());
        r.findViewById(R.id.stateIv3).performClick();
        assertEquals("当前服务项目已下架", dialogText(R.id.titleTv));
        // Drains every queued start, and none may be a WebViewActivity.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(WebViewActivity.class.getName()));
        }
    }

    @Test
    public void contactServiceOffersTheServiceNumber() {
        OrderListFragment page = openOrders(MEMBER);
        // Granted up front so the call can start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(page, "1008").findViewById(R.id.stateIv1).performClick();
        // The service number is fetched from the backend into phoneNumber before the dialog can
        // offer it.
        waitUntil(() -> "4008001234".equals(page.phoneNumber));
        click(dialog(), R.id.callTv);
        Intent call = nextStarted();
        // The dial intent carries a tel: URI of the fetched number.
        assertEquals("tel:4008001234", call.getData().toString());
    }

    // ---------------------------------------------------------------- job 3: payment

    /** Opens the pay popup of order 1014, made payable (待支付). */
    private Dialog payFirstOrder() {
        // Status 1 makes stateIv3 the 立即支付 button.
        backend.store().order("1014").orderStatus = 1;
        OrderListFragment page = openOrders(MEMBER);
        row(page, "1014").findViewById(R.id.stateIv3).performClick();
        Dialog pay = dialog();
        // The popup opens with the first pay type already selected.
        assertTrue(pay.findViewById(R.id.firstTypeIv).isSelected());
        return pay;
    }

    @Test
    public void alipayUnpaidShowsFailure() {
        Dialog pay = payFirstOrder();
        // The second type is the one paid through PayTask.
        click(pay, R.id.secondTypeLayout);
        assertTrue(pay.findViewById(R.id.secondTypeIv).isSelected());
        click(pay, R.id.confirmTv);
        // PayTask still returns the status set in unpay, so the result dialog reads 支付失败.
        waitDialogText(R.id.contentTv, "支付失败");
    }

    @Test
    public void wechatUnpaidAnswersThroughTheAppHandler() {
        Dialog pay = payFirstOrder();
        click(pay, R.id.confirmTv);
        // Confirming starts WXPayEntryActivity; launching it with that intent delivers the SDK
        // double's answer, and the handler finishes at once.
        WXPayEntryActivity handler = launch(WXPayEntryActivity.class, waitStarted(WXPayEntryActivity.class));
        assertTrue(handler.isFinishing());
        waitDialogText(R.id.contentTv, "支付失败");
    }

    @Test
    public void paymentMadeByTheTestShowsSuccessAndReloads() {
        // Pay code 0 makes the WXAPIFactory double report success; unpay puts it back after the
        // test.
        WXAPIFactory.setPayErrCode(0);
        Dialog pay = payFirstOrder();
        click(pay, R.id.confirmTv);
        Intent answer = waitStarted(WXPayEntryActivity.class);
        backend.store().order("1014").orderStatus = 2; // the server learns of the payment
        launch(WXPayEntryActivity.class, answer);
        waitDialogText(R.id.contentTv, "支付成功");
        // Success reloads the list, so the fresh page shows 1014 in its new status.
        OrderListFragment page = page(0);
        waitUntil(() -> "待接单".equals(text(row(page, "1014"), R.id.stateTv)));
    }

    // ---------------------------------------------------------------- job 4: pay result screen

    private static PayResultActivity payResult(PayResultEnum result, OrderTypeEnum type) {
        // Opens the pay result screen by route with order id 1001 and the given result and order
        // type, then launches whatever activity the route started.
        ARouter.getInstance().build("/main/payResultActivity").withInt("orderId", 1001)
                .withSerializable("payResult", result).withSerializable("orderType", type).navigation();
        return launch(PayResultActivity.class, nextStarted());
    }

    private static void assertScreen(PayResultActivity a, int icon, String title, int desc, int button) {
        // The icon is compared by the resource id its drawable was created from.
        assertEquals(icon, shadowOf(((ImageView) a.findViewById(R.id.resultIv)).getDrawable()).getCreatedFromResId());
        assertEquals(title, text(a.getWindow().getDecorView(), R.id.resultTitleTv));
        assertEquals(a.getString(desc), text(a.getWindow().getDecorView(), R.id.resultDescTv));
        for (int id : new int[]{R.id.checkOrderSb, R.id.returnMainSb, R.id.returnSb}) {
            // Exactly one of the three buttons may be visible, the one given.
            assertEquals(id == button, a.findViewById(id).getVisibility() == View.VISIBLE);
        }
        // Clicks the visible button so the caller can check where it leads.
        a.findViewById(button).performClick();
    }

    @Test
    public void payResultShowsEachOutcome() {
        PayResultActivity ok = payResult(PayResultEnum.SUCCESS, OrderTypeEnum.ProductOrder);
        assertScreen(ok, R.drawable.main_pay_success_logo, "支付成功", R.string.main_text_31, R.id.checkOrderSb);
        assertTrue(ok.isFinishing()); // the order detail lives in another module: no route here
        PayResultActivity back = payResult(PayResultEnum.SUCCESS, OrderTypeEnum.ProductOrder);
        back.onBackPressed(); // back follows the visible button, and leaves this screen too
        assertTrue(back.isFinishing());

        PayResultActivity failed = payResult(PayResultEnum.FAILED, OrderTypeEnum.ProductOrder);
        assertScreen(failed, R.drawable.main_pay_failed_logo, "支付失败", R.string.main_text_32, R.id.returnSb);
        assertTrue(failed.isFinishing());

        // A confirming VIP payment shows 返回首页 only, which restarts MainActivity with CLEAR_TOP.
        PayResultActivity confirming = payResult(PayResultEnum.CONFIRMING, OrderTypeEnum.VipPay);
        assertScreen(confirming, R.drawable.main_pay_confirming_logo, "支付确认中", R.string.main_text_33, R.id.returnMainSb);
        Intent home = waitStarted(MainActivity.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    // ---------------------------------------------------------------- job 5: quiet refresh

    @Test
    public void showingTheTabAgainRefreshesQuietly() {
        OrderListFragment page = openOrders(MEMBER);
        // Changed while the orders tab is shown; switching to tab 0 and back reloads the rows
        // without leaving the content view.
        backend.store().order("1005").orderStatus = 6;
        main.binding.tabLayout.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.binding.tabLayout.getChildAt(2).performClick();
        waitUntil(() -> "已评价".equals(text(row(page, "1005"), R.id.stateTv)));
        assertTrue(page.loadFrameLayout.isShowingContent());

        // Pausing and resuming the activity also reloads, which brings in the cancelled status 12.
        backend.store().order("1006").orderStatus = 12;
        controller.pause().resume();
        waitUntil(() -> "已取消".equals(text(row(page, "1006"), R.id.stateTv)));
    }
}
