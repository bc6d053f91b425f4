/*
 * Binds one EpComment to a message comment row. The constructor maps 16 view slots, hands fifteen
 * of them to the base class and requests a first rebind. setComment stores the comment, raises
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * instance lock, then writes the reply count, like icon, like count and author nick into four
 * views. mDirtyFlags is the state shared by the setters and executeBindings, and each access to it
 * synchronizes on this.
 */
package com.selrevik.video.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevik.video.awesome.R;
import com.selrevik.video.bean.parcel.User;

public class ItemMessageCommentBindingImpl extends ItemMessageCommentBinding {

    /**
     * Lists slots 5 to 15 by layout id. Slots 0 to 4 are not in this table, and slot 0 is cast to
     * the ConstraintLayout root below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.layout_medal_list, 6);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.time, 7);
        sViewsWithIds.put(R.id.dots, 8);
        sViewsWithIds.put(R.id.expand_text_view, 9);
        sViewsWithIds.put(R.id.expandable_text, 10);
        sViewsWithIds.put(R.id.expand_collapse_tv, 11);
        sViewsWithIds.put(R.id.sub_comment_container, 12);
        sViewsWithIds.put(R.id.sub_comment_1, 13);
        sViewsWithIds.put(R.id.comment_like_container, 14);
        sViewsWithIds.put(R.id.dialogue, 15);
    }

    public ItemMessageCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ItemMessageCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match each slot's view class, and their order must follow the base
        // constructor's parameters. For example, slot 4 becomes subCommentCount and slot 1
        // nickName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.selrevik.video.view.ExpandableTextView) bindings[9]
            , (com.vanniktech.emoji.EmojiTextView) bindings[10]
            , (com.selrevik.video.ui.FrescoView) bindings[5]
            , (com.selrevik.video.view.MedalListLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.vanniktech.emoji.EmojiTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // The four views written in executeBindings, and the root, get their tags reset to null
        // after mapping. setRootTag then marks the root with this binding.
        this.subCommentCount.setTag(null);
        this.likeIcon.setTag(null);
        this.likeCountView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nickName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills all four views even without a comment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x2, which falls inside the 0x3 mask tested by executeBindings,
                // so every value is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings clears the bits. The field
        // starts at all ones.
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
        // Id 1 is the comment, and other ids return false. A non-EpComment value throws
        // ClassCastException.
        if (1 == variableId) {
            setComment((com.selrevik.video.bean.parcel.EpComment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable com.selrevik.video.bean.parcel.EpComment Comment) {
        // Stores before raising bit 0x1, so a rebind that sees the bit reads the new comment.
        // Observers of id 1 are then notified and a rebind is scheduled.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setComment during this pass
        // raises a new bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCommentLikeCount = null;
        java.lang.String commentUserNick = null;
        Drawable commentLikeDrawable = null;
        com.selrevik.video.bean.parcel.EpComment comment = mComment;
        java.lang.String javaLangStringCommentSonCount = null;

        // Either the comment bit or the invalidate bit recomputes all values.
        if ((dirtyFlags & 0x3L) != 0) {
            int commentLike = 0;
            int commentLikeCount = 0;
            User commentUser = null;
            int commentSonCount = 0;

                // With a null comment, all counts and like stay 0 and the user stays null. The row
                // then shows "0", "0", the empty-like icon and a null nick.
                if (comment != null) {
                    // read comment.like
                    commentLike = comment.getLike();
                    // read comment.likeCount
                    commentLikeCount = comment.getLikeCount();
                    // read comment.user
                    commentUser = comment.getUser();
                    // read comment.sonCount
                    commentSonCount = comment.getSonCount();
                }
            // read comment.like == 1
            boolean commentLikeIs1 = commentLike == 1;
            // read String.valueOf(comment.likeCount)
            javaLangStringCommentLikeCount = java.lang.String.valueOf(commentLikeCount);
            // read String.valueOf(comment.sonCount)
            javaLangStringCommentSonCount = java.lang.String.valueOf(commentSonCount);
            // Bit 0x8 marks the like == 1 branch and 0x4 the other branch, set only on the local
            // copy so mDirtyFlags is unchanged.
            if((dirtyFlags & 0x3L) != 0) {
                if(commentLikeIs1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // No user means a null nick.
                if (commentUser != null) {
                    // read comment.user.nick
                    commentUserNick = commentUser.getNick();
                }

                // Only like exactly equal to 1 shows ic_like, so any other value, such as 0 or 2,
                // shows ic_like_empty. Both drawables load through AppCompatResources with
                // likeIcon's context.
                if(commentLikeIs1) {
                    // read comment.like == 1 ? @drawable/ic_like : @drawable/ic_like_empty
                    commentLikeDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.ic_like);
                }
                else {
                    // read comment.like == 1 ? @drawable/ic_like : @drawable/ic_like_empty
                    commentLikeDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.ic_like_empty);
                }
        }
        // All four views are written together whenever any bit in 0x3 was set. sonCount goes to
        // subCommentCount as a plain number, for example 3 becomes "3".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subCommentCount, javaLangStringCommentSonCount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, commentLikeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, javaLangStringCommentLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, commentUserNick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
        flag mapping end*/
}
