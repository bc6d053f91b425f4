/*
 * Finds the views of the profile list layout by id, casts them to their types and passes them to
 * FragmentProfileListBinding, then tracks only whether a rebind is pending. The public constructor
 * fills a 14-slot array with mapBindings, and the private constructor reads fixed slots from it,
 * clears the root's plain tag, records this binding on the root, and calls invalidateAll. Because
 * setVariable stores nothing and onFieldChange never reports a change, a rebind only resets
 * mDirtyFlags.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class FragmentProfileListBindingImpl extends FragmentProfileListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids map to slots 1 to 13, and the root takes slot 0, so mapBindings is given a
        // size of 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_bg, 1);
        sViewsWithIds.put(R.id.status_bar_split, 2);
        sViewsWithIds.put(R.id.dv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.iv_coin, 5);
        sViewsWithIds.put(R.id.tv_coin, 6);
        sViewsWithIds.put(R.id.iv_medal, 7);
        sViewsWithIds.put(R.id.iv_medal_title, 8);
        sViewsWithIds.put(R.id.layout_medal_list, 9);
        sViewsWithIds.put(R.id.iv_medal_arrow, 10);
        sViewsWithIds.put(R.id.group_medal, 11);
        sViewsWithIds.put(R.id.top_bg_guideline, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }

    public FragmentProfileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentProfileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot whose id belongs to that parameter. For example, slot 3
        // (dv_avatar) goes to avatar, slot 4 (tv_nickname) to nicknameText and slot 13
        // (recycler_view) to recyclerView. Renumbering sViewsWithIds means changing these indices
        // to match.
        super(bindingComponent, root, 0
            , (com.selrevik.video.ui.FrescoView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.selrevik.video.view.MedalListLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared first; setRootTag then records this binding on the root
        // view so the view can be traced back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit used; any nonzero value makes hasPendingBindings return
                // true.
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
        synchronized(this) {
            // No expression is evaluated, so clearing the flags is the whole rebind;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
