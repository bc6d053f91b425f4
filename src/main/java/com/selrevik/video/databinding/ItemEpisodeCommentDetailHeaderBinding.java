/*
 * Binds a comment to the views of the header at the top of the comment detail screen. Besides
 * nick, like icon and like count, it has a reply count, one reply row and an expand control. A
 * concrete subclass supplies the inflated views in fixed positional order and implements
 * setComment to bind the comment held in mComment.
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

public abstract class ItemEpisodeCommentDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dots;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView firstSon;

  @NonNull
  public final FrescoView icon;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final MedalListLayout medalList;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView sonCount;

  @NonNull
  public final TextView time;

  /**
   * Comment shown in the header, stored through setComment. The Bindable annotation lets a change
   * to it be announced to observers of this binding.
   */
  @Bindable
  public EpComment mComment;

  /**
   * Parameters are positional and the caller must pass the views in exactly this order. Most are
   * TextView, so sonCount, expandCollapse, nick, firstSon and time could be swapped without a
   * compile error, and each would then display the wrong value.
   */
  public ItemEpisodeCommentDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sonCount, LinearLayoutCompat commentLikeContainer,
      AppCompatImageView dialogue, AppCompatImageView dots, TextView expandCollapseTv,
      ExpandableTextView expandableText, EmojiTextView expandableTextContent, View dim,
      FrescoView icon, MedalListLayout medalList, AppCompatImageView likeIcon, TextView likeCount,
      TextView expandCollapse, TextView nick, TextView firstSon, TextView timeText, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sonCount = sonCount;
    this.dots = dots;
    this.expandableText = expandableText;
    this.icon = icon;
    this.medalList = medalList;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.expandCollapse = expandCollapse;
    this.nick = nick;
    this.firstSon = firstSon;
    this.time = time;
  }

  /**
   * Implementations store the comment, which may be null, in mComment and mark the binding for a
   * rebind.
   */
  public abstract void setComment(@Nullable EpComment comment);
}
