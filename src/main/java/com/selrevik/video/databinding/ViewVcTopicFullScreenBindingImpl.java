/*
 * Switches the topic player's controls between inline and full-screen form from one Boolean.
 * setVariable with id 14 stores fullScreen, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock; if bit 0x1 or the invalidate-all bit
 * 0x2 is set, it unboxes the value and its negation and hands both to BindingAdapters. Only the
 * inline seek bar takes the negated value; the right image gets the flag as its selected state,
 * and the other views get it as visibility.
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
import com.selrevik.video.module.video.timebar.DefaultTimeBar;

import adapters.BindingAdapters;

public class ViewVcTopicFullScreenBindingImpl extends ViewVcTopicFullScreenBinding  {

    /**
     * Only pb_loading is reached by id, at slot 7; slots 1 to 6 are the bound views and slot 0 is
     * the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 7);
    }

    public ViewVcTopicFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six bound views and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ViewVcTopicFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: seekBar is slot 6, fullSeekBar 5,
        // currentTimeText 4 and totalTimeText 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[7]
            , (DefaultTimeBar) bindings[6]
            , (DefaultTimeBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the mapping tags on each bound view and on the root.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        this.fullSeekBar.setTag(null);
        this.currentTimeText.setTag(null);
        this.totalTimeText.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass applies the unset value, which unboxes as false.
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
        // 14: binding id of the fullScreen variable
        if (14 == variableId) {
            // The cast throws ClassCastException if a non-Boolean is passed for id 14; null is
            // accepted.
            this.fullScreen = (Boolean) variable;
            synchronized(this) {
                // OR preserves an invalidate-all bit that may already be pending.
                mDirtyFlags |= 0x1L;
            }
            // Listeners on property 14 hear of the change before the rebind is scheduled.
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            // Unknown ids are left alone and reported as false.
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
            // Snapshot and reset under the lock, so a later setVariable starts a new pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean fullScreen = this.fullScreen;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullScreen = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanNotFullScreen = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // safeUnbox maps null to false, so an unset fullScreen reads as inline mode.
                    androidxDatabindingViewDataBindingSafeUnboxFullScreen = ViewDataBinding.safeUnbox(fullScreen);
                // Example: fullScreen true gives true and false; null or false gives false and
                // true.
                androidxDatabindingViewDataBindingSafeUnboxBooleanNotFullScreen = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxFullScreen);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With fullScreen true, leftImage, fullSeekBar and both time texts get true,
            // rightImage gets selected true and seekBar gets false; with false or null each of
            // these is reversed.
            BindingAdapters.setVisible(this.leftImage, androidxDatabindingViewDataBindingSafeUnboxFullScreen);
            BindingAdapters.setSelected(this.rightImage, androidxDatabindingViewDataBindingSafeUnboxFullScreen);
            BindingAdapters.setVisible(this.seekBar, androidxDatabindingViewDataBindingSafeUnboxBooleanNotFullScreen);
            BindingAdapters.setVisible(this.fullSeekBar, androidxDatabindingViewDataBindingSafeUnboxFullScreen);
            BindingAdapters.setVisible(this.currentTimeText, androidxDatabindingViewDataBindingSafeUnboxFullScreen);
            BindingAdapters.setVisible(this.totalTimeText, androidxDatabindingViewDataBindingSafeUnboxFullScreen);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullScreen
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
