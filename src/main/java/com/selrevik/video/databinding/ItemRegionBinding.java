/*
 * Base binding of the region row. It holds the row's one text view and offers static factories
 * that route through DataBindingUtil, which resolves the concrete binding class from the layout
 * id.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_region.xml. */
public abstract class ItemRegionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the implementation maps to slot 1.
   */
  @NonNull
  public final android.widget.TextView yearContent;

  protected ItemRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView yearContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearContent = yearContent;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. A non-null root also supplies the
    // layout params for the inflated view.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_region, root, attachToRoot);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root layout_ attributes from the XML have nothing to resolve
    // against.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_region, null, false);
  }

  public static ItemRegionBinding bind(@NonNull View view) {
    // Binds an existing view using the default component. The cast assumes the view was inflated
    // from item_region.
    return (ItemRegionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.item_region);
  }
}
