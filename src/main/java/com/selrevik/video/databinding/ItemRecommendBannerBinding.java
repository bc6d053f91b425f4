/*
 * Abstract base for the recommend banner item: it keeps the Banner widget and two text views, one
 * for the current index and one for its info, as final fields set once in the constructor.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class ItemRecommendBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView currentBannerIndex;

  @NonNull
  public final TextView currentBannerInfo;

  public ItemRecommendBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView currentBannerIndex, TextView currentBannerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.currentBannerIndex = currentBannerIndex;
    this.currentBannerInfo = currentBannerInfo;
  }
}
