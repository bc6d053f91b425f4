/*
 * Abstract base binding for the video history screen that exposes ten views as fields, plus three
 * bindable values for loading, empty and the current PageState tab. The generated subclass
 * supplies the three abstract setters. The static bind wraps a view already inflated from
 * activity_video_history.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.PageLoadingView;
import com.selrevik.video.view.PageState;

public abstract class ActivityVideoHistoryBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final TextView tabFirst;

  @NonNull
  public final TextView tabSecond;

  @NonNull
  public final TextView tabThird;

  @NonNull
  public final TextView tabFourth;

  @NonNull
  public final TextView tabFifth;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable state that the subclass's implementations of the abstract setters below can feed;
   * this class only declares it.
   */
  @Bindable
  public boolean mLoading;

  @Bindable
  public boolean mEmpty;

  @Bindable
  public PageState mTab;

  /**
   * Keeps ten of the twelve views passed in as fields, after the super call that Java requires
   * first.
   */
  public ActivityVideoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabFirst, TextView tabSecond, TextView tabThird, TextView tabFourth,
      TextView tabFifth, ImageView backButton, LinearLayout tabContainer,
      PageLoadingView pageLoadingView, RecyclerView historyList,
      SwipeRefreshLayout refreshLayout, FSTopBar topBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.tabFourth = tabFourth;
    this.tabFifth = tabFifth;
    this.backButton = backButton;
    this.tabContainer = tabContainer;
    this.pageLoadingView = pageLoadingView;
    this.historyList = historyList;
    this.titleText = titleText;
  }

  public abstract void setLoading(boolean value);

  public abstract void setEmpty(boolean value);

  public abstract void setTab(@Nullable PageState tab);

    /**
     * Binds an already-inflated activity_video_history view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static ActivityVideoHistoryBinding bind(@NonNull android.view.View view) {
        // The layout id lets the data binding library choose the binding class registered for
        // activity_video_history, using whatever default component DataBindingUtil holds.
        return (ActivityVideoHistoryBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_history);
    }
}
