/*
 * Declares the comment-detail screen's binding: fields for the title bar, input row and list, plus
 * a bindable comment whose child count a subclass shows in sonCountText. setComment is the route
 * that both stores the comment and triggers a rebind, and bind() wraps an already-inflated
 * fragment_comment_detail view.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.bean.parcel.EpComment;
import com.selrevik.video.view.PageLoadingView;
import com.vanniktech.emoji.EmojiEditText;

public abstract class FragmentCommentDetailBinding extends ViewDataBinding {
  /**
   * Set in the static block rather than at declaration, so it is not a compile-time constant.
   */
  public static final int NONE;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View barShadow;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final EmojiEditText emojiInput;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView inputSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyTitle;

  @NonNull
  public final TextView sonCountText;

  @NonNull
  public final View statusBarPlaceHolder;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageButton toggleEmoji;

  /**
   * Assigning this field directly skips the dirty bit and rebind that setComment adds, so
   * sonCountText would keep its old text.
   */
  @Bindable
  public EpComment comment;

  static {
    NONE = 0;
  }

  /**
   * Fifteen views arrive in the subclass's cast order. inputDivider, loadingView and refreshLayout
   * are accepted but not stored.
   */
  public FragmentCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, View barShadow, AppCompatImageView closeButton,
      EmojiEditText emojiInput, LinearLayout inputContainer, View inputDivider, ImageView inputSend,
      PageLoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView replyTitle, TextView sonCountText, View statusBarPlaceHolder,
      ConstraintLayout titleContainer, ImageButton toggleEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barShadow = barShadow;
    this.closeButton = closeButton;
    this.emojiInput = emojiInput;
    this.inputContainer = inputContainer;
    this.inputSend = inputSend;
    this.recyclerView = recyclerView;
    this.replyTitle = replyTitle;
    this.sonCountText = sonCountText;
    this.statusBarPlaceHolder = statusBarPlaceHolder;
    this.titleContainer = titleContainer;
    this.toggleEmoji = toggleEmoji;
  }

  /**
   * Null is allowed, and the subclass then shows a count of 0.
   */
  public abstract void setComment(@Nullable EpComment comment);

    /**
     * Binds an already-inflated fragment_comment_detail view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentCommentDetailBinding bind(@NonNull android.view.View view) {
        return (FragmentCommentDetailBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_comment_detail);
    }
}
