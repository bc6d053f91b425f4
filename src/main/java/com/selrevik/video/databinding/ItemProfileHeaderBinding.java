/*
 * Abstract base for the profile header binding; it passes the binding component, root and local
 * field count to ViewDataBinding and keeps the root ConstraintLayout in container.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  public ItemProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView speederBackView, TextView speederBackArrowView,
      TextView speederBackTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
