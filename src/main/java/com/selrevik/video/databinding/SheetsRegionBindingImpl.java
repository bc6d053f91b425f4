/*
 * Binds the region sheet layout, which has no variables or expressions. The public constructor
 * walks the inflated tree once with mapBindings, the private one passes the found views to
 * SheetsRegionBinding, and invalidateAll marks everything dirty and schedules a rebind. As a
 * result, executeBindings only clears the dirty flags, setVariable accepts any id and
 * onFieldChange never reports a change.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsDivider;
import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;
import com.maxkeppeler.sheets.core.views.SheetsValue;
import com.selrevik.video.awesome.R;

public class SheetsRegionBindingImpl extends SheetsRegionBinding  {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 11 of a 12-entry array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoContainer, 1);
        sViewsWithIds.put(R.id.region_selected, 2);
        sViewsWithIds.put(R.id.monthContainer, 3);
        sViewsWithIds.put(R.id.valueSpinnerMonth, 4);
        sViewsWithIds.put(R.id.monthSpinner, 5);
        sViewsWithIds.put(R.id.yearContainer, 6);
        sViewsWithIds.put(R.id.valueSpinnerYear, 7);
        sViewsWithIds.put(R.id.yearSpinner, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.yearsRecyclerView, 10);
        sViewsWithIds.put(R.id.monthsRecyclerView, 11);
    }

    public SheetsRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object array of 12 entries, placed at the indices
        // given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SheetsRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SheetsDivider) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (AppCompatCheckBox) bindings[5]
            , (SheetsRecyclerView) bindings[11]
            , (SheetsValue) bindings[2]
            , (SheetsContent) bindings[4]
            , (SheetsContent) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (AppCompatCheckBox) bindings[8]
            , (SheetsRecyclerView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds the lock on this binding.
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
        // Returns true for every id because the layout declares no variables to check against.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a rebind does here; hasPendingBindings then returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
