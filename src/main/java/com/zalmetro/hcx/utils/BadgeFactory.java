package com.zalmetro.hcx.utils;

import android.content.Context;

/**
 * Makes badges; see {@link BadgeView}.
 */
public class BadgeFactory {

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
