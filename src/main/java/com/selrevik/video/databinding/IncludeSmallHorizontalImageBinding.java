/*
 * Declares the binding for a small horizontal image item: a cover image, three text views, and a
 * nullable selected flag that subclasses apply through setSelected.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;

public abstract class IncludeSmallHorizontalImageBinding extends ViewDataBinding {

    @NonNull
    public final FrescoView cover;
    @NonNull
    public final TextView bottomRightText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView title;
  /**
   * Read by the subclass's bind pass, where null unboxes to false.
   */
  @Bindable
    public Boolean mSelected;

    public IncludeSmallHorizontalImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selrevik.video.ui.FrescoView cover, TextView bottomRightText, TextView descText
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.bottomRightText = bottomRightText;
        this.descText = descText;
        this.title = title;
    }
  /**
   * In IncludeSmallHorizontalImageBindingImpl, this stores the value, sets dirty bit 0x1 and
   * requests a rebind.
   */
  public abstract void setSelected(@Nullable Boolean selected);
}
