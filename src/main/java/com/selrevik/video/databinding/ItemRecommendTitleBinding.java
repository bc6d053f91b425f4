/*
 * Abstract base for the recommend title item: it forwards the component, root and local field
 * count to ViewDataBinding and keeps the single title TextView as a final field.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  public ItemRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
