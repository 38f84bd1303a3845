/*
 * Draws a vertical wheel of text items and turns touch input into a single scroll offset. Drags
 * move the offset directly. A fling hands it to a Scroller, and computeScroll feeds each frame
 * back into the offset. When a drag or fling ends, settle() snaps the offset to the nearest row
 * with a short Scroller animation, and only after that does notifySelected report the row to the
 * listener. The flinging and settling flags tell computeScroll which of these phases has just
 * finished. In non-loop mode, clamp keeps the offset between the first and last row.
 */
package com.zalmetro.hcx.utils.pickerItem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the items scroll vertically and the one in the middle band is selected. The
 * listener gets the selected item's text each time a scroll comes to rest. Items wrap around
 * unless {@link #setNotLoop()} was called.
 */
public class LoopView extends View {

    /**
     * Used only to size the view: the wanted height is five rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Row height in pixels: 36 dp, so 108 px at a density of 3.
     */
    private final int itemHeight;

    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    /** Scroll position in pixels; item i is centred at i * itemHeight. */
    private float offset;
    private boolean flinging;
    /**
     * True while the snap animation started by settle() runs; when it ends, computeScroll reports
     * the selection.
     */
    private boolean settling;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#313131"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
        dividerPaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap and clears both flags, so a finger that
                // catches the wheel mid-motion gets no report until it lets go.
                scroller.forceFinished(true);
                flinging = false;
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items into the middle.
                offset = clamp(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // A looping wheel has no real ends, so the fling gets half the int range each way
                // as bounds. That leaves room for the Scroller's arithmetic, while a non-looping
                // wheel is held to the first and last row.
                int min = loop ? Integer.MIN_VALUE / 2 : 0;
                int max = loop ? Integer.MAX_VALUE / 2 : maxOffset();
                // The velocity is negated because an upward fling (negative velocityY) must raise
                // the offset, matching the drag direction.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, min, max);
                invalidate();
                return true;
            }
        });
    }

    public void setNotLoop() {
        loop = false;
        // Switching off looping may leave the offset beyond the list ends, so it is pulled back
        // into range at once.
        offset = clamp(offset);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        scroller.forceFinished(true);
        // Offset 0 centres item 0, which selects the first item.
        offset = 0;
        invalidate();
    }

    /**
     * Index of the item in the middle band, -1 without items.
     */
    public int getSelectedItem() {
        int n = items.size();
        if (n == 0) {
            return -1;
        }
        int index = Math.round(offset / itemHeight);
        // Example with 108 px rows and 5 items: offset 250 rounds to row 2. Offset -150 rounds to
        // row -1; looping wraps that to ((-1 % 5) + 5) % 5 = 4, while a non-looping wheel clamps
        // it to 0.
        return loop ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height but accepts an exact or smaller height from the parent.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        // The two divider lines frame the middle band, one row high, around the vertical centre.
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        int n = items.size();
        if (n == 0) {
            return;
        }
        int center = Math.round(offset / itemHeight);
        // Rows drawn on each side of the centre. A 540 px view with 108 px rows gives 5 / 2 + 1 =
        // 3, so seven rows are drawn, including the ones partly cut at the edges.
        int half = getHeight() / itemHeight / 2 + 1;
        float x = getWidth() / 2f;
        for (int i = center - half; i <= center + half; i++) {
            int index = i;
            if (loop) {
                index = ((i % n) + n) % n;
            } else if (i < 0 || i >= n) {
                continue;
            }
            // Row i sits at the centre when the offset equals i * itemHeight and moves up as the
            // offset grows.
            float itemCenter = centerY + i * itemHeight - offset;
            // Only a row whose centre lies within half a row of the middle gets the centre colour,
            // so at most one row is highlighted at a time.
            Paint paint = Math.abs(itemCenter - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            // Shifts by half the font's ascent plus descent so the text is centred vertically on
            // the row centre, not sitting on it.
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(index), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector runs first, so a fling on this same ACTION_UP has already set flinging. A
        // fling snaps later from computeScroll instead of being cut short here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each Scroller frame is clamped too, so a snap or fling can never leave the list
            // range when looping is off.
            offset = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            settle();
        } else if (settling) {
            settling = false;
            notifySelected();
        }
    }

    /** Scrolls to the nearest item, then reports it. */
    private void settle() {
        // Nearest row boundary: with 108 px rows, offset 170 rounds to row 2, so the target is
        // 216.
        int target = Math.round(offset / itemHeight) * itemHeight;
        // Already on a row: no animation would run, so the selection is reported here instead of
        // from computeScroll.
        if (target == (int) offset) {
            offset = target;
            invalidate();
            notifySelected();
            return;
        }
        settling = true;
        // Snaps over 200 ms, from the current offset to the row.
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
        invalidate();
    }

    private void notifySelected() {
        int index = getSelectedItem();
        // Nothing is reported without a listener or when the list is empty (index -1).
        if (listener != null && index >= 0) {
            listener.onItemSelected(items.get(index));
        }
    }

    private float clamp(float value) {
        return loop ? value : Math.max(0, Math.min(value, maxOffset()));
    }

    private int maxOffset() {
        // Offset of the last row. A list of one item or none gives 0, so the wheel cannot move at
        // all.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }
}
