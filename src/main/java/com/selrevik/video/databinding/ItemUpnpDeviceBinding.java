/*
 * Base binding of a UPnP device row. It holds the title text view and the image view named
 * lastSelected. Its factories inflate or bind item_upnp_device through DataBindingUtil, which
 * returns the concrete binding.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_upnp_device.xml. */
public abstract class ItemUpnpDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Filled from slot 2 of the mapped views.
   */
  @NonNull
  public final android.widget.ImageView lastSelected;

  protected ItemUpnpDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.ImageView lastSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.lastSelected = lastSelected;
  }

  @NonNull
  public static ItemUpnpDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_upnp_device, root, attachToRoot);
  }

  @NonNull
  public static ItemUpnpDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_upnp_device, null, false);
  }

  public static ItemUpnpDeviceBinding bind(@NonNull View view) {
    // Uses the default component. The cast assumes the view came from item_upnp_device.
    return (ItemUpnpDeviceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.item_upnp_device);
  }
}
