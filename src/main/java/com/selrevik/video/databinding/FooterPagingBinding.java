/*
 * Declares the paging footer's binding: four status views plus a bindable load state that a
 * subclass turns into view visibility. Callers set the state through setLoadState, and the
 * subclass then marks itself dirty and schedules a rebind.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.view.adapter.CommonFooterAdapter;

public abstract class FooterPagingBinding extends ViewDataBinding {
  /**
   * Public and mutable, but assigning it directly skips the dirty bit and rebind that setLoadState
   * adds, so the views would not update.
   */
  @Bindable
  public CommonFooterAdapter.FooterState loadState;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final TextView errorRetryText;

  public FooterPagingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingView, TextView errorText, TextView noMoreText,
      TextView errorRetryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.errorText = errorText;
    this.noMoreText = noMoreText;
    this.errorRetryText = errorRetryText;
  }

  /**
   * Stores the state and schedules a rebind. Null is allowed and hides every status view.
   */
  public abstract void setLoadState(@Nullable CommonFooterAdapter.FooterState loadState);
}
