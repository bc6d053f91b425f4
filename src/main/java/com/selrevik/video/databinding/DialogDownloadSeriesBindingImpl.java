/*
 * Binds a dialog layout that has no variables or expressions. The constructor maps eleven slots
 * into the base class fields, and the one dirty bit 0x1 only marks a pending pass. That pass does
 * nothing but clear the bit, so the views are never changed by this class after inflation.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevik.video.awesome.R;

public class DialogDownloadSeriesBindingImpl extends DialogDownloadSeriesBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ten ids take slots 1 to 10 and slot 0 is the root, so mapBindings needs 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.ll_choose_resolution, 3);
        sViewsWithIds.put(R.id.tv_resolution, 4);
        sViewsWithIds.put(R.id.iv_resolution_arrow, 5);
        sViewsWithIds.put(R.id.tv_all_download, 6);
        sViewsWithIds.put(R.id.tv_download_list, 7);
        sViewsWithIds.put(R.id.tv_download_count, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.bar_shadow, 10);
    }

    public DialogDownloadSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogDownloadSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount is 0, so nothing is observed and onFieldChange returns false for
        // every change.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on root. invalidateAll then sets the single bit 0x1 and
        // requests a pass.
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the bit, after which
        // hasPendingBindings is false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
