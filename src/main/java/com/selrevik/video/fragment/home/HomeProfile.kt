/*
 * Shows the home profile tab: a three-column grid of menu entries, fed by a paging flow from the
 * profile view model, under a header with avatar, nickname, coins and medals. The base list
 * fragment supplies the binding, the adapter and the paging wiring through the create hooks that
 * this class overrides. Taps on grid entries are routed by their icon resource to navigation,
 * confirm dialogs, the browser or a share sheet. Most entries first need a signed-in session and
 * otherwise open an email login sheet. The header is driven by two flows collected while the view
 * is at least started, and the view model's pageVisible flag is true between view creation and
 * binding destruction.
 */
package com.selrevik.video.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.FSRefreshListSimpleFragment
import com.selrevik.video.activity.SettingActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileItem
import com.selrevik.video.databinding.FragmentProfileListBinding
import com.selrevik.video.databinding.ItemProfileFooterBinding
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.view.adapter.CustomViewHeaderAdapter
import com.selrevik.video.view.adapter.ProfileAdapter
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.view.list.GridDividerItemDecoration
import com.selrevik.video.viewmodel.home.HomeViewModel
import com.selrevik.video.viewmodel.home.ProfileViewModel
import app.common.AppConfig
import app.common.vm
import delegate.dialogLazy
import dialogs.LoadingDialog
import app.view.setAllOnClickListener
import app.view.setVisible
import app.fresco.loadThumbnail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.episode.HomeProfileClickListener
import app.navigation.ActionGlobalUserDirectionsCopy
import app.navigation.ActionMedalDirections
import app.navigation.BrowserUtils
import share.ShareHelper
import app.storage.SessionManager
import app.storage.SettingsStore
import app.toast.DisplayHelper
import app.toast.NavigationBarUtil
import util.resColor

/**
 * The type arguments bind the base list to ProfileItem rows, ProfileAdapter, the
 * fragment_profile_list binding and the ProfileViewModel obtained through vm.
 */
