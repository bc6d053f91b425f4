/*
 * Abstract binding for fragment_home_recommend that holds the search field, history and download
 * icons, loading view, indicator and pager as public fields. It also declares the bindable
 * pageState, which FragmentHomeRecommendBindingImpl applies to loadingView. Callers change the
 * state through setPageState, and bind attaches to a view already inflated from that layout.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.PageLoadingView;
import com.selrevik.video.view.PageState;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public PageState mPageState;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are positional and must follow the order of the casts in the subclass's super call.
   * Swapping two of the same type, such as ivDownload and ivHistory, still compiles but wires the
   * wrong views.
   */
  public FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, AppCompatImageView ivDownload, AppCompatImageView ivHistory,
      ImageView ivIcon, ImageView ivSearch, PageLoadingView loadingView,
      MagicIndicator magicIndicator, FSTopBar topBar, View viewB, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDownload = ivDownload;
    this.ivHistory = ivHistory;
    this.ivSearch = ivSearch;
    this.loadingView = loadingView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value, set its dirty bit, notify listeners and schedule a rebind;
   * null is accepted.
   */
  public abstract void setPageState(@Nullable PageState pageState);

    /**
     * Binds an already-inflated fragment_home_recommend view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentHomeRecommendBinding bind(@NonNull android.view.View view) {
        return (FragmentHomeRecommendBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_recommend);
    }
}
