/*
 * Declares a dialog option row with one label view and a nullable Boolean selection state.
 * setSelected is abstract, and mSelected is the value the implementation reads when choosing the
 * label's color.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDialogSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  public Boolean mSelected;

  public ItemDialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
