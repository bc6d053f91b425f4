/*
 * Abstract binding for a page-state overlay: it holds the loading, empty and error views and three
 * of their texts, plus a bindable PageState. The generated subclass implements setState to store
 * that state and turn it into visibility for those views. The constructor hands the component,
 * root and field count to ViewDataBinding before assigning the view fields.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.view.PageState;

public abstract class ViewPageLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout errorView;

  /**
   * Current page state; it is null until setState is called, and the subclass treats null like any
   * state other than CONTENT.
   */
  @Bindable
  public PageState mState;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final TextView retryText;

  public ViewPageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingView, ConstraintLayout emptyView, ConstraintLayout errorView,
      ImageView ivEmpty, ImageView ivError, TextView emptyText, TextView errorText,
      TextView refreshText, TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.emptyText = emptyText;
    this.refreshText = refreshText;
    this.retryText = retryText;
  }

  /**
   * Implementations store the state, mark it dirty and request a rebind so the views follow the
   * new value.
   */
  public abstract void setState(@Nullable PageState state);
}
