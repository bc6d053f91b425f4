/*
 * Binds a comment-story list row. The constructor gathers the row's views into a slot array, hands
 * them to the base class, and queues a first rebind. setUser stores a User and raises dirty bit
 * 0x1. executeBindings copies user.getNick() into timeText. Setters and the rebind pass share the
 * dirty bits in mDirtyFlags, and both reach them only while synchronized on this. Only timeText is
 * bound; every other view is exposed through the base fields and left untouched here.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class ItemCommentStoryBindingImpl extends ItemCommentStoryBinding  {

    /**
     * Maps each plain view id to its slot in the bindings array. Slot 0 (the root) and slot 1
     * (timeText) are not listed because mapBindings finds them by their binding tags rather than
     * by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.layout_medal_list, 3);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.time, 4);
        sViewsWithIds.put(R.id.dots, 5);
        sViewsWithIds.put(R.id.expand_text_view, 6);
        sViewsWithIds.put(R.id.expandable_text, 7);
        sViewsWithIds.put(R.id.expand_collapse_tv, 8);
        sViewsWithIds.put(R.id.show_container, 9);
        sViewsWithIds.put(R.id.iv_video_cover, 10);
        sViewsWithIds.put(R.id.tv_video_title, 11);
        sViewsWithIds.put(R.id.tv_video_desc, 12);
        sViewsWithIds.put(R.id.comment_like_container, 13);
        sViewsWithIds.put(R.id.iv_comment, 14);
        sViewsWithIds.put(R.id.iv_comment_count, 15);
        sViewsWithIds.put(R.id.iv_like, 16);
        sViewsWithIds.put(R.id.tv_like_count, 17);
    }

    public ItemCommentStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is one above the highest slot, 17. It must cover every slot number used in
        // the id map and in the tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ItemCommentStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast must match the view class at that slot;
        // for example, slot 2 (R.id.iv_icon) is cast to FrescoView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.selrevik.video.view.ExpandableTextView) bindings[6]
            , (com.vanniktech.emoji.EmojiTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.selrevik.video.ui.FrescoView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.selrevik.video.ui.FrescoView) bindings[10]
            , (com.selrevik.video.view.MedalListLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Removes the binding tags from the root and timeText once they have been used to locate
        // those views.
        this.timeText.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs as soon as super() returns, before this line. This call
        // therefore replaces the all-ones starting value with 0x2, and the first pass sets
        // timeText even if no user is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x2 alone still falls inside the 0x3 mask
                // tested in executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x2 left by invalidateAll.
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
        // 18 is the binding id of the user variable
        if (18 == variableId) {
            setUser((com.selrevik.video.bean.parcel.User) variable);
        }
        else {
            // Any id other than 18 returns false, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.selrevik.video.bean.parcel.User User) {
        this.mUser = User;
        synchronized(this) {
            // For example, after construction the flags are 0x2. setUser makes them 0x3, and the
            // next executeBindings reads 0x3, resets the field to 0 and rewrites timeText.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 18 changed, then asks for a rebind pass that ends in
        // executeBindings.
        notifyPropertyChanged(18);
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
            // Reads and resets the flags under one lock, so a bit set by a setter after this point
            // stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNick = null;
        com.selrevik.video.bean.parcel.User user = mUser;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user, userNick stays null, so timeText is set to null instead of
                // keeping an earlier nick.
                if (user != null) {
                    // read user.nick
                    userNick = user.getNick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Reached only when bit 0x1 or 0x2 was set; a pass with flags 0 leaves timeText as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, userNick);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
