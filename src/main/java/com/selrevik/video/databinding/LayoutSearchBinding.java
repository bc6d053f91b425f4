package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/layout_search.xml. */
public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Spinner spinnerSearchType;

  @NonNull
  public final android.widget.EditText edtSearch;

  @NonNull
  public final android.widget.TextView searchButton;

  @NonNull
  public final android.widget.TextView cancelButton;

  protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Spinner spinnerSearchType, android.widget.EditText edtSearch, android.widget.TextView searchButton, android.widget.TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerSearchType = spinnerSearchType;
    this.edtSearch = edtSearch;
    this.searchButton = searchButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.layout_search, root, attachToRoot);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.layout_search, null, false);
  }

  public static LayoutSearchBinding bind(@NonNull View view) {
    return (LayoutSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.layout_search);
  }
}
