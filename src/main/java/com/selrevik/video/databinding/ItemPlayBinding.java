/*
 * Declares the abstract binding for a play list row, with one text view and a bindable, nullable
 * Boolean selected flag. Subclasses implement setSelected to store the flag and schedule the text
 * colour update.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlayBinding extends ViewDataBinding {
  @Bindable
  public Boolean selected;

  @NonNull
  public final TextView textView;

  public ItemPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
