/*
 * Abstract base for the recommend big-image item: the constructor forwards the component, root and
 * field count to ViewDataBinding and keeps the cover FrescoView and the bottom-right, description
 * and title text views as final public fields.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;

public abstract class ItemRecommendBigImageBinding extends ViewDataBinding {
  @NonNull
  public final FrescoView gameCover;

  @NonNull
  public final TextView bottomRight;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public ItemRecommendBigImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrescoView gameCover, FrescoView videoBlurBg,
      FrameLayout videoContainer, TextView bottomRight, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCover = gameCover;
    this.bottomRight = bottomRight;
    this.description = description;
    this.title = title;
  }
}
