/*
 * Binds a merge layout, which has several top-level views instead of one root. The constructor
 * takes the array of roots, maps them together, and passes roots[0] as the binding's root. The
 * first medal comes from that top-level slot rather than from an id lookup, so the id table starts
 * at the second medal.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

/** Up to three medals in a merge layout; the first medal is the tagged root. */
public class LayoutMedalListBindingImpl extends LayoutMedalListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3; slot 0 is taken by the first top-level view.
        sViewsWithIds.put(R.id.iv_medal_2, 1);
        sViewsWithIds.put(R.id.iv_medal_3, 2);
        sViewsWithIds.put(R.id.group_medal, 3);
    }

    public LayoutMedalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks all top-level roots into a 4-slot array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
    }
    private LayoutMedalListBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 becomes ivMedal1, so the first top-level view must be a FrescoView or this cast
        // throws.
        super(bindingComponent, roots[0], 0
            , (com.selrevik.video.ui.FrescoView) bindings[0]
            , (com.selrevik.video.ui.FrescoView) bindings[1]
            , (com.selrevik.video.ui.FrescoView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            );
        // Clears the tag that mapping read from this top-level view.
        this.ivMedal1.setTag(null);
        // The array form tags every top-level root with this binding, so any of them leads back to
        // it.
        setRootTag(roots);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; it is assigned rather than ORed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The strip declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never request a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flags; no view is bound.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
