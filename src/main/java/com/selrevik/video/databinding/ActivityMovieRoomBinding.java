/*
 * Declares the movie room screen's typed view and include references, plus its pageState variable.
 * A subclass fills the final fields from the mapped view array and writes pageState when the
 * variable is set. On rebind, the subclass uses pageState to drive the loading view and the
 * content's visibility. The six smallImage fields and dataLoading are nested bindings for included
 * layouts, so each carries its own rebind state.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.activity.detail.UpnpControlLayout;
import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.PageLoadingView;
import com.selrevik.video.view.PageState;
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo;

public abstract class ActivityMovieRoomBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The subclass's setVariable writes this field. It is public and not final, so assigning it
   * directly skips both the dirty bit and the rebind that setVariable triggers.
   */
  @Bindable
  public PageState pageState;

  /**
   * Nested binding for an included layout. The subclass registers it as contained, so it rebinds
   * together with this binding.
   */
  @NonNull
  public final IncludeDataLoadingBinding dataLoading;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final IncludeSmallVerticalImageBinding smallImage1;

  @NonNull
  public final IncludeSmallVerticalImageBinding smallImage2;

  @NonNull
  public final IncludeSmallVerticalImageBinding smallImage3;

  @NonNull
  public final IncludeSmallVerticalImageBinding smallImage4;

  @NonNull
  public final IncludeSmallVerticalImageBinding smallImage5;

  @NonNull
  public final IncludeSmallVerticalImageBinding smallImage6;

  /**
   * Receives every mapped view in the order the subclass passes them. The subclass passes 7 for
   * _localFieldCount, one for each observed included binding.
   */
  public ActivityMovieRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bGroup1Barrier, ConstraintLayout rootContainer,
      IncludeDataLoadingBinding dataLoading, FrescoView dvCover, FrescoView dvVideoBlurBg,
      Group groupMaybeLikeAll, Group groupMaybeLikeSecondLine, ImageView langArrow,
      LinearLayout llDownloadLayout, LinearLayout llLang, LinearLayout llPlayMessage,
      LinearLayout llResolution, LinearLayout llSource, LinearLayout llSourceParam,
      PageLoadingView pageLoadingView, LottieAnimationView refreshingRecommend,
      ImageView resolutionArrow, RecyclerView rvPlayList, IncludeSmallVerticalImageBinding smallImage1,
      IncludeSmallVerticalImageBinding smallImage2, IncludeSmallVerticalImageBinding smallImage3,
      IncludeSmallVerticalImageBinding smallImage4, IncludeSmallVerticalImageBinding smallImage5,
      IncludeSmallVerticalImageBinding smallImage6, ImageView sourceArrow,
      ScrollView svContent, TextView tvDesc, TextView tvDescTitle, TextView tvHot, TextView tvLang,
      TextView tvLikeRefresh, TextView tvMaybeLike, TextView tvMorePlay, TextView tvPlayListTitle,
      TextView tvReqUpdate, TextView tvResolution, TextView tvSource, TextView tvTitle,
      TextView tvUpdateTips, UpnpControlLayout upnpVideoView, LandLayoutVideo videoView,
      View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.dataLoading = dataLoading;
    this.pageLoadingView = pageLoadingView;
    this.smallImage1 = smallImage1;
    this.smallImage2 = smallImage2;
    this.smallImage3 = smallImage3;
    this.smallImage4 = smallImage4;
    this.smallImage5 = smallImage5;
    this.smallImage6 = smallImage6;
  }
}
