package com.zalmetro.hcx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zalmetro.hcx.utils.SharedUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;

import server.StubServer;

/**
 * Base of the app's tests: one server stand-in for the run, with the app pointed at it through
 * its "hcx.server" setting, and a wait on the main looper for what the server's answers show.
 */
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("hcx.server", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.call()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // frames and delayed posts run as the looper's clock moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The row at this adapter position, laid out if the list has not been yet. */
    protected static View child(RecyclerView rv, int position) throws Exception {
        waitFor("row " + position, () -> {
            if (rv.findViewHolderForAdapterPosition(position) == null) {
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
                rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            }
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at this adapter position. */
    protected static void click(RecyclerView rv, int position) throws Exception {
        child(rv, position).performClick();
    }

    /**
     * Marks an int field of a screen not yet created as unknown (-1). The condition holds once the
     * screen has set it, e.g. from an answer that would undo a tap made before it came.
     */
    protected static Callable<Boolean> whenSet(Object screen, String field) throws Exception {
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(screen, -1);
        return () -> f.getInt(screen) != -1;
    }

    /**
     * Logs a user in by SMS code straight through the server, and keeps the token where the
     * app's login screens keep it. Each phone may ask for one code a minute.
     */
    protected static String login(String phone) throws Exception {
        post("center-auth/customer/user/app/sendMsg", "{\"mobilePhone\":\"" + phone + "\"}");
        String answer = post("center-auth/customer/user/app/loginAndRegister", "{\"mobilePhone\":\"" + phone
                + "\",\"phoneCode\":\"" + server.lastSmsCode(phone) + "\"}");
        String token = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data")
                .get("access_token").getAsString();
        SharedUtil.getUserToken().put("token", token);
        return token;
    }

    /** Asks one of the server stand-in's debug paths, e.g. "config?key=k&value=v". */
    protected static String stub(String pathAndQuery) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.port() + "/stub/" + pathAndQuery);
        try (InputStream in = url.openStream(); Scanner all = new Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }

    /** The text of every shown TextView under the view, one per line, as a person would read it. */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    text.append(shownText(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return text.toString();
    }
}
