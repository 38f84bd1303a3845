/*
 * Carries one string payload, fixed at construction and read-only afterwards.
 */
package com.zalmetro.hcx.utils;

public class EventUtils {

    public final String content;

    public EventUtils(String content) {
        this.content = content;
    };
}
