package com.zalmetro.hcx.project;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** How many rows a list holds. */
final class Rows {
    private Rows() {}

    /** The rows a list holds (not counting an empty view). */
    static int count(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a == null ? 0 : a.getItemCount();
    }
}
