package com.zalmetro.hcx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zalmetro.hcx.ui.startup.StartupPageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host that start.sh runs (not part of the tests): launches the app from its launcher
 * activity against the server named by -Dhcx.server, runs the countdown into the main screen,
 * and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() {
        Activity start = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        print(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity main = Robolectric.buildActivity(AppVerActivity.class, shadowOf(start).getNextStartedActivity())
                .setup().get();
        settle();
        print(main);
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        print(main);
    }

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(AppTest.shownText(screen.getWindow().getDecorView()));
    }
}
