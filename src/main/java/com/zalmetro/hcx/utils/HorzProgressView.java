/*
 * Draws a pill-shaped progress bar. onDraw paints the whole view as a grey track, then overlays a
 * blue bar that covers currentNum / max of the width. Each setter only stores its value and
 * invalidates, so the change shows on the next draw.
 */
package com.zalmetro.hcx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat horizontal progress bar: currentNum out of max, drawn as a rounded fill over a track.
 */
public class HorzProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double max = 100;
    private double currentNum;

    public HorzProgressView(Context context) {
        this(context, null);
    }

    public HorzProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#409EFF"));
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
        invalidate();
    }

    public double getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(double currentNum) {
        this.currentNum = currentNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the height as the corner radius gives both bars round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Nothing is filled when max or currentNum is 0 or less, which also keeps the division off
        // a zero max.
        if (max > 0 && currentNum > 0) {
            // The ratio is clamped to 1 so the fill never runs past the track. E.g. max 100,
            // currentNum 40 and width 200 fill 80 px, and currentNum 150 fills the full 200.
            float ratio = (float) Math.min(currentNum / max, 1.0);
            rect.set(0, 0, getWidth() * ratio, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
