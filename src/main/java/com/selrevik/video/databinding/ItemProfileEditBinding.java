/*
 * Declares the abstract binding for a profile edit row, with a bindable ProfileEditItem and final
 * references to the root layout, arrow, icon image, subtitle and title. The constructor forwards
 * the binding component, root and observable field count to ViewDataBinding, then stores the
 * views; its ivIcon argument becomes the icon field. Subclasses implement setItem to store the
 * item and schedule a rebind.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.selrevik.video.bean.parcel.ProfileEditItem;
import com.selrevik.video.ui.FrescoView;

public abstract class ItemProfileEditBinding extends ViewDataBinding {
  @Bindable
  public ProfileEditItem item;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrescoView icon;

  @NonNull
  public final EmojiAppCompatTextView subtitle;

  @NonNull
  public final TextView title;

  public ItemProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView arrow, FrescoView ivIcon, View splitMessageCenter,
      EmojiAppCompatTextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.arrow = arrow;
    this.icon = ivIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable ProfileEditItem item);
}
