/*
 * Binds the small vertical image layout and reflects its selected variable on the root
 * ConstraintLayout through BindingAdapters.bindSelected. setSelected marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings swaps the flags to zero under the lock, then
 * applies the unboxed value when either bit was set. The root has its own field because the
 * superclass keeps only the cover, bottom-right text and title.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.awesome.R;
import com.selrevik.video.ui.FrescoView;

import adapters.BindingAdapters;

public class IncludeSmallVerticalImageBindingImpl extends IncludeSmallVerticalImageBinding  {

    /**
     * Three ids take slots 1 to 3; this item has no description view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_bottom_right, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    /**
     * Kept so that executeBindings can pass the root to bindSelected.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeSmallVerticalImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private IncludeSmallVerticalImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrescoView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces the first pass to apply selected, binding false while mSelected is still
        // null.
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
        // Starts true and becomes false for any id other than selected.
        boolean variableSet = true;
        // 7 is the binding variable id of "selected"
        if (7 == variableId) {
            // The cast throws on a non-Boolean value; null is stored as is.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Stored before the dirty bit is set, so the rebind reads the new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that selected changed; the view update itself waits for
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot of the flags and zeroing them in one locked step keeps a concurrent
        // setSelected from being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedValue = false;
        java.lang.Boolean selected = mSelected;

        // Either bit selects this path. For example, the constructor leaves 0x2, 0x2 & 0x3 is 2,
        // and a null mSelected unboxes to false.
        if ((dirtyFlags & 0x3L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit was set, leaving the root's selected state as it was.
            BindingAdapters.bindSelected(this.rootLayout, selectedValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
