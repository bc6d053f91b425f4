/*
 * Abstract binding for fragment_introduction, a NestedScrollView layout. Its public fields expose
 * the source, resolution and language selectors, the play-list controls and recycler, the
 * recommendation texts and six included small-image bindings. The bindable PlayerViewModel is the
 * only variable; FragmentIntroductionBindingImpl reads the model's series LiveData to fill the
 * title and hot-count texts. Callers set the model through setPlayerViewModel and set a lifecycle
 * owner so the LiveData can be observed. bind attaches to a view already inflated from that
 * layout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.view.ExpandableTextView;
import com.selrevik.video.viewmodel.PlayerViewModel;
import com.vanniktech.emoji.EmojiTextView;

public abstract class FragmentIntroductionBinding extends ViewDataBinding {
  /**
   * Because it is assigned in the static block rather than in its declaration, this is not a
   * compile-time constant, and readers elsewhere see it at run time.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public PlayerViewModel mPlayerViewModel;

  @NonNull
  public final Group chooseGroup;

  /**
   * This is slot 1 of the bindings array, the child under the scroll-view root. It is the parent
   * of includeSmallImage4 to 6.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExpandableTextView expandTvDesc;

  @NonNull
  public final Group groupMaybeLikeAll;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView langArrow;

  @NonNull
  public final LinearLayout llDownloadLayout;

  @NonNull
  public final LinearLayout llLang;

  /**
   * Parent of includeSmallImage1 to 3, which occupy slots 5 to 7.
   */
  @NonNull
  public final LinearLayoutCompat llTitleBar;

  @NonNull
  public final LinearLayout llPlayMessage;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LottieAnimationView refreshingRecommend;

  @NonNull
  public final ImageView resolutionArrow;

  @NonNull
  public final RecyclerView rvPlayList;

  /**
   * includeSmallImage1 to 6 come from slots 5 to 10, and each is a nested binding. The subclass
   * forwards its invalidation, pending-state checks, lifecycle owner and binding passes to each of
   * them.
   */
  @NonNull
  public final IncludeSmallVerticalImageBinding includeSmallImage1;

  @NonNull
  public final IncludeSmallVerticalImageBinding includeSmallImage2;

  @NonNull
  public final IncludeSmallVerticalImageBinding includeSmallImage3;

  @NonNull
  public final IncludeSmallVerticalImageBinding includeSmallImage4;

  @NonNull
  public final IncludeSmallVerticalImageBinding includeSmallImage5;

  @NonNull
  public final IncludeSmallVerticalImageBinding includeSmallImage6;

  @NonNull
  public final ImageView sourceArrow;

  /**
   * Slot 0, the root view of the layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Set from the series' hot count, formatted through the play_hot string resource.
   */
  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLikeRefresh;

  @NonNull
  public final TextView tvLikeUp;

  @NonNull
  public final TextView tvMorePlay;

  @NonNull
  public final TextView tvQuickLocate;

  @NonNull
  public final TextView tvReqUpdate;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSortText;

  @NonNull
  public final TextView tvSource;

  /**
   * Set from the series' show title, or null when no series value is available.
   */
  @NonNull
  public final TextView tvShowTitle;

  @NonNull
  public final TextView tvUpdateTips;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views arrive positionally, in the order the subclass's super call casts them from the bindings
   * array. Reordering parameters of the same type compiles but binds the wrong views.
   */
  public FragmentIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group chooseGroup, ConstraintLayout rootLayout, TextView expandCollapseTv,
      ExpandableTextView expandTvDesc, EmojiTextView expandableText, Group groupMaybeLikeAll,
      Group groupMaybeLikeSecondLine, ImageView ivSort, ImageView langArrow,
      LinearLayout llDownloadLayout, LinearLayout llLang, LinearLayoutCompat llTitleBar,
      LinearLayout llPlayMessage, LinearLayout llResolution, LinearLayout llSource,
      LinearLayout llSourceParam, LottieAnimationView refreshingRecommend,
      ImageView resolutionArrow, RecyclerView rvPlayList,
      IncludeSmallVerticalImageBinding includeSmallImage1,
      IncludeSmallVerticalImageBinding includeSmallImage2,
      IncludeSmallVerticalImageBinding includeSmallImage3,
      IncludeSmallVerticalImageBinding includeSmallImage4,
      IncludeSmallVerticalImageBinding includeSmallImage5,
      IncludeSmallVerticalImageBinding includeSmallImage6, ImageView sourceArrow,
      NestedScrollView scrollView, TextView tvDescTitle, TextView tvHot, TextView tvLang,
      TextView tvLikeRefresh, TextView tvLikeUp, TextView tvMaybeLike, TextView tvMorePlay,
      TextView tvPlayListTitle, TextView tvQuickLocate, TextView tvReqUpdate,
      TextView tvResolution, TextView tvSortText, TextView tvSource, TextView tvShowTitle,
      TextView tvUpdateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseGroup = chooseGroup;
    this.rootLayout = rootLayout;
    this.expandTvDesc = expandTvDesc;
    this.groupMaybeLikeAll = groupMaybeLikeAll;
    this.ivSort = ivSort;
    this.langArrow = langArrow;
    this.llDownloadLayout = llDownloadLayout;
    this.llLang = llLang;
    this.llTitleBar = llTitleBar;
    this.llPlayMessage = llPlayMessage;
    this.llResolution = llResolution;
    this.llSource = llSource;
    this.refreshingRecommend = refreshingRecommend;
    this.resolutionArrow = resolutionArrow;
    this.rvPlayList = rvPlayList;
    this.includeSmallImage1 = includeSmallImage1;
    this.includeSmallImage2 = includeSmallImage2;
    this.includeSmallImage3 = includeSmallImage3;
    this.includeSmallImage4 = includeSmallImage4;
    this.includeSmallImage5 = includeSmallImage5;
    this.includeSmallImage6 = includeSmallImage6;
    this.sourceArrow = sourceArrow;
    this.scrollView = scrollView;
    this.tvHot = tvHot;
    this.tvLang = tvLang;
    this.tvLikeRefresh = tvLikeRefresh;
    this.tvLikeUp = tvLikeUp;
    this.tvMorePlay = tvMorePlay;
    this.tvQuickLocate = tvQuickLocate;
    this.tvReqUpdate = tvReqUpdate;
    this.tvResolution = tvResolution;
    this.tvSortText = tvSortText;
    this.tvSource = tvSource;
    this.tvShowTitle = tvShowTitle;
    this.tvUpdateTips = tvUpdateTips;
  }

  /**
   * Implementations store the model, set its dirty bit, notify listeners and schedule a rebind;
   * null is accepted.
   */
  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

    /**
     * Binds an already-inflated fragment_introduction view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentIntroductionBinding bind(@NonNull android.view.View view) {
        return (FragmentIntroductionBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_introduction);
    }
}
