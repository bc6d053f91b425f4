/*
 * Connects a download-location row's views to the base fields. The id map sends three views to
 * slots 1 to 3, and slot 0 (the root) is also handed over as rootLayout. No expressions are bound,
 * so executeBindings only resets the single pending flag that invalidateAll sets.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class ItemDownloadPathBindingImpl extends ItemDownloadPathBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The text views take slots 1 and 2, and the check icon (cb_external) takes slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_external, 1);
        sViewsWithIds.put(R.id.tv_external_desc, 2);
        sViewsWithIds.put(R.id.cb_external, 3);
    }

    public ItemDownloadPathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemDownloadPathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as rootLayout, which is why its tag is later cleared
        // through that field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the root's binding tag through rootLayout, the same object as the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags go from all ones to 0x1; the first pass resets them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no variables to set, every id returns true and nothing changes.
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
            // The pass writes no view; it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
