// Stand-in for com.ethanhua.skeleton.RecyclerViewSkeletonScreen (Skeleton library, not served by any
// registry): show() puts a placeholder adapter of the skeleton item layout on the RecyclerView, and
// hide() puts the real adapter back. Items are drawn plain, without the shimmer animation.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {
    private static final int ITEM_COUNT = 10;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;
    private boolean showing;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        placeholderAdapter = new PlaceholderAdapter(builder.itemLayout, ITEM_COUNT);
    }

    private void show() {
        recyclerView.setAdapter(placeholderAdapter);
        showing = true;
    }

    /** Puts the real adapter back; does nothing once it is back. */
    public void hide() {
        if (showing) {
            showing = false;
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int itemLayout;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder load(@LayoutRes int layoutResId) {
            this.itemLayout = layoutResId;
            return this;
        }

        // The shimmer settings are taken and not used: placeholders are drawn still.
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public Builder frozen(boolean frozen) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder color(@ColorRes int color) {
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** Shows the skeleton item layout a fixed number of times. */
    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutResId;
        private final int count;

        PlaceholderAdapter(int layoutResId, int count) {
            this.layoutResId = layoutResId;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
