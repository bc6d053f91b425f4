/*
 * Concrete binding for the search bar: it maps five view ids to slots 1 to 5 of the array that
 * mapBindings fills, passes them to the parent, and keeps one word of dirty flags. The layout
 * declares no variables, so setVariable always returns false and executeBindings only clears the
 * flags. The constructor runs in a fixed order: it maps the views, stores them through super,
 * clears the root tag, registers the root tag and then invalidates.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSearchBindingImpl extends LayoutSearchBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root; the views below are found by id
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor reads; for example, the
        // spinner id maps to slot 1, which is cast to Spinner from bindings[1].
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.spinner_search_type, 1);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.edt_search, 2);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.search_button, 3);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cancel_button, 4);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.clear_button, 5);
    }

    /**
     * With all bits set, the binding counts as pending from creation until the first
     * executeBindings; invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots: the root in slot 0 plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can later look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag this binding uses; any non-zero value makes hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which will clear the flag set above.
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
        // Returning false tells the caller that this layout has no variable with that id.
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
            // The flags are read and reset under the lock so that an invalidateAll on another
            // thread is not lost halfway; with no variables, nothing else is applied.
            mDirtyFlags = 0;
        }
    }
}
