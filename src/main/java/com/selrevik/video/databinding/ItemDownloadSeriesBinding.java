/*
 * Declares a series download row with a DownloadItemView, a label and a nullable Boolean selection
 * flag. mSelected is written through the abstract setSelected and read by the implementation to
 * color the label.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.view.DownloadItemView;

public abstract class ItemDownloadSeriesBinding extends ViewDataBinding {
  @NonNull
  public final DownloadItemView itemView;

  @NonNull
  public final TextView label;

  @Bindable
  public Boolean mSelected;

  public ItemDownloadSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadItemView itemView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.label = label;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
