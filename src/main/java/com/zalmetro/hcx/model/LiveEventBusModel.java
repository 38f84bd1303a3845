package com.zalmetro.hcx.model;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class LiveEventBusModel implements LiveEvent {
    /**
     * Final and assigned only in the constructor, so an instance's payload cannot change after
     * creation. Null is accepted as is.
     */
    public final String content;

    public LiveEventBusModel(String content) {
        this.content = content;
    }
}
