/*
 * Binds one EpComment to a comment list item. setComment, or setVariable with id 1, stores the
 * comment, sets bit 0 of mDirtyFlags and requests a rebind; invalidateAll does the same with bit
 * 1. executeBindings takes a snapshot of the flags and derives the nick, like icon, like count and
 * reply count text. It also works out the visibility of three reply rows, their container and the
 * expand control, then writes everything into the views. The flag word is shared between callers
 * and the rebind, so each access to the field is made under the instance lock.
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

import app.toast.CollectionUtils;

import java.util.List;

public class ItemEpisodeCommentBindingImpl extends ItemEpisodeCommentBinding {

    /**
     * Maps layout ids of views that carry no binding expression to their slots in the bindings
     * array, 10 through 19. Slots 0 through 9 hold the root and the nine bound views, which are
     * located by their tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 10);
        sViewsWithIds.put(R.id.layout_medal_list, 11);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.time, 12);
        sViewsWithIds.put(R.id.dots, 13);
        sViewsWithIds.put(R.id.expand_text_view, 14);
        sViewsWithIds.put(R.id.expandable_text, 15);
        sViewsWithIds.put(R.id.expand_collapse_tv, 16);
        sViewsWithIds.put(R.id.comment_like_container, 17);
        sViewsWithIds.put(R.id.dialogue, 18);
        sViewsWithIds.put(R.id.view_dialogue, 19);
    }

    /**
     * Pending work as a bit set: bit 0 means the comment changed, bit 1 means a full invalidation.
     * It starts at -1, all bits set, until the constructor's invalidateAll replaces it with 2.
     * executeBindings ORs higher bits into its local copy only, never into this field.
     */
    public long mDirtyFlags = -1;

    public ItemEpisodeCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, covering slots 0 through 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ItemEpisodeCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the view from the slot the mapping gave it, in the superclass parameter
        // order. If a slot and a parameter disagree in type, the cast throws ClassCastException;
        // if they agree, the view silently lands in the wrong field.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (LinearLayoutCompat) bindings[17]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[13]
                , (TextView) bindings[16]
                , (ExpandableTextView) bindings[14]
                , (EmojiTextView) bindings[15]
                , (FrescoView) bindings[10]
                , (MedalListLayout) bindings[11]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (EmojiTextView) bindings[3]
                , (EmojiTextView) bindings[4]
                , (EmojiTextView) bindings[5]
                , (LinearLayoutCompat) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[19]
        );
        // Clears the tags by which the bound views and the root were found, then setRootTag ties
        // the root view to this binding.
        this.sonCount.setTag(null);
        this.likeIcon.setTag(null);
        this.likeCount.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.expandCollapse.setTag(null);
        this.nick.setTag(null);
        this.firstSon.setTag(null);
        this.secondSon.setTag(null);
        this.thirdSon.setTag(null);
        this.sonsContainer.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get their default values even if setComment is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, dropping any pending bit 0. That loses nothing, because
        // every expression in executeBindings tests the mask 0x3, which bit 1 alone satisfies.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setComment or invalidateAll has not yet been consumed by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout. A value that is not an EpComment passed with id 1 throws ClassCastException
        // at the cast.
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
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is no
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setComment that arrives during the bind
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null comment each value keeps its default: nick null, like count and reply count
        // "0", the empty like drawable, and every reply row, the container and the expand control
        // GONE.
        EpComment comment = mComment;
        List<EpComment> sons = null;
        String likeCountJavaLangString = null;
        Drawable likeIconAndroidDrawableDrawable = null;
        String nickGetNick = null;
        String sonsContainerInteger = null;
        boolean atLeastOneSon = false;
        boolean atLeastTwoSons = false;
        boolean atLeastThreeSons = false;
        boolean anySons = false;
        boolean moreThanThreeSons = false;

        // Bits 0 and 1 are the only ones ever set on the field, so any change recomputes the whole
        // comment; there are no per-property dirty bits.
        if ((dirtyFlags & 0x3L) != 0) {
            User user = null;
            int sonsCount = 0;
            int like = 0;
            int likeCount = 0;

            if (comment != null) {
                // read comment.user
                user = comment.getUser();
                // read comment.sonCount
                sonsCount = comment.getSonCount();
                // read comment.like
                like = comment.getLike();
                // read comment.likeCount
                likeCount = comment.getLikeCount();
            }
            if (user != null) {
                // read comment.user.nick
                nickGetNick = user.getNick();
            }
            // sonsCount is the reply total reported by the comment, not the size of the sons list;
            // the two are combined later. Example: sonsCount 4 makes all five flags true, and
            // sonsCount 2 makes all of them true except at-least-three and more-than-three.
            atLeastTwoSons = sonsCount >= 2;
            sonsContainerInteger = String.valueOf(sonsCount);
            atLeastOneSon = sonsCount >= 1;
            anySons = sonsCount > 0;
            atLeastThreeSons = sonsCount >= 3;
            moreThanThreeSons = sonsCount > 3;
            boolean liked = like == 1;
            likeCountJavaLangString = String.valueOf(likeCount);

            // Each branch records its outcome as one bit of the local copy: 0x8 for at least one
            // reply, 0x20000 for at least two, 0x80 for at least three, 0x200 for any, 0x8000 for
            // more than three. These true-bits decide below whether the sons list is read at all.
            if ((dirtyFlags & 0x3L) != 0) {
                if (atLeastTwoSons) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (atLeastOneSon) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (anySons) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (atLeastThreeSons) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (moreThanThreeSons) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (liked) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            // ic_like only when like equals 1. Any other value gives ic_like_empty, including 0
            // from a null comment.
            if (liked) {
                likeIconAndroidDrawableDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.ic_like);
            } else {
                likeIconAndroidDrawableDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.ic_like_empty);
            }
        }

        boolean firstSonLoaded = false;
        boolean secondSonLoaded = false;
        boolean thirdSonLoaded = false;
        boolean sonsNotEmpty = false;
        // 0x28288 is the union of the five true-bits, so with sonsCount 0 getSons is never called
        // and every loaded flag stays false.
        if ((dirtyFlags & 0x28288L) != 0) {
            if (comment != null) {
                // read comment.sons
                sons = comment.getSons();
            }
            if ((dirtyFlags & 0x20088L) != 0) {
                // Each loaded flag needs both the matching count bit and a list long enough.
                // Example: sonsCount 4 with a list of 2 gives first and second loaded but not
                // third.
                int sonsSize = CollectionUtils.size(sons);
                firstSonLoaded = (dirtyFlags & 0x8L) != 0 && sonsSize >= 1;
                secondSonLoaded = (dirtyFlags & 0x20000L) != 0 && sonsSize >= 2;
                thirdSonLoaded = (dirtyFlags & 0x80L) != 0 && sonsSize >= 3;
            }
            if ((dirtyFlags & 0x8200L) != 0) {
                // Computed only when the any-reply or more-than-three bit is set, the two
                // conditions it later gates.
                sonsNotEmpty = CollectionUtils.isNotEmpty(sons);
            }
        }

        int firstSonVisibility = 0;
        int secondSonVisibility = 0;
        int thirdSonVisibility = 0;
        int sonsContainerVisibility = 0;
        int moreVisibility = 0;
        // A row shows only if the count and the loaded list both reach it. Trace: sonsCount 4 with
        // secondSonLoaded true and thirdSonLoaded false, and a non-empty list, gives first and
        // second rows VISIBLE, third GONE, container VISIBLE and expand control VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // a son row shows only when both the son count and the loaded sons reach it
            boolean showFirstSon = atLeastOneSon && firstSonLoaded;
            boolean showThirdSon = atLeastThreeSons && thirdSonLoaded;
            boolean showSonsContainer = anySons && sonsNotEmpty;
            boolean showMore = moreThanThreeSons && sonsNotEmpty;
            boolean showSecondSon = atLeastTwoSons && secondSonLoaded;

            if ((dirtyFlags & 0x3L) != 0) {
                if (showFirstSon) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showThirdSon) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showSonsContainer) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showMore) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showSecondSon) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Hidden rows use GONE rather than INVISIBLE, so they take no space and the container
            // wraps only the rows shown.
            firstSonVisibility = showFirstSon ? View.VISIBLE : View.GONE;
            thirdSonVisibility = showThirdSon ? View.VISIBLE : View.GONE;
            sonsContainerVisibility = showSonsContainer ? View.VISIBLE : View.GONE;
            moreVisibility = showMore ? View.VISIBLE : View.GONE;
            secondSonVisibility = showSecondSon ? View.VISIBLE : View.GONE;
        }
        // Every view is written under the same test, so each bind rewrites all five visibilities
        // and all four texts and drawables from the current comment. expandCollapse shows only
        // when there are more than three replies and the list is non-empty.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sonCount, sonsContainerInteger);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconAndroidDrawableDrawable);
            TextViewBindingAdapter.setText(this.likeCount, likeCountJavaLangString);
            this.expandCollapse.setVisibility(moreVisibility);
            TextViewBindingAdapter.setText(this.nick, nickGetNick);
            this.firstSon.setVisibility(firstSonVisibility);
            this.secondSon.setVisibility(secondSonVisibility);
            this.thirdSon.setVisibility(thirdSonVisibility);
            this.sonsContainer.setVisibility(sonsContainerVisibility);
        }
    }
}
