/*
 * Exercises the project list, detail, cost and comparison screens with Robolectric, following the
 * intents each screen starts into the next screen it builds. A static tap timestamp in
 * OnClickUtils is cleared by reflection before every test and again mid-test, because the app
 * ignores a tap that comes within a second of the last one. The detail test chains collecting, the
 * child cost counter and the cost detail screen; the comparison test answers the project picker
 * with the picker's own result; the currency test feeds an amount through the conversion popup.
 * The last test runs without login to check that collecting is refused.
 */
package com.zalmetro.hcx.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.ProjectAdapter;
import com.zalmetro.hcx.ui.mine.collection.MineCollectionActivity;
import com.zalmetro.hcx.ui.project.CostMoreActivity;
import com.zalmetro.hcx.ui.project.CostNewMoreActivity;
import com.zalmetro.hcx.ui.project.ProjectComparisonActivity;
import com.zalmetro.hcx.ui.project.ProjectDetailActivity;
import com.zalmetro.hcx.ui.project.ProjectListActivity;
import com.zalmetro.hcx.utils.OnClickUtils;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The former project list, project detail with collecting and costs, and comparison. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest extends AppTest {

    /** The app's double-tap guard (one tap a second) remembers its last tap across taps and tests. */
    @Before
    public void forgetLastTap() throws Exception {
        // getDeclaredField needs the exact private name; a rename in OnClickUtils makes every test
        // here fail with NoSuchFieldException.
        Field last = OnClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The null receiver works because the field is static; zero puts the last tap at the
        // epoch, so the current time is always past the one-second window.
        last.setLong(null, 0L);
    }

    @Test
    public void listShowsProjectsAndOpensOne() throws Exception {
        // The list is started with type 0, the same extra that decides which projects it shows.
        Intent intent = new Intent().putExtra("type", 0);
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_project_right);
        // The instanceof check both guards the cast and keeps the condition false while the list
        // has no ProjectAdapter yet.
        waitFor("the projects", () -> rows.getAdapter() instanceof ProjectAdapter
                && ((ProjectAdapter) rows.getAdapter()).getData().size() == 2);
        // Row 1 is the second of the two projects, and its id "2" is checked on the started
        // intent.
        click(rows, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void detailCollectsAndCountsCompanionCosts() throws Exception {
        login("13909000001");
        Intent intent = new Intent().putExtra("id", "2");
        ActivityController<ProjectDetailActivity> screen = Robolectric.buildActivity(ProjectDetailActivity.class, intent);
        // whenSet gets the activity before setup runs onCreate, so it is in place before the
        // detail starts loading.
        Callable<Boolean> collectionState = whenSet(screen.get(), "isCollection");
        ProjectDetailActivity detail = screen.setup().get();
        TextView name = detail.findViewById(R.id.tv_project_name);
        waitFor("the project", () -> "葡萄牙基金投资".equals(name.getText().toString()));
        // The advantages list is compared as its shown text, one advantage per line with a
        // trailing newline.
        waitFor("the advantages", () -> shownText(detail.findViewById(R.id.rv_project_advantages)).equals("无居住要求\n申根区自由通行\n"));
        waitFor("the collection state", collectionState);
        // The original price shows a yuan sign, thousands separators and two decimals.
        assertEquals("¥150,000.00", ((TextView) detail.findViewById(R.id.tvOriginalPrice)).getText().toString());

        forgetLastTap(); // another test may have tapped within the guard's second
        detail.findViewById(R.id.ll_isCollection).performClick();
        View collected = detail.findViewById(R.id.img_is_collection);
        waitFor("the collection", collected::isSelected);
        // A fresh collection screen is built after the tap, so it reflects what the tap stored;
        // the "12-18个月" text comes from the collected project's row.
        MineCollectionActivity mine = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        waitFor("the collected project with its use conditions", () -> shownText(mine.getWindow().getDecorView()).contains("12-18个月"));

        ((ViewPager) detail.findViewById(R.id.cvp_project_detail)).setCurrentItem(2);
        // The cost page's views exist only after the pager makes page 2, so the condition looks
        // tvThirdCost up each time instead of holding a reference.
        waitFor("the cost page", () -> detail.findViewById(R.id.tvThirdCost) != null);
        TextView third = detail.findViewById(R.id.tvThirdCost);
        assertEquals("42,900.00", third.getText().toString());
        detail.findViewById(R.id.tvAdd).performClick();
        // Adding one child doubles the cost: 42,900.00 × 2 = 85,800.00.
        waitFor("the child's cost", () -> "85,800.00".equals(third.getText().toString()));

        // The rate line must show "人民币(" before the fees are tapped.
        waitFor("the rate", () -> ((TextView) detail.findViewById(R.id.rtvMiaoShu)).getText().toString().contains("人民币("));
        forgetLastTap(); // a person takes more than the guard's second between these taps
        detail.findViewById(R.id.tvThirdPartyFees).performClick();
        Intent more = shadowOf(detail).getNextStartedActivity();
        assertEquals(CostNewMoreActivity.class.getName(), more.getComponent().getClassName());
        CostNewMoreActivity costs = Robolectric.buildActivity(CostNewMoreActivity.class, more).setup().get();
        TextView total = costs.findViewById(R.id.tvThirdCost);
        // The cost detail opens with the same total the detail page showed after the child was
        // added.
        waitFor("the cost detail", () -> "85,800.00".equals(total.getText().toString()));
        // The children's line carries the per-child amount, 42,900.00, not the doubled total.
        assertTrue(((TextView) costs.findViewById(R.id.tvChildrenTotalExpenses)).getText().toString().contains("42,900.00"));
    }

    @Test
    public void comparesTwoProjects() throws Exception {
        login("13909000004");
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        TextView name = detail.findViewById(R.id.tv_project_name);
        waitFor("the project", () -> "美国EB-1A杰出人才".equals(name.getText().toString()));
        // The floating button opens the comparison screen for the current project.
        detail.findViewById(R.id.dfabProject).performClick();
        Intent compare = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectComparisonActivity.class.getName(), compare.getComponent().getClassName());

        ProjectComparisonActivity contrast = Robolectric.buildActivity(ProjectComparisonActivity.class, compare).setup().get();
        RecyclerView rows = contrast.findViewById(R.id.rv_body);
        waitFor("the left project", () -> Rows.count(rows) > 0);
        contrast.findViewById(R.id.tvChangeProject).performClick();
        // The change button starts the project list for a result, so the for-result queue is read.
        ShadowActivity.IntentForResult pick = shadowOf(contrast).getNextStartedActivityForResult();
        assertEquals(ProjectListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The list is built from the request intent itself, so it receives the extras the
        // comparison screen set for picking.
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, pick.intent).setup().get();
        RecyclerView projects = list.findViewById(R.id.rv_project_right);
        waitFor("the projects", () -> projects.getAdapter() instanceof ProjectAdapter
                && ((ProjectAdapter) projects.getAdapter()).getData().size() == 2);
        // In picking mode a tap sets result 101 instead of opening a detail screen.
        click(projects, 1);
        assertEquals(101, shadowOf(list).getResultCode());
        // The list's result intent is forwarded to the comparison screen, as the framework would
        // do when the list finishes.
        shadowOf(contrast).receiveResult(pick.intent, 101, shadowOf(list).getResultIntent());
        TextView right = contrast.findViewById(R.id.tvProjectRightName);
        waitFor("the second project", () -> "葡萄牙基金投资".equals(right.getText().toString()));
    }

    @Test
    public void costDetailConvertsTheChosenCurrency() throws Exception {
        login("13909000006");
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        TextView name = detail.findViewById(R.id.tv_project_name);
        waitFor("the project", () -> "葡萄牙基金投资".equals(name.getText().toString()));
        ((ViewPager) detail.findViewById(R.id.cvp_project_detail)).setCurrentItem(2);
        // The null check covers the time before page 2 exists; the rate 1 euro ≈ 7.8 yuan is what
        // the later conversion uses.
        waitFor("the rate", () -> detail.findViewById(R.id.rtvMiaoShu) != null
                && ((TextView) detail.findViewById(R.id.rtvMiaoShu)).getText().toString().contains("1欧元≈7.8人民币"));
        detail.findViewById(R.id.tvThirdPartyFees).performClick();
        // setClass redirects the started intent to CostMoreActivity while keeping all its extras;
        // the other cost test lets the same tap open CostNewMoreActivity.
        Intent more = shadowOf(detail).getNextStartedActivity().setClass(detail, CostMoreActivity.class);

        CostMoreActivity costs = Robolectric.buildActivity(CostMoreActivity.class, more).setup().get();
        // The cost title shows 16,500.00 for this project.
        assertEquals("16,500.00", ((TextView) costs.findViewById(R.id.tvCostTitle)).getText().toString());
        costs.findViewById(R.id.rbt_currency_converter).performClick();
        // With no amount entered, conversion stops at a toast instead of calculating.
        assertEquals("输入不可为空", ShadowToast.getTextOfLatestToast());
        // A one-element array lets the lambda store the popup it finds for use after the wait.
        PopupWindow[] pop = new PopupWindow[1];
        waitFor("the currencies", () -> {
            // The tap is repeated inside the condition because the currency list may still be
            // loading when the popup first opens.
            costs.findViewById(R.id.tv_money_one).performClick();
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The popup is taken as the application's latest one, and its list must hold four
            // currencies.
            return Rows.count(pop[0].getContentView().findViewById(R.id.mhrv_condition)) == 4;
        });
        // Row 2 of the currency list is the euro option, checked on the next line.
        click(pop[0].getContentView().findViewById(R.id.mhrv_condition), 2);
        assertEquals("欧元", ((TextView) costs.findViewById(R.id.tv_money_one)).getText().toString());
        ((EditText) costs.findViewById(R.id.etCost)).setText("100");
        costs.findViewById(R.id.rbt_currency_converter).performClick();
        TextView rmb = costs.findViewById(R.id.tvRMB);
        // 100 euros at 7.8 gives 780.00 yuan, shown with two decimals.
        waitFor("the conversion", () -> "780.00".equals(rmb.getText().toString()));
    }

    @Test
    public void collectingNeedsALogin() throws Exception {
        // No login is made, so the collect tap meets the logged-out path.
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        TextView name = detail.findViewById(R.id.tv_project_name);
        waitFor("the project", () -> "美国EB-1A杰出人才".equals(name.getText().toString()));
        detail.findViewById(R.id.ll_isCollection).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The icon must stay unselected, showing the refused tap changed nothing.
        assertFalse(detail.findViewById(R.id.img_is_collection).isSelected());
    }
}
