/*
 * Keeps the icon, activation label and title views of a medal item as final fields filled once by
 * the constructor. No data variable is declared, so callers set the view contents directly.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;

public abstract class ItemMedalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView activate;

  @NonNull
  public final FrescoView icon;

  @NonNull
  public final AppCompatTextView title;

  public ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoView icon, AppCompatTextView activate, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.activate = activate;
    this.title = title;
  }
}
