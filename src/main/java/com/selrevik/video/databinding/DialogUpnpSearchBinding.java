/*
 * Keeps final references to the close icon, device list and help text of a search dialog, taken
 * from views the subclass passes in.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogUpnpSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvHelp;

  /**
   * pbRefresh and title are accepted in cast order but not kept in fields.
   */
  public DialogUpnpSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ProgressBar pbRefresh, RecyclerView rvDevices, TextView title,
      TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvDevices = rvDevices;
    this.tvHelp = tvHelp;
  }
}
