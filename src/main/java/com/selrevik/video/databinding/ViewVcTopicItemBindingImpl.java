/*
 * Shows or hides a topic item's cover, badge and title from one checked flag. setVariable with id
 * 14 stores the Boolean, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock; when bit 0x1 or the invalidate-all bit 0x2 is set, it unboxes
 * checked and passes that one value to BindingAdapters.setVisible for all three views.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.awesome.R;

import adapters.BindingAdapters;

public class ViewVcTopicItemBindingImpl extends ViewVcTopicItemBinding  {

    /**
     * pb_loading is the only view reached by id, at slot 4; slots 0 to 3 are the root layout and
     * the three bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public ViewVcTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots; slot 0 is the root, which also becomes itemLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewVcTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the mapping tags on the root and the three bound views.
        this.itemLayout.setTag(null);
        this.coverImage.setTag(null);
        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply checked as false.
        invalidateAll();
    }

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
        // 14: binding id of the checked variable
        if (14 == variableId) {
            // A non-Boolean value throws ClassCastException here; null is stored and later read as
            // false.
            this.checked = (Boolean) variable;
            synchronized(this) {
                // OR keeps an invalidate-all bit that is already pending.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            // Other ids are not handled and yield false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setVariable during this pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = this.checked;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // Example: checked null or false gives false for all three views; true gives
                    // true for all three.
                    androidxDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checked);
        }
        // Nothing is passed to the views when neither bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.coverImage, androidxDatabindingViewDataBindingSafeUnboxChecked);
            BindingAdapters.setVisible(this.badgeImage, androidxDatabindingViewDataBindingSafeUnboxChecked);
            BindingAdapters.setVisible(this.titleText, androidxDatabindingViewDataBindingSafeUnboxChecked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
