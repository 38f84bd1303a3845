/*
 * Draws a rounded card. One GradientDrawable is the background and holds the fill colour, and an
 * outline with the same radius shapes the elevation shadow and clips the children to the rounded
 * corners.
 */
package com.zalmetro.hcx.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A card: rounded corners (8dp), a soft elevation shadow and a settable fill colour.
 */
public class CornersShadowLayout extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();
    private final float radius;

    public CornersShadowLayout(Context context) {
        this(context, null);
    }

    public CornersShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Radius and elevation scale with screen density. E.g. density 2 gives a 16 px corner
        // radius and a 6 px elevation.
        radius = 8 * density;
        background.setCornerRadius(radius);
        background.setColor(Color.WHITE);
        setBackground(background);
        setElevation(3 * density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this clip, child content would draw square over the rounded corners.
        setClipToOutline(true);
    }

    /**
     * Fill colour of the card.
     */
    public void setDiyColor(int color) {
        // This changes the same drawable that is set as the background, so the corner radius
        // stays.
        background.setColor(color);
        invalidate();
    }
}
