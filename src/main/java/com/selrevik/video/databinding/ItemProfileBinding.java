/*
 * Declares the abstract binding for a profile menu row, with a bindable ProfileItem and final
 * references to the root layout, arrow icon, count label and text label. The constructor forwards
 * the binding component, root and observable field count to ViewDataBinding and stores those four
 * views, which the generated subclass passes in after resolving the layout.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.bean.parcel.ProfileItem;

public abstract class ItemProfileBinding extends ViewDataBinding {
  @Bindable
  public ProfileItem item;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView text;

  public ItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView arrow, ImageView ivIcon, View splitMessageCenter,
      TextView count, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.arrow = arrow;
    this.count = count;
    this.text = text;
  }
}
