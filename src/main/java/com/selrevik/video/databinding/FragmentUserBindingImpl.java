/*
 * Finds the views of the user page layout by id and hands them to FragmentUserBinding, after which
 * it only tracks whether a rebind is pending. The public constructor fills a 36-slot array with
 * mapBindings. The private constructor casts each slot to the type of the matching base parameter,
 * clears the root's plain tag, records the binding on the root and calls invalidateAll. Since
 * setVariable keeps nothing and onFieldChange never reports a change, executeBindings has nothing
 * to evaluate and only resets mDirtyFlags.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 35 ids take slots 1 to 35, so with the root at slot 0 the bindings array holds 36
        // entries. Adding a view means a new slot here, a larger size in the public constructor
        // and a matching argument in the private one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.following_container, 4);
        sViewsWithIds.put(R.id.following_title, 5);
        sViewsWithIds.put(R.id.following_count, 6);
        sViewsWithIds.put(R.id.followers_container, 7);
        sViewsWithIds.put(R.id.followers_title, 8);
        sViewsWithIds.put(R.id.followers_count, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.iv_user_level, 11);
        sViewsWithIds.put(R.id.iv_coin, 12);
        sViewsWithIds.put(R.id.tv_coin, 13);
        sViewsWithIds.put(R.id.tv_user_desc, 14);
        sViewsWithIds.put(R.id.tv_following, 15);
        sViewsWithIds.put(R.id.iv_medal, 16);
        sViewsWithIds.put(R.id.iv_medal_title, 17);
        sViewsWithIds.put(R.id.layout_medal_list, 18);
        sViewsWithIds.put(R.id.iv_medal_arrow, 19);
        sViewsWithIds.put(R.id.group_medal, 20);
        sViewsWithIds.put(R.id.tv_user_signature, 21);
        sViewsWithIds.put(R.id.fans_top_level_container, 22);
        sViewsWithIds.put(R.id.tv_fans_title, 23);
        sViewsWithIds.put(R.id.tv_fans_count, 24);
        sViewsWithIds.put(R.id.tab_layout, 25);
        sViewsWithIds.put(R.id.viewPager, 26);
        sViewsWithIds.put(R.id.title_bar, 27);
        sViewsWithIds.put(R.id.iv_back, 28);
        sViewsWithIds.put(R.id.ll_bar_username_container, 29);
        sViewsWithIds.put(R.id.iv_bar_icon, 30);
        sViewsWithIds.put(R.id.tv_bar_username, 31);
        sViewsWithIds.put(R.id.tv_bar_user_level, 32);
        sViewsWithIds.put(R.id.iv_edit, 33);
        sViewsWithIds.put(R.id.tab_layout_secondary, 34);
        sViewsWithIds.put(R.id.bar_shadow, 35);
    }

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id appears in
        // sViewsWithIds at its slot, with the root at 0; the null argument means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentUserBinding's parameter order, not slot order. appBar takes
        // slot 1 (appbar), appBarShadow slot 35 (bar_shadow), topLevelContainer slot 22
        // (fans_top_level_container) and topBar slot 27 (title_bar). Reordering either list
        // without the other gives a view to the wrong parameter or fails a cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (com.selrevik.video.ui.FrescoView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (com.selrevik.video.ui.FrescoView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (com.selrevik.video.view.MedalListLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (com.selrevik.video.view.FSTopBar) bindings[27]
            , (com.selrevik.video.wigets.NestedCollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared on the line above; setRootTag then stores this binding
        // on the root view so the view can be mapped back to it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but its initializer runs after the superclass
        // constructor returns, so this call replaces it with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit; the lock keeps this write from interleaving with the
                // reset in executeBindings or the read in hasPendingBindings on another thread.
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
        // Returns true for any id and object; nothing is stored and no rebind is requested.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so this never marks the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads or writes any view, so a rebind only clears the flags, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
