/*
 * Drives the country screens through Robolectric, one activity at a time: each test builds a
 * screen, pops the intent it started from its shadow, checks the target class and then builds the
 * next screen from that same intent, so extras pass along as the app set them. Results for picker
 * screens are handed back with receiveResult rather than by running the picker. Asynchronous
 * loading is covered by handing waitFor a condition instead of asserting at once. The lawyer-team
 * test needs no login and hosts its fragment alone in a bare AppCompatActivity.
 */
package com.zalmetro.hcx.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.country.CountryContrastActivity;
import com.zalmetro.hcx.ui.country.CountryDetailActivity;
import com.zalmetro.hcx.ui.country.CountryLawyerTeamFragment;
import com.zalmetro.hcx.ui.country.CountryListActivity;
import com.zalmetro.hcx.ui.project.ProjectDetailActivity;
import com.zalmetro.hcx.utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The country list, a country's detail with its like and its lawyer team, and two countries compared. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest extends AppTest {

    @Test
    public void listOpensCountryDetailWhichTakesALike() throws Exception {
        login("13909000002");
        CountryListActivity list = Robolectric.buildActivity(CountryListActivity.class).setup().get();
        RecyclerView continents = list.findViewById(R.id.rv_country);
        // Rows.count reads a BaseQuickAdapter's data list, so a shown empty view cannot make this
        // count reach three.
        waitFor("the continents", () -> Rows.count(continents) == 3);
        click(continents, 0);
        // The nested country list is inside the first continent row, so that row must already be
        // bound after the tap for findViewHolderForAdapterPosition(0) to return a holder.
        RecyclerView countries = continents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_country_list);
        click(countries, 0);
        // getNextStartedActivity removes the intent it returns, so it is read once and kept for
        // building the detail screen.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CountryDetailActivity.class.getName(), next.getComponent().getClassName());

        CountryDetailActivity detail = Robolectric.buildActivity(CountryDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tvCountryName);
        TextView likes = detail.findViewById(R.id.tv_country_collection_number);
        // Name and like count are checked in one condition so the detail is fully loaded before
        // the like is tapped.
        waitFor("the country", () -> "美国".equals(name.getText().toString()) && "120".equals(likes.getText().toString()));
        assertEquals("United States", ((TextView) detail.findViewById(R.id.tv_country_en_name)).getText().toString());
        detail.findViewById(R.id.rl_country_collection).performClick();
        // One tap on the like area raises the count by one, 120 to 121.
        waitFor("the like", () -> "121".equals(likes.getText().toString()));

        RecyclerView projects = detail.findViewById(R.id.rv_immigrant_type);
        waitFor("the country's projects", () -> Rows.count(projects) == 1);
        click(projects, 0);
        Intent project = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        // The project id travels as a String extra, so "1" is compared, not the number 1.
        assertEquals("1", project.getStringExtra("id"));
    }

    @Test
    public void comparesTwoCountries() throws Exception {
        login("13909000003");
        // The detail is built directly with id "11" instead of going through the list.
        CountryDetailActivity detail = Robolectric.buildActivity(CountryDetailActivity.class,
                new Intent().putExtra("id", "11")).setup().get();
        TextView name = detail.findViewById(R.id.tvCountryName);
        waitFor("the country", () -> "美国".equals(name.getText().toString()));
        detail.findViewById(R.id.dfabCountry).performClick();
        Intent compare = shadowOf(detail).getNextStartedActivity();
        assertEquals(CountryContrastActivity.class.getName(), compare.getComponent().getClassName());

        CountryContrastActivity contrast = Robolectric.buildActivity(CountryContrastActivity.class, compare).setup().get();
        RecyclerView rows = contrast.findViewById(R.id.rv_body);
        waitFor("the compared fields", () -> Rows.count(rows) == 6);
        contrast.findViewById(R.id.tvChangeCountry).performClick();
        // The change button starts the list for a result, which is why the for-result queue is
        // read here.
        ShadowActivity.IntentForResult pick = shadowOf(contrast).getNextStartedActivityForResult();
        assertEquals(CountryListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // receiveResult matches the request by this intent and calls onActivityResult with result
        // code 101 and the picked countryID "21".
        shadowOf(contrast).receiveResult(pick.intent, 101, new Intent().putExtra("countryID", "21"));
        TextView right = contrast.findViewById(R.id.tvRightCountryName);
        // Only the right-hand name is checked; the left side stays the country the comparison was
        // opened from.
        waitFor("the second country", () -> "葡萄牙".equals(right.getText().toString()));
    }

    @Test
    public void lawyerTeamOfACountry() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(host);
        CountryLawyerTeamFragment team = new CountryLawyerTeamFragment();
        // setVp is called before commitNow attaches the fragment, so its values are set before the
        // fragment's lifecycle runs.
        team.setVp(pager, 2, "21");
        // commitNow adds the fragment synchronously, so getView is non-null on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, team).commitNow();
        // Advances the main looper clock by one second, running posts delayed up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView lawyers = team.getView().findViewById(R.id.rv_lawyer);
        waitFor("the lawyers", () -> Rows.count(lawyers) == 1);
    }
}
