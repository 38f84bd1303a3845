/*
 * Robolectric tests that drive the order screens against the test server supplied by AppTest, from
 * configuring an order through payment, the status lists, cancelling and the detail pages. Most
 * tests set up their orders directly with placeOrder, which posts to the server through call using
 * the token that login returned, instead of going through the screens. Each screen loads
 * asynchronously, so every check on loaded data goes through waitFor, with helpers such as shown,
 * textOf, holder and popupRows reading views that may not exist yet. Tests that open order lists
 * call storeCurrencies first, before any activity is created.
 */
package com.zalmetro.hcx.order;

import static com.zalmetro.hcx.product.ProductTest.row;
import static com.zalmetro.hcx.product.ProductTest.rows;
import static com.zalmetro.hcx.product.ProductTest.storeCurrencies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.product.ProductTest;
import com.zalmetro.hcx.ui.order.CancelOrderListFragment;
import com.zalmetro.hcx.ui.order.OrderListActivity;
import com.zalmetro.hcx.ui.order.new_order.BasicInformationFragment;
import com.zalmetro.hcx.ui.order.new_order.CostDetailsFragment;
import com.zalmetro.hcx.ui.order.new_order.OrderDataDetailActivity;
import com.zalmetro.hcx.ui.order.order_list.WaitPayOrderListDataFragment;
import com.zalmetro.hcx.ui.pay.WaitPayDetailActivity;
import com.zalmetro.hcx.ui.project_detail.ConfigOrderActivity;
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity;
import com.zalmetro.hcx.utils.SharedUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Configuring, paying (never confirmed), listing, cancelling and viewing orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    /**
     * Applicant card number, sent in every placeOrder body and typed into the ID-card field when
     * configuring an order.
     */
    private static final String CARD = "110105198512010026";

    /** A call to the server with the user's token, as the app's client sends it. */
    private static String call(String method, String path, String token, String json) throws Exception {
        // Paths here are appended to server.baseUrl() as they are, so they are written without a
        // leading slash.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        // A null token sends the request without Authorization, as loginDemo does before it has a
        // token.
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            // setDoOutput must come before getOutputStream, which would otherwise throw; when json
            // is null no body is written, as in the GET request.
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        // getInputStream throws for an error status, so a failed call fails the test. The "\A"
        // delimiter makes the whole body a single token, and an empty body would make next()
        // throw.
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }

    /** Places an order for the main applicant and the given [chargingId, count] pairs; answers its number. */
    private static String placeOrder(String token, int sellId, int... people) throws Exception {
        // The main applicant is always the first entry, with charging id 1 and a count of 1.
        StringBuilder list = new StringBuilder("{\"chargingId\":1,\"chargingNum\":1}");
        // Reads people as pairs, and a trailing odd value is ignored; for example {2,1,3,2}
        // appends {2,1} and {3,2}, which the payment screen later shows as 配偶*1、子女*2.
        for (int i = 0; i + 1 < people.length; i += 2) list.append(",{\"chargingId\":").append(people[i]).append(",\"chargingNum\":").append(people[i + 1]).append('}');
        String answer = call("POST", "center/customer/login/res/app/payOrder/createOrder", token,
                "{\"sellId\":" + sellId + ",\"applicantName\":\"李四\",\"applicantCard\":\"" + CARD + "\",\"centerPayOrderChargingList\":[" + list + "]}");
        // Reads data.orderNo from the reply, and an answer without it throws and fails the test.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("orderNo").getAsString();
    }

    /**
     * The id must name a TextView or a subclass of it, or the cast fails.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // ShadowToast answers null when no toast has been shown, so the empty string lets waitFor
        // conditions call equals safely on the result.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /**
     * The cast holds because isInstance has already checked the type. Answers the first match
     * among the added fragments, or null before the pager has added one.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    @Test
    public void configuringAnOrderCreatesItAndOpensPayment() throws Exception {
        // Logging in first makes the order button open the configuration screen; ProductTest shows
        // that a logged-out user is sent to the login screen instead.
        login("13960000001");
        ImmigrantProjectDetailActivity detail = Robolectric.buildActivity(ImmigrantProjectDetailActivity.class,
                new Intent().putExtra("productId", 101)).setup().get();
        // Rows have no view holders until the companions load, so the clicks below must wait.
        waitFor("the companions", () -> rows(detail, R.id.rv_select_accompanying_person) == 3);
        // Selects the spouse row and then adds one child to the second row.
        row(detail, R.id.rv_select_accompanying_person, 0).findViewById(R.id.img_parent).performClick();
        row(detail, R.id.rv_select_accompanying_person, 1).findViewById(R.id.tv_add_parent).performClick();
        detail.findViewById(R.id.tvPlaceOrder).performClick();
        // getNextStartedActivity consumes the captured intent, which is then used to build
        // ConfigOrderActivity so that its extras carry over.
        Intent configure = shadowOf(detail).getNextStartedActivity();

        ConfigOrderActivity a = Robolectric.buildActivity(ConfigOrderActivity.class, configure).setup().get();
        waitFor("the sale option", () -> shown(a, R.id.tv_service_name).equals("美国EB-1A杰出人才移民(EB-1A全程服务)"));
        waitFor("the agreements", () -> rows(a, R.id.rv_protocol) == 3);
        assertEquals("98000.0", shown(a, R.id.tv_bottom_pay_price));
        assertEquals(3, rows(a, R.id.rv_accompanying_person));
        a.findViewById(R.id.tv_view_details).performClick();
        waitFor("the service costs", () -> popupRows() == 4);
        // Paying before agreeing only shows a toast, and no activity is started.
        a.findViewById(R.id.rtvPay).performClick();
        assertEquals("请先阅读并同意协议信息", toast());

        a.findViewById(R.id.img_select_protocol).performClick();
        ((EditText) a.findViewById(R.id.et_user_name)).setText("王五");
        ((EditText) a.findViewById(R.id.et_user_id_card)).setText(CARD);
        a.findViewById(R.id.rtvPay).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line still receives it.
        waitFor("the payment screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(WaitPayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("orderNum").startsWith("HCX"));
        assertEquals("下单成功", toast());
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndWechatIsMissing() throws Exception {
        // Sell 1001 with one of charging id 2 and two of id 3, which the screen shows as 配偶*1、子女*2
        // at 118000.0.
        String orderNo = placeOrder(login("13960000002"), 1001, 2, 1, 3, 2);
        // The host has an app for Alipay's scheme; the Alipay stand-in answers unpaid.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Registering a ResolveInfo makes the package manager resolve the alipays scheme, so the
        // app sees Alipay as installed; nothing is registered for WeChat.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, info);

        WaitPayDetailActivity a = Robolectric.buildActivity(WaitPayDetailActivity.class,
                new Intent().putExtra("orderNum", orderNo).putExtra("isShowImg", true)).setup().get();
        waitFor("the order", () -> shown(a, R.id.tvName).equals("美国EB-1A杰出人才移民"));
        assertEquals("118000.0", shown(a, R.id.tv_bottom_pay_price));
        assertEquals("配偶*1、子女*2", shown(a, R.id.tvHandlingCycle));
        // The countdown shows 29 minutes remaining on a freshly placed order.
        waitFor("the countdown", () -> shown(a, R.id.tv_remaining_time).startsWith("支付剩余剩余: 29:"));
        a.findViewById(R.id.ll_cost_detail).performClick();
        waitFor("the order's service fees", () -> popupRows() == 3);

        a.findViewById(R.id.rtvPay).performClick();
        // The latest popup is the payment choice. Confirming without picking a method takes the
        // Alipay path, which is why the answer below is a cancel.
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choice.getContentView().findViewById(R.id.img_pop_pay).performClick();
        waitFor("Alipay's answer", () -> toast().equals("支付取消"));
        // Asks the server directly, with the token the app stored, whether the order is still
        // unpaid.
        assertTrue(call("GET", "center/customer/login/res/app/resAliPay/aliPayExample?orderNum=" + orderNo,
                SharedUtil.getUserToken().get("token", "").toString(), null).contains("订单未支付"));

        a.findViewById(R.id.rtvPay).performClick();
        choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picks WeChat before confirming, and no app resolves for it.
        choice.getContentView().findViewById(R.id.imgWxPay).performClick();
        choice.getContentView().findViewById(R.id.img_pop_pay).performClick();
        assertEquals("您未安装微信", toast());
    }

    @Test
    public void ordersAreListedByStatusAndPaged() throws Exception {
        String token = login("13960000003");
        storeCurrencies();
        // Eleven orders need two pages: the first load shows 10, and the 11th arrives only after
        // scrolling.
        for (int i = 0; i < 11; i++) placeOrder(token, 1003);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("page", 1)).setup().get();
        WaitPayOrderListDataFragment unpaid = fragment(a, WaitPayOrderListDataFragment.class);
        // getView is null until the fragment's view exists, and checking it first keeps
        // requireView in rowsOf from throwing.
        waitFor("the first page", () -> unpaid.getView() != null && rowsOf(unpaid) == 10);
        assertEquals("待支付", textOf(unpaid, 0, R.id.item_order_type_tv));
        assertEquals("快速通道评估", textOf(unpaid, 0, R.id.item_rtv_sell_name));
        androidx.recyclerview.widget.RecyclerView rv = unpaid.requireView().findViewById(R.id.rvOrder);
        // Scrolling to the last row triggers loading of the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rowsOf(unpaid) == 11);
    }

    @Test
    public void cancellingMovesTheOrderToCancelledAndOrderingAgainOpensTheProduct() throws Exception {
        String token = login("13960000004");
        storeCurrencies();
        placeOrder(token, 1005);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("page", 1)).setup().get();
        WaitPayOrderListDataFragment unpaid = fragment(a, WaitPayOrderListDataFragment.class);
        // holder is null until the row is laid out, and the click below needs the row.
        waitFor("the unpaid order", () -> unpaid.getView() != null && rowsOf(unpaid) == 1 && holder(unpaid, 0) != null);
        holder(unpaid, 0).findViewById(R.id.item_order_cancel_tv).performClick();
        // Confirms the cancel in the dialog that the cancel button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_restart_dialog).performClick();
        waitFor("the cancel", () -> toast().equals("订单已取消"));
        // After a cancel, the unpaid tab reloads and the order leaves it.
        waitFor("the emptied tab", () -> rowsOf(unpaid) == 0);

        // Selects the tab that holds CancelOrderListFragment, which the next line looks up.
        a.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabOrder).getTabAt(6).select();
        CancelOrderListFragment cancelled = fragment(a, CancelOrderListFragment.class);
        waitFor("the cancelled tab", () -> cancelled.getView() != null);
        // the pager detaches a tab it has left far behind and attaches it again on return
        a.getSupportFragmentManager().beginTransaction().detach(cancelled).commitNow();
        // commitNow runs each transaction at once, so the view is rebuilt and its data reloaded
        // before waitFor polls.
        a.getSupportFragmentManager().beginTransaction().attach(cancelled).commitNow();
        waitFor("the cancelled order", () -> cancelled.getView() != null && holder(cancelled, 0) != null
                && "取消订单".equals(textOf(cancelled, 0, R.id.item_order_type_tv)));
        holder(cancelled, 0).findViewById(R.id.item_order_reorder).performClick();
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(ImmigrantProjectDetailActivity.class.getName(), again.getComponent().getClassName());
        // Ordering again opens the product detail screen for the cancelled order's product.
        assertEquals(104, again.getIntExtra("productId", 0));
    }

    @Test
    public void orderDetailShowsAmountsApplicantsAndFees() throws Exception {
        // The demo account already has the order below, so no order is placed here.
        loginDemo("13960000005");
        storeCurrencies();
        String orderNo = "HCX20240301100000001";
        OrderDataDetailActivity a = Robolectric.buildActivity(OrderDataDetailActivity.class, new Intent()
                .putExtra("orderNum", orderNo).putExtra("sellId", "1001").putExtra("type", 1).putExtra("isShowImg", true)).setup().get();
        waitFor("the order", () -> shown(a, R.id.tv_order_type).equals("服务中"));
        assertEquals("体验用户", shown(a, R.id.tvRequirement));
        assertEquals("配偶*1", shown(a, R.id.tvHandlingCycle));
        assertEquals("106000.0", shown(a, R.id.tvPrice));
        a.findViewById(R.id.ll_cost_detail).performClick();
        waitFor("the fees", () -> popupRows() == 2);

        // A plain host is enough because both fragments take only the order number; commitNow
        // creates their views before requireView is called.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BasicInformationFragment.Companion.newInstance(orderNo), "basic")
                .add(android.R.id.content, CostDetailsFragment.Companion.newInstance(orderNo), "costs").commitNow();
        View basic = host.getSupportFragmentManager().findFragmentByTag("basic").requireView();
        View costs = host.getSupportFragmentManager().findFragmentByTag("costs").requireView();
        waitFor("the applicants", () -> count(basic, R.id.rv_basic_information) == 2);
        // Only checks that the fee groups are not empty, because their number is not fixed here.
        waitFor("the fee groups", () -> count(costs, R.id.rv_cost_data_fragment) > 0);
    }

    /** The rows of the cost list in the latest popup. */
    private static int popupRows() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Answers 0 while no popup has been shown, or while the latest popup (such as the payment
        // choice) has no cost list.
        return p == null || p.getContentView().findViewById(R.id.mhrv_condition) == null ? 0 : count(p.getContentView(), R.id.mhrv_condition);
    }

    private static int count(View root, int rv) {
        // The id must name a RecyclerView; ProductTest.size counts only the data rows.
        return ProductTest.size((androidx.recyclerview.widget.RecyclerView) root.findViewById(rv));
    }

    private static int rowsOf(Fragment f) {
        return count(f.requireView(), R.id.rvOrder);
    }

    /** The order row at this position, once laid out. */
    private static View holder(Fragment f, int pos) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder h =
                ((androidx.recyclerview.widget.RecyclerView) f.requireView().findViewById(R.id.rvOrder)).findViewHolderForAdapterPosition(pos);
        // Answers null both before layout and for a row without an order type, such as an
        // adapter's empty view or footer.
        return h == null || h.itemView.findViewById(R.id.item_order_type_tv) == null ? null : h.itemView;
    }

    private static String textOf(Fragment f, int pos, int id) {
        View v = holder(f, pos);
        // Null while the row isn't ready, so waitFor conditions compare it with "x".equals(...).
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Enters the shared demo account (whose order is in service) with an SMS code sent to this phone. */
    private static void loginDemo(String phone) throws Exception {
        // The code has to be sent first, because lastSmsCode reads the code the server recorded
        // for this phone.
        call("POST", "center-auth/customer/user/app/sendMsg", null, "{\"mobilePhone\":\"" + phone + "\"}");
        String answer = call("POST", "center-auth/customer/user/app/loginDemoAccount", null, "{\"mobilePhone\":\"" + phone
                + "\",\"phoneCode\":\"" + server.lastSmsCode(phone) + "\"}");
        // Stored under "token", the same key from which the payment test reads the token.
        SharedUtil.getUserToken().put("token", JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString());
    }
}
