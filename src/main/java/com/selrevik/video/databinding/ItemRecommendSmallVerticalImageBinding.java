/*
 * Abstract base for a recommend row made of three included small vertical image layouts; the
 * bindings of those includes are kept as final fields firstItem, secondItem and thirdItem, set
 * once in the constructor after the ViewDataBinding super call.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendSmallVerticalImageBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSmallVerticalImageBinding firstItem;

  @NonNull
  public final IncludeSmallVerticalImageBinding secondItem;

  @NonNull
  public final IncludeSmallVerticalImageBinding thirdItem;

  public ItemRecommendSmallVerticalImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSmallVerticalImageBinding firstItem,
      IncludeSmallVerticalImageBinding secondItem, IncludeSmallVerticalImageBinding thirdItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }
}
