/*
 * Abstract base for a binding with no view fields; its constructor only forwards the component,
 * root and local field count to ViewDataBinding.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileSplitBinding extends ViewDataBinding {
  public ItemProfileSplitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
