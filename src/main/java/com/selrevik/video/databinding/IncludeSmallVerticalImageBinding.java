/*
 * Declares the small vertical image item binding. It exposes the cover, bottom-right text and
 * title views, plus a nullable selected flag that setSelected implementations apply.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;

public abstract class IncludeSmallVerticalImageBinding extends ViewDataBinding {

    @NonNull
    public final FrescoView cover;
    @NonNull
    public final TextView bottomRightText;
    @NonNull
    public final TextView title;
  /**
   * Null here binds as not selected, because the subclass unboxes it with safeUnbox.
   */
  @Bindable
    public Boolean mSelected;

    public IncludeSmallVerticalImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selrevik.video.ui.FrescoView cover, TextView bottomRightText, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.bottomRightText = bottomRightText;
        this.title = title;
    }
  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies listeners and requests a rebind.
   */
  public abstract void setSelected(@Nullable Boolean selected);
}
