/*
 * Walks one order in service through its task screens with Robolectric: the progress list,
 * material uploads and removal, a rejected image replaced through the media picker, a task fee
 * paid online and then by bank transfer, the pay success page and the EB-1A form task. Before each
 * test the demo user's token is put in place and the currency dictionary is fetched from the test
 * server into SharedUtil, because fee screens read it there. Rows are found by their shown text
 * with withText and climbed two parents to the item view. File picks are answered through
 * receiveResult with small files written to the cache directory.
 */
package com.zalmetro.hcx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.TaskCostAdapter;
import com.zalmetro.hcx.ui.evaluation_form.EB1AActivity;
import com.zalmetro.hcx.ui.order.cost.BankCardTransferActivity;
import com.zalmetro.hcx.ui.order.cost.CostPaySuccessActivity;
import com.zalmetro.hcx.ui.order.cost.CostProjectDetailActivity;
import com.zalmetro.hcx.ui.order.new_order.OrderDataDetailActivity;
import com.zalmetro.hcx.ui.order.new_order.OrderOverActivity;
import com.zalmetro.hcx.ui.order.new_order.OrderProcessingActivity;
import com.zalmetro.hcx.ui.order.new_order.OrderServiceProgressActivity;
import com.zalmetro.hcx.ui.order.upload_files.FileRemakeActivity;
import com.zalmetro.hcx.ui.order.upload_files.OrderUploadFilesActivity;
import com.zalmetro.hcx.ui.order.upload_files.UploadMaterialsActivity;
import com.zalmetro.hcx.utils.SharedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Order service on the demo account's order in service; a tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrderServiceTest extends AppTest {
    /**
     * The order number goes into every task bundle and is asserted again on the fee detail and pay
     * success screens.
     */
    static final String ORDER = "HCX20240301100000001";
    /**
     * Static so it outlives each test instance; null until the first login.
     */
    private static String token;

    /** The demo user logs in once a run (one SMS code a minute); each test keeps the token as the app does. */
    @Before
    public void demoUser() throws Exception {
        // The first call logs in and keeps the returned token; later calls only store it again
        // under the "token" key.
        if (token == null) token = login("13800000000");
        else SharedUtil.getUserToken().put("token", token);
        // The home page keeps the currency dictionary for later screens (NewHomeFragment).
        try (Scanner in = new Scanner(new URL(server.baseUrl() + "center/system/pc/res/type/center_currency_unit").openStream(), "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole response as one string, stored
            // under "currencySymbols".
            SharedUtil.getCurrencySymbols().put("currencySymbols", in.useDelimiter("\\A").next());
        }
    }

    @Test
    public void progressListsTasksThatOpenTheirPages() throws Exception {
        // These three extras are what the progress screen receives from the order list.
        Bundle b = new Bundle();
        b.putString("orderNum", ORDER);
        b.putString("title", "美国EB-1A杰出人才移民");
        b.putString("sellName", "标准服务");
        OrderServiceProgressActivity a = Robolectric.buildActivity(OrderServiceProgressActivity.class,
                new Intent().putExtras(b)).setup().get();
        // One of five tasks done is shown as "1/5", matching the 20% checked below.
        waitFor("progress", () -> text(a, R.id.tv_task_num).equals("1/5"));
        waitFor("applicants", () -> text(a, R.id.tv_accompanying_person_num).equals("2"));
        waitFor("adviser", () -> text(a, R.id.tv_adviser).contains("张顾问"));
        assertEquals("20%", text(a, R.id.tv_schedule));
        // the task list is in the first tab's page, made once the pager has been laid out
        waitFor("tasks", () -> a.findViewById(R.id.rv_service_progress) != null
                && ((RecyclerView) a.findViewById(R.id.rv_service_progress)).getAdapter().getItemCount() == 5);
        // The list is read again after the wait, since it exists only once the first page has been
        // laid out.
        RecyclerView tasks = a.findViewById(R.id.rv_service_progress);

        // Rows 0, 1 and 3 start their pages at once; row 1 carries its writerTaskId 9002.
        assertEquals(OrderOverActivity.class.getName(), clickRow(a, tasks, 0).getComponent().getClassName());
        Intent upload = clickRow(a, tasks, 1);
        assertEquals(OrderUploadFilesActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(9002, upload.getIntExtra("writerTaskId", 0));
        assertEquals(OrderProcessingActivity.class.getName(), clickRow(a, tasks, 3).getComponent().getClassName());
        click(tasks, 4);
        // Row 4 starts nothing and only shows the not-yet-open toast.
        assertEquals("该任务暂未开启", ShadowToast.getTextOfLatestToast());
        click(tasks, 2);
        // Row 2 starts the EB-1A page asynchronously, so the started queue is polled in the
        // condition; each poll removes the intent it reads.
        waitFor("EB-1A page", () -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(EB1AActivity.class.getName())
                    && next.getIntExtra("writerTaskId", 0) == 9003;
        });

        // Row 0 is tapped again for a fresh intent, because the earlier one was already taken from
        // the queue.
        OrderOverActivity over = Robolectric.buildActivity(OrderOverActivity.class, clickRow(a, tasks, 0)).setup().get();
        assertEquals("签约与付款", text(over, R.id.tvTitle));
        assertEquals("完成时间: 2024-03-01", text(over, R.id.tv_over_time));
    }

    @Test
    public void uploadRemoveViewAndFinishAMaterial() throws Exception {
        // setup() is kept on the controller so the screen can later be paused, stopped and
        // restarted.
        ActivityController<OrderUploadFilesActivity> screen = Robolectric.buildActivity(OrderUploadFilesActivity.class,
                new Intent().putExtras(task(9002, "上传申请材料", 3))).setup();
        OrderUploadFilesActivity a = screen.get();
        RecyclerView people = a.findViewById(R.id.rv_personnel);
        waitFor("people", () -> people.getAdapter().getItemCount() == 2);
        // getChildCount counts laid-out rows, so both material types must be on screen.
        waitFor("material types", () -> a.findViewById(R.id.rv_material) != null
                && ((RecyclerView) a.findViewById(R.id.rv_material)).getChildCount() == 2);
        RecyclerView types = a.findViewById(R.id.rv_material);
        // The type label shows its count of materials in brackets.
        assertTrue(withText(types, "出生公证(1)") != null);
        Intent open = clickRow(a, types, 1);
        assertEquals(UploadMaterialsActivity.class.getName(), open.getComponent().getClassName());
        // The list leaves the foreground while the material screen runs, so the later
        // restart().resume() goes through its return path.
        screen.pause().stop();

        UploadMaterialsActivity u = Robolectric.buildActivity(UploadMaterialsActivity.class, open).setup().get();
        waitFor("material", () -> material(u, "出生公证书") != null);
        u.findViewById(R.id.btn_over_upload).performClick();
        // Finishing before every material is uploaded is refused with a toast.
        waitFor("refusal", () -> "请先上传全部材料".equals(ShadowToast.getTextOfLatestToast()));

        upload(u, material(u, "出生公证书"), "birth.pdf");
        waitFor("uploaded", () -> files(u, "出生公证书").getChildCount() == 1);
        files(u, "出生公证书").getChildAt(0).performClick();
        Intent doc = shadowOf(u).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        // Tapping a file opens it by URL on the test server, ending with the uploaded name.
        assertTrue(doc.getDataString().startsWith(server.baseUrl()) && doc.getDataString().endsWith("/birth.pdf"));

        files(u, "出生公证书").getChildAt(0).findViewById(R.id.item_img_del).performClick();
        // Removing the only file brings the add button back.
        waitFor("removed", () -> files(u, "出生公证书").getChildCount() == 0
                && material(u, "出生公证书").findViewById(R.id.img_add).getVisibility() == View.VISIBLE);

        upload(u, material(u, "出生公证书"), "birth.pdf");
        waitFor("uploaded again", () -> files(u, "出生公证书").getChildCount() == 1);
        u.findViewById(R.id.btn_over_upload).performClick();
        // With all materials uploaded, finishing submits and closes the screen.
        waitFor("finished", u::isFinishing);
        assertEquals("材料已提交，等待审核", ShadowToast.getTextOfLatestToast());
        // Restarting the list makes it reload, and the uploaded count becomes "1".
        screen.restart().resume();
        waitFor("list reloaded", () -> {
            View row = withText(a.findViewById(R.id.rv_material), "出生公证(1)");
            // The label's grandparent is the item row holding the count view.
            return row != null && ((TextView) ((View) row.getParent().getParent()).findViewById(R.id.tv_upload_num)).getText().toString().equals("1");
        });

        // the reloaded list, whose page may have been made anew
        UploadMaterialsActivity done = Robolectric.buildActivity(UploadMaterialsActivity.class,
                clickRow(a, a.findViewById(R.id.rv_material), 1)).setup().get();
        // The material screen is opened again from the reloaded list with a fresh intent.
        waitFor("submitted material", () -> material(done, "出生公证书") != null && files(done, "出生公证书").getChildCount() == 1);
        // After submission adding, finishing and deleting are all blocked.
        assertEquals(View.GONE, material(done, "出生公证书").findViewById(R.id.img_add).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.btn_over_upload).getVisibility());
        files(done, "出生公证书").getChildAt(0).findViewById(R.id.item_img_del).performClick();
        // A delete tap after submission is refused with a toast.
        assertEquals("当前状态不可删除文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedImageReplacedThroughPickerAndRemarkEdited() throws Exception {
        // Built directly from a material type id and task status, without going through the list.
        UploadMaterialsActivity u = Robolectric.buildActivity(UploadMaterialsActivity.class, new Intent()
                .putExtra("materialTypeId", 7101).putExtra("taskStatus", 2)).setup().get();
        waitFor("materials", () -> material(u, "历史签证页") != null);
        View visa = material(u, "历史签证页");
        // A rejected material shows its refusal reason.
        assertEquals("审核不通过原因: 签证页不清晰，请重新上传", ((TextView) visa.findViewById(R.id.item_tv_check_reason)).getText().toString());
        // An accepted material has no add button.
        assertEquals(View.GONE, material(u, "护照首页").findViewById(R.id.img_add).getVisibility());

        visa.findViewById(R.id.img_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(u).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(file(u, "visa.jpg").getPath()));
        // The picker answers with its own result code and a list of Media made from a cache file
        // path.
        shadowOf(u).receiveResult(pick.intent, PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, picked));
        // The new image joins the old one, two files, and the rejected status is hidden.
        waitFor("image uploaded", () -> files(u, "历史签证页").getChildCount() == 2
                && material(u, "历史签证页").findViewById(R.id.item_rtv_review_status).getVisibility() == View.GONE);

        material(u, "历史签证页").findViewById(R.id.tv_remarks).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(u).getNextStartedActivityForResult();
        // The remark editor is opened for a result and built from that intent.
        FileRemakeActivity remark = Robolectric.buildActivity(FileRemakeActivity.class, edit.intent).setup().get();
        ((EditText) remark.findViewById(R.id.et_file_remake)).setText("已换成清晰的扫描件");
        // The counter shows the typed length against the limit: the remark has nine characters, so
        // "9/200".
        assertEquals("9/200", text(remark, R.id.tv_remake_num));
        remark.findViewById(R.id.btn_config).performClick();
        waitFor("remark saved", remark::isFinishing);
        // The editor's result code and intent are forwarded, as the framework would do on return.
        shadowOf(u).receiveResult(edit.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        waitFor("reloaded", () -> {
            // The remark tap is repeated in the condition until the editor is started with the
            // saved text in its "remake" extra.
            material(u, "历史签证页").findViewById(R.id.tv_remarks).performClick();
            Intent again = shadowOf(u).getNextStartedActivityForResult().intent;
            return "已换成清晰的扫描件".equals(again.getStringExtra("remake"));
        });
    }

    @Test
    public void taskFeePaidOnlineStaysUnpaidThenBankTransferWithVoucher() throws Exception {
        ActivityController<OrderUploadFilesActivity> screen = Robolectric.buildActivity(OrderUploadFilesActivity.class,
                new Intent().putExtras(task(9002, "上传申请材料", 3))).setup();
        OrderUploadFilesActivity a = screen.get();
        // Tapping the cost header shows the fee section.
        a.findViewById(R.id.rl_cost).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rll_cost).getVisibility());
        waitFor("fees", () -> withText(a.findViewById(R.id.rv_cost), "材料翻译公证费") != null);
        // the fee rows get the order and task with the currency dictionary (getType)
        Field dictionary = TaskCostAdapter.class.getDeclaredField("dictionariesBean");
        dictionary.setAccessible(true);
        // The fee rows are tapped only after the adapter's private dictionary field is set.
        waitFor("the currency dictionary", () -> dictionary.get(((RecyclerView) a.findViewById(R.id.rv_cost)).getAdapter()) != null);
        // Two fees are listed for this task.
        assertEquals("2", text(a, R.id.tv_num));
        View fee = (View) withText(a.findViewById(R.id.rv_cost), "材料翻译公证费").getParent().getParent();
        // The pay button opens the fee's detail with the task's writerTaskId.
        fee.findViewById(R.id.item_rtv_pay).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(9002, detail.getIntExtra("writerTaskId", 0));
        // The task screen goes to the background while the fee detail runs, as on a device.
        screen.pause().stop();

        CostProjectDetailActivity c = Robolectric.buildActivity(CostProjectDetailActivity.class, detail).setup().get();
        // The fee order shows its price as 1200.0, the same value the bank transfer screen shows.
        waitFor("fee order", () -> text(c, R.id.tvPrice).equals("1200.0"));
        assertEquals(ORDER, text(c, R.id.tv_number));
        // The fee covers one spouse, shown as "配偶*1".
        assertEquals("配偶*1", text(c, R.id.tvHandlingCycle));
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "Alipay";
        // Registers an activity for the alipays: VIEW intent so the pay screen finds a handler for
        // that scheme.
        shadowOf(c.getPackageManager()).addResolveInfoForIntent(alipay, info);
        payWith(c, R.id.imgAliPay);
        // The online payment ends cancelled, so the fee stays unpaid.
        waitFor("unpaid", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        payWith(c, R.id.img_bank_card_pay);
        // Choosing bank card opens the transfer screen.
        Intent bank = shadowOf(c).getNextStartedActivity();
        assertEquals(BankCardTransferActivity.class.getName(), bank.getComponent().getClassName());
        BankCardTransferActivity t = Robolectric.buildActivity(BankCardTransferActivity.class, bank).setup().get();
        waitFor("account", () -> text(t, R.id.tv_payee).equals("示例移民服务有限公司"));
        assertEquals("1200.0", text(t, R.id.tv_price));
        assertEquals("6222 0000 1111 2222", text(t, R.id.tv_bank_card_number));
        t.findViewById(R.id.rtv_pay).performClick();
        // Submitting without a voucher is refused with a toast.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        t.findViewById(R.id.rrl_up_pdf).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(t).getNextStartedActivityForResult();
        // The file pick returns RESULT_OK with the URI of a new cache file.
        shadowOf(t).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(t, "voucher.pdf"))));
        waitFor("voucher uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        t.findViewById(R.id.rtv_pay).performClick();
        waitFor("submitted", t::isFinishing);
        // A new task screen is built to read the fee state from the server again.
        OrderUploadFilesActivity again = Robolectric.buildActivity(OrderUploadFilesActivity.class,
                new Intent().putExtras(task(9002, "上传申请材料", 3))).setup().get();
        again.findViewById(R.id.rl_cost).performClick();
        waitFor("fee awaits confirmation", () -> {
            View row = withText(again.findViewById(R.id.rv_cost), "材料翻译公证费");
            // The fee row now shows it awaits confirmation.
            return row != null && ((View) row.getParent().getParent()).findViewById(R.id.item_rtv_to_be_confirmed).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void paySuccessLeadsToOrderDetail() {
        Bundle b = new Bundle();
        b.putString("orderPrice", "1200");
        b.putString("costName", "材料翻译公证费");
        b.putString("orderNum", ORDER);
        b.putInt("orderSource", 1);
        // The success screen receives price, fee name, order number and order source.
        CostPaySuccessActivity s = Robolectric.buildActivity(CostPaySuccessActivity.class, new Intent().putExtras(b)).setup().get();
        assertEquals("材料翻译公证费", text(s, R.id.tv_cost_name));
        s.findViewById(R.id.rtv_view_orders).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(OrderDataDetailActivity.class.getName(), next.getComponent().getClassName());
        // Viewing orders opens the order detail with the same order number.
        assertEquals(ORDER, next.getStringExtra("orderNum"));
    }

    @Test
    public void eb1aTaskShowsFormStatusAndFees() throws Exception {
        // Task 9003 is the same id the progress list passed to the EB-1A page.
        EB1AActivity e = Robolectric.buildActivity(EB1AActivity.class,
                new Intent().putExtras(task(9003, "填写EB-1A信息表", 2))).setup().get();
        waitFor("form", () -> text(e, R.id.tv_product_name).equals("EB-1A信息采集表"));
        // A completed form shows "已完成" and offers to view it instead of filling it in.
        assertEquals("已完成", text(e, R.id.tv_table_type));
        assertEquals("查看", text(e, R.id.tv_fill_in_information));
        e.findViewById(R.id.rl_cost).performClick();
        assertEquals(View.VISIBLE, e.findViewById(R.id.rll_cost).getVisibility());
        waitFor("fees", () -> withText(e.findViewById(R.id.rv_cost), "I-140申请费") != null);
        View fee = (View) withText(e.findViewById(R.id.rv_cost), "I-140申请费").getParent().getParent();
        // The fee appears in dollars, a symbol taken from the currency dictionary stored before
        // the test.
        waitFor("the fee in dollars", () -> "$715".equals(((TextView) fee.findViewById(R.id.item_tv_cost_price)).getText().toString()));
        assertEquals("1", text(e, R.id.tv_num));
        // This section stays hidden for a completed form.
        assertEquals(View.GONE, e.findViewById(R.id.rrl_xinxi).getVisibility());
        e.findViewById(R.id.tv_fill_in_information).performClick();
        Intent form = shadowOf(e).getNextStartedActivity();
        // The form screen is compared by class name string only.
        assertEquals("com.zalmetro.hcx.demo.BiaoGeActivity", form.getComponent().getClassName());
        // The started form gets table id 301 and type 1.
        assertEquals(301, form.getIntExtra("detailTableId", 0));
        assertEquals(1, form.getIntExtra("type", 0));
    }

    // ---- helpers ----

    /** The bundle OrderServiceProgressFragment passes to a task's page. */
    static Bundle task(int writerTaskId, String title, int node) {
        // Every task bundle uses the same order number, deadline, taskStatus 2 and hasCostStatus
        // 1.
        Bundle b = new Bundle();
        b.putString("orderNum", ORDER);
        b.putString("title", title);
        b.putInt("writerTaskId", writerTaskId);
        b.putString("time", "2024-06-30 18:00:00");
        b.putInt("taskStatus", 2);
        b.putInt("hasCostStatus", 1);
        return b;
    }

    /** The row of a material item on the upload screen, or null. */
    static View material(UploadMaterialsActivity u, String name) {
        View label = withText(u.findViewById(R.id.rv_material_detail), name);
        // The item row is taken as the label's grandparent, so the item layout must keep that
        // nesting.
        return label == null ? null : (View) label.getParent().getParent();
    }

    static RecyclerView files(UploadMaterialsActivity u, String name) {
        // Throws NullPointerException when no material has that name.
        return material(u, name).findViewById(R.id.rv_file_detail_two);
    }

    static File file(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Each file holds a short text naming it, so uploads have non-empty content.
            out.write(("content of " + name).getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Taps a document item's add button and answers the file pick with a new file. */
    static void upload(UploadMaterialsActivity u, View item, String name) throws Exception {
        item.findViewById(R.id.img_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(u).getNextStartedActivityForResult();
        // The add button must start a GET_CONTENT pick, not the media picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick is answered with RESULT_OK and the file URI, as a file chooser returns.
        shadowOf(u).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(u, name))));
    }

    /** Opens the pay sheet, picks a way to pay and confirms. */
    static void payWith(CostProjectDetailActivity c, int way) {
        c.findViewById(R.id.rtv_pay).performClick();
        // The pay sheet is taken as the application's latest popup window.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(way).performClick();
        sheet.findViewById(R.id.rtv_pop_pay).performClick();
    }

    static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        // A missing view gives an empty string, so conditions handed to waitFor stay false instead
        // of throwing.
        return t == null ? "" : t.getText().toString();
    }

    static Intent clickRow(Activity a, RecyclerView list, int position) throws Exception {
        click(list, position);
        // Null when the tap starts its screen later or not at all.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        // An exact, whole-text match; partial text does not count.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Searches depth first in child order, so the first match in layout order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Null when no view in the tree shows the text.
        return null;
    }
}
