/*
 * Exposes the views of a download-location row as final fields set once in the constructor: a
 * check icon, the root ConstraintLayout as rootLayout, and two text views. It declares no
 * variables.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDownloadPathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView externalText;

  @NonNull
  public final TextView externalDescText;

  public ItemDownloadPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, ConstraintLayout rootLayout, TextView externalText,
      TextView externalDescText) {
    // Stores each reference passed in; the implementation passes its root view as rootLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.externalText = externalText;
    this.externalDescText = externalDescText;
  }
}
