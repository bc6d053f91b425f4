/*
 * Leaves every item's offsets at zero for any adapter position, because each term of the grid
 * arithmetic multiplies by zero, so attaching it adds no spacing.
 */
package com.selrevik.video.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // span count and spacing are both 0 here
        int column = 0;
        view.getLayoutParams();
        outRect.left = column * 0;
        outRect.right = 0 - (column + 1) * 0;
        if (position >= 0) {
            outRect.top = 0;
        }
    }
}
