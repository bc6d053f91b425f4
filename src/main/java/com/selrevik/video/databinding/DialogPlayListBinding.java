/*
 * An abstract ViewDataBinding base whose constructor forwards the binding component, root view and
 * local field count to ViewDataBinding and exposes no view fields.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogPlayListBinding extends ViewDataBinding {

  public DialogPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
