/*
 * Binds the favorites layout to one PageState value. setVariable stores it and raises bit 0x1, and
 * executeBindings passes it to BindingAdapters.setPageState on the loading view and shows the
 * refresh layout only for CONTENT. Slots 0 to 2 come from binding tags (root, refresh layout,
 * loading view) and slots 3 to 6 from sViewsWithIds.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.view.PageState;

import adapters.BindingAdapters;

public class ActivityVideoFavoriteBindingImpl extends ActivityVideoFavoriteBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.top_bar, 3);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_back, 4);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_title, 5);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.recycler_view, 6);
    }
    // bit 0x1 marks the page state as changed, 0x2 a full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 7 slots; no include table is passed since there are no includes here.
     */
    public ActivityVideoFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityVideoFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.selrevik.video.view.PageLoadingView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.selrevik.video.view.FSTopBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.loadingView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 marks a full rebind; both bits fall inside the 0x3 mask that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 10 is accepted, and a value that is not a PageState makes the cast throw; any
        // other id stores nothing and returns false.
        if (10 == variableId) {
            this.mPageState = (com.selrevik.video.view.PageState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false, because the base class is built with zero observed fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setVariable during the pass raises a bit for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevik.video.view.PageState pageState = mPageState;
        boolean pageStateContent = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // True only for PageState.CONTENT; for example, null gives false, so setVisible
                // receives false for the refresh layout.
                pageStateContent = (pageState) == (PageState.CONTENT);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setPageState(this.loadingView, pageState);
            BindingAdapters.setVisible(this.refreshLayout, pageStateContent);
        }
    }
}
