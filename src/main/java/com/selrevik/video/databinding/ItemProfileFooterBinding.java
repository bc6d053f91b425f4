/*
 * Declares a view-less abstract data binding for the profile footer, whose constructor only
 * forwards the binding component, root and field count to ViewDataBinding.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileFooterBinding extends ViewDataBinding {
  public ItemProfileFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
