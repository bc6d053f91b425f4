/*
 * Binds a comment to the views of a row in the comment detail list. Unlike the list item it has no
 * reply rows. A concrete subclass receives the inflated views in fixed positional order and
 * implements setComment, which stores the comment and schedules a rebind of the nick, like icon
 * and like count.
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

public abstract class ItemEpisodeCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dots;

  @NonNull
  public final ExpandableTextView expandableText;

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
  public final TextView time;

  @NonNull
  public final TextView dialogueView;

  /**
   * Comment bound to this row, possibly null. The subclass then shows no nick, like count "0" and
   * the empty like icon.
   */
  @Bindable
  public EpComment mComment;

  /**
   * Parameters are positional and must match the order in which the subclass casts its bindings
   * slots. Several are TextView, so a swap compiles but fills the wrong field. Only the assigned
   * views become fields.
   */
  public ItemEpisodeCommentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat commentLikeContainer, AppCompatImageView dialogue,
      AppCompatImageView dots, TextView expandCollapseTv, ExpandableTextView expandableText,
      EmojiTextView expandableTextContent, FrescoView icon, MedalListLayout medalList,
      AppCompatImageView likeIcon, TextView likeCount, TextView nick, TextView time,
      TextView dialogueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.expandableText = expandableText;
    this.icon = icon;
    this.medalList = medalList;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.nick = nick;
    this.time = time;
    this.dialogueView = dialogueView;
  }

  /**
   * Implementations store the comment in mComment and mark the binding dirty, so the views refresh
   * on the next rebind.
   */
  public abstract void setComment(@Nullable EpComment comment);
}
