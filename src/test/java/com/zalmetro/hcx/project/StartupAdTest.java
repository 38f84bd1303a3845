package com.zalmetro.hcx.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.news.NewsDetailActivity;
import com.zalmetro.hcx.ui.startup.StartupPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start page shows the server's ad, and a tap opens its target (a news item here). */
@RunWith(RobolectricTestRunner.class)
public class StartupAdTest extends AppTest {

    @Test
    public void adIsShownAndOpensItsTarget() throws Exception {
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        ImageView ad = start.findViewById(R.id.img_page);
        // the server's picture, cropped to the view, in place of the 48 x 48 placeholder
        waitFor("the ad image", () -> ad.getDrawable() instanceof BitmapDrawable && ad.getWidth() > 48
                && ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth() == ad.getWidth()
                && ((BitmapDrawable) ad.getDrawable()).getBitmap().getHeight() == ad.getHeight());
        ad.performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }
}
