/*
 * Robolectric tests that drive the Mine tab and the screens it leads to, running against the stub
 * server held by the AppTest base class. Most tests log in with their own phone number and then
 * build the main screen. They open Mine and click its entries. Each click only records an intent
 * on the activity's shadow, so next takes that intent and open builds and sets up the target
 * activity from it. Network answers arrive asynchronously, so checks that depend on them poll
 * through waitFor. Some checks instead read the server's state directly over HTTP through get and
 * debug.
 */
package com.zalmetro.hcx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.AppVerActivity;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.guide_page.GuidePageActivity;
import com.zalmetro.hcx.ui.mine.MineFragment;
import com.zalmetro.hcx.ui.mine.browse.BrowseHistoryActivity;
import com.zalmetro.hcx.ui.mine.collection.MineCollectionActivity;
import com.zalmetro.hcx.ui.mine.invoice.MineInvoiceActivity;
import com.zalmetro.hcx.ui.mine.message.SystemMessageActivity;
import com.zalmetro.hcx.ui.mine.message.SystemMessageDetailActivity;
import com.zalmetro.hcx.ui.mine.test.TestResultDetailActivity;
import com.zalmetro.hcx.ui.mine.test.TestResultsListActivity;
import com.zalmetro.hcx.ui.news.NewsDetailActivity;
import com.zalmetro.hcx.ui.prep.PrepListActivity;
import com.zalmetro.hcx.ui.real_name_authentication.RealNameAuthenticationActivity;
import com.zalmetro.hcx.ui.real_name_authentication.RealNameAuthenticationDetailActivity;
import com.zalmetro.hcx.ui.real_name_authentication.RealNameAuthenticationSuccessActivity;
import com.zalmetro.hcx.ui.success_case.SuccessfulCasesDetailActivity;
import com.zalmetro.hcx.ui.user.ChangeUserDataActivity;
import com.zalmetro.hcx.ui.user.PersonalInformationActivity;
import com.zalmetro.hcx.ui.user_setting.FeedBackActivity;
import com.zalmetro.hcx.utils.SharedUtil;
import com.zalmetro.hcx.utils.qr_code.CustomCaptureActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's entries for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    /** Nickname edited in ChangeUserDataActivity, avatar picked and uploaded; Mine shows the new name. */
    @Test
    public void profileEditAndAvatarReachServerAndMine() throws Exception {
        // The token returned by login is sent later by get as a Bearer header, to read this
        // account's profile back from the server.
        String token = login("13980800001");
        ActivityController<AppVerActivity> main = mainScreen();
        MineFragment mine = mineTab(main.get());
        // The nickname arrives from the server after the fragment is shown, so the check polls
        // rather than reading the field once.
        waitFor("nickname on Mine", () -> text(mine.getView(), R.id.mine_user_name).equals("用户0001"));

        mine.getView().findViewById(R.id.rl_mine_login).performClick();
        // Robolectric never launches a started activity; next removes the recorded intent, and
        // open builds that screen and runs it through setup.
        PersonalInformationActivity info = open(next(main.get()), PersonalInformationActivity.class);
        waitFor("profile", () -> text(info, R.id.tv_user_name).equals("用户0001"));
        assertEquals("13980800001", text(info, R.id.tv_user_bindphone));
        info.findViewById(R.id.rl_user_email).performClick();
        // The email row opens the same edit screen, and only its hint is checked; that instance is
        // never used again.
        assertEquals("请输入邮箱", ((EditText) open(next(info), ChangeUserDataActivity.class).findViewById(R.id.updata_et)).getHint().toString());

        info.findViewById(R.id.rl_name).performClick();
        ChangeUserDataActivity change = open(next(info), ChangeUserDataActivity.class);
        ((EditText) change.findViewById(R.id.updata_et)).setText("远帆新人");
        change.findViewById(R.id.rtvUpData).performClick();
        // The test treats the edit screen finishing itself as the sign that the save request
        // returned.
        waitFor("edit saved", change::isFinishing);

        info.findViewById(R.id.rl_user_city).performClick();
        ArrayList<View> submit = new ArrayList<>();
        // The city picker dialog is searched by its button label; get(0) takes the first match and
        // throws if the label is not found.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        // Confirming without changing the wheels saves the picker's initial choice, and the
        // profile row then shows it after a reload.
        waitFor("city saved and reloaded", () -> text(info, R.id.tv_user_city).equals("北京市 北京市"));

        // Permissions are granted on the application shadow before the avatar tap, so any
        // permission check the screen makes sees them as held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.img_user_logo).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.dialog_album).performClick();
        // Choosing the album starts the media picker, and this intent is reused below as the one
        // that returns a result.
        Intent picker = next(info);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("avatar", ".png");
        // Only an existing readable file is needed for the upload, so a few bytes are written to a
        // temporary .png file.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(photo.getPath()));
        // The result is delivered to the profile screen's onActivityResult as if the picker had
        // returned it, with one Media entry under the "select_result" key and the request code the
        // screen listens for.
        shadowOf(info).receiveResult(picker, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        waitFor("avatar uploaded", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // This confirms server-side that the upload stored an avatar address, independent of what
        // the screen shows.
        assertTrue(get("center/customer/login/res/app/getCustomerInfo", token).contains("\"avatar\":\"http"));

        // A pause and resume gives the Mine fragment a resume pass; the new nickname is expected
        // only after it.
        main.pause().resume();
        waitFor("new nickname on Mine", () -> text(mine.getView(), R.id.mine_user_name).equals("远帆新人"));
    }

    /** A bad ID number is refused by the server; a good one shows the success screen and Mine then opens it. */
    @Test
    public void realNameVerification() throws Exception {
        login("13980800002");
        ActivityController<AppVerActivity> main = mainScreen();
        MineFragment mine = mineTab(main.get());
        waitFor("profile on Mine", () -> text(mine.getView(), R.id.mine_user_name).equals("用户0002"));
        mine.getView().findViewById(R.id.tv_real_name_authentication).performClick();
        RealNameAuthenticationActivity intro = open(next(main.get()), RealNameAuthenticationActivity.class);
        intro.findViewById(R.id.tv_authentication).performClick();
        RealNameAuthenticationDetailActivity form = open(next(intro), RealNameAuthenticationDetailActivity.class);

        ((EditText) form.findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_user_id_card)).setText("110105491231002"); // old 15-digit form
        // The first submission uses the short number, and the server is expected to refuse it.
        form.findViewById(R.id.tv_confirm_submission).performClick();
        // This refusal toast uses a custom view, so the text is read from its tv_toast_hint child;
        // the null checks let polling continue until such a toast exists.
        waitFor("refusal", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_hint).equals("认证失败，请重新确认身份信息"));
        // A refused submission must start no activity.
        assertTrue(shadowOf(form).getNextStartedActivity() == null);

        ((EditText) form.findViewById(R.id.et_user_id_card)).setText("11010519491231002X");
        form.findViewById(R.id.tv_confirm_submission).performClick();
        // peek leaves the intent queued, so next on the following line can still take it.
        waitFor("success screen", () -> {
            Intent i = shadowOf(form).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(RealNameAuthenticationSuccessActivity.class.getName());
        });
        open(next(form), RealNameAuthenticationSuccessActivity.class).findViewById(R.id.tv_confirm).performClick();

        main.pause().resume();
        // Each poll clicks again and takes the intent from that click, so the condition holds only
        // once Mine has reloaded the verified state.
        waitFor("Mine opens the verified state", () -> {
            mine.getView().findViewById(R.id.tv_real_name_authentication).performClick();
            return next(main.get()).getComponent().getClassName().equals(RealNameAuthenticationSuccessActivity.class.getName());
        });
    }

    /** Reading a news article (like, collect) and a case fills the two history tabs, which open them again. */
    @Test
    public void readingFillsBrowseHistory() throws Exception {
        login("13980800003");
        ActivityController<NewsDetailActivity> screen = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id", "2"));
        // whenSet receives the activity before setup runs; the Callable it returns is polled later
        // until the isCollection field has been set.
        Callable<Boolean> collectionState = whenSet(screen.get(), "isCollection");
        NewsDetailActivity news = screen.setup().get();
        waitFor("news", () -> text(news, R.id.tv_title).equals("葡萄牙黄金签证调整后的投资路径"));
        waitFor("the collection state", collectionState);
        // The count is read before the tap, so the wait expects exactly one more; for example 12
        // becomes "13".
        int likes = Integer.parseInt(text(news, R.id.case_detail_like_tv));
        news.findViewById(R.id.case_detail_like_tv).performClick();
        waitFor("like counted", () -> text(news, R.id.case_detail_like_tv).equals(String.valueOf(likes + 1)));
        news.findViewById(R.id.imgCollection).performClick();
        waitFor("collected", () -> news.findViewById(R.id.imgCollection).isSelected());
        // The recommendation list under the article is expected to hold three items.
        assertEquals(3, ((RecyclerView) news.findViewById(R.id.news_tuijian_rv)).getAdapter().getItemCount());

        // A bare intent works here because open fills in the component; the case page is read so
        // that it lands in history.
        SuccessfulCasesDetailActivity story = open(new Intent().putExtra("id", "1"), SuccessfulCasesDetailActivity.class);
        waitFor("case", () -> text(story, R.id.tv_case_title).equals("高校研究员EB-1A一次获批"));

        ActivityController<AppVerActivity> main = mainScreen();
        MineFragment mine = mineTab(main.get());
        mine.getView().findViewById(R.id.rl_mine_browse).performClick();
        BrowseHistoryActivity history = open(next(main.get()), BrowseHistoryActivity.class);
        // Page 0 of the history pager holds cases; pageList waits until the pager has created that
        // fragment's view.
        RecyclerView cases = pageList(history, 0);
        // Both counts are needed: the data size ignores the adapter's empty view, and a laid-out
        // child must exist before getChildAt(0).
        waitFor("case history", () -> rows(cases) == 1 && cases.getChildCount() == 1);
        cases.getChildAt(0).performClick();
        assertEquals("1", next(history).getStringExtra("id"));

        ((TabLayout) history.findViewById(R.id.tab_browse_history)).getTabAt(1).select();
        RecyclerView read = pageList(history, 1);
        waitFor("news history", () -> rows(read) == 1 && read.getChildCount() == 1);
        // The click handler sits on the row's ll_item child, not on the row itself.
        read.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent again = next(history);
        assertEquals(NewsDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("2", again.getStringExtra("id"));
    }

    /** Mine's test reports list five rows; a row opens the report with its score and chart page. */
    @Test
    public void testReports() throws Exception {
        login("13980800004");
        ActivityController<AppVerActivity> main = mainScreen();
        mineTab(main.get()).getView().findViewById(R.id.rl_test).performClick();
        TestResultsListActivity list = open(next(main.get()), TestResultsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_pc_test);
        // The count is taken right after open with no waiting, so these five rows are present as
        // soon as setup and idle finish.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("测试报告1", text(rows.getChildAt(0), R.id.tv_test_name));
        rows.getChildAt(0).performClick();
        TestResultDetailActivity report = open(next(list), TestResultDetailActivity.class);
        assertEquals("999", text(report, R.id.tv_pc_score));
        report.findViewById(R.id.tv_stm_btn).performClick();
        // After the chart button is tapped, the check is only that the bundled chart page exists
        // among the app's root assets.
        assertTrue(report.getAssets().list("").length > 0
                && java.util.Arrays.asList(report.getAssets().list("")).contains("score_echerts.html"));
    }

    /** The scan button opens the capture screen; a scanned PC-site code logs that site in; other codes are refused. */
    @Test
    public void scanCodeLogsPcSiteIn() throws Exception {
        login("13980800005");
        ActivityController<AppVerActivity> main = mainScreen();
        MineFragment mine = mineTab(main.get());
        // Only the camera permission is granted before the scan button is tapped.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mine.getView().findViewById(R.id.img_mine_scan_code).performClick();
        Intent scan = next(main.get());
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        CustomCaptureActivity capture = open(scan, CustomCaptureActivity.class);
        assertTrue(shownText(capture.getWindow().getDecorView()).contains("请将二维码置于取景框内扫描"));

        // debug asks the stub for a fresh PC-site code; its last path segment is the id the stub
        // tracks.
        String code = debug("qrCode");
        // The scan result returns to the main activity under the same intent that started the
        // capture screen.
        shadowOf(main.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        waitFor("scan login", () -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // The id is the text after the last '/'; for example ".../q/abc" gives "abc", and the stub
        // answers with the phone number that logged that code in.
        assertEquals("13980800005", debug("qrState?id=" + code.substring(code.lastIndexOf('/') + 1)));

        // Calling the fragment directly with the integrator's request code replays the same code;
        // once used, it must be refused.
        mine.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        waitFor("used code refused", () -> "二维码已失效，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A URL that is not a site code is rejected without a server round trip, so the toast is
        // checked at once.
        mine.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://example.com/other"));
        assertEquals("扫描失败,请刷新二维码", ShadowToast.getTextOfLatestToast());
        // A cancelled scan carries no data intent, and null must be accepted here.
        mine.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("扫描取消", ShadowToast.getTextOfLatestToast());
    }

    /** Collected news shows under My collections; system messages open their detail. */
    @Test
    public void collectionsAndMessages() throws Exception {
        login("13980800006");
        ActivityController<NewsDetailActivity> screen = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id", "3"));
        Callable<Boolean> collectionState = whenSet(screen.get(), "isCollection");
        NewsDetailActivity news = screen.setup().get();
        waitFor("news", () -> text(news, R.id.tv_title).equals("加拿大快速通道定向邀请解析"));
        waitFor("the collection state", collectionState);
        news.findViewById(R.id.imgCollection).performClick();
        waitFor("collected", () -> news.findViewById(R.id.imgCollection).isSelected());

        // An empty Intent is enough because open sets the target class itself.
        MineCollectionActivity collection = open(new Intent(), MineCollectionActivity.class);
        ((TabLayout) collection.findViewById(R.id.tab_browse_history)).getTabAt(1).select();
        RecyclerView collected = pageList(collection, 1);
        waitFor("collected news", () -> rows(collected) == 1 && collected.getChildCount() == 1);
        collected.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals("3", next(collection).getStringExtra("id"));
        // Only news was collected, so the cases page must hold no data rows.
        assertEquals(0, rows(pageList(collection, 0)));

        SystemMessageActivity messages = open(new Intent(), SystemMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        // The wait ends only when exactly two message rows are laid out.
        waitFor("messages", () -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        SystemMessageDetailActivity detail = open(next(messages), SystemMessageDetailActivity.class);
        waitFor("message detail", () -> text(detail, R.id.tvMessageDetail).equals("本周六凌晨2点至4点进行系统维护。"));
    }

    /** Invoices list its five entries; feedback checks its fields, then is sent and closes. */
    @Test
    public void invoicesAndFeedback() throws Exception {
        login("13980800007");
        MineInvoiceActivity invoices = open(new Intent(), MineInvoiceActivity.class);
        assertEquals(5, ((RecyclerView) invoices.findViewById(R.id.rv_mine_invoice)).getAdapter().getItemCount());

        FeedBackActivity feedback = open(new Intent(), FeedBackActivity.class);
        // Submitting the empty form must be refused, with the name check reported.
        feedback.findViewById(R.id.feed_back_tijiao).performClick();
        assertEquals("姓名不可为空", ShadowToast.getTextOfLatestToast());
        // btn_yijian is tapped before the fields are filled and the form is submitted again.
        feedback.findViewById(R.id.btn_yijian).performClick();
        ((EditText) feedback.findViewById(R.id.feed_back_et_name)).setText("李四");
        ((EditText) feedback.findViewById(R.id.feed_back_et_lianxi)).setText("13980800007");
        ((EditText) feedback.findViewById(R.id.feed_back_et_eml)).setText("li@example.com");
        ((EditText) feedback.findViewById(R.id.feed_back_et_neirong)).setText("希望增加英文界面");
        feedback.findViewById(R.id.feed_back_tijiao).performClick();
        waitFor("feedback sent", feedback::isFinishing);
    }

    /** The guide asks for consent over its pages and leads to the main screen; the prep list loads. */
    @Test
    public void guidePagesAndPrepList() throws Exception {
        // The flag is reset first, so the later assertion shows that the consent tap is what sets
        // it to true.
        SharedUtil.getInstance().put("first_app", false);
        GuidePageActivity guide = open(new Intent(), GuidePageActivity.class);
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.vp_guide_page)).getAdapter().getCount());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Accepting consent stores the flag as true under "first_app".
        consent.findViewById(R.id.tv_restart_dialog).performClick();
        assertEquals(true, SharedUtil.getInstance().get("first_app", false));
        // The guide's button starts the main screen and finishes the guide.
        guide.findViewById(R.id.intent_btn).performClick();
        assertEquals(AppVerActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        PrepListActivity prep = open(new Intent(), PrepListActivity.class);
        RecyclerView rows = prep.findViewById(R.id.rv_list);
        // The first page is expected to carry two data rows.
        waitFor("prep list", () -> rows(rows) == 2);
        // the footer asks for the next page; its answer ends the loading
        prep.getSuccessCaseAdapter().getLoadMoreModule().loadMoreToLoading();
        // The wait ends when the load-more module leaves its loading state, whatever the next page
        // returns.
        waitFor("the next page", () -> !prep.getSuccessCaseAdapter().getLoadMoreModule().isLoading());
    }

    // ---- helpers ----

    private static ActivityController<AppVerActivity> mainScreen() {
        // setup drives the activity to resumed; idleFor then advances the main looper clock by 100
        // ms, so tasks posted with short delays also run.
        ActivityController<AppVerActivity> main = Robolectric.buildActivity(AppVerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    private static MineFragment mineTab(AppVerActivity main) {
        main.findViewById(R.id.ll_mine).performClick();
        // Idling lets the fragment transaction commit before the lookup by tag; a different tag
        // would return null here.
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine_fragment");
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setClassName replaces any existing component, so both a bare intent and one taken by
        // next end up pointing at type.
        T a = Robolectric.buildActivity(type, intent.setClassName(RuntimeEnvironment.getApplication(), type.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Intent next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one start; the error includes the latest toast text, because screens report refusals
        // that way.
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError("nothing started from " + from.getClass().getSimpleName()
                + " (last tip: " + ShadowToast.getTextOfLatestToast() + ")");
        return i;
    }

    /** The list of the pager's page at this position (fragment views are created by the pager). */
    private static RecyclerView pageList(androidx.fragment.app.FragmentActivity host, int page) throws Exception {
        // The fragment at index page is assumed to be the pager's page at that position; the wait
        // holds until that index exists and its view has been created.
        waitFor("page " + page, () -> host.getSupportFragmentManager().getFragments().size() > page
                && host.getSupportFragmentManager().getFragments().get(page).getView() != null);
        Fragment f = host.getSupportFragmentManager().getFragments().get(page);
        return f.getView().findViewById(R.id.rv_browse_case);
    }

    /** Rows of data in a list (its adapter counts an empty view as an item). */
    private static int rows(RecyclerView list) {
        // getData counts only data items, so an empty list with its empty view showing gives 0
        // rather than 1.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String debug(String path) throws Exception {
        // Stub endpoints live on the same server under "/stub/", so the API path segment of the
        // base URL is swapped; for example ".../prod-api-new/" plus "qrCode" becomes
        // ".../stub/qrCode".
        return read((HttpURLConnection) new URL(server.baseUrl().replace("/prod-api-new/", "/stub/") + path).openConnection());
    }

    private static String get(String path, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // The account's token goes in the Authorization header as "Bearer " followed by the token.
        http.setRequestProperty("Authorization", "Bearer " + token);
        return read(http);
    }

    private static String read(HttpURLConnection http) throws Exception {
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole body;
            // an empty body throws NoSuchElementException, and an error status throws from
            // getInputStream.
            return all.useDelimiter("\\A").next();
        }
    }
}
