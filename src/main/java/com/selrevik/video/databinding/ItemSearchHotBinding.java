package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_search_hot.xml. */
public abstract class ItemSearchHotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView index;

  @NonNull
  public final android.widget.TextView value;

  protected ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView index, android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.index = index;
    this.value = value;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_search_hot, root, attachToRoot);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_search_hot, null, false);
  }

  public static ItemSearchHotBinding bind(@NonNull View view) {
    return (ItemSearchHotBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.item_search_hot);
  }
}
