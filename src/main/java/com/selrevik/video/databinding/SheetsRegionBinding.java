/*
 * Declares the data-binding class for the sheets_region layout. It exposes a divider, an info
 * container, and a top and a bottom section: each section has a constraint layout, a check box, a
 * recycler and a content view, and the top section also has a value view. The constructor only
 * stores views it is handed. The concrete subclass that DataBindingUtil creates for the layout
 * finds them, and the static factories reach that subclass through the layout id.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/sheets_region.xml. */
public abstract class SheetsRegionBinding extends ViewDataBinding {
  @NonNull
  public final com.maxkeppeler.sheets.core.views.SheetsDivider divider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox topCheckBox;

  @NonNull
  public final com.maxkeppeler.sheets.core.views.SheetsRecyclerView topRecycler;

  @NonNull
  public final com.maxkeppeler.sheets.core.views.SheetsValue topValue;

  @NonNull
  public final com.maxkeppeler.sheets.core.views.SheetsContent topContent;

  @NonNull
  public final com.maxkeppeler.sheets.core.views.SheetsContent bottomContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox bottomCheckBox;

  @NonNull
  public final com.maxkeppeler.sheets.core.views.SheetsRecyclerView bottomRecycler;

  /**
   * The arguments are positional, and several pairs share a type: two ConstraintLayouts, two check
   * boxes, two recyclers and two SheetsContent views. Passing top and bottom in swapped order
   * still compiles but binds the wrong view to each field, so the order here must match the order
   * the subclass passes.
   */
  protected SheetsRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.maxkeppeler.sheets.core.views.SheetsDivider divider, androidx.constraintlayout.widget.ConstraintLayout infoContainer, androidx.constraintlayout.widget.ConstraintLayout topLayout, androidx.appcompat.widget.AppCompatCheckBox topCheckBox, com.maxkeppeler.sheets.core.views.SheetsRecyclerView topRecycler, com.maxkeppeler.sheets.core.views.SheetsValue topValue, com.maxkeppeler.sheets.core.views.SheetsContent topContent, com.maxkeppeler.sheets.core.views.SheetsContent bottomContent, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, androidx.appcompat.widget.AppCompatCheckBox bottomCheckBox, com.maxkeppeler.sheets.core.views.SheetsRecyclerView bottomRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.topLayout = topLayout;
    this.topCheckBox = topCheckBox;
    this.topRecycler = topRecycler;
    this.topValue = topValue;
    this.topContent = topContent;
    this.bottomContent = bottomContent;
    this.bottomLayout = bottomLayout;
    this.bottomCheckBox = bottomCheckBox;
    this.bottomRecycler = bottomRecycler;
  }

  @NonNull
  public static SheetsRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the concrete subclass for R.layout.sheets_region, attached to root only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.sheets_region, root, attachToRoot);
  }

  @NonNull
  public static SheetsRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls DataBindingUtil directly with a null parent and false, so the result matches the
    // three-argument overload called that way and is not attached.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.sheets_region, null, false);
  }

  public static SheetsRegionBinding bind(@NonNull View view) {
    // The view should be the root of an inflated sheets_region tree; the library resolves the
    // binding for that layout id, and it is cast to this type.
    return (SheetsRegionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.sheets_region);
  }
}
