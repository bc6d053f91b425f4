/*
 * Holds final, typed references to six views of a list dialog, which a subclass supplies once from
 * its collected view array.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSelectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group sortGroup;

  @NonNull
  public final TextView tvQuickLocate;

  @NonNull
  public final TextView tvSortText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes eight views in the subclass's cast order. barShadow and close are accepted but not kept
   * in fields, so callers can reach only the six stored views.
   */
  public DialogSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barShadow, AppCompatImageView close, ImageView ivSort, RecyclerView recyclerView,
      Group sortGroup, TextView tvQuickLocate, TextView tvSortText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSort = ivSort;
    this.recyclerView = recyclerView;
    this.sortGroup = sortGroup;
    this.tvQuickLocate = tvQuickLocate;
    this.tvSortText = tvSortText;
    this.tvTitle = tvTitle;
  }
}
