/*
 * Concrete binding for the episode-download layout. The constructor maps fourteen slots, hands the
 * views to the base class and calls invalidateAll, so the first pass runs with bit 0x4. setIsEdit
 * and setAllChecked store their value, set bit 0x1 or 0x2 under the lock and request a rebind.
 * executeBindings takes and clears the bits, then recomputes the three visibilities from both
 * values together.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

/**
 * Episode download list of one show. isEdit shows the edit button (the list can be edited);
 * allChecked (selection mode) swaps it for cancel and shows the edit bar.
 */
public class ActivityEpisodeDownloadBindingImpl extends ActivityEpisodeDownloadBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.pview, 6);
        sViewsWithIds.put(R.id.btn_all_down, 7);
        sViewsWithIds.put(R.id.tv_all_down, 8);
        sViewsWithIds.put(R.id.tv_clear, 9);
        sViewsWithIds.put(R.id.episodes, 10);
        sViewsWithIds.put(R.id.edit_bar, 11);
        sViewsWithIds.put(R.id.tv_select_all, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
    }

    public ActivityEpisodeDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the thirteen ids in sViewsWithIds; null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityEpisodeDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: 0x4 stands for everything, and any earlier bit is
            // still covered by the 0x7 mask.
            mDirtyFlags = 0x4L;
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
        // Returns false for every id, so isEdit and allChecked are set only through their typed
        // setters.
        return false;
    }

    @Override
    public void setIsEdit(@Nullable Boolean isEdit) {
        this.mIsEdit = isEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAllChecked(@Nullable Boolean allChecked) {
        this.mAllChecked = allChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a setter that runs during the update sets a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any of the three bits recomputes all three views, because each visibility depends on
        // both values.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns null into false. Example: isEdit true and allChecked false make edit
            // VISIBLE and cancel and the edit bar GONE; allChecked true makes edit GONE and the
            // other two VISIBLE, whatever isEdit is.
            boolean selecting = safeUnbox(mAllChecked);
            tvEdit.setVisibility(safeUnbox(mIsEdit) && !selecting ? android.view.View.VISIBLE : android.view.View.GONE);
            tvCancel.setVisibility(selecting ? android.view.View.VISIBLE : android.view.View.GONE);
            editBar.setVisibility(selecting ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /**
     * All bits are set at construction; invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
