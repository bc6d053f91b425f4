/*
 * Concrete binding for the video-download layout. The constructor maps fourteen slots, hands slots
 * 1 to 13 to the base class and calls invalidateAll, which sets bit 0x4. setIsEmpty sets bit 0x1
 * and setIsSeries sets bit 0x2, each under the lock, before requesting a rebind. executeBindings
 * takes and clears all bits and updates select's visibility when bit 0x1 or 0x4 is among them.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

/** Series download list. isEmpty hides the select button when nothing is downloaded; isSeries is held for the callers. */
public class ActivityVideoDownloadBindingImpl extends ActivityVideoDownloadBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.create, 4);
        sViewsWithIds.put(R.id.select, 5);
        sViewsWithIds.put(R.id.complete, 6);
        sViewsWithIds.put(R.id.all_download, 7);
        sViewsWithIds.put(R.id.all_download_icon, 8);
        sViewsWithIds.put(R.id.all_download_text, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.edit_bar, 11);
        sViewsWithIds.put(R.id.select_all, 12);
        sViewsWithIds.put(R.id.delete, 13);
    }

    public ActivityVideoDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen ids; null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityVideoDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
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
            // Replaces the flags with 0x4, which the 0x5 mask in executeBindings treats as a full
            // update.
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
        // Returns false for every id; isEmpty and isSeries are set only through their typed
        // setters.
        return false;
    }

    @Override
    public void setIsEmpty(@Nullable Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsSeries(@Nullable Boolean isSeries) {
        this.mIsSeries = isSeries;
        synchronized(this) {
            // Bit 0x2 is outside the 0x5 mask, so a change of isSeries alone schedules a pass that
            // updates no view.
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
        // Copying and clearing in one locked step means a setter running during the update gets
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is isEmpty's bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps null to false. Example: isEmpty true gives GONE, while false or null
            // gives VISIBLE.
            select.setVisibility(!safeUnbox(mIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /**
     * All bits are set at construction; they are replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
