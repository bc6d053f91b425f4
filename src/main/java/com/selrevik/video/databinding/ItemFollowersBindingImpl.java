/*
 * Binds a User to a follower row, of which it fills only the nick view. setUser stores the user
 * and raises dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock and, if either bit is set, copies user.nick into nickName. The icon, signature
 * and following-text views are only looked up by id and are never written by this class.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevik.video.awesome.R;

public class ItemFollowersBindingImpl extends ItemFollowersBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 4 are found by id here. Slot 0, the ConstraintLayout root, and slot 1,
        // the nick view, are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.signature, 3);
        sViewsWithIds.put(R.id.tv_following, 4);
    }

    public ItemFollowersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemFollowersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selrevik.video.ui.FrescoView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 makes the first pass write nickName even if setUser is
                // never called.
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
        // Id 18 is the user variable, and any other id returns false without side effects.
        if (18 == variableId) {
            setUser((com.selrevik.video.bean.parcel.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.selrevik.video.bean.parcel.User User) {
        // The user is stored before the bit is raised, so the rebind that sees the bit reads the
        // new user. Observers of id 18 are then notified.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and clearing together under the lock keeps a setUser made during the pass from
        // being lost, because it raises a new bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNick = null;
        com.selrevik.video.bean.parcel.User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user, or one whose nick is null, sets nickName's text to null.
                if (user != null) {
                    // read user.nick
                    userNick = user.getNick();
                }
        }
        // Skipped when no bit in 0x3 is set, for example when executeBindings runs a second time
        // with no change in between.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, userNick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag mapping end*/
}
