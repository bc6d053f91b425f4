/*
 * Holds typed references to the main screen's views so callers can reach them without looking each
 * one up by id. A concrete subclass maps the inflated layout into an array of views and passes
 * each view to this constructor, which stores it in a final field. After construction the
 * references never change. As a ViewDataBinding, the class also takes part in the data binding
 * rebind cycle, which its subclass carries out.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrevik.video.activity.detail.UpnpControlLayout;
import com.selrevik.video.view.ExcludeTouchRegionMotionLayout;
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo;

public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * NonNull is a promise to callers only; the constructor stores whatever view it is handed and
   * does no null check.
   */
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final ImageView ivControlVideo;

  @NonNull
  public final View keyboardMask;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final ProgressBar miniProgressbar;

  /**
   * Receives the layout's root view, which the subclass takes from slot 0 of its mapped array.
   */
  @NonNull
  public final ExcludeTouchRegionMotionLayout rootMotionLayout;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final ConstraintLayout topImageContainer;

  @NonNull
  public final View tvDot;

  @NonNull
  public final UpnpControlLayout upnpVideoView;

  @NonNull
  public final LandLayoutVideo videoView;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track, and the subclass
   * passes 0 here. Each stored argument is assigned exactly once, so every field stays fixed for
   * the binding's life.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, LinearLayoutCompat descContainer, TextView episodeName,
      ImageView ivCloseVideo, ImageView ivControlVideo, LinearLayoutCompat keyboardHelper,
      View keyboardMask, ViewPager2 mainPager, ProgressBar miniProgressbar,
      ExcludeTouchRegionMotionLayout rootMotionLayout,
      FragmentContainerView movieDetailFragmentContainer, CoordinatorLayout popupContainer,
      FragmentContainerView popupContent, TextView seriesName, ConstraintLayout topImageContainer,
      View tvDot, UpnpControlLayout upnpVideoView, LandLayoutVideo videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.episodeName = episodeName;
    this.ivCloseVideo = ivCloseVideo;
    this.ivControlVideo = ivControlVideo;
    this.keyboardMask = keyboardMask;
    this.mainPager = mainPager;
    this.miniProgressbar = miniProgressbar;
    this.rootMotionLayout = rootMotionLayout;
    this.seriesName = seriesName;
    this.topImageContainer = topImageContainer;
    this.tvDot = tvDot;
    this.upnpVideoView = upnpVideoView;
    this.videoView = videoView;
  }
}
