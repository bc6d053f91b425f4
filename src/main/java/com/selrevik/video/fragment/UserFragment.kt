/*
 * Shows one user's profile: a header with avatar, nick, details, signature, coins, medals,
 * follower counts and a follow button, above a pager with two tab strips. onViewCreated sets up
 * listener helpers, each given this fragment and sometimes an integer code, then adapts the pager.
 * While the view is at least STARTED it feeds the story model's user flow into bindUser. It also
 * watches the followers model shared with the parent; when the clicked user is this page's own
 * user, it clears that state and reloads the profile and story.
 */
package com.selrevik.video.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.databinding.FragmentUserBinding
import com.selrevik.video.fragment.home.HomeHolderPage
import com.selrevik.video.viewmodel.FollowersViewModel
import com.selrevik.video.viewmodel.StoryViewModel
import com.selrevik.video.viewmodel.home.ProfileViewModel
import app.fresco.DraweeViewLoader
import app.storage.SessionManager
import app.calendar2.TaggedClickListener
import app.ui.callbacks.UserClickListener
import app.ui.callbacks.UserOffsetListener
import app.ui.callbacks.UserTabConfigurator
import app.ui.callbacks.UserToolbarCollapseListener
import app.view.setAllOnClickListener
import app.view.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserFragment :
    HomeStatisticsBaseFragment<FragmentUserBinding>(R.layout.fragment_user, FragmentUserBinding::bind) {

    /**
     * The id comes from the "user_id" argument and is 0 when arguments are null or the key is
     * missing, since Bundle.getInt defaults to 0.
     */
    val userId by lazy { arguments?.getInt("user_id") ?: 0 }
    /**
     * The stories are this page's own, shared with its story tab (UserStory takes its parent's);
     * the followers model is shared with the parent fragment and its other children.
     */
    private val storyViewModel by viewModels<StoryViewModel>()
    /**
     * requireParentFragment throws if this fragment has no parent fragment, so this page must be
     * hosted inside another fragment.
     */
    val followersViewModel by viewModels<FollowersViewModel>({ requireParentFragment() })
    /**
     * This model is scoped to the activity, so profile loads started here go to the instance that
     * other fragments in the same activity share.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    /**
     * This map is rebuilt on every read; for example, with userId 42 and session user 42 it holds
     * user_id "42" and is_self "true".
     */
    override val pageParams: Map<String, String>
        get() = hashMapOf<String, String>().apply {
            put("page", "USER_PAGE")
            put("user_id", "$userId")
            put("is_self", "${userId == SessionManager.userId}")
        }

    /**
     * This compares Class objects exactly, so it is true only when the grandparent is a
     * HomeHolderPage itself, not a subclass.
     */
    val isInHomePage: Boolean
        get() = parentFragment?.parentFragment?.javaClass == HomeHolderPage::class.java

    /**
     * Outside the home page, tracking needs all three: resumed, the destination set to userStory,
     * and a selected tab other than 5.
     */
    override val isResumeTracked: Boolean
        get() = if (isInHomePage)
            super.isResumeTracked
        else
            (resumed && commentViewModel.destinationId.value == R.id.userStory && commentViewModel.selectedTab.value != 5)

    /**
     * This is built on first use and rebound to each new view's container. It slides from 120px down to
     * rest over 300 ms.
     */
    val translationAnimation: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.barUsernameContainer, "translationY", 120f, 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 300
        }
    }

    /**
     * Each emission rewrites the whole header; an empty or null avatar leaves both icons as they
     * were.
     */
    private fun bindUser(user: User) = binding.run {
        user.avatar?.takeIf { it.isNotEmpty() }?.let {
            DraweeViewLoader.load(userIcon, it)
            DraweeViewLoader.load(barIcon, it)
        }
        userNameText.text = user.nick
        barUsernameText.text = user.nick
        // The details line starts with sexText and adds region and area, each after " ● ", only if
        // it is not blank; sexText "M" with a blank region and area "X" gives "M ● X".
        val sb = StringBuilder().apply {
            append(user.sexText)
            user.region?.name?.takeIf { it.trim().isNotEmpty() }?.let {
                append(" ● $it")
            }
            user.area?.takeIf { it.trim().isNotEmpty() }?.let {
                append(" ● $it")
            }
        }
        userDescText.text = sb.toString()
        // The signature is parsed as compact HTML; a null or blank value hides the view.
        user.signature?.takeIf { it.trim().isNotEmpty() }?.let {
            userSignatureText.visibility = View.VISIBLE
            userSignatureText.text =
                SpannableStringBuilder.valueOf(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT))
        } ?: run {
            userSignatureText.visibility = View.GONE
        }
        coinText.text = "${getString(R.string.coins)} : ${user.coin}"
        medalTitle.text = getString(if (SessionManager.userId == userId) R.string.my_medal else R.string.other_medal)
        medalGroup.setVisible(!user.medalList.isNullOrEmpty())
        user.medalList?.let { medalList.setMedals(it) }
        medalGroup.setAllOnClickListener(UserClickListener(this@UserFragment, 4))
        followersCount.text = user.followers.toString()
        followingCount.text = user.following.toString()
        // The follow button is hidden when viewing your own profile.
        followingText.setVisible(SessionManager.userId != userId)
        updateFollowButton(user)
        followersContainer.setOnClickListener(UserClickListener(this@UserFragment, 2))
        followingContainer.setOnClickListener(UserClickListener(this@UserFragment, 3))
        followingText.setOnClickListener(TaggedClickListener(this@UserFragment, user))
    }

    /**
     * This maps followState 0 to 3 to a text, colour and background; any other value leaves the
     * button unchanged.
     */
    fun updateFollowButton(user: User) = binding.run {
        when (user.followState) {
            0 -> {
                followingText.text = requireActivity().getString(R.string.following)
                followingText.setTextColor(requireActivity().resources.getColor(R.color.white))
                followingText.background = requireActivity().resources.getDrawable(R.drawable.bg_wear_medal)
            }
            1 -> {
                followingText.setTextColor(requireActivity().resources.getColor(R.color.text_black_light))
                followingText.text = requireActivity().getString(R.string.user_following)
                followingText.background = requireActivity().resources.getDrawable(R.drawable.bg_remove_medal)
            }
            2 -> {
                followingText.setTextColor(requireActivity().resources.getColor(R.color.white))
                followingText.text = requireActivity().getString(R.string.followers)
                followingText.background = requireActivity().resources.getDrawable(R.drawable.bg_wear_medal)
            }
            3 -> {
                followingText.setTextColor(requireActivity().resources.getColor(R.color.text_black_light))
                followingText.text = requireActivity().getString(R.string.mutual_following)
                followingText.background = requireActivity().resources.getDrawable(R.drawable.bg_remove_medal)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy animator keeps the first view's container, so each new view must become its
        // target here.
        translationAnimation.target = binding.barUsernameContainer
        // The edit button shows only on your own profile while inside the home holder.
        if (userId == SessionManager.userId && isInHomePage)
            binding.editButton.visibility = View.VISIBLE
        else
            binding.editButton.visibility = View.GONE
        binding.backButton.setOnClickListener(UserClickListener(this, 0))
        binding.editButton.setOnClickListener(UserClickListener(this, 1))
        binding.appBar.addOnOffsetChangedListener(UserOffsetListener(this))
        binding.toolbarLayout.setOnScrimsShowListener(UserToolbarCollapseListener(this))
        // With a limit of 1, one page on each side of the current one is kept alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = UserPagerAdapter(this, childFragmentManager, lifecycle)
        // Both tab strips are attached to the same pager; the second argument tells the
        // configurator which strip it is filling.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, UserTabConfigurator(this, 0)).attach()
        TabLayoutMediator(
            binding.tabLayoutSecondary,
            binding.viewPager,
            UserTabConfigurator(this, 1)
        ).attach()

        // Collect only while the view lifecycle is at least STARTED
        val minState = Lifecycle.State.STARTED
        if (minState == Lifecycle.State.INITIALIZED || minState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
        }
        // repeatOnLifecycle cancels both child collectors when the view drops below STARTED and
        // relaunches them when it returns, so they run in parallel only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    storyViewModel.userFlow.collect { bindUser(it) }
                }
                launch {
                    followersViewModel.clickedUserFlow.collect { clickedUser ->
                        if (clickedUser?.userId != userId)
                            return@collect
                        // The follow button has no listener until bindUser sets it again on the
                        // next user emission.
                        binding.followingText.setOnClickListener(null)
                        followersViewModel.clickedUserState = null
                        // After the shared click state is cleared and 100 ms pass, the profile is
                        // requested first and then the story for the same id.
                        delay(100)
                        profileViewModel.getUser(clickedUser.userId)
                        storyViewModel.getUserStory(clickedUser.userId, clickedUser)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
