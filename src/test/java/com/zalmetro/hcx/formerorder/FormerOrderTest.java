/*
 * Exercises the order screens against the test server, mixing screen steps with direct HTTP calls.
 * placeOrder, list, get and post talk to server.baseUrl() with the login token, so a test can
 * create an order without the screens and then check what the screens show or send. Each test logs
 * in with its own phone number, so list(token).get(0) finds that test's own order. Screens are
 * built from Intents shaped like the ones their callers pass. The static cashier flow needs no
 * login.
 */
package com.zalmetro.hcx.formerorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.order.AllOrderListFragment;
import com.zalmetro.hcx.ui.order.OrderDetailActivity;
import com.zalmetro.hcx.ui.order.OrderPaymentInformationActivity;
import com.zalmetro.hcx.ui.order.PaymentInformationActivity;
import com.zalmetro.hcx.ui.order.PlaceOrderActivity;
import com.zalmetro.hcx.ui.order.ProgressOverviewActivity;
import com.zalmetro.hcx.ui.order.SelectConsultantsActivity;
import com.zalmetro.hcx.ui.order.UpDataImgActivity;
import com.zalmetro.hcx.ui.order.WaitPayOrderListFragment;
import com.zalmetro.hcx.ui.pay.PayActivity;
import com.zalmetro.hcx.ui.pay.PaySuccessActivity;
import com.zalmetro.hcx.ui.pay.WaitPayDetailActivity;
import com.zalmetro.hcx.ui.project.ProjectDetailActivity;
import com.zalmetro.hcx.ui.project_detail.CancelPaymentActivity;
import com.zalmetro.hcx.ui.project_detail.CashierActivity;
import com.zalmetro.hcx.ui.project_detail.ConfirmAnOrderActivity;
import com.zalmetro.hcx.ui.project_detail.PlaceAnOrderActivity;
import com.zalmetro.hcx.ui.refund.ApplyRefundActivity;
import com.zalmetro.hcx.ui.refund.RefundDetailActivity;
import com.zalmetro.hcx.utils.GlideEngine;
import com.zalmetro.hcx.utils.H5Activity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The former order flow: place and pay, order detail and its sub-screens, static cashier, refunds. */
@RunWith(RobolectricTestRunner.class)
public class FormerOrderTest extends AppTest {

    @Test
    public void placeOrderThenPayStaysUnpaid() throws Exception {
        // The token from login is reused for every direct call in this test.
        String token = login("13910000001");
        ProjectDetailActivity project = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        // The project is loaded from the "id" extra; the order button is pressed only once its
        // name is shown.
        waitFor("the project", () -> "葡萄牙基金投资".equals(((TextView) project.findViewById(R.id.tv_project_name)).getText().toString()));
        project.findViewById(R.id.tvPlaceOrder).performClick();
        Intent order = shadowOf(project).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class, order).setup().get();
        TextView rate = place.findViewById(R.id.rtvMiaoShu);
        // The exchange-rate text arrives after setup, so it is awaited before checking the cost
        // type.
        waitFor("the euro rate", () -> rate.getText().toString().contains("1欧元≈7.8人民币"));
        assertEquals("服务费", ((TextView) place.findViewById(R.id.tvBottomCostType)).getText().toString());
        place.findViewById(R.id.tvPay).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the lambda keeps the first
        // non-null one in next[0] instead of calling it again.
        waitFor("the pay screen", () -> (next[0] = shadowOf(place).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), next[0].getComponent().getClassName());
        // The pay screen gets the price as a string with two decimals.
        assertEquals("117000.00", next[0].getStringExtra("price"));
        String serial = next[0].getStringExtra("paySerialNumber");
        // the order has the project's own three steps, its first a pay step in euros
        JsonArray steps = list(token).get(0).getAsJsonObject().getAsJsonArray("orderFlowVoList");
        assertEquals(3, steps.size());
        assertEquals("基金投资", steps.get(1).getAsJsonObject().get("title").getAsString());
        // Step 0 must be the pay step, with the unit and amount the project defines.
        assertEquals(3, steps.get(0).getAsJsonObject().get("unit").getAsInt());
        assertEquals("15000", steps.get(0).getAsJsonObject().get("costAmount").getAsString());

