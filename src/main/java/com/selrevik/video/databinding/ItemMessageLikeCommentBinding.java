/*
 * Declares the abstract binding for a like or comment message row, covering the avatar, nickname,
 * medal list, time label, dots icon, expandable text and the first sub-comment text. A generated
 * subclass finds the views in the inflated layout and passes them to the constructor. The
 * constructor hands the binding component, root and observable field count to ViewDataBinding,
 * then fills the final fields, so the views stay fixed for the binding's whole life.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.ExpandableTextView;
import com.selrevik.video.view.MedalListLayout;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemMessageLikeCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dots;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final FrescoView ivIcon;

  @NonNull
  public final MedalListLayout medalList;

  @NonNull
  public final TextView nick;

  @NonNull
  public final EmojiTextView subComment1;

  @NonNull
  public final TextView time;

  public ItemMessageLikeCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dots, TextView expandCollapseTv,
      ExpandableTextView expandTextView, EmojiTextView expandableText, FrescoView ivIcon,
      MedalListLayout medalList, TextView nick, EmojiTextView subComment1,
      LinearLayoutCompat subCommentContainer, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.expandTextView = expandTextView;
    this.ivIcon = ivIcon;
    this.medalList = medalList;
    this.nick = nick;
    this.subComment1 = subComment1;
    this.time = time;
  }
}
