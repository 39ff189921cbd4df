// Stand-in for the Skeleton library (placeholder rows while a list loads): show() puts count rows
// of the given layout into the RecyclerView, pulsing when shimmer is on; hide() gives the list its
// real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static Builder bind(RecyclerView recyclerView) {
        return new Builder(recyclerView);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int layoutId;
        /**
         * Left unset, count is 0 and shimmer is off, so no rows show, while the library defaults
         * to ten rows with shimmer on.
         */
        private int count;
        private boolean shimmer;

        private Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public SkeletonScreen show() {
            recyclerView.setAdapter(new PlaceholderAdapter(layoutId, count, shimmer));
            return () -> recyclerView.setAdapter(adapter);
        }
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;
        private final int count;
        private final boolean shimmer;

        PlaceholderAdapter(int layoutId, int count, boolean shimmer) {
            this.layoutId = layoutId;
            this.count = count;
            this.shimmer = shimmer;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            if (shimmer) {
                // A fading pulse of the whole row stands in for the library's sweeping shimmer
                // highlight.
                Animation pulse = new AlphaAnimation(1f, 0.4f);
                pulse.setDuration(800);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setRepeatCount(Animation.INFINITE);
                view.startAnimation(pulse);
            }
            return new RecyclerView.ViewHolder(view) {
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
