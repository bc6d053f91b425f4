/*
 * Holds typed references to the comment screen's input row, list and refresh layout, and adds
 * bind() to wrap an already-inflated fragment_comment view. A subclass supplies the views once at
 * construction, and no data variables are declared.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.PageLoadingView;
import com.vanniktech.emoji.EmojiEditText;

public abstract class FragmentCommentBinding extends ViewDataBinding {
  /**
   * Compile-time-looking constant that is actually set in the static block, so it is not inlined
   * into callers.
   */
  public static final int NONE;

  @NonNull
  public final EmojiEditText emojiInput;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView inputSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton toggleEmoji;

  static {
    NONE = 0;
  }

  /**
   * Takes eight views in the subclass's cast order. inputDivider and loadingView are accepted but
   * not stored, so callers reach only the six fields.
   */
  public FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText emojiInput, LinearLayout inputContainer, View inputDivider, ImageView inputSend,
      PageLoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      ImageButton toggleEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiInput = emojiInput;
    this.inputContainer = inputContainer;
    this.inputSend = inputSend;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toggleEmoji = toggleEmoji;
  }

    /**
     * Binds an already-inflated fragment_comment view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentCommentBinding bind(@NonNull android.view.View view) {
        // Passes the default component from DataBindingUtil, so any app-wide component set there
        // is used.
        return (FragmentCommentBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_comment);
    }
}
