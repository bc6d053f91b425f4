// Stand-in for flexible-adapter-ui's eu.davidea.flexibleadapter.common.FlexibleItemDecoration:
// offsets per item view type (in dp, given with addItemViewType), else the common offset around
// every item.
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlexibleItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private SparseArray<ItemDecoration> mDecorations;
    private int mOffset;

    public FlexibleItemDecoration(Context context) {
        this.context = context;
    }

    private int dpToPx(int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    /** Offsets in dp for the items of one view type (the item's layout). */
    public FlexibleItemDecoration addItemViewType(int viewType, int left, int top, int right,
            int bottom) {
        if (mDecorations == null) {
            mDecorations = new SparseArray<>();
        }
        mDecorations.put(viewType,
                new ItemDecoration(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom)));
        return this;
    }

    /** The offset in dp around the items of the other view types. */
    public FlexibleItemDecoration withOffset(int offset) {
        mOffset = dpToPx(offset);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        ItemDecoration deco = mDecorations == null ? null
                : mDecorations.get(adapter.getItemViewType(position));
        if (deco != null) {
            outRect.set(deco.left, deco.top, deco.right, deco.bottom);
        } else {
            int half = mOffset / 2;
            outRect.set(half, half, half, half);
        }
    }

    private static class ItemDecoration {
        final int left;
        final int top;
        final int right;
        final int bottom;

        ItemDecoration(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
