/*
 * Tests the EB-1A form through one of its fourteen tabs: an award row is added in its editor,
 * saved from the tab, read back on a fresh form and the form is then submitted. awardsTab selects
 * the tab and finds its fragment once that fragment has a view; rows reaches the tab's list
 * adapter. The editor's result is delivered to the activity with the shadow's receiveResult, and
 * the row reaches the server only when the tab's own save button is pressed.
 */
package com.zalmetro.hcx.evaluation_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.model.IndividualAwardModel;
import com.zalmetro.hcx.ui.evaluation_form.AddIndividualAwardActivity;
import com.zalmetro.hcx.ui.evaluation_form.EB1ADetailActivity;
import com.zalmetro.hcx.ui.evaluation_form.fragment.IndividualAwardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The EB-1A form, one of its tabs, its row editor, saving and reopening. */
@RunWith(RobolectricTestRunner.class)
public class EB1AFormTest extends AppTest {

    /**
     * Same task and table ids on every call, so the reopened form reads back the first form's
     * save.
     */
    private static Intent form() {
        Intent intent = new Intent();
        intent.putExtra("writerTaskId", 9003);
        intent.putExtra("detailTableId", 301);
        intent.putExtra("type", 2);
        return intent;
    }

    /** Opens the form and its "个人奖项" tab; returns that tab's fragment. */
    private static IndividualAwardFragment awardsTab(EB1ADetailActivity activity) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tab_eb1a);
        // The tabs arrive after setup, so index 2 is selected only after all fourteen exist.
        waitFor("the 14 tabs", () -> tabs.getTabCount() == 14);
        tabs.getTabAt(2).select();
        // A one-element array lets the lambda hand back the fragment, since captured locals must
        // be effectively final.
        IndividualAwardFragment[] tab = new IndividualAwardFragment[1];
        waitFor("the awards tab", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof IndividualAwardFragment && f.getView() != null) tab[0] = (IndividualAwardFragment) f;
            return tab[0] != null;
        });
        return tab[0];
    }

    private static BaseQuickAdapter<?, ?> rows(IndividualAwardFragment tab) {
        // tab.getView() is non-null here because awardsTab returns a fragment only after its view
        // exists.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.rv_individual_award)).getAdapter();
    }

    @Test
    public void awardRowIsEditedSavedAndShownAgain() throws Exception {
        login("13912130001");
        EB1ADetailActivity activity = Robolectric.buildActivity(EB1ADetailActivity.class, form()).setup().get();
        IndividualAwardFragment tab = awardsTab(activity);
        // The editor Intent is recorded on the activity's shadow, not the fragment's.
        tab.getView().findViewById(R.id.img_individual_award).performClick();
        Intent toEditor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddIndividualAwardActivity.class.getName(), toEditor.getComponent().getClassName());

        AddIndividualAwardActivity editor = Robolectric.buildActivity(AddIndividualAwardActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_award_name)).setText("国际设计金奖");
        ((EditText) editor.findViewById(R.id.et_organizer)).setText("国际设计协会");
        editor.findViewById(R.id.tv_preserve).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(activity).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The row now sits only in the tab's list; the save click below sends it.
        waitFor("the new row", () -> rows(tab).getData().size() == 1);

        tab.getView().findViewById(R.id.tv_preserve).performClick();
        waitFor("the save answer", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        EB1ADetailActivity again = Robolectric.buildActivity(EB1ADetailActivity.class, form()).setup().get();
        IndividualAwardFragment reopened = awardsTab(again);
        // The new form shows one row, and that row comes from the server.
        waitFor("the saved row", () -> rows(reopened).getData().size() == 1);
        assertEquals("国际设计金奖", ((IndividualAwardModel) rows(reopened).getData().get(0)).getJiangxiangmingcheng());

        // Submitting closes the form, and the success toast is checked after it finishes.
        again.findViewById(R.id.tv_submit).performClick();
        waitFor("the submitted form to close", again::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void awardWithoutNameIsRefused() {
        // Only button_id is passed and no award name is typed, so the save is refused.
        Intent intent = new Intent().putExtra("button_id", 3001);
        AddIndividualAwardActivity editor = Robolectric.buildActivity(AddIndividualAwardActivity.class, intent).setup().get();
        editor.findViewById(R.id.tv_preserve).performClick();
        assertEquals("奖项名称不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getResultIntent());
    }
}
