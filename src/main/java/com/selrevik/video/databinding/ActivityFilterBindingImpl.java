/*
 * Concrete binding for the activity_filter layout, which has no variables or expressions. The
 * constructor has mapBindings fill eight slots from sViewsWithIds, casts slots 1 to 7 into the
 * base fields and calls invalidateAll. invalidateAll sets bit 0x1 and requests a rebind;
 * executeBindings only clears the flags, so hasPendingBindings turns false without any view being
 * changed.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root; the views below are found by id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.title_bar_layout, 1);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_back, 2);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_title, 3);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_search, 4);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.recycler_view, 6);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.loading_view, 7);
    }

    /**
     * -1L has every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.selrevik.video.view.PageLoadingView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets data binding find this binding again for the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings hold when they
            // write.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
