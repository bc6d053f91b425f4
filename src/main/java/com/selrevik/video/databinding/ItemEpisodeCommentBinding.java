/*
 * Binds an episode comment to the views of a comment list item. The views are nick, like icon and
 * like count, reply count, up to three reply rows and an expand control. A concrete subclass
 * receives the inflated views in a fixed positional order and assigns them to the public final
 * fields. It implements setComment, which stores the comment, marks the binding dirty and requests
 * a rebind that writes the comment's values into these fields.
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

public abstract class ItemEpisodeCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dots;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final EmojiTextView firstSon;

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
  public final EmojiTextView secondSon;

  @NonNull
  public final TextView sonCount;

  @NonNull
  public final LinearLayoutCompat sonsContainer;

  @NonNull
  public final EmojiTextView thirdSon;

  @NonNull
  public final TextView time;

  /**
   * Last comment passed to setComment, possibly null; in that case the subclass shows defaults: no
   * nick, like count "0", the empty like icon and every reply row hidden.
   */
  @Bindable
  public EpComment mComment;

  /**
   * Parameters are positional and must follow exactly the order in which the subclass casts its
   * bindings slots. Many share the type TextView or EmojiTextView, so a swap would still compile
   * but put the wrong view in a field. Only the views assigned below become fields.
   */
  public ItemEpisodeCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sonCount, LinearLayoutCompat commentLikeContainer, AppCompatImageView dialogue,
      AppCompatImageView dots, TextView expandCollapseTv, ExpandableTextView expandableText,
      EmojiTextView expandableTextContent, FrescoView icon, MedalListLayout medalList,
      AppCompatImageView likeIcon, TextView likeCount, TextView expandCollapse, TextView nick,
      EmojiTextView firstSon, EmojiTextView secondSon, EmojiTextView thirdSon,
      LinearLayoutCompat sonsContainer, TextView time, TextView viewDialogue) {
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
    this.secondSon = secondSon;
    this.thirdSon = thirdSon;
    this.sonsContainer = sonsContainer;
    this.time = time;
  }

  /**
   * Implementations store the comment in mComment and mark the binding dirty, so the views refresh
   * on the next rebind rather than immediately.
   */
  public abstract void setComment(@Nullable EpComment comment);
}
