/*
 * Exposes the four views of a follower row and the bindable User as public fields, and subclasses
 * implement setUser to store the user and refresh the views. The constructor takes the views in
 * the order icon, nickName, signature, followingText, which differs from the field order, so
 * subclasses must pass them in that order.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.selrevik.video.bean.parcel.User;
import com.selrevik.video.ui.FrescoView;

public abstract class ItemFollowersBinding extends ViewDataBinding {
  @NonNull
  public final FrescoView icon;

  /**
   * May be null, and subclasses read it when they rebind.
   */
  @Bindable
  public User mUser;

  @NonNull
  public final AppCompatTextView followingText;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final EmojiAppCompatTextView signature;

  public ItemFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoView icon, TextView nickName, EmojiAppCompatTextView signature,
      AppCompatTextView followingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nickName = nickName;
    this.signature = signature;
    this.followingText = followingText;
  }

  public abstract void setUser(@Nullable User user);
}
