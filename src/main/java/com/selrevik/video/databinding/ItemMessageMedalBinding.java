/*
 * Declares the abstract binding for a medal message row, keeping final references to the
 * expandable text view, the avatar image and the time label. The constructor passes the binding
 * component, root and observable field count to ViewDataBinding, then stores those views, which a
 * generated subclass supplies after finding them in the layout.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.ExpandableTextView;
import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemMessageMedalBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final FrescoView ivIcon;

  @NonNull
  public final TextView time;

  public ItemMessageMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expandCollapseTv, ExpandableTextView expandTextView, EmojiTextView expandableText,
      FrescoView ivIcon, TextView nick, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandTextView = expandTextView;
    this.ivIcon = ivIcon;
    this.time = time;
  }
}
