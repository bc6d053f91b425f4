/*
 * Abstract base binding for the favorites screen that keeps the loading view and refresh layout
 * and exposes a bindable PageState, which the generated subclass pushes into them.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.PageLoadingView;
import com.selrevik.video.view.PageState;

public abstract class ActivityVideoFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final PageLoadingView loadingView;

  @Bindable
  public PageState mPageState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Takes six views in the subclass's argument order; only the loading view and refresh layout
   * become fields.
   */
  public ActivityVideoFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, PageLoadingView loadingView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, FSTopBar topBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }
}
