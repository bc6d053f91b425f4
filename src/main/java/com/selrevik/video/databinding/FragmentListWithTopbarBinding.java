/*
 * Abstract binding for fragment_list_with_topbar that keeps the back button and title text as
 * public fields. The views come in through the constructor from a subclass, and bind attaches to a
 * view already inflated from that layout.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevik.video.view.FSTopBar;

public abstract class FragmentListWithTopbarBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  static {
    // Assigned here rather than at the declaration, so the field is not a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order.
   */
  public FragmentListWithTopbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvMovies, FSTopBar topBar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

    /**
     * Binds an already-inflated fragment_list_with_topbar view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentListWithTopbarBinding bind(@NonNull android.view.View view) {
        return (FragmentListWithTopbarBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_list_with_topbar);
    }
}
