/*
 * Declares typed references for the search screen's views and its nested search-bar binding, plus
 * four bindable state values. It also declares abstract setters for those values, which a subclass
 * must supply. bind attaches a binding to a view that was already inflated from activity_search.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.PageLoadingView;
import com.selrevik.video.view.PageState;

public abstract class ActivitySearchBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  /**
   * Each value is a boxed Boolean, so it can be null as well as true or false, and it stays null
   * until written.
   */
  @Bindable
  public Boolean loading;

  @Bindable
  public Boolean empty;

  @Bindable
  public Boolean error;

  @Bindable
  public PageState viewState;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView clearButton;

  /**
   * Nested binding of the included search layout; its views are reached through this field rather
   * than by id.
   */
  @NonNull
  public final LayoutSearchBinding searchLayout;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final FSTopBar topBar;

  /**
   * Assigns the given views to final fields once. _localFieldCount is passed straight to
   * ViewDataBinding, which uses it to track observed fields.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, ConstraintLayout rootLayout, ImageView clearButton,
      LayoutSearchBinding searchLayout, PageLoadingView pageLoadingView, RecyclerView resultList,
      SwipeRefreshLayout refreshLayout, RecyclerView historyList, RecyclerView suggestList,
      FSTopBar topBar, TextView subtitleText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.searchLayout = searchLayout;
    this.pageLoadingView = pageLoadingView;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.historyList = historyList;
    this.suggestList = suggestList;
    this.topBar = topBar;
  }

  /**
   * The setters take nullable values, matching the boxed fields, and their behavior is left to the
   * subclass.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setError(@Nullable Boolean error);

  public abstract void setTab(@Nullable PageState tab);

    /**
     * Binds an already-inflated activity_search view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static ActivitySearchBinding bind(@NonNull android.view.View view) {
        // getDefaultComponent returns null when no default component has been set. The layout id
        // lets ViewDataBinding choose the binding class that matches the view.
        return (ActivitySearchBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
    }
}
