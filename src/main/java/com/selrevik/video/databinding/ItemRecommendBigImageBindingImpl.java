/*
 * Binds the recommend big-image layout, which has no variables. A static table maps six view ids
 * to slots 1 to 6, and mapBindings fills a seven-slot array with slot 0 as the root
 * ConstraintLayout. The constructor casts each slot into the order the base constructor expects;
 * after that only the dirty flag changes.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;
import com.selrevik.video.ui.FrescoView;

public class ItemRecommendBigImageBindingImpl extends ItemRecommendBigImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide where each view lands in bindings[], so changing one also
        // requires changing the matching cast in the constructor.
        sViewsWithIds.put(R.id.dv_video_blur_bg, 1);
        sViewsWithIds.put(R.id.fl_video_container, 2);
        sViewsWithIds.put(R.id.dv_game_cover, 3);
        sViewsWithIds.put(R.id.tv_bottom_right, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }

    public long mDirtyFlags = -1L;

    public ItemRecommendBigImageBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemRecommendBigImageBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 3 cover, 1 blur background, 2 video container, 4
        // bottom-right, 6 description, 5 title. Swapping two TextView slots would compile but put
        // text in the wrong view.
        super(bindingComponent, root, 0
                , (FrescoView) bindings[3]
                , (FrescoView) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as handled without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
