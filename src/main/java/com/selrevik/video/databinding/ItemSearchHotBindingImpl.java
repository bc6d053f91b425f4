/*
 * Concrete hot search row binding. It maps the rank and word views into the superclass fields and
 * tags the root. It keeps only a pending flag, because the row declares no variables.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchHotBindingImpl extends ItemSearchHotBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root; the views below are found by id
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts: index goes to slot 1 here and value to
        // slot 2 below.
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.index, 1);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.value, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemSearchHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Turns the all-ones start value into 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is ever set in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock that executeBindings also takes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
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
            // The flags are cleared and no view is updated.
            mDirtyFlags = 0;
        }
    }
}
