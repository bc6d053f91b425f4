/*
 * Keeps the background, icon and title views of a small medal item and offers static entry points.
 * Both inflate methods inflate R.layout.item_medal_small through DataBindingUtil. bind attaches a
 * binding to a view already inflated from that layout, using the default binding component.
 */
package com.selrevik.video.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;

public abstract class ItemMedalSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final FrescoView icon;

  @NonNull
  public final AppCompatTextView title;

  public static final int defaultValue = 0;

  public ItemMedalSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, FrescoView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemMedalSmallBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_medal_small, root, attachToRoot);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemMedalSmallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.item_medal_small, null, false);
  }

  /**
   * The cast holds only for a view whose layout is item_medal_small.
   */
  public static ItemMedalSmallBinding bind(@NonNull View view) {
    return (ItemMedalSmallBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view,
        com.selrevik.video.awesome.R.layout.item_medal_small);
  }
}
