/*
 * Covers the question-and-answer screens with Robolectric: the full list with its country and
 * project filters, the Q&A tab fragment with its label filter and ask button, and a question's
 * detail. Filter popups are private PopupWindow fields; popupList reads them by reflection from
 * the screen object, and a row of the popup's mhrv_condition list is then tapped. Filtering is
 * checked by the size of the BaseQuickAdapter data list, and login gating by the screen started
 * before and after login.
 */
package com.zalmetro.hcx.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.ui.adviser.AdviserDetailActivity;
import com.zalmetro.hcx.ui.qa.AllQuestionsAndAnswersActivity;
import com.zalmetro.hcx.ui.qa.QuestionsAndAnswersDetailActivity;
import com.zalmetro.hcx.ui.qa.QuestionsAndAnswersFragment;
import com.zalmetro.hcx.ui.service.CustomerServiceActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Questions and answers: the list and its filters, asking (login), the detail and collecting. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends AppTest {

    @Test
    public void allQuestionsFilterByCountryAndOpenNeedsLogin() throws Exception {
        // No login here, so opening a question later must lead to the login screen.
        AllQuestionsAndAnswersActivity a = Robolectric.buildActivity(AllQuestionsAndAnswersActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_all_qa);
        // The unfiltered list holds five questions.
        waitFor("the questions", () -> adapter(list).getData().size() == 5);

        a.findViewById(R.id.rl_search_country).performClick();
        // The activity keeps its filter popup in the field "popSearch"; popupList reads that exact
        // name.
        RecyclerView options = popupList(a, "popSearch");
        waitFor("the countries", () -> options.getAdapter().getItemCount() == 4); // 全部, 美国, 加拿大, 葡萄牙
        // Index 3 is the last of the four country options; the filter leaves two questions.
        click(options, 3);
        waitFor("Portugal's questions", () -> adapter(list).getData().size() == 2);
        assertEquals("葡萄牙", ((TextView) a.findViewById(R.id.tv_country_name)).getText().toString());
        assertTrue(((TextView) child(list, 0).findViewById(R.id.item_tv_title)).getText().toString().contains("葡萄牙"));

        click(list, 0);
        // Opening a question while logged out starts the one-click login screen instead of the
        // detail.
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.rl_search_project).performClick();
        // The project filter reuses the same popup field, now filled with project options.
        RecyclerView projects = popupList(a, "popSearch");
        waitFor("the projects", () -> projects.getAdapter().getItemCount() == 3); // 全部 and two projects
        click(projects, 1); // the US project: Portugal has no question on it
        // The filters combine: the country stays as chosen while the project changes, which leaves
        // no question.
        waitFor("no questions", () -> adapter(list).getData().isEmpty());
        assertEquals("美国EB-1A杰出人才", ((TextView) a.findViewById(R.id.tv_project_name)).getText().toString());
    }

    @Test
    public void qaTabFiltersByLabelAndAsksAfterLogin() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is hosted alone in a bare AppCompatActivity, so any screen it starts is
        // recorded on the host's shadow.
        QuestionsAndAnswersFragment f = QuestionsAndAnswersFragment.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(R.id.rv_q_and_a);
        // The label filter and ask button are in the adapter's header layout, not in the
        // fragment's own views.
        View header = adapter(list).getHeaderLayout();

        header.findViewById(R.id.rl_label).performClick();
        // Passing the fragment makes popupList read the fragment's field, not the host activity's.
        RecyclerView options = popupList(f, "popSearch");
        waitFor("the labels", () -> options.getAdapter().getItemCount() == 5);
        click(options, 1); // 申请条件, hot questions only: 1 and 4
        // The label filter leaves two questions.
        waitFor("the questions with that label", () -> adapter(list).getData().size() == 2);
        assertEquals("申请条件", ((TextView) header.findViewById(R.id.tv_label_name)).getText().toString());

        header.findViewById(R.id.rl_zixun).performClick();
        // Logged out, the ask tap starts the login screen.
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        login("13911000001");
        header.findViewById(R.id.rl_zixun).performClick();
        // The same tap after login starts customer service, so the check depends on login state at
        // tap time.
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsAnswerCollectsAndLeadsToAdviser() throws Exception {
        login("13911000002");
        // questionId is an int extra, unlike the String ids used elsewhere.
        Intent in = new Intent().putExtra("questionId", 1);
        ActivityController<QuestionsAndAnswersDetailActivity> screen = Robolectric.buildActivity(QuestionsAndAnswersDetailActivity.class, in);
        // whenSet gets the activity before setup runs onCreate, so it is in place before the
        // detail loads.
        Callable<Boolean> collectionState = whenSet(screen.get(), "isCollection");
        QuestionsAndAnswersDetailActivity d = screen.setup().get();
        TextView body = d.findViewById(R.id.tv_body);
        waitFor("the answer", () -> body.getText().length() > 0);
        waitFor("the collection state", collectionState);
        assertEquals("不需要，可以自我申请。", body.getText().toString());
        assertEquals("Zhang Wei", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // These adapters hold plain strings, so the first item is compared directly.
        assertEquals("美国", adapter(d.findViewById(R.id.rv_country)).getData().get(0));
        assertEquals("申请条件", adapter(d.findViewById(R.id.rv_label)).getData().get(0));
        assertEquals(1, adapter(d.findViewById(R.id.rv_relevant_project)).getData().size());
        assertEquals(1, adapter(d.findViewById(R.id.rv_relevant_question)).getData().size());

        View collect = d.findViewById(R.id.img_collection);
        // The collect icon toggles: the first tap selects it, the second clears it, each after the
        // screen updates.
        collect.performClick();
        waitFor("the question collected", collect::isSelected);
        collect.performClick();
        waitFor("the collection cancelled", () -> !collect.isSelected());

        d.findViewById(R.id.ll_guanfang).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(AdviserDetailActivity.class.getName(), next.getComponent().getClassName());
        // The adviser is passed as a text extra, checked only for containing "A1001".
        assertTrue(next.getStringExtra("data").contains("A1001"));
    }

    // ---- helpers ----

    static BaseQuickAdapter<?, ?> adapter(View recycler) {
        // Assumes a RecyclerView with a BaseQuickAdapter; any other view or adapter throws
        // ClassCastException.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter();
    }

    /** The list in the filter popup that the screen keeps in the named field. */
    static RecyclerView popupList(Object screen, String field) throws Exception {
        // The field is read afresh on each check because the popup may be created by the tap; it
        // must exist and be showing.
        waitFor("the popup", () -> popup(screen, field) != null && popup(screen, field).isShowing());
        // The options list is looked up inside the popup's content view, not the screen.
        return popup(screen, field).getContentView().findViewById(R.id.mhrv_condition);
    }

    private static PopupWindow popup(Object screen, String field) throws Exception {
        // getDeclaredField searches only the runtime class, so a field declared in a superclass is
        // not found.
        Field f = screen.getClass().getDeclaredField(field);
        // Needed because the popup fields are private.
        f.setAccessible(true);
        return (PopupWindow) f.get(screen);
    }
}
