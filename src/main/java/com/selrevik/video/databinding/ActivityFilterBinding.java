package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_filter.xml. */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout titleBarLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.selrevik.video.view.PageLoadingView loadingView;

  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout titleBarLayout, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.ImageView ivSearch, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.selrevik.video.view.PageLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLayout = titleBarLayout;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.activity_filter, root, attachToRoot);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.activity_filter, null, false);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    return (ActivityFilterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.activity_filter);
  }
}
