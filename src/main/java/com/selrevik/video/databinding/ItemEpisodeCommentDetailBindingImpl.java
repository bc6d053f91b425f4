/*
 * Binds an EpComment to a comment detail row: nick, like icon and like count. setComment, or
 * setVariable with id 1, sets bit 0 of mDirtyFlags, and invalidateAll sets bit 1. Both request a
 * rebind, in which executeBindings consumes the flags and writes the three views. The flag word is
 * read and written only under the instance lock, so updates made during a bind schedule another
 * one.
 */
package com.selrevik.video.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevik.video.awesome.R;
import com.selrevik.video.bean.parcel.EpComment;
import com.selrevik.video.bean.parcel.User;
import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.ExpandableTextView;
import com.selrevik.video.view.MedalListLayout;
import com.vanniktech.emoji.EmojiTextView;

public class ItemEpisodeCommentDetailBindingImpl extends ItemEpisodeCommentDetailBinding {

    /**
     * Slots 4 through 13 hold views without expressions. Slots 0 through 3 are the root, nick,
     * like icon and like count, located by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.layout_medal_list, 5);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.time, 6);
        sViewsWithIds.put(R.id.dots, 7);
        sViewsWithIds.put(R.id.expand_text_view, 8);
        sViewsWithIds.put(R.id.expandable_text, 9);
        sViewsWithIds.put(R.id.expand_collapse_tv, 10);
        sViewsWithIds.put(R.id.comment_like_container, 11);
        sViewsWithIds.put(R.id.dialogue, 12);
        sViewsWithIds.put(R.id.view_dialogue, 13);
    }

    /**
     * Bit 0 marks a changed comment, bit 1 a full invalidation. It starts at -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1;

    public ItemEpisodeCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, slots 0 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ItemEpisodeCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. A mismatched type throws
        // ClassCastException; a matching but swapped TextView fills the wrong field.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[10]
                , (ExpandableTextView) bindings[8]
                , (EmojiTextView) bindings[9]
                , (FrescoView) bindings[4]
                , (MedalListLayout) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
        );
        // Only the three bound views and the root carry tags to clear; setRootTag then ties the
        // root to this binding.
        this.likeIcon.setTag(null);
        this.likeCount.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.nick.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the defaults appear even without setComment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops a pending bit 0, which is harmless because bit 1 alone passes the
            // 0x3 test that guards every recomputation.
            mDirtyFlags = 2;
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
        // Returns false for other ids; a non-EpComment value with id 1 throws ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the comment variable
        if (1 == variableId) {
            setComment((EpComment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable EpComment Comment) {
        // requestRebind defers executeBindings, so repeated calls before it runs produce a single
        // bind.
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so nothing can change here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps a concurrent setComment from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int likeCount = 0;
        String nickGetNick = null;
        Drawable likeIconAndroidDrawableDrawable = null;
        boolean liked = false;
        String likeCountJavaLangString = null;
        EpComment comment = mComment;
        User user = null;
        int like = 0;

        // Any pending bit recomputes all three values. For a null comment, like stays 0, which
        // gives the empty icon, likeCount gives "0" and the nick stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (comment != null) {
                    // read comment.like
                    like = comment.getLike();
                    // read comment.likeCount
                    likeCount = comment.getLikeCount();
                    // read comment.user
                    user = comment.getUser();
                }
                // read comment.like == 1
                liked = like == 1;
                // read String.valueOf(comment.likeCount)
                likeCountJavaLangString = String.valueOf(likeCount);

                // Records the liked outcome in the local copy as 0x8 or 0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(liked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                if (user != null) {
                    // read comment.user.nick
                    nickGetNick = user.getNick();
                }

            // Example: like 1 gives ic_like; like 2 or 0 gives ic_like_empty.
            if (liked) {
                likeIconAndroidDrawableDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.ic_like);
            } else {
                likeIconAndroidDrawableDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.ic_like_empty);
            }
        }
        // All three views are written together from the same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconAndroidDrawableDrawable);
            TextViewBindingAdapter.setText(this.likeCount, likeCountJavaLangString);
            TextViewBindingAdapter.setText(this.nick, nickGetNick);
        }
    }
}
