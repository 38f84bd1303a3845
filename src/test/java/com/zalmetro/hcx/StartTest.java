/*
 * Drives the app's first screens under Robolectric against the test server that AppTest sets up
 * once for the whole run. Time on the main looper is advanced by hand, so delayed posts such as
 * the launch countdown run on demand. Screens that wait on server answers are polled with waitFor.
 * A test that changes server config puts it back in a finally block, because later tests share the
 * same server.
 */
package com.zalmetro.hcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AlertDialog;

import com.zalmetro.hcx.ui.service.CustomerServiceActivity;
import com.zalmetro.hcx.ui.startup.StartupPageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the launcher's countdown into the main screen, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void countdownLeadsToMainScreen() {
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        TextView skip = start.findViewById(R.id.btn_jump);
        // Just over a second in, the countdown has ticked once. The skip button's text now ends
        // with the skip wording after a number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(skip.getText().toString().endsWith("跳过"));
        // Three more seconds complete the countdown, by which time the startup screen has asked to
        // open the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(AppVerActivity.class.getName(), next.getComponent().getClassName());
    }

    private AppVerActivity mainScreen() throws Exception {
        AppVerActivity main = Robolectric.buildActivity(AppVerActivity.class).setup().get();
        // Lets the main screen's delayed setup run, which fills its tabs with fragments, before a
        // test looks for their views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    @Test
    public void newerServerVersionShowsUpdateDialog() throws Exception {
        // Raises the server's Android app version to 2; the main screen is expected to answer with
        // an update dialog.
        stub("config?key=sys.android.appVersion&value=2");
        try {
            mainScreen();
            waitFor("the update dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        } finally {
            // Puts version 1 back even if the wait times out, so other tests don't get the update
            // dialog.
            stub("config?key=sys.android.appVersion&value=1");
        }
    }

    @Test
    public void homeShowsRecommendedProducts() throws Exception {
        AppVerActivity main = mainScreen();
        waitFor("recommended products", () -> main.findViewById(R.id.rv_home_product) != null
                && shownText(main.findViewById(R.id.rv_home_product)).contains("美国EB-1A"));
    }

    @Test
    public void allProductsByContinentCountryAndTag() throws Exception {
        AppVerActivity main = mainScreen();
        TabLayout tabs = main.findViewById(R.id.tabOrder);
        // The second tab shows all products, grouped by continent, country and tag.
        tabs.getTabAt(1).select();
        // A one-slot array, because the lambda can only capture effectively final locals but must
        // hand the list back out.
        RecyclerView[] countries = new RecyclerView[1];
        waitFor("continents and their countries", () -> {
            countries[0] = main.findViewById(R.id.rv_home_country);
            return countries[0] != null && shownText(main.findViewById(R.id.rv_continent)).contains("北美洲")
                    && shownText(countries[0]).contains("加拿大");
        });
        assertTrue(shownText(main.findViewById(R.id.rv_home_product_tag)).contains("投资移民"));
        // Taps the second country row; the product list is expected to switch to that country's
        // products and drop the earlier ones.
        countries[0].getChildAt(1).performClick();
        RecyclerView products = main.findViewById(R.id.rv_home_product);
        waitFor("Canada's products", () -> shownText(products).contains("加拿大联邦快速通道"));
        assertTrue(!shownText(products).contains("美国EB-1A"));
    }

    @Test
    public void mineTabLoggedOutAndHomeTimeLogged() throws Exception {
        AppVerActivity main = mainScreen();
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no one logged in, the Mine fragment shows its logged-out prompt.
        assertTrue(shownText(main.findViewById(R.id.frameLayout)).contains("登录后可享受更多权限"));
        // leaving Home logs the time spent in its selected section, "推荐" (businessType 1)
        waitFor("the home time log", () -> stub("lastLog").contains("\"businessType\":1"));
    }

    @Test
    public void customerServiceTabOpensChat() throws Exception {
        AppVerActivity main = mainScreen();
        main.findViewById(R.id.ll_customer_service).performClick();
        // The customer service tab opens a separate chat activity instead of switching fragments,
        // so the started intent is checked at once.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chat.getComponent().getClassName());
    }
}
