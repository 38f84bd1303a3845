/*
 * Runs the search flow with Robolectric: a keyword goes into SearchActivity's box, the send action
 * starts SearchListActivity, and that screen is built from the started intent. The results screen
 * holds one fragment per tab, read through getFragmentList; page and items read each fragment's
 * list adapter, with -1 meaning the page has no view yet, so a not-yet-created page is never
 * mistaken for zero results. History is checked by building a second SearchActivity after one
 * search.
 */
package com.zalmetro.hcx.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.search.SearchActivity;
import com.zalmetro.hcx.ui.search.SearchListActivity;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The former search: a keyword finds projects, cases and news; the words are kept as history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    @Test
    public void keywordFindsProjectsCasesAndNews() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Intent results = search(s, "eb-1a");
        assertEquals(SearchListActivity.class.getName(), results.getComponent().getClassName());
        // A newly built SearchActivity shows one history entry, so the searched word outlives the
        // screen it was typed in.
        assertEquals(1, adapter(Robolectric.buildActivity(SearchActivity.class).setup().get(), R.id.rvSearch).getData().size());

        SearchListActivity l = Robolectric.buildActivity(SearchListActivity.class, results).setup().get();
        // Page 0 holds the projects; one matches this keyword.
        waitFor("the projects", () -> items(l, 0) == 1);
        TabLayout tabs = l.findViewById(R.id.tab_search);
        // Selecting a tab makes its page, after which items stops returning -1.
        tabs.getTabAt(1).select();
        waitFor("the cases", () -> items(l, 1) == 1);
        tabs.getTabAt(2).select();
        waitFor("the news", () -> items(l, 2) == 1);
        // The news page's data is cast to the news list bean to read the article title.
        assertEquals("美国移民局更新EB-1A审理指引", ((com.zalmetro.hcx.bean.news.NewsListBean.DataBean.ListBean)
                page(l, 2).getData().get(0)).getArticleTitle());
    }

    @Test
    public void emptyKeywordListsEveryProject() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty keyword still starts the results screen.
        SearchListActivity l = Robolectric.buildActivity(SearchListActivity.class, search(s, "")).setup().get();
        // With no keyword every project is listed, two in all.
        waitFor("every project", () -> items(l, 0) == 2);
    }

    // ---- helpers ----

    /** Types the keyword and presses the keyboard's send key, as the search box expects. */
    private static Intent search(SearchActivity s, String keyword) {
        EditText box = s.findViewById(R.id.rtSearch);
        box.setText(keyword);
        // The send action fires the box's editor listener, which starts the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Returns null when the search started no screen.
        return shadowOf(s).getNextStartedActivity();
    }

    private static BaseQuickAdapter<?, ?> adapter(android.app.Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    private static BaseQuickAdapter<?, ?> page(SearchListActivity l, int i) {
        // Fragments are indexed by tab: 0 projects, 1 cases, 2 news.
        Fragment f = l.getFragmentList().get(i);
        // Null until the fragment has created its view.
        if (f.getView() == null) return null;
        // Every tab page uses the same rv_browse_case list id.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv_browse_case)).getAdapter();
    }

    private static int items(SearchListActivity l, int i) {
        BaseQuickAdapter<?, ?> a = page(l, i);
        // -1 marks a page with no view yet, distinct from an empty result.
        return a == null ? -1 : a.getData().size();
    }
}
