/*
 * Wraps a banner item whose root view is itself the image. bind passes the same FrescoView as both
 * rootView and image.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrevik.video.ui.FrescoView;

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  public final FrescoView rootView;

  @NonNull
  public final FrescoView image;

  public ItemBannerImageBinding(@NonNull FrescoView rootView, @NonNull FrescoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    // The root is the image itself (a FrescoView with id image).
    FrescoView image = (FrescoView) rootView;
    // The cast throws ClassCastException if rootView is not a FrescoView; no child lookup is done.
    return new ItemBannerImageBinding(image, image);
  }
}
