/*
 * Declares the views of a message comment row and the bindable EpComment, and subclasses implement
 * setComment to store a comment and refresh the views. The constructor receives fifteen views but
 * keeps ten as fields. The like container, dialogue icon, expand/collapse text, expandable text
 * and sub-comment container are accepted and not stored, so they are reachable only through the
 * view tree.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.bean.parcel.EpComment;
import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.ExpandableTextView;
import com.selrevik.video.view.MedalListLayout;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemMessageCommentBinding extends ViewDataBinding {
  /**
   * May be null, and subclasses read it on each rebind.
   */
  @Bindable
  public EpComment mComment;

  @NonNull
  public final TextView subCommentCount;

  @NonNull
  public final AppCompatImageView dotsButton;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final FrescoView avatar;

  @NonNull
  public final MedalListLayout medalList;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final EmojiTextView subComment1;

  @NonNull
  public final TextView time;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * matched by position.
   */
  public ItemMessageCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subCommentCount, LinearLayoutCompat commentLikeContainer,
      AppCompatImageView dialogue, AppCompatImageView dotsButton, TextView expandCollapseTv,
      ExpandableTextView expandTextView, EmojiTextView expandableText, FrescoView avatar,
      MedalListLayout medalList, AppCompatImageView likeIcon, TextView likeCountView,
      TextView nickName, EmojiTextView subComment1, LinearLayoutCompat subCommentContainer,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subCommentCount = subCommentCount;
    this.dotsButton = dotsButton;
    this.expandTextView = expandTextView;
    this.avatar = avatar;
    this.medalList = medalList;
    this.likeIcon = likeIcon;
    this.likeCountView = likeCountView;
    this.nickName = nickName;
    this.subComment1 = subComment1;
    this.time = time;
  }

  public abstract void setComment(@Nullable EpComment comment);
}
