/*
 * Abstract base for a grid item that holds four views as final fields set once by the constructor:
 * a container, an icon and two text views. It also holds the bindable ProfileItem that the
 * subclass reads when it fills in the texts.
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

import com.selrevik.video.bean.parcel.ProfileItem;

public abstract class ItemProfileGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView titleView;

  /**
   * Changed only through setProfileItem and may be null; a null item binds a null title and the
   * count text 0.
   */
  @Bindable
  public ProfileItem mProfileItem;

  public ItemProfileGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView iconView, TextView countView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.countView = countView;
    this.titleView = titleView;
  }

  public abstract void setProfileItem(@Nullable ProfileItem profileItem);
}
