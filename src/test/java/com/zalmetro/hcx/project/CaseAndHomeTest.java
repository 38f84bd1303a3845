/*
 * Robolectric tests for the success-case list, a project's case page, the home page and the
 * customer-service entry. Most of the fragments run in a plain AppCompatActivity and are added
 * with commitNow, so their views exist on the next line. Each test waits for the server data to
 * load, then clicks a row or button and checks the intent that the activity started.
 */
package com.zalmetro.hcx.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.SuccessCaseAdapter;
import com.zalmetro.hcx.ui.customer_service.CustomerServiceFragment;
import com.zalmetro.hcx.ui.home.HomeFragment;
import com.zalmetro.hcx.ui.project.ProjectCaseFragment;
import com.zalmetro.hcx.utils.CustomViewPager;
import com.zalmetro.hcx.ui.service.CustomerServiceActivity;
import com.zalmetro.hcx.ui.success_case.SuccessCaseListActivity;
import com.zalmetro.hcx.ui.success_case.SuccessfulCasesDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Success cases (list and a project's case page), the former home page in a plain host, the web customer service. */
@RunWith(RobolectricTestRunner.class)
public class CaseAndHomeTest extends AppTest {

    @Test
    public void caseListOpensACase() throws Exception {
        SuccessCaseListActivity cases = Robolectric.buildActivity(SuccessCaseListActivity.class).setup().get();
        RecyclerView rows = cases.findViewById(R.id.rv_success_case);
        // Waits until the adapter is set and holds both cases, since it is populated only after
        // loading.
        waitFor("the cases", () -> rows.getAdapter() instanceof SuccessCaseAdapter
                && ((SuccessCaseAdapter) rows.getAdapter()).getData().size() == 2);
        click(rows, 1);
        Intent next = shadowOf(cases).getNextStartedActivity();
        assertEquals(SuccessfulCasesDetailActivity.class.getName(), next.getComponent().getClassName());
        // The case id travels as a string extra, "2" for the second row.
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void projectCasePageOpensACase() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProjectCaseFragment page = new ProjectCaseFragment();
        page.setVp(new CustomViewPager(host), 3, "P202"); // the project's number: its cases only
        page.setUserVisibleHint(true); // as a pager does for the page it shows
        // commitNow creates the view at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView rows = page.getView().findViewById(R.id.rv_success_case);
        waitFor("the case", () -> Rows.count(rows) == 1);
        click(rows, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SuccessfulCasesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void homeShowsItsSections() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView countries = home.getView().findViewById(R.id.rv_home_hot_country);
        RecyclerView projects = home.getView().findViewById(R.id.rv_home_hot_project);
        RecyclerView news = home.getView().findViewById(R.id.rv_home_news);
        RecyclerView lawyers = home.getView().findViewById(R.id.rv_home_legal_team);
        // All four sections load separately, so the check waits for every count together.
        waitFor("the sections", () -> Rows.count(countries) == 2 && Rows.count(projects) == 2
                && Rows.count(news) == 3 && Rows.count(lawyers) == 3);
    }

    @Test
    public void customerServiceOpensTheWebChat() throws Exception {
        login("13909000005");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomerServiceFragment service = CustomerServiceFragment.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, service).commitNow();
        // Tapping the image starts the chat activity, captured below.
        service.getView().findViewById(R.id.imgGIf).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity from the captured intent keeps whatever extras the fragment put on
        // it.
        CustomerServiceActivity chat = Robolectric.buildActivity(CustomerServiceActivity.class, next).setup().get();
        WebView web = chat.findViewById(R.id.web_customer_service);
        // The web view is expected to have loaded the chat page with a query string.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://customerservice.example/chatIndex?"));
    }
}
