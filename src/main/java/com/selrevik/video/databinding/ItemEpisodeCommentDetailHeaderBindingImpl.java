/*
 * Binds one EpComment to the header row of a comment-detail screen. The constructor maps 18 view
 * slots from the inflated layout, passes them to the base class and requests a first rebind.
 * setComment stores the comment, raises dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the instance lock, then reads the like state, like count,
 * reply count and author nick and writes them into five views. mDirtyFlags is the only state
 * shared between the setters and executeBindings, and every access to it synchronizes on this.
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

public class ItemEpisodeCommentDetailHeaderBindingImpl extends ItemEpisodeCommentDetailHeaderBinding {

    /**
     * Each layout id listed here is looked up under the root and stored at the given slot of the
     * bindings array that the private constructor receives. Only slots 6 to 17 appear in this
     * table, and slots 0 to 5 are not listed.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.layout_medal_list, 7);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.time, 8);
        sViewsWithIds.put(R.id.dots, 9);
        sViewsWithIds.put(R.id.expand_text_view, 10);
        sViewsWithIds.put(R.id.expandable_text, 11);
        sViewsWithIds.put(R.id.expand_collapse_tv, 12);
        sViewsWithIds.put(R.id.comment_like_container, 13);
        sViewsWithIds.put(R.id.dialogue, 14);
        sViewsWithIds.put(R.id.view_dialogue, 15);
        sViewsWithIds.put(R.id.view_video, 16);
        sViewsWithIds.put(R.id.header_split, 17);
    }

    public ItemEpisodeCommentDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, one more than the highest slot, 17, used in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ItemEpisodeCommentDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the view type of each slot, so a slot holding another view class throws
        // ClassCastException here. Their order must follow the parameter order of the base
        // constructor, so slot 4 goes first and slot 16 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.selrevik.video.view.ExpandableTextView) bindings[10]
            , (com.vanniktech.emoji.EmojiTextView) bindings[11]
            , (android.view.View) bindings[17]
            , (com.selrevik.video.ui.FrescoView) bindings[6]
            , (com.selrevik.video.view.MedalListLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The views that get values in executeBindings, and the root layout, have their tags reset
        // to null after mapping. setRootTag then marks the root with this binding.
        this.sonCount.setTag(null);
        this.likeIcon.setTag(null);
        this.likeCount.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.expandCollapse.setTag(null);
        this.firstSon.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings pass fills every bound view even if
        // setComment is never called, and a null comment gives zero counts.
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x2 rather than OR-ing them in. Because executeBindings tests the
     * mask 0x3, this alone forces all five views to be rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings clears the bits.
        // The field starts at all ones, so it also reads true before the constructor's
        // invalidateAll.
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
        // Id 1 is the comment, and any other id returns false and changes nothing. A value that is
        // not an EpComment throws ClassCastException in the cast.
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
        // The comment is stored before bit 0x1 is raised, so a rebind that sees the bit also sees
        // the new value. notifyPropertyChanged(1) informs observers of id 1, and requestRebind
        // schedules executeBindings.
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
        // Copying and clearing in one locked step means a setComment arriving during this pass
        // raises a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable commentLikeDrawable = null;
        java.lang.String javaLangStringCommentLikeCount = null;
        java.lang.String commentUserNick = null;
        com.selrevik.video.bean.parcel.EpComment comment = mComment;
        java.lang.String relativeSubCommentCount = null;
        java.lang.String javaLangStringCommentSonCount = null;

        // The mask 0x3 covers both the comment bit and the invalidate bit, so either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {
            int commentLike = 0;
            int commentLikeCount = 0;
            User commentUser = null;
            int commentSonCount = 0;

                // With a null comment, like, likeCount and sonCount stay 0 and the user stays
                // null. The views then show "0", "0", the empty-like icon, a null nick, and the
                // reply string formatted with 0.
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
            // Formats the string resource relative_sub_comment_count with the reply count as its
            // argument, using resources from the firstSon view. For example, sonCount 3 passes
            // Integer 3.
            relativeSubCommentCount = firstSon.getResources().getString(R.string.relative_sub_comment_count, Integer.valueOf(commentSonCount));
            // Bit 0x8 records the like == 1 branch and 0x4 the other branch. Both are set only on
            // the local copy, so mDirtyFlags is unaffected.
            if((dirtyFlags & 0x3L) != 0) {
                if(commentLikeIs1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A comment without a user leaves the nick null.
                if (commentUser != null) {
                    // read comment.user.nick
                    commentUserNick = commentUser.getNick();
                }

                // Only like exactly equal to 1 picks ic_like, so values such as 0, 2 or -1 all
                // pick ic_like_empty. Both drawables load through AppCompatResources with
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
        // All five views are written together whenever any bit in 0x3 was set. The author nick
        // goes into expandCollapse and the formatted reply text into firstSon.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonCount, javaLangStringCommentSonCount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, commentLikeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, javaLangStringCommentLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapse, commentUserNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstSon, relativeSubCommentCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
        flag mapping end*/
}
