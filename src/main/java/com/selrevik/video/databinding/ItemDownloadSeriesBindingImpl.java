/*
 * Colors the label of a series download row by its selection state and exposes a DownloadItemView.
 * setSelected stores the Boolean and raises bit 0x1. executeBindings picks the accent color when
 * the value is true and the primary text color otherwise. The download item view comes from the id
 * map in slot 2, and the label is found by its binding tag in slot 1. Flags are read and reset
 * under a lock on this.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class ItemDownloadSeriesBindingImpl extends ItemDownloadSeriesBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only download_item_view needs an id entry, at slot 2. The root and label are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_item_view, 2);
    }

    public ItemDownloadSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemDownloadSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes itemView and slot 1 becomes label, matching the base constructor's order.
        super(bindingComponent, root, 0
            , (com.selrevik.video.view.DownloadItemView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Removes the binding tag that was used to find the label in slot 1.
        this.label.setTag(null);
        setRootTag(root);
        // The flags become 0x2, so the first pass colors the label before any selection is set.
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
        // 13 is the binding id of the selected variable
        if (13 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            // Ids other than 13 return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Either this bit or a pending 0x2 makes the next pass recolor the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the same lock used by setSelected means a later call
            // raises a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int labelLabelColor = 0;

        // safeUnbox turns null into false; for example, setSelected(null) leads to
        // R.color.textPrimary.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read selected
                    boolean selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                // Notes the branch in the local flags, 0x8 for true and 0x4 for false, as listed
                // in the flag mapping.
                if((dirtyFlags & 0x3L) != 0) {
                        if(selectedBoolean) {
                            dirtyFlags |= 0x8L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                        }
                }

                    // read selected ? @color/colorAccent : @color/textPrimary
                    labelLabelColor = (selectedBoolean) ? (getColorFromResource(this.label, R.color.colorAccent)) : (getColorFromResource(this.label, R.color.textPrimary));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applies the color resolved through the label's context; a pass with flags 0 leaves
            // the color unchanged.
            this.label.setTextColor(labelLabelColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
        flag 2 (0x4L): selected is false
        flag 3 (0x8L): selected is true
    flag mapping end*/
}
