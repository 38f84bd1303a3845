/*
 * Drives the adviser and lawyer screens under Robolectric, building each activity from the Intent
 * the previous screen started, so a test follows the path a user takes: adviser list, profile,
 * message form, call-back booking and lawyer list. Results are read from three places: the views,
 * the next started Intent recorded by the activity's shadow, and the latest toast. Lists fill in
 * after the screen is set up, so every size check goes through waitFor before a row is clicked or
 * read.
 */
package com.zalmetro.hcx.adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.adviser.AdviserDetailActivity;
import com.zalmetro.hcx.ui.adviser.AdviserListActivity;
import com.zalmetro.hcx.ui.adviser.AppointmentActivity;
import com.zalmetro.hcx.ui.adviser.ConsultingServiceMessageActivity;
import com.zalmetro.hcx.ui.lawyer.IawyerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Advisers and lawyers: list, profile, leaving a message, booking a call-back, lawyers. */
@RunWith(RobolectricTestRunner.class)
public class AdvisersTest extends AppTest {

    @Test
    public void adviserListProfileAndMessageReachTheServer() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById.
        AdviserListActivity list = Robolectric.buildActivity(AdviserListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_gold_medal_consultant);
        // Exactly two advisers are expected, and the click below needs this wait because row 0
        // does not exist until the data arrives.
        waitFor("the advisers in service", () -> adapter(rv).getData().size() == 2);
        click(rv, 0);
        // The detail screen is built from this recorded Intent, so it receives whatever extras the
        // list put in for the tapped adviser.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(AdviserDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        AdviserDetailActivity detail = Robolectric.buildActivity(AdviserDetailActivity.class, toDetail).setup().get();
        assertEquals("Zhang Wei", text(detail, R.id.tv_item_name));
        // The exact match makes the leading bar and the unit text part of the check, not just the
        // number.
        assertEquals("|10年经验", text(detail, R.id.tv_item_experience));
        detail.findViewById(R.id.rtv_online_consultation).performClick();
        Intent toMessage = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConsultingServiceMessageActivity.class.getName(), toMessage.getComponent().getClassName());

        // The message screen gets the Intent the profile started, not a hand-made one as in the
        // next test.
        ConsultingServiceMessageActivity m = Robolectric.buildActivity(ConsultingServiceMessageActivity.class, toMessage).setup().get();
        RecyclerView types = m.findViewById(R.id.rv_question_type);
        // Four question types must be present; the form refuses to send until one of them is
        // chosen.
        waitFor("the question types", () -> adapter(types).getData().size() == 4);
        click(types, 0);
        fill(m, R.id.et_question, "EB-1A需要多少篇论文？");
        fill(m, R.id.et_name, "赵先生");
        fill(m, R.id.et_phone, "13911000011");
        m.findViewById(R.id.sl_put).performClick();
        // isFinishing turns true only when the screen closes itself after a send, and the toast is
        // read only after that.
        waitFor("the message sent", m::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的问题已提交"));
    }

    @Test
    public void emptyQuestionIsRefusedBeforeSending() throws Exception {
        // Only an adviserNo extra is supplied, so the form opens without going through the list
        // and profile.
        Intent in = new Intent().putExtra("adviserNo", "A1001");
        ConsultingServiceMessageActivity m = Robolectric.buildActivity(ConsultingServiceMessageActivity.class, in).setup().get();
        RecyclerView types = m.findViewById(R.id.rv_question_type);
        // Nothing is chosen or filled yet, and the toast asked for is the one about the question
        // type, so that check comes first.
        m.findViewById(R.id.sl_put).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        waitFor("the question types", () -> adapter(types).getData().size() == 4);
        click(types, 1);
        // Type, phone and name are now set but the question is left empty, so the second refusal
        // must be about the question text; isFinishing staying false shows nothing was sent.
        fill(m, R.id.et_phone, "13911000012");
        fill(m, R.id.et_name, "钱女士");
        m.findViewById(R.id.sl_put).performClick();
        assertEquals("问题内容不可以为空", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
    }

    @Test
    public void appointmentNeedsATimeThenNameAndPhone() throws Exception {
        AppointmentActivity a = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
        // Booking with no call-back time chosen yet.
        a.findViewById(R.id.sl_yuyue).performClick();
        assertEquals("请选择回电时间", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tv_sel_time).performClick();
        // The time picker opens as a dialog, and ShadowDialog.getLatestDialog returns it.
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.lv_sel_time);
        long t = SystemClock.uptimeMillis();
        // A down and an up event at (10, 10), 50 ms apart, act as a tap on the wheel; confirm then
        // copies the tapped label into tv_sel_time.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("尽快回复", text(a, R.id.tv_sel_time));

        a.findViewById(R.id.sl_yuyue).performClick();
        // Once a time is set, the next refusal's toast is the name field's label.
        assertEquals("姓名", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.et_name, "孙先生");
        fill(a, R.id.et_phone, "13911000013");
        a.findViewById(R.id.sl_yuyue).performClick();
        // With time, name and phone all given, the toast expected is the one the screen shows when
        // it goes ahead.
        assertEquals("开始走接口", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lawyerListShowsTheLawFirms() throws Exception {
        IawyerListActivity a = Robolectric.buildActivity(IawyerListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_lawyer_list);
        // Three lawyers are expected; child(rv, 0) then reads the first bound row's content text.
        waitFor("the lawyers", () -> adapter(rv).getData().size() == 3);
        assertEquals("纽约移民律所，专注职业移民二十年。",
                ((TextView) child(rv, 0).findViewById(R.id.item_tv_content)).getText().toString());
    }

    // ---- helpers ----

    private static String text(android.app.Activity a, int id) {
        // Casts to TextView, so an id pointing at another view type fails with ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void fill(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        // RecyclerView.getAdapter returns null until an adapter is set; the cast is what gives
        // access to getData.
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }
}
