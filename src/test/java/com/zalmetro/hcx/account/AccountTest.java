/*
 * Walks the login and account screens under Robolectric, building each activity directly and
 * tapping its views. Some setup, such as logging in, setting a password or creating an order, goes
 * straight to the test server over HTTP. Each test uses its own phone number, because that one
 * server serves the whole run and a phone may ask for only one code a minute. Results are read
 * from toasts, started intents, stored preferences, finished activities and server answers.
 * waitFor polls the main looper whenever the app's answer arrives asynchronously.
 */
package com.zalmetro.hcx.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.AppVerActivity;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.ui.agreement.AgreementActivity;
import com.zalmetro.hcx.ui.binding.BindingPhoneActivity;
import com.zalmetro.hcx.ui.login.AddPassWordActivity;
import com.zalmetro.hcx.ui.login.ForgetPasswordActivity;
import com.zalmetro.hcx.ui.login.PassWordLoginActivity;
import com.zalmetro.hcx.ui.login.SettingPassWordActivity;
import com.zalmetro.hcx.ui.login.VerificationCodeActivity;
import com.zalmetro.hcx.ui.mine.MineFragment;
import com.zalmetro.hcx.ui.project_detail.OrderAgreementDetailActivity;
import com.zalmetro.hcx.ui.user_setting.CancelAccountActivity;
import com.zalmetro.hcx.ui.user_setting.PrivacySettingsActivity;
import com.zalmetro.hcx.ui.user_setting.UserSettingActivity;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.SharedUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login and account: one-click fallback, SMS code, password, agreements, Mine, settings, closing. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    // ---- one-click login falls back to the SMS-code login ----

    @Test
    public void mineLoginPromptFallsBackToSmsCodeLogin() throws Exception {
        AppVerActivity main = Robolectric.buildActivity(AppVerActivity.class).setup().get();
        // The Mine fragment exists only after the main screen's delayed setup, which openMine
        // waits for.
        openMine(main);
        main.findViewById(R.id.rl_mine_login).performClick();
        Intent oneClick = started(main, OneClickLoginActivity.class);
        OneClickLoginActivity login = Robolectric.buildActivity(OneClickLoginActivity.class, oneClick).setup().get();
        // Without a usable one-click login, the one-click screen finishes by itself after starting
        // the SMS-code screen.
        waitFor("the fallback", login::isFinishing);
        assertEquals(VerificationCodeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- SMS code ----

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() throws Exception {
        String phone = "13950000002";
        VerificationCodeActivity a = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        this.<EditText>view(a, R.id.code_login_phone).setText(phone);
        a.findViewById(R.id.get_code_tv).performClick();
        // Waits for the server to record a code and for the screen's toast that the code was sent,
        // so the request has really finished.
        waitFor("the code", () -> server.lastSmsCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastSmsCode(phone);
        a.findViewById(R.id.user_xieyi_img).performClick();
        // Picks a six-digit code sure to differ from the real one: "111111" if the real code is
        // "000000", and "000000" otherwise.
        this.<EditText>view(a, R.id.msg_code_et).setText(code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.code_login_btn).performClick();
        waitFor("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not leave a token behind.
        assertFalse(AppUtils.isUerLogin());

        // The same screen is reused: the real code now replaces the wrong one.
        this.<EditText>view(a, R.id.msg_code_et).setText(code);
        a.findViewById(R.id.code_login_btn).performClick();
        waitFor("the login", a::isFinishing);
        assertTrue(AppUtils.isUerLogin());
        // A successful SMS login also stores the phone number under "userPhone".
        assertEquals(phone, SharedUtil.getUserPhone().get("userPhone", ""));
    }

    // ---- password login ----

    @Test
    public void passwordLoginRefusesWrongPasswordThenLogsIn() throws Exception {
        String phone = "13950000003";
        // Logs in through the server to get a token, then sets a password with it.
        setPassword(login(phone), "abc12345");
        // Clearing the stored token logs the app out, so only the password screen can log the user
        // back in.
        SharedUtil.getUserToken().ClearAllShared();
        assertEquals("密码错误", passwordLogin(phone, "abc99999"));
        assertEquals("登录成功", passwordLogin(phone, "abc12345"));
        assertTrue(AppUtils.isUerLogin());
    }

    // ---- forgotten, changed and added passwords ----

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String phone = "13950000041";
        login(phone);
        // The account now exists, but the app is logged out, as someone who forgot the password
        // would be.
        SharedUtil.getUserToken().ClearAllShared();
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        this.<EditText>view(a, R.id.et_forget_phone).setText(phone);
        a.findViewById(R.id.get_code_tv).performClick();
        waitFor("the code", () -> server.lastSmsCode(phone) != null);
        this.<EditText>view(a, R.id.et_msg_code).setText(server.lastSmsCode(phone));
        this.<EditText>view(a, R.id.et_psw_new).setText("new12345");
        this.<EditText>view(a, R.id.et_psw_again).setText("new12345");
        a.findViewById(R.id.tv_confirm).performClick();
        waitFor("the reset", a::isFinishing);
        // After the reset, the screen sends the user on to password login.
        assertEquals(PassWordLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", passwordLogin(phone, "new12345"));
    }

    @Test
    public void passwordIsAddedThenChanged() throws Exception {
        String phone = "13950000042";
        login(phone);
        // login() keeps only the token, so the phone is stored as a successful SMS login stores
        // it.
        SharedUtil.getUserPhone().put("userPhone", phone);
        AddPassWordActivity add = Robolectric.buildActivity(AddPassWordActivity.class).setup().get();
        this.<EditText>view(add, R.id.et_new_psw).setText("add12345");
        this.<EditText>view(add, R.id.et_confirm_new_psw).setText("add12345");
        add.findViewById(R.id.tv_confirm_psw).performClick();
        waitFor("the new password", add::isFinishing);

        SettingPassWordActivity change = Robolectric.buildActivity(SettingPassWordActivity.class).setup().get();
        this.<EditText>view(change, R.id.et_old_psw).setText("add12345");
        this.<EditText>view(change, R.id.et_new_psw).setText("chg12345");
        this.<EditText>view(change, R.id.et_confirm_new_psw).setText("chg12345");
        change.findViewById(R.id.tv_confirm_psw).performClick();
        waitFor("the change", change::isFinishing);
        // Changing the password logs the user out.
        assertFalse(AppUtils.isUerLogin());
        // The old password is refused afterwards; only the new one logs in.
        assertEquals("密码错误", passwordLogin(phone, "add12345"));
        assertEquals("登录成功", passwordLogin(phone, "chg12345"));
    }

    // ---- agreements and About us ----

    @Test
    public void agreementsAndAboutUsComeFromTheServer() throws Exception {
        // AgreementActivity shows text that the server returns for the given title.
        assertTrue(agreementText("隐私协议").contains("收集和使用您的信息"));
        assertTrue(agreementText("关于我们").contains("示例移民服务有限公司"));

        AppVerActivity main = Robolectric.buildActivity(AppVerActivity.class).setup().get();
        openMine(main);
        main.findViewById(R.id.rl_about).performClick();
        // Polled instead of read at once, because the About page may be started only after a later
        // step.
        Intent about = waitStarted(main, OrderAgreementDetailActivity.class);
        OrderAgreementDetailActivity page = Robolectric.buildActivity(OrderAgreementDetailActivity.class, about).setup().get();
        assertEquals("关于我们", this.<TextView>view(page, R.id.tvTitle).getText().toString());
        // The page's WebView was loaded with the server's About text as data, not from a URL.
        assertTrue(shadowOf(this.<WebView>view(page, R.id.web_order_protocol)).getLastLoadData().data.contains("示例移民服务有限公司"));
    }

    // ---- Mine logged in ----

    @Test
    public void mineShowsUserAndOrderBadge() throws Exception {
        String phone = "13950000006";
        String token = login(phone);
        // Creates one unpaid order for this user, so the Mine badge for orders waiting for payment
        // should read 1.
        post("center/customer/login/res/app/payOrder/createOrder", token, "{\"sellId\":1001,\"applicantName\":\"张三\","
                + "\"applicantCard\":\"11010519491231002X\",\"centerPayOrderChargingList\":[{\"chargingId\":1,\"chargingNum\":1}]}");
        AppVerActivity main = Robolectric.buildActivity(AppVerActivity.class).setup().get();
        openMine(main);
        TextView name = view(main, R.id.mine_user_name);
        // The expected name carries the last four digits of the phone number.
        waitFor("the user's name", () -> name.getText().toString().equals("用户0006"));
        // The badge is a static field on MineFragment, so it is polled until the fragment has set
        // it and filled it in.
        waitFor("the badge", () -> MineFragment.badgeViewWaitPay != null && MineFragment.badgeViewWaitPay.getVisibility() == View.VISIBLE
                && "1".equals(MineFragment.badgeViewWaitPay.getText().toString()));
        // The logged-out panel is hidden once a user is shown.
        assertEquals(View.GONE, main.findViewById(R.id.mine_weidenglu).getVisibility());
    }

    // ---- settings, bind phone, log out ----

    @Test
    public void settingsLogOutAndMineShowsLoggedOut() throws Exception {
        login("13950000007");
        UserSettingActivity s = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        s.findViewById(R.id.rl_clean_cache).performClick();
        // Clearing the cache answers at once with a toast; the server is not involved.
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.rl_about).performClick();
        assertEquals("关于我们", started(s, AgreementActivity.class).getStringExtra("title"));
        s.findViewById(R.id.btn_binding).performClick();
        started(s, BindingPhoneActivity.class);
        // a token the server no longer knows: its refusal is shown and the screen stays
        String token = SharedUtil.getUserToken().get("token", "").toString();
        SharedUtil.getUserToken().put("token", "expired");
        s.findViewById(R.id.tv_login_out).performClick();
        // The server refuses a logout with an unknown token; the app shows that message and stays
        // on the settings screen.
        waitFor("the refusal", () -> "登录状态已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(s.isFinishing());
        SharedUtil.getUserToken().put("token", token);
        s.findViewById(R.id.tv_login_out).performClick();
        // With the real token back, logout succeeds and the settings screen finishes.
        waitFor("the logout", s::isFinishing);
        assertFalse(AppUtils.isUerLogin());

        AppVerActivity main = Robolectric.buildActivity(AppVerActivity.class).setup().get();
        openMine(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_weidenglu).getVisibility());
        // A fresh main screen shows the logged-out panel and its prompt text.
        assertEquals("登录后可享受更多权限", this.<TextView>view(main, R.id.mine_add_time).getText().toString());
    }

    @Test
    public void bindingPhoneChecksTheNumber() {
        BindingPhoneActivity b = Robolectric.buildActivity(BindingPhoneActivity.class).setup().get();
        this.<EditText>view(b, R.id.et_binding_phone).setText("12345");
        b.findViewById(R.id.get_code_tv).performClick();
        // A five-digit number is refused locally with the phone-error string before anything is
        // sent.
        assertEquals(b.getString(R.string.tip_phone_erro), ShadowToast.getTextOfLatestToast());
        this.<EditText>view(b, R.id.et_binding_phone).setText("13950000070");
        b.findViewById(R.id.get_code_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A valid number starts the resend countdown on the code button.
        assertTrue(this.<TextView>view(b, R.id.get_code_tv).getText().toString().endsWith("秒后重新获取"));
    }

    // ---- privacy settings, closing the account ----

    @Test
    public void privacySettingsOpenTheUserAgreement() throws Exception {
        login("13950000008");
        PrivacySettingsActivity p = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        p.findViewById(R.id.rl_user_agreement).performClick();
        // The privacy screen opens the agreement page, passing the agreement's name in the "name"
        // extra.
        assertEquals("用户协议", waitStarted(p, OrderAgreementDetailActivity.class).getStringExtra("name"));
    }

    @Test
    public void closedAccountCanNoLongerLogIn() throws Exception {
        String phone = "13950000081";
        setPassword(login(phone), "old12345");
        CancelAccountActivity c = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        c.findViewById(R.id.tv_cancellation).performClick();
        // Closing the account is refused until the closing agreement is ticked.
        assertEquals("请先同意《用户注销协议》", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.img_cancellation_sel).performClick();
        c.findViewById(R.id.tv_cancellation).performClick();
        waitFor("the closing", c::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isUerLogin());
        // Once the account is closed, the server no longer knows the phone, so password login
        // reports it as unregistered.
        assertEquals("该手机号未注册", passwordLogin(phone, "old12345"));
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity a, int id) {
        // The unchecked cast lets each call site choose the view type; the wrong type fails with
        // ClassCastException where the result is used.
        return (T) a.findViewById(id);
    }

    /** Taps the Mine tab once the main screen has set up its fragments (50 ms after start). */
    private static void openMine(AppVerActivity main) {
        // 100 ms covers the main screen's 50 ms delay before its fragments exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity this one started, which must be of this class. */
    private static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares against null when nothing was started, so the assertion fails with a message
        // instead of a NullPointerException.
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static Intent waitStarted(Activity from, Class<?> cls) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue. The first non-null
        // result is kept in the array and not read again.
        waitFor(cls.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Logs in on PassWordLoginActivity with the server's image code; answers the message shown. */
    private String passwordLogin(String phone, String password) throws Exception {
        PassWordLoginActivity a = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        EditText imgCode = view(a, R.id.register_imgcode);
        // The image code is entered only once the server's bitmap is shown, so lastImageCode
        // matches the picture on screen.
        waitFor("the image code", () -> this.<android.widget.ImageView>view(a, R.id.img_code).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        this.<EditText>view(a, R.id.et_login_phone).setText(phone);
        this.<EditText>view(a, R.id.et_login_password).setText(password);
        imgCode.setText(server.lastImageCode());
        a.findViewById(R.id.user_xieyi_img).performClick();
        // Clears earlier toasts so the wait below sees only the answer to this login.
        ShadowToast.reset();
        a.findViewById(R.id.tv_loging).performClick();
        // Any toast counts as the answer, whether success or error; the caller checks the text.
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text AgreementActivity shows for this title. */
    private String agreementText(String title) throws Exception {
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("title", title)).setup().get();
        WebView web = view(a, R.id.web_order_protocol);
        // Waits until the WebView has been loaded with data, meaning the server's answer has
        // arrived.
        waitFor(title, () -> shadowOf(web).getLastLoadData() != null);
        return shadowOf(web).getLastLoadData().data;
    }

    private static void setPassword(String token, String password) throws Exception {
        // Needs a valid token from login(); post fails the test unless the server answers with
        // code 200.
        post("res/customer/addPassword", token, "{\"password\":\"" + password + "\"}");
    }

    private static String post(String path, String token, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The token goes in the Authorization header as it is, with no scheme prefix.
        http.setRequestProperty("Authorization", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8")) {
            String answer = all.useDelimiter("\\A").next();
            // Any answer without code 200 fails the test, and the whole answer is used as the
            // failure message.
            assertTrue(answer, answer.contains("\"code\":200"));
            return answer;
        }
    }
}
