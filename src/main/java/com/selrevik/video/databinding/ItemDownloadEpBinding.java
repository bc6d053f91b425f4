/*
 * Exposes the views of a per-episode download row as final fields filled once by the constructor:
 * a checkbox, a progress bar, a cover, and text views for length, speed, title and video count. No
 * variables are declared, so the row's content is set on these views directly.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;

public abstract class ItemDownloadEpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final FrescoView cover;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoCountText;

  public ItemDownloadEpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ProgressBar downloadProgress, FrescoView cover, TextView lengthText,
      TextView speedText, TextView titleText, TextView videoCountText) {
    // Passes the local field count on to ViewDataBinding; the implementation uses 0 because
    // nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.downloadProgress = downloadProgress;
    this.cover = cover;
    this.lengthText = lengthText;
    this.speedText = speedText;
    this.titleText = titleText;
    this.videoCountText = videoCountText;
  }
}
