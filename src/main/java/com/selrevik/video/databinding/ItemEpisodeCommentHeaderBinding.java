/*
 * Keeps the sort-label and title TextViews of a comment-list header as final fields, set once by
 * the constructor, which passes the other arguments on to ViewDataBinding.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEpisodeCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView title;

  public ItemEpisodeCommentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sortText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortText = sortText;
    this.title = title;
  }
}
