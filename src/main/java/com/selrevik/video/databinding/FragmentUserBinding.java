/*
 * Base binding for the fragment_user layout, holding as final fields the views of the user page
 * that callers reach directly. These include the collapsing app bar, follower and following
 * counters, avatar and bar icon, medal widgets, the two tab layouts and the view pager. A subclass
 * passes all 35 views to the constructor in a fixed order, but only some are kept. The static bind
 * method gives the binding for a view that is already inflated.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.MedalListLayout;
import com.selrevik.video.wigets.NestedCollapsingToolbarLayout;

public abstract class FragmentUserBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final View appBarShadow;
    /**
     * Receives the view with id fans_top_level_container in FragmentUserBindingImpl.
     */
    @NonNull
    public final ConstraintLayout topLevelContainer;
    @NonNull
    public final LinearLayoutCompat followersContainer;
    /**
     * Filled from followers_count; the separate tv_fans_count view goes to the fansCountText
     * parameter, which is not stored.
     */
    @NonNull
    public final TextView followersCount;
    @NonNull
    public final LinearLayoutCompat followingContainer;
    @NonNull
    public final TextView followingCount;
    @NonNull
    public final Group medalGroup;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final FrescoView barIcon;
    @NonNull
    public final AppCompatImageView editButton;
    @NonNull
    public final FrescoView userIcon;
    @NonNull
    public final TextView medalTitle;
    @NonNull
    public final MedalListLayout medalList;
    @NonNull
    public final LinearLayout barUsernameContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabLayout tabLayoutSecondary;
    /**
     * Set from the view with id title_bar in FragmentUserBindingImpl.
     */
    @NonNull
    public final FSTopBar topBar;
    @NonNull
    public final NestedCollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView barUsernameText;
    @NonNull
    public final TextView coinText;
    /**
     * Comes from tv_following, a different view from followingCount, which is filled from
     * following_count.
     */
    @NonNull
    public final AppCompatTextView followingText;
    /**
     * Filled from tv_user_desc; like userSignatureText (tv_user_signature), it is an
     * EmojiAppCompatTextView rather than a plain TextView.
     */
    @NonNull
    public final EmojiAppCompatTextView userDescText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final EmojiAppCompatTextView userSignatureText;
    @NonNull
    public final ViewPager2 viewPager;

    static {
        // Zero observed fields, the same 0 FragmentUserBindingImpl passes as _localFieldCount.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Takes 35 views in exactly the order FragmentUserBindingImpl casts them. Only 26 are stored:
     * followersTitle, followingTitle, coinIcon, medalIcon, medalArrow, userLevelText,
     * barUserLevelText, fansCountText and fansTitleText are received but kept in no field. Adding
     * or removing a parameter requires the same change to the argument list in
     * FragmentUserBindingImpl.
     */
    public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
              , AppBarLayout appBar
              , View appBarShadow
              , ConstraintLayout topLevelContainer
              , LinearLayoutCompat followersContainer
              , TextView followersCount
              , TextView followersTitle
              , LinearLayoutCompat followingContainer
              , TextView followingCount
              , TextView followingTitle
              , Group medalGroup
              , AppCompatImageView backButton
              , FrescoView barIcon
              , ImageView coinIcon
              , AppCompatImageView editButton
              , FrescoView userIcon
              , ImageView medalIcon
              , AppCompatImageView medalArrow
              , TextView medalTitle
              , TextView userLevelText
              , MedalListLayout medalList
              , LinearLayout barUsernameContainer
              , TabLayout tabLayout
              , TabLayout tabLayoutSecondary
              , FSTopBar topBar
              , NestedCollapsingToolbarLayout toolbarLayout
              , TextView barUserLevelText
              , TextView barUsernameText
              , TextView coinText
              , TextView fansCountText
              , TextView fansTitleText
              , AppCompatTextView followingText
              , EmojiAppCompatTextView userDescText
              , TextView userNameText
              , EmojiAppCompatTextView userSignatureText
              , ViewPager2 viewPager
    ) {
        // ViewDataBinding is initialised with the component, root and observed-field count before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appBarShadow = appBarShadow;
        this.topLevelContainer = topLevelContainer;
        this.followersContainer = followersContainer;
        this.followersCount = followersCount;
        this.followingContainer = followingContainer;
        this.followingCount = followingCount;
        this.medalGroup = medalGroup;
        this.backButton = backButton;
        this.barIcon = barIcon;
        this.editButton = editButton;
        this.userIcon = userIcon;
        this.medalTitle = medalTitle;
        this.medalList = medalList;
        this.barUsernameContainer = barUsernameContainer;
        this.tabLayout = tabLayout;
        this.tabLayoutSecondary = tabLayoutSecondary;
        this.topBar = topBar;
        this.toolbarLayout = toolbarLayout;
        this.barUsernameText = barUsernameText;
        this.coinText = coinText;
        this.followingText = followingText;
        this.userDescText = userDescText;
        this.userNameText = userNameText;
        this.userSignatureText = userSignatureText;
        this.viewPager = viewPager;
    }

    /**
     * Binds an already-inflated fragment_user view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentUserBinding bind(@NonNull android.view.View view) {
        return (FragmentUserBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user);
    }
}
