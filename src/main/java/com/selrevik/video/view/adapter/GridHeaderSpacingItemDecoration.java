/*
 * Computes insets for a grid whose adapter position 0 is a header with no offsets; every later
 * item is renumbered from 0 and given a column by modulo spanCount. With hasHeader set, the outer
 * edges and the first row are padded too; otherwise only the gaps between items are.
 */
package com.selrevik.video.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridHeaderSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean hasHeader;
    /**
     * Used directly as outRect pixels, with no unit conversion here.
     */
    public int spacing;
    public int spanCount;

    public GridHeaderSpacingItemDecoration(int spanCount, int spacingDp, boolean hasHeader) {
        this.spanCount = spanCount;
        this.spacing = spacingDp;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            return;
        }
        // start from 1, minus header
        position --;

        int column = position % spanCount;
        view.getLayoutParams();
        if (hasHeader) {
            // Example with spacing 12 and spanCount 3: the columns get left/right of 12/4, 8/8 and
            // 4/12, so every edge and every gap is 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
