/*
 * Abstract base for a recommend row made of two included small horizontal image layouts; each
 * include's binding is kept as a final field, firstItem and secondItem, set once in the
 * constructor.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendSmallHorizontalImageBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSmallHorizontalImageBinding firstItem;

  @NonNull
  public final IncludeSmallHorizontalImageBinding secondItem;

  public ItemRecommendSmallHorizontalImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSmallHorizontalImageBinding firstItem,
      IncludeSmallHorizontalImageBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }
}
