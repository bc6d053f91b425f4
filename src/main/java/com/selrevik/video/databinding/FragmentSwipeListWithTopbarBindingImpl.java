/*
 * Looks up the six views of the swipe list layout with a top bar and hands them to
 * FragmentSwipeListWithTopbarBinding in its parameter order. The public constructor builds a
 * seven-slot array with mapBindings, and the private one casts each slot, clears the root's plain
 * tag, records the binding on the root and calls invalidateAll. After that, the binding only
 * tracks a dirty flag that executeBindings resets, since setVariable and onFieldChange feed
 * nothing into the views.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class FragmentSwipeListWithTopbarBindingImpl extends FragmentSwipeListWithTopbarBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six ids take slots 1 to 6 and the root takes slot 0, which gives mapBindings its size of
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }

    public FragmentSwipeListWithTopbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSwipeListWithTopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order rather than slot order: iv_back (2) goes to
        // backButton, then loading_view (6), recycler_view (5), refresh_layout (4) and top_bar
        // (1), and finally tv_title (3) goes to titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.selrevik.video.view.PageLoadingView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.selrevik.video.view.FSTopBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single dirty bit before requestRebind ensures hasPendingBindings
                // reports true until the scheduled executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
