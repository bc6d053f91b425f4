/*
 * Applies the selected variable to the history word's view. setSelected records the value and a
 * dirty bit, and the scheduled executeBindings copies the value onto value.setSelected. Two bits
 * share the dirty word: 0x1 for a changed variable and 0x2 for a full invalidation. Either bit
 * triggers the same update.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root; the views below are found by id
        sViewsWithIds = new SparseIntArray();
        // value takes slot 1; slot 0 is the root.
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.value, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the value text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass applies mSelected, which is still null at this point and
        // unboxes to false.
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // Stored before the flag is raised, so the pass requested below sees the new value.
        this.mSelected = selected;
        synchronized (this) {
            // ORs in bit 0x1 and keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. No update is lost, because both
            // bits lead to the same call.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // selected is reachable only through setSelected; any id passed here is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both bits, so either a changed variable or a full invalidation
        // applies the value.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so clearing the variable unselects the view. For
            // example, setSelected(null) ends as value.setSelected(false).
            value.setSelected(safeUnbox(mSelected));
        }
    }
}
