/*
 * Declares the abstract binding for a follow-message list row, holding final references to its
 * avatar image, nickname, medal list, time label, dots icon and expandable text view. A generated
 * subclass finds these views in the inflated layout and passes them to the constructor, which
 * hands the binding component, root and observable field count to ViewDataBinding before it
 * assigns the fields.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.ExpandableTextView;
import com.selrevik.video.view.MedalListLayout;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemMessageFollowBinding extends ViewDataBinding {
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
  public final TextView time;

  /**
   * The views are assigned once here, so the fields can be final and keep the same views for the
   * binding's whole life.
   */
  public ItemMessageFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dots, TextView expandCollapseTv, ExpandableTextView expandTextView,
      EmojiTextView expandableText, FrescoView ivIcon, MedalListLayout medalList, TextView nick,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.expandTextView = expandTextView;
    this.ivIcon = ivIcon;
    this.medalList = medalList;
    this.nick = nick;
    this.time = time;
  }
}
