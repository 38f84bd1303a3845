/*
 * Draws a red oval count badge and attaches it over another view. bind() wraps the target in a new
 * FrameLayout that takes the target's index and layout params in its parent, then adds the badge
 * to that frame. The size, gravity and margin setters keep dp values in fields and apply them
 * through applyLayout, which only has effect once the badge sits in a FrameLayout, so they can be
 * called before or after bind().
 */
package com.zalmetro.hcx.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A round red count badge placed over another view; sizes and margins are in dp.
 */
public class BadgeView extends TextView {

    private int badgeGravity = Gravity.RIGHT | Gravity.TOP;
    private int widthDp = 16;
    private int heightDp = 16;
    /**
     * Margins in dp, in the order left, top, right, bottom, as setMargin stores them.
     */
    private int[] marginsDp = new int[4];

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setIncludeFontPadding(false);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#FF3B30"));
        setBackground(background);
    }

    /**
     * Shows the count, "99+" above 99.
     */
    public BadgeView setBadgeCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        // Before bind() this only records the value; bind() applies it.
        applyLayout();
        return this;
    }

    public BadgeView setWidthAndHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        applyLayout();
        return this;
    }

    public BadgeView setMargin(int left, int top, int right, int bottom) {
        marginsDp = new int[]{left, top, right, bottom};
        applyLayout();
        return this;
    }

    /**
     * Text size in sp.
     */
    public BadgeView setTextSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * Puts the badge over the target: the target is wrapped in a FrameLayout that takes its
     * place in the parent, and the badge sits in a corner of that frame.
     */
    public BadgeView bind(View target) {
        // A target with no parent is left as it is and the badge is not attached anywhere.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            // The target's own params go to the frame, so the frame takes the target's place and
            // size while the target fills the frame.
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            parent.addView(frame, index, params);
            // Added after the target, the badge is drawn above it.
            frame.addView(this, new FrameLayout.LayoutParams(dp(widthDp), dp(heightDp), badgeGravity));
            applyLayout();
        }
        return this;
    }

    private void applyLayout() {
        // Not yet in a FrameLayout (before bind, or after a bind with no parent), so there are no
        // params to update.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.width = dp(widthDp);
        lp.height = dp(heightDp);
        lp.gravity = badgeGravity;
        lp.setMargins(dp(marginsDp[0]), dp(marginsDp[1]), dp(marginsDp[2]), dp(marginsDp[3]));
        setLayoutParams(lp);
    }

    private int dp(int value) {
        // dp to pixels rounded to nearest, e.g. 5dp at density 1.5 gives 7.5 + 0.5 = 8px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