class HomeProfile :
    FSRefreshListSimpleFragment<ProfileItem, RecyclerView.ViewHolder, ProfileAdapter, FragmentProfileListBinding, ProfileViewModel>(
        R.layout.fragment_profile_list, 
        FragmentProfileListBinding::bind, 
        ::vm
    ) {
    /**
     * This view model is scoped to the host activity, so the page index set here is seen by every
     * fragment of that activity that reads it.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Holds the last login sheet shown so onStop can dismiss it; each failed login check replaces
     * it with a new sheet.
     */
    private var emailLoginDialog: EmailLoginSheetDialog? = null

    private val loadingDialog by dialogLazy({ it.dismiss() }) { LoadingDialog(requireActivity()) }

    /**
     * Returns whether a session exists and, when none does, shows a fresh email login sheet as a
     * side effect, so callers only need to stop on false.
     */
    private fun ensureLoggedIn(): Boolean {
        val isLoggedIn = SessionManager.isLoggedIn()
        if (!isLoggedIn) {
            emailLoginDialog = EmailLoginSheetDialog(requireContext()).also { it.show() }
        }
        return isLoggedIn
    }

    /**
     * Dispatches on item.icon rather than position, so reordering the menu keeps each entry's
     * action; icons not listed fall to the no-op else branch, and each return to the handler label
     * ends only this lambda.
     */
    private val menuClickHandler: (item: ProfileItem, position: Int) -> Unit =
        handler@{ item, position ->
            when (item.icon) {
                R.drawable.ic_profile_48dp -> {
                    if (ensureLoggedIn()) {
                        // Navigates to the user page only for a positive id; a session whose id is
                        // 0 or less makes the tap do nothing.
                        SessionManager.getUserId().takeIf { uid -> uid > 0 }
                            ?.let { uid ->
                                findNavController().navigate(ActionGlobalUserDirectionsCopy(uid))
                            }
                    }
                }

                R.drawable.ic_message -> {
                    if (!ensureLoggedIn()) {
                        return@handler
                    }
                    // Resets the shared home page index to 0 and sets messageEntered before
                    // leaving for the message screen.
                    homeViewModel.setPageIndex(0)
                    viewModel.messageEntered.value = true
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_message))
                }

                R.drawable.ic_profile_history -> {
                    if (!ensureLoggedIn()) {
                        return@handler
                    }
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_history))
                }

                R.drawable.ic_profile_download -> {
                    if (!ensureLoggedIn()) {
                        return@handler
                    }
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_download))
                }

                R.drawable.ic_profile_star -> {
                    if (!ensureLoggedIn()) {
                        return@handler
                    }
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_favorite))
                }

                R.drawable.ic_profile_wish -> {
                    // Opens the configured contact link; with no loaded config or a null contact
                    // the tap is ignored, and the feedback entry below behaves the same.
                    val contact = AppConfig.config?.contact ?: return@handler
                    BrowserUtils.open(requireContext(), contact)
                }

                R.drawable.ic_settings -> {
                    val context = requireActivity()
                    context.startActivity(
                        Intent().setClass(
                            context,
                            SettingActivity::class.java
                        )
                    )
                }

                R.drawable.profile_ic_feedback -> {
                    val contact = AppConfig.config?.contact ?: return@handler
                    BrowserUtils.open(requireContext(), contact)
                }

                R.drawable.profile_ic_share -> {
                    // Builds the share link from shareUrl and appends srcTrackId, which is an
                    // empty string when there is no user info, plus utm_source; parameters already
                    // in shareUrl are kept because appendQueryParameter adds rather than replaces.
                    val config = AppConfig.config ?: return@handler
                    val builder = Uri.parse(config.shareUrl).buildUpon()
                    builder.appendQueryParameter("srcTrackId", SessionManager.getUserInfo()?.trackId ?: "")
                    builder.appendQueryParameter("utm_source", "android_share")
                    // The shared text is the description, then " \n ", then the full URL with the
                    // added parameters.
                    val shareText = "${config.shareDescription} \n ${builder.build()}"
                    ShareHelper.share(requireActivity(), text = shareText, requestCode = 1001)
                }

                R.drawable.ic_profile_web -> {
                    // The config is read when the user confirms, not when the dialog opens, so
                    // confirming with no loaded config opens nothing.
                    ConfirmDialog(
                        R.string.web,
                        R.string.confirm,
                        R.string.cancel,
                        { AppConfig.config?.let { BrowserUtils.open(requireContext(), it.shareUrl) } }
                    ).show(childFragmentManager, null)
                }

                R.drawable.ic_daily_task -> {
                    if (!ensureLoggedIn()) {
                        return@handler
                    }
                    // The red dot only counts once, the first time the entry is opened
                    if (!SettingsStore.prefs.getBoolean("daily_task_red_dot", false)) {
                        // The flag is stored before the version is bumped, so
                        // dailyTaskRedDotVersion rises at most once while the stored flag stays
                        // true, e.g. from 0 to 1 on the first open and never on later opens.
                        SettingsStore.prefs.putBoolean("daily_task_red_dot", true)
                        viewModel.dailyTaskRedDotVersion.value = viewModel.dailyTaskRedDotVersion.value + 1
                    }
                    homeViewModel.setPageIndex(0)
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_daily))
                }

                R.drawable.ic_medal -> {
                    if (!ensureLoggedIn()) {
                        return@handler
                    }
                    // The medal entry follows the same once-only pattern but uses the
                    // message_red_dot key and messageRedDotVersion.
                    if (!SettingsStore.prefs.getBoolean("message_red_dot", false)) {
                        SettingsStore.prefs.putBoolean("message_red_dot", true)
                        viewModel.messageRedDotVersion.value = viewModel.messageRedDotVersion.value + 1
                    }
                    homeViewModel.setPageIndex(0)
                    findNavController().navigate(
                        ActionMedalDirections(
                            SessionManager.getUserId()
                        )
                    )
                }

                R.drawable.ic_profile_logout -> {
                    ConfirmDialog(
                        R.string.setting_sign_out_title,
                        R.string.profile_logout,
                        R.string.cancel,
                        { SessionManager.logout() }
                    ).apply {
                        // Confirm is drawn in gray and cancel in the accent color, so sign-out is
                        // the less prominent choice.
                        confirmTextColor = resColor(R.color.gray_black)
                        cancelTextColor = resColor(R.color.colorAccent)
                    }.show(childFragmentManager, null)
                }

                // Uses the three-argument constructor with an empty action, so confirming only
                // closes the dialog.
                R.drawable.ic_profile_copyright -> ConfirmDialog(
                    R.string.copyright,
                    R.string.confirm,
                    { }
                ).show(childFragmentManager, null)

                else -> Unit
            }
        }

    /**
     * Clears pageVisible when the view binding goes, pairing with onViewCreated setting it to
     * true.
     */
    override fun onBindingDestroy(binding: FragmentProfileListBinding) {
        super.onBindingDestroy(binding)
        viewModel.pageVisible.value = false
    }

    override fun activityCache() = true

    override fun createAdapter(): ProfileAdapter {
        return ProfileAdapter()
    }

    override fun createPagingFlow(): Flow<PagingData<ProfileItem>> {
        return viewModel.cachedProfileItemsFlow
    }

    override fun createFooterAdapter(): LoadStateAdapter<*> {
        // The footer uses item_profile_footer and occupies the position just past the menu items,
        // which the span lookup gives the full row.
        return CustomViewHeaderAdapter<ItemProfileFooterBinding>(R.layout.item_profile_footer)
    }

    override fun onAdapterDestroy(adapter: ProfileAdapter) {
        // Drops the click lambda, which captures this fragment, when the adapter is torn down.
        pagingAdapter.onItemClick = null
    }

    fun isImmersive(): Boolean {
        return true
    }

    override fun onStop() {
        super.onStop()
        // Closes a login sheet still on screen when the fragment stops, so it does not stay over
        // another screen.
        emailLoginDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        (binding.statusBarSplit.layoutParams as ViewGroup.MarginLayoutParams).topMargin = NavigationBarUtil.getStatusBarHeight(requireContext())

        markRefreshing()

        val minState = Lifecycle.State.STARTED
        // repeatOnLifecycle rejects INITIALIZED; with STARTED fixed here the check always passes.
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and started again on start, so
            // every return to the tab reapplies the latest user data.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    // Both collectors write the avatar, nickname, coin and medal views; the user
                    // state comes only for the signed-in user, so a signed-out header stays.
                    viewModel.userStateFlow.collectLatest { userInfo ->
                        lifecycleScope.launchWhenCreated {
                            // The avatar is requested at 82 dp and drawn with a corner radius of
                            // 20.
                            binding.avatar.loadThumbnail(
                                Uri.parse(userInfo.avatar),
                                DisplayHelper.dpToPx(82),
                                radius = 20f
                            )
                            binding.nicknameText.text = userInfo.nick

                            // The medal group shows whenever medalList is non-null, even if the
                            // list is empty, and hides only for null.
                            userInfo.medalList?.let { medals ->
                                binding.medalGroup.setVisible(true)
                                binding.medalList.setMedals(medals)
                            } ?: binding.medalGroup.setVisible(false)

                            // The text is the coins label, " : " and the number, e.g. a coin of
                            // 120 ends in " : 120".
                            binding.coinText.text =
                                getString(R.string.coins) + " : " + userInfo.coin
                            binding.coinText.setVisible(true)
                            binding.coinIcon.setVisible(true)
                        }
                    }
                }
                launch {
                    // A null value means signed out; this collector then overrides whatever the
                    // user state collector drew last.
                    SessionManager.userInfoFlow.collectLatest { auth ->
                        val avatarUri = auth?.let { Uri.parse(auth.avatar) } ?: Uri.Builder()
                            .scheme("res")
                            .path("${R.drawable.ic_launcher}").build()
                        // When signed out, the avatar is the launcher icon, addressed by a res URI
                        // whose path is its resource id.
                        binding.avatar.loadThumbnail(
                            avatarUri,
                            DisplayHelper.dpToPx(82),
                            radius = 20f
                        )
                        // Signed out hides the coin and medal views and shows the app name; signed
                        // in sets only the nick, leaving coins and medals to the user state
                        // collector.
                        if (auth == null) {
                            binding.coinText.setVisible(false)
                            binding.coinIcon.setVisible(false)
                            binding.medalGroup.setVisible(false)
                            binding.nicknameText.text = getString(R.string.app_name)
                        } else {
                            binding.nicknameText.text = auth.nick
                        }
                    }
                }
            }
        }

        // The handler is attached after super.onViewCreated, once pagingAdapter exists, and
        // removed again in onAdapterDestroy.
        pagingAdapter.onItemClick = menuClickHandler
        viewModel.pageVisible.value = true

        // Medal group and avatar taps share HomeProfileClickListener, told apart by 0 and 1.
        binding.medalGroup.setAllOnClickListener(HomeProfileClickListener(this, 0))
        binding.avatar.setOnClickListener(HomeProfileClickListener(this, 1))

        val layoutManager = GridLayoutManager(requireContext(), 3)
        val itemDecoration =
            GridDividerItemDecoration(requireContext(), false)
        // The footer spans the whole row, menu items take one column each
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The position equal to pagingAdapter.itemCount is the footer; e.g. with 7 menu
                // items, positions 0 to 6 take one column each and position 7 takes all 3.
                return if (pagingAdapter.itemCount == position) {
                    3
                } else {
                    1
                }
            }
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager
        // The same 2px divider is used between columns and between rows.
        itemDecoration.horizontalDivider = resources.getDrawable(R.drawable.divider_2px)
        itemDecoration.verticalDivider = resources.getDrawable(R.drawable.divider_2px)
        recyclerView.addItemDecoration(itemDecoration)
    }

}
