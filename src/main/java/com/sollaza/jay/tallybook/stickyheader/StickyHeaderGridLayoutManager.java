/*
 * Adds a header overlap to GridLayoutManager. While the manager is attached to a RecyclerView, it
 * installs an item decoration that gives every TYPE_HEADER row a negative bottom offset. That
 * pulls the next row up under the header by headerBottomOverlapMargin pixels. The decoration is
 * added on attach and removed on detach, so it lasts exactly as long as the attachment.
 */
package com.sollaza.jay.tallybook.stickyheader;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out day headers and their rows in spanCount columns, one vertical list for a span of 1.
 * Headers are the rows of view type TYPE_HEADER; each overlaps the row below it by the header
 * bottom overlap margin.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    public static final int TYPE_HEADER = 0;

    private int headerBottomOverlapMargin;

    private final RecyclerView.ItemDecoration overlap = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildViewHolder(child).getItemViewType() == TYPE_HEADER) {
                // With a margin of 12 px, the row below starts 12 px above the header's bottom
                // edge.
                outRect.bottom = -headerBottomOverlapMargin;
            }
        }
    };

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    public void setHeaderBottomOverlapMargin(int margin) {
        // The value is read each time items are measured, so a change applies from the next layout
        // pass.
        headerBottomOverlapMargin = margin;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(overlap);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removing the decoration on detach keeps a RecyclerView reused with another layout
        // manager from keeping the overlap.
        view.removeItemDecoration(overlap);
    }
}
