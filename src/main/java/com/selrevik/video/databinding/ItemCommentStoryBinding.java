/*
 * Declares the binding for a story comment item. It keeps the comment's text, author, icon, image,
 * medal and count views as fields and exposes a bindable User that subclasses apply through
 * setUser. The constructor receives more views than it stores and renames several as it assigns
 * them.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.bean.parcel.User;
import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.ExpandableTextView;
import com.selrevik.video.view.MedalListLayout;

public abstract class ItemCommentStoryBinding extends ViewDataBinding {

    @NonNull
    public final ExpandableTextView contentText;
    @NonNull
    public final AppCompatImageView genderIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final FrescoView avatar;
    @NonNull
    public final AppCompatImageView levelIcon;
    @NonNull
    public final FrescoView coverImage;
    @NonNull
    public final MedalListLayout medalList;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView summaryText;
  /**
   * Bindable, so a setter can notify listeners by property id when the user changes.
   */
  @Bindable
    public User mUser;

    /**
     * Fields are assigned by the mapping below, not by position. genderIcon comes from genderIcon1
     * and coverImage from frescoView, while content, iconView, hotText and contentText1 are
     * accepted but not kept.
     */
    public ItemCommentStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat content, androidx.appcompat.widget.AppCompatImageView iconView,
        android.widget.TextView hotText, com.selrevik.video.view.ExpandableTextView contentText,
        com.vanniktech.emoji.EmojiTextView contentText1,
        androidx.appcompat.widget.AppCompatImageView genderIcon1, TextView nameText, FrescoView avatar
        , androidx.appcompat.widget.AppCompatImageView levelIcon, com.selrevik.video.ui.FrescoView frescoView,
        com.selrevik.video.view.MedalListLayout medalList, TextView timeText, ConstraintLayout rootLayout,
        TextView likeCountText,
        TextView replyCountText, TextView moreText
        , TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.genderIcon = genderIcon1;
        this.nameText = nameText;
        this.avatar = avatar;
        this.levelIcon = levelIcon;
        // The cover field is filled from frescoView, the FrescoView parameter that follows
        // levelIcon, not from avatar.
        this.coverImage = frescoView;
        this.medalList = medalList;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
        this.likeCountText = likeCountText;
        this.replyCountText = replyCountText;
        this.moreText = moreText;
        this.summaryText = summaryText;
    }
  /**
   * Subclasses decide how a new user, possibly null, is stored and reflected in the views.
   */
  public abstract void setUser(@Nullable User user);
}
