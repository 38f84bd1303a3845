package com.zalmetro.hcx.project;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Lays a list out as the screen would and taps one of its rows. */
final class Rows {
    private Rows() {}

    static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The rows a list holds (not counting an empty view). */
    static int count(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a == null ? 0 : a.getItemCount();
    }
}