        // A device with Alipay: its stand-in answers "cancelled", so the order waits for payment.
        android.content.pm.ResolveInfo alipayApp = new android.content.pm.ResolveInfo();
        // Registering an app for the VIEW Intent on the alipays: scheme lets a package-manager
        // query for that Intent find an installed app.
        alipayApp.activityInfo = new android.content.pm.ActivityInfo();
        alipayApp.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipayApp.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipayApp);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
        // The serial label shows the order number extra with its prefix.
        assertEquals("订单编号：" + next[0].getStringExtra("orderNum"), ((TextView) pay.findViewById(R.id.tvPaySerialNumber)).getText().toString());
        pay.findViewById(R.id.tvConfirmPayment).performClick();
        // The dialog's button confirms the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_restart_dialog).performClick();
        Intent[] after = new Intent[1];
        // waitForTip adds the latest toast to the failure message, which shows why the screen did
        // not move on.
        waitForTip("the unpaid order", () -> (after[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(WaitPayDetailActivity.class.getName(), after[0].getComponent().getClassName());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // the order centre's detail finds the order placed here
        WaitPayDetailActivity waiting = Robolectric.buildActivity(WaitPayDetailActivity.class, after[0]).setup().get();
        // This screen shows the amount as "117000.0", while the pay Intent carried "117000.00".
        waitFor("the unpaid order", () -> "117000.0".equals(((TextView) waiting.findViewById(R.id.tvPrice)).getText().toString()));
        assertEquals("葡萄牙基金投资", ((TextView) waiting.findViewById(R.id.tvName)).getText().toString());

        // A second pay screen from the same Intent chooses WeChat, for which no app is registered.
        PayActivity wx = Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
        wx.findViewById(R.id.imgWxPay).performClick();
        wx.findViewById(R.id.tvConfirmPayment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_restart_dialog).performClick();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());

        // The server's payment state for this serial is passed on as payData; the result screen
        // reads it as unpaid.
        String state = get("resAliPay/aliPayExample?paySerialNumber=" + serial, token);
        PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent().putExtra("payData", state).putExtra("payType", true)).setup().get();
        assertEquals("未支付", ((TextView) result.findViewById(R.id.tv_pay_status)).getText().toString());
    }

    @Test
    public void orderDetailProgressUploadsAndPersonalInformation() throws Exception {
        String token = login("13910000002");
        // The order is created straight through the server, so the detail screen opens on a known
        // order number.
        JsonObject order = placeOrder(token);
        String number = order.get("orderNumber").getAsString();
        JsonArray flows = order.getAsJsonArray("orderFlowVoList");

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderNumber", number)).setup().get();
        TextView agreement = detail.findViewById(R.id.tvAgreement);
        waitFor("the order notes", () -> agreement.getText().toString().contains("签约款支付后"));

        // The contract link the server gives for the contract step opens in the web screen.
        JsonObject sign = JsonParser.parseString(post("res/esign/getFileSignUrl", "{\"orderNumber\":\"" + number
                + "\",\"grpOrderFlowId\":\"" + flows.get(0).getAsJsonObject().get("id").getAsInt() + "\"}", token)).getAsJsonObject();
        // The short link from the contract-sign call is expected to be the URL the web screen
        // loads.
        String url = sign.getAsJsonObject("data").get("shortUrl").getAsString();
        H5Activity web = Robolectric.buildActivity(H5Activity.class,
                new Intent().putExtra("url", url).putExtra("view_file", true)).setup().get();
        // webView searches the window's view tree, and getLastLoadedUrl confirms the link was
        // loaded unchanged.
        assertEquals(url, shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());

        // Progress: the order stands at its first step of three.
        ProgressOverviewActivity progress = Robolectric.buildActivity(ProgressOverviewActivity.class,
                new Intent().putExtra("data", order.toString())).setup().get();
        // A new order with no step done shows zero progress.
        assertEquals("当前0.00%", ((TextView) progress.findViewById(R.id.tvCurrentProgress)).getText().toString());

        // Uploads: two photos from the picker reach the server and are filed under the material.
        int uploadFlow = flows.get(1).getAsJsonObject().get("id").getAsInt();
        UpDataImgActivity upload = Robolectric.buildActivity(UpDataImgActivity.class, new Intent()
                .putExtra("orderNumber", number).putExtra("type", 0).putExtra("flowId", uploadFlow)).setup().get();
        // The picker is started from the upload screen, so the shadow records it with request code
        // 101 and its Intent can be answered below.
        EasyPhotos.createAlbum(upload, false, false, GlideEngine.getInstance()).setCount(9).start(101);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        ArrayList<Photo> photos = new ArrayList<>();
        // Two small files are written to the cache dir so each Photo points at a real path.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
            photos.add(new Photo(f.getPath()));
        }
        // The material the user tapped: the passport page of the upload step.
        java.lang.reflect.Field material = UpDataImgActivity.class.getDeclaredField("materialId");
        // Reflection sets materialId directly instead of tapping a material row.
        material.setAccessible(true);
        // The passport entry is index 1 of the step's material list.
        String passport = flows.get(1).getAsJsonObject().getAsJsonArray("materialList").get(1).getAsJsonObject().get("id").getAsString();
        material.set(upload, passport);
        // The result uses EasyPhotos' extra key, as a picker answer would.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        // b.jpg is the second file, so finding it on the order shows both uploads arrived.
        waitFor("the files on the order", () -> list(token).toString().contains("b.jpg"));
        upload.findViewById(R.id.rtvNotRemind).performClick();
        // The button marks the upload step, after which materialFlowStatus reads "1".
        waitFor("the upload step marked", () -> list(token).toString().contains("\"materialFlowStatus\":\"1\""));

        // Personal information for the applicant step.
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", order);
        // order was added to wrapped by reference, so this flowId is part of wrapped.toString().
        order.addProperty("flowId", flows.get(1).getAsJsonObject().get("id").getAsInt());
        Activity info = Robolectric.buildActivity(com.zalmetro.hcx.ui.order.OrderPersonalInformationActivity.class, new Intent()
                .putExtra("data", wrapped.toString()).putExtra("type", 0).putExtra("personalInformationID", 0)).setup().get();
        // With type 0 and personalInformationID 0, the screen's title is the main applicant's.
        waitFor("the applicant title", () -> "主申请人".equals(((TextView) info.findViewById(R.id.tvTitle)).getText().toString()));
        ((EditText) info.findViewById(R.id.etUserName)).setText("王一");
        ((EditText) info.findViewById(R.id.etIdCard)).setText("11010519491231002X");
        ((EditText) info.findViewById(R.id.etPassport)).setText("E12345678");
        ((EditText) info.findViewById(R.id.etAddress)).setText("北京市朝阳区");
        ((EditText) info.findViewById(R.id.etEmail)).setText("wang@example.com");
        ((EditText) info.findViewById(R.id.etPhone)).setText("13910000002");
        info.findViewById(R.id.tvConfirm).performClick();
        waitFor("the applicant saved", () -> info.isFinishing());
        // The ID number appearing in the order list shows the applicant was saved on the server.
        assertTrue(list(token).toString().contains("11010519491231002X"));
    }

    @Test
    public void staticCashierLeadsToCancelledPayment() {
        // No extras and no login: these screens run on built-in data.
        PlaceAnOrderActivity place = Robolectric.buildActivity(PlaceAnOrderActivity.class).setup().get();
        place.findViewById(R.id.tvPlaceOrder).performClick();
        Intent confirm = shadowOf(place).getNextStartedActivity();
        assertEquals(ConfirmAnOrderActivity.class.getName(), confirm.getComponent().getClassName());
        ConfirmAnOrderActivity confirmScreen = Robolectric.buildActivity(ConfirmAnOrderActivity.class, confirm).setup().get();
        confirmScreen.findViewById(R.id.rtv_pay_order).performClick();
        Intent cashier = shadowOf(confirmScreen).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        CashierActivity cashierScreen = Robolectric.buildActivity(CashierActivity.class, cashier).setup().get();
        RecyclerView costs = cashierScreen.findViewById(R.id.rv_cost_data);
        // Five cost rows are expected without any server call in this test.
        assertEquals(5, costs.getAdapter().getItemCount());
        cashierScreen.findViewById(R.id.img_finish).performClick();
        // The close image opens the leave-cashier dialog; its finish button goes to the
        // cancelled-payment screen.
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("确认要离开收银台", ((TextView) leave.findViewById(R.id.tv_dialog_title)).getText().toString());
        leave.findViewById(R.id.tv_finish_dialog).performClick();
        Intent cancelled = shadowOf(cashierScreen).getNextStartedActivity();
        assertEquals(CancelPaymentActivity.class.getName(), cancelled.getComponent().getClassName());
        // Only setup is run, to show the screen builds from the cashier's Intent.
        Robolectric.buildActivity(CancelPaymentActivity.class, cancelled).setup();
    }

    @Test
    public void formerOrderTabsListTheUnpaidOrder() throws Exception {
        String token = login("13910000004");
        String number = placeOrder(token).get("orderNumber").getAsString();
        // and one placed in the order centre, as ConfigOrderActivity places it
        String centre = JsonParser.parseString(post("center/customer/login/res/app/payOrder/createOrder", "{\"productId\":101,\"sellId\":1001,"
                + "\"applicantName\":\"王一\",\"applicantCard\":\"11010519491231002X\",\"centerPayOrderChargingList\":[{\"chargingId\":1,\"chargingNum\":1}]}",
                token)).getAsJsonObject().getAsJsonObject("data").get("orderNo").getAsString();
        // A bare AppCompatActivity hosts each list fragment in android.R.id.content; commitNow
        // creates the fragment's view at once, so requireView works in the wait.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (Fragment tab : new Fragment[] {new AllOrderListFragment(), new WaitPayOrderListFragment()}) {
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
            // Both tabs must show the order placed directly, the order-centre order and the pay
            // label.
            waitFor("the unpaid orders in " + tab, () -> shownText(tab.requireView()).contains(number)
                    && shownText(tab.requireView()).contains(centre) && shownText(tab.requireView()).contains("去支付"));
        }
    }

    @Test
    public void adviserChoiceAndPaymentInformation() throws Exception {
        String token = login("13910000005");
        JsonObject order = placeOrder(token);
        String number = order.get("orderNumber").getAsString();
        SelectConsultantsActivity advisers = Robolectric.buildActivity(SelectConsultantsActivity.class,
                new Intent().putExtra("orderNumber", number)).setup().get();
        // The list is ready once rows show the choose label.
        waitFor("the advisers", () -> shownText(advisers.findViewById(R.id.rvAdviser)).contains("选择Ta"));
        // no adviser: the list's footer, then the dialog's confirm; the screen closes once the server takes it
        ((BaseQuickAdapter<?, ?>) ((RecyclerView) advisers.findViewById(R.id.rvAdviser)).getAdapter()).getFooterLayout()
                .findViewById(R.id.tvFooter).performClick();
        // The dialog's confirm sends the choice; the screen finishes once the server accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogConfirm).performClick();
        waitFor("no adviser taken", advisers::isFinishing);
        // The payment-information screen takes all its values from extras, with no server lookup.
        OrderPaymentInformationActivity payment = Robolectric.buildActivity(OrderPaymentInformationActivity.class,
                new Intent().putExtra("price", "5000").putExtra("costName", "签约款").putExtra("orderNum", number)
                        .putExtra("costTimes", "第1期").putExtra("chargingMechanismName", "按人").putExtra("chargingObjectName", "主申请人")
                        .putExtra("paySerialNumber", "P1").putExtra("id", "1").putExtra("time", "2024-01-01")).setup().get();
        // The price is shown with the currency name appended.
        assertTrue(shownText(payment.getWindow().getDecorView()).contains("5000 人民币"));

        // a paid step's record, with the extras the detail's flow row passes: the row and the currencies
        JsonObject step = null;
        // The loop keeps the last step whose whetherCost is 1.
        for (JsonElement f : order.getAsJsonArray("orderFlowVoList")) {
            if (f.getAsJsonObject().get("whetherCost").getAsInt() == 1) step = f.getAsJsonObject();
        }
        PaymentInformationActivity record = Robolectric.buildActivity(PaymentInformationActivity.class, new Intent()
                .putExtra("data", step.toString())
                .putExtra("payType", get("res/dictData/getDictDataByType?dictType=grp_currency_unit", token))).setup().get();
        assertEquals("¥", ((TextView) record.findViewById(R.id.tvPriceType)).getText().toString());
        assertEquals(step.get("paySerialNumber").getAsString(), ((TextView) record.findViewById(R.id.tvPayNumber)).getText().toString());
        assertEquals(step.get("title").getAsString(), ((TextView) record.findViewById(R.id.tvPayType)).getText().toString());
    }

    @Test
    public void refundRequestReachesTheOrderAndCanBeWithdrawn() throws Exception {
        String token = login("13910000003");
        JsonObject order = placeOrder(token);
        String number = order.get("orderNumber").getAsString();
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", order);
        // The refund screen takes the order wrapped in a "data" object.
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class,
                new Intent().putExtra("data", wrapped.toString())).setup().get();
        TextView currency = apply.findViewById(R.id.tvCurrency);
        // The currency symbol appears once the order amount has loaded.
        waitFor("the order amount", () -> "¥".equals(currency.getText().toString()));
        // Submitting with no reason chosen is refused first.
        apply.findViewById(R.id.refund_liji_tv).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.choose_refund_tv).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_refund);
        waitFor("the refund reasons", () -> reasons.getAdapter().getItemCount() == 3);
        // The dialog's list is not laid out on its own, so measure and a 1080 by 1000 layout make
        // findViewByPosition return row 0.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1000);
        View first = reasons.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        first.findViewById(R.id.item_select_img).performClick();
        // Tapping the first reason copies its text into the screen's reason field.
        assertEquals("不想办理了", ((TextView) apply.findViewById(R.id.choose_refund_tv)).getText().toString());
        ((EditText) apply.findViewById(R.id.refund_miaoshu_et)).setText("计划有变");
        apply.findViewById(R.id.refund_liji_tv).performClick();
        waitFor("the refund request", () -> apply.isFinishing());
        // refundStatus 1 shows the request is on the order; after the withdrawal below it reads 4.
        assertTrue(list(token).toString().contains("\"refundStatus\":1"));

        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("orderNum", number)).setup().get();
        detail.findViewById(R.id.tv_cancel_refund).performClick();
        waitFor("the withdrawn refund", () -> detail.isFinishing());
        assertTrue(list(token).toString().contains("\"refundStatus\":4"));
    }

    /**
     * Adds the latest toast to waitFor's failure message.
     */
    private static void waitForTip(String what, java.util.concurrent.Callable<Boolean> cond) throws Exception {
        try {
            waitFor(what, cond);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last tip: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null.
     */
    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    // ---- straight to the server, for the orders the screens are handed ----

    private static JsonObject placeOrder(String token) throws Exception {
        // A fixed order body for project 11 with orderSum 5000; the "data" object of the answer is
        // returned.
        String answer = post("res/order/placeAnOrder", "{\"projectId\":\"11\",\"subProjectId\":\"1\",\"projectNum\":\"P11\","
                + "\"orderSum\":\"5000\",\"projectCount\":1,\"source\":1}", token);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    private static JsonArray list(String token) throws Exception {
        // Reads the first page of up to 10 orders and returns data.list.
        String answer = post("res/order/getResAllOrder", "{\"pageNum\":1,\"pageSize\":10,\"reqData\":{\"status\":0}}", token);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    private static String get(String path, String token) throws Exception {
        // Every direct call sends the login token as a Bearer Authorization header.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestProperty("Authorization", "Bearer " + token);
        return read(http);
    }

    private static String post(String path, String json, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + token);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // try-with-resources closes the output stream, which ends the body before the answer is
        // read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return read(http);
    }

    private static String read(HttpURLConnection http) throws Exception {
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8")) {
            // "\\A" as delimiter makes next() return the whole body as one token; Scanner.next
            // throws NoSuchElementException on an empty body.
            return all.useDelimiter("\\A").next();
        }
    }
}
