/*
 * Holds the episode-detail screen's TabLayout and ViewPager2, supplied by a subclass, and adds
 * bind() to wrap an already-inflated fragment_episode_detail view.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEpisodeDetailBinding extends ViewDataBinding {
  /**
   * Set in the static block, so it is not a compile-time constant.
   */
  public static final int NONE;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  static {
    NONE = 0;
  }

  /**
   * barShadow and commentPopUpMask arrive first in cast order but are not kept in fields.
   */
  public FragmentEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barShadow, View commentPopUpMask, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

    /**
     * Binds an already-inflated fragment_episode_detail view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentEpisodeDetailBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default component for the wrapped view.
        return (FragmentEpisodeDetailBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_episode_detail);
    }
}
