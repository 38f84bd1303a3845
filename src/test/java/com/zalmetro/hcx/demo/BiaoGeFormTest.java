/*
 * Tests the form-table screen and its row editors. A language row is added through its editor,
 * saved to the server and read back on a newly built screen. The editor is shown to refuse an
 * empty required field, and a child row in the marriage editor is edited in place. form() prepares
 * the extras and the shared order status; openTable walks the two-level menu to one table; rows
 * reaches that table's adapter. Editors hand their row back as a result Intent, which each test
 * delivers to the parent with the shadow's receiveResult.
 */
package com.zalmetro.hcx.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.model.HunYinJingLiModel;
import com.zalmetro.hcx.model.YuYanNengLiModel;
import com.zalmetro.hcx.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A task's form tables, a row editor, saving the table and reopening it. */
@RunWith(RobolectricTestRunner.class)
public class BiaoGeFormTest extends AppTest {

    /** The bundle EB1AActivity passes for a form still to fill in (status 2). */
    private static Intent form() {
        // The status goes into SharedUtil's order state before the Intent is returned, so it is in
        // place before any screen built from this Intent starts.
        SharedUtil.getOrderState().put("status", 2);
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        // Every call uses the same task and table ids, so a screen built later reads back what an
        // earlier one saved.
        intent.putExtra("writerTaskId", 9003);
        intent.putExtra("detailTableId", 301);
        return intent;
    }

    /** Opens the first menu group and taps its table at this position. */
    private static void openTable(BiaoGeActivity activity, int position, String title) throws Exception {
        RecyclerView menu = activity.findViewById(R.id.rv_xinxi);
        // findViewHolderForAdapterPosition returns null for a row not yet bound, so the wait needs
        // both items and a bound row 0.
        waitFor("the form menu", () -> menu.getAdapter().getItemCount() > 0 && menu.findViewHolderForAdapterPosition(0) != null);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the group fills its nested rv_two_title list, whose holder at the wanted
        // position must exist before it can be tapped.
        waitFor("the group's tables", () -> menu.findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_two_title))
                        .findViewHolderForAdapterPosition(position) != null);
        RecyclerView tables = menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_two_title);
        tables.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The title proves the tap switched the screen to the expected table.
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_biaoge_title)).getText().toString());
    }

    private static BaseQuickAdapter<?, ?> rows(BiaoGeActivity activity) {
        // The table's adapter can be absent before a table is loaded, which is why the wait at the
        // reload checks rows(...) for null first.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_biaoge)).getAdapter();
    }

    @Test
    public void languageRowIsAddedSavedAndShownAgain() throws Exception {
        // Logs in before anything else, as both the save and the reload go to the server.
        login("13912130002");
        BiaoGeActivity activity = Robolectric.buildActivity(BiaoGeActivity.class, form()).setup().get();
        openTable(activity, 0, "语言能力");
        activity.findViewById(R.id.tv_add_row).performClick();
        Intent toEditor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddYuYanLeiDataActivity.class.getName(), toEditor.getComponent().getClassName());

        AddYuYanLeiDataActivity editor = Robolectric.buildActivity(AddYuYanLeiDataActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_yuyan_name)).setText("英语");
        // The two image toggles set the mother-tongue and spoken-language fields that the reloaded
        // row is checked for below.
        editor.findViewById(R.id.img_muyu_fou).performClick();
        editor.findViewById(R.id.img_kouyu_fou).performClick();
        editor.findViewById(R.id.rtv_yuyannengli_save).performClick();
        // RESULT_OK shows the editor accepted the input; its result Intent carries the new row.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Passing the editor's result to the table screen is what leads to the save, so the
        // success toast is awaited here.
        shadowOf(activity).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        waitFor("the save answer", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second, separate screen loads the table again, so the row found there comes from the
        // server and not from the first screen's adapter.
        BiaoGeActivity again = Robolectric.buildActivity(BiaoGeActivity.class, form()).setup().get();
        openTable(again, 0, "语言能力");
        waitFor("the saved row", () -> rows(again) != null && rows(again).getData().size() == 1);
        YuYanNengLiModel row = (YuYanNengLiModel) rows(again).getData().get(0);
        assertEquals("英语", row.getYuyan());
        assertEquals("否", row.getShifoumuyu());
        assertEquals("熟练", row.getKouyu());
    }

    @Test
    public void languageEditorRefusesAnEmptyRequiredLanguage() {
        // fromItem names the fields this table uses; language is among them and is left empty, so
        // saving must be refused.
        Intent intent = form().putExtra("button_id", 201).putExtra("fromItem", "yuyan,shifoumuyu");
        AddYuYanLeiDataActivity editor = Robolectric.buildActivity(AddYuYanLeiDataActivity.class, intent).setup().get();
        editor.findViewById(R.id.rtv_yuyannengli_save).performClick();
        assertEquals("语言不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // With no result Intent set, the parent screen gets no row back.
        assertNull(shadowOf(editor).getResultIntent());
    }

    /** A marriage's child row opens its editor filled in, and the edit replaces that row. */
    @Test
    public void marriageChildRowIsEditedInPlace() throws Exception {
        // form() is not used here, so the status is put into the order state directly before the
        // editor is built.
        SharedUtil.getOrderState().put("status", 2);
        AddHunYinJingLiDataActivity marriage = Robolectric.buildActivity(AddHunYinJingLiDataActivity.class, new Intent()
                .putExtra("button_id", 3301).putExtra("fromItem", "list_haizixingming,list_haizifuyang")).setup().get();
        // Adding a child opens its editor, which starts empty.
        marriage.findViewById(R.id.tv_add_haizi).performClick();
        Intent toChild = shadowOf(marriage).getNextStartedActivity();
        AddHaiZiDataActivity child = Robolectric.buildActivity(AddHaiZiDataActivity.class, toChild).setup().get();
        ((EditText) child.findViewById(R.id.et_two_body)).setText("王小明");
        child.findViewById(R.id.img_three_fou).performClick();
        child.findViewById(R.id.rtv_pw_save).performClick();
        shadowOf(marriage).receiveResult(toChild, Activity.RESULT_OK, shadowOf(child).getResultIntent());

        // Tapping row 0 reopens the editor with that row's values, as the checks on the new editor
        // show.
        click(marriage.findViewById(R.id.rv_haizi), 0);
        Intent toEdit = shadowOf(marriage).getNextStartedActivity();
        AddHaiZiDataActivity edit = Robolectric.buildActivity(AddHaiZiDataActivity.class, toEdit).setup().get();
        assertEquals("王小明", ((EditText) edit.findViewById(R.id.et_two_body)).getText().toString());
        // The toggle chosen in the first edit is restored as selected.
        assertTrue(edit.findViewById(R.id.img_three_fou).isSelected());
        ((EditText) edit.findViewById(R.id.et_two_body)).setText("王小红");
        edit.findViewById(R.id.rtv_pw_save).performClick();
        shadowOf(marriage).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Index 0 is read after the edit, so it holding the new name shows the edit replaced the
        // row instead of adding one after it.
        HunYinJingLiModel.ListBean row = (HunYinJingLiModel.ListBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) marriage
                .findViewById(R.id.rv_haizi)).getAdapter()).getData().get(0);
        assertEquals("王小红", row.getList_haizixingming());
        assertEquals("对方", row.getList_haizifuyang());
    }
}
