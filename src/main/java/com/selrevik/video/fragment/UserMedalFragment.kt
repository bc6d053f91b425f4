/*
 * Shows a user's medals in a paged three-column grid under a full-width header row, with a top bar
 * that fades in as the list scrolls. The medal pages come from the view model's cached medal flow,
 * and the view model receives the user id once the view is created. Tapping your own medal that is
 * earned but not active activates it; any other tap opens a medal dialog. The title follows the
 * user and nick emitted on medalSignalFlow.
 */
package com.selrevik.video.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.vm
import app.fresco.loadUri
import app.storage.SessionManager
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.databinding.FragmentUserMedalBinding
import com.selrevik.video.databinding.UserMedalHeadBinding
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.CustomViewHeaderAdapter
import com.selrevik.video.view.adapter.UserMedalAdapter
import com.selrevik.video.view.dialog.MedalDialog
import com.selrevik.video.viewmodel.home.ProfileViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserMedalFragment :
    HomeStatisticsListFragment<Medal, RecyclerView.ViewHolder, UserMedalAdapter, FragmentUserMedalBinding, ProfileViewModel>(
        R.layout.fragment_user_medal,
        FragmentUserMedalBinding::bind,
        ::vm
    ) {

    companion object {
        /**
         * Adapter position of the header row, which the span lookup widens to the full row.
         */
        const val initialIndex = 0
    }

    // Falls back to the signed-in user when no user id is passed.
    val userId by lazy {
        arguments?.getInt("user_id", SessionManager.userId) ?: SessionManager.userId
    }

    /**
     * Assigned only when the header row is bound, and then read by the scroll listener to measure
     * how far the header has scrolled.
     */
    lateinit var headerBinding: UserMedalHeadBinding

    override val pageParams: Map<String, String> get() = mapOf("page" to "USER_MEDAL")
    override fun createAdapter(): UserMedalAdapter = UserMedalAdapter(userId)
    override fun createHeaderAdapter(): LoadStateAdapter<*>? = object : CustomViewHeaderAdapter<UserMedalHeadBinding>(R.layout.user_medal_head) {
        override fun onBindViewHolder(holder: ViewHolder<UserMedalHeadBinding>, loadState: LoadState) {
            headerBinding = holder.binding
        }
    }

    /**
     * With no footer adapter, no load-state row appears below the grid.
     */
    override fun createFooterAdapter(): LoadStateAdapter<*>? = null
    override fun createPagingFlow(): Flow<PagingData<Medal>> = viewModel.cachedMedalFlow
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user id is written here, after the base class has set up the list.
        viewModel.medalCountState.value = userId
        // The background is a drawable resource, loaded through a "res" scheme URI whose path is
        // the resource id.
        binding.bgMedal.loadUri(
            Uri.Builder().scheme("res")
                .path(R.drawable.bg_medal_portrait.toString()).build(),
            width = 960, height = 540, tolerance = 960f
        )
        val spanCount = 3
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        // The header row spans the full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 3, position 0 takes all 3 spans and every later item takes 1, so
            // medals sit three to a row below the header.
            override fun getSpanSize(position: Int): Int = if (position == initialIndex) spanCount else 1
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager

        // This covers the signed-in user right away, and the medalSignalFlow collector below sets
        // the title again for any user.
        if (SessionManager.userId == userId) {
            binding.titleText.text = getString(R.string.my_medal)
        }
        binding.titleText.setTextColor(resources.getColor(R.color.white))
        binding.iconView.setOnClickListener { findNavController().navigateUp() }
        binding.topBar.alpha = 0f
        // Fade the top bar in as the header scrolls out of view.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll offset over the distance the header travels before the top bar covers it:
                // offset 150, header 400 and bar 100 give 150 / 300 = 0.5, and any offset of 300
                // or more is capped at fully opaque.
                val fl = (
                        binding.recyclerView.computeVerticalScrollOffset().toFloat() /
                                (headerBinding.root.height.toFloat() - binding.topBar.height))
                    .coerceAtMost(1f)
                binding.topBar.alpha = fl
            }
        })
        (pagingAdapter as UserMedalAdapter).onMedalClick = { medal ->
            if (userId == SessionManager.userId && 0 == medal.curLevel && medal.realLevel > 0) {
                // Own medal earned but not yet activated.
                val model = viewModel
                val medalId = medal.medalId
                val realLevel = medal.realLevel
                // Activation runs only for a logged-in session; a tap otherwise does nothing.
                if (SessionManager.isLoggedIn()) {
                    // Launched in the view model's scope, so activation is tied to the view model
                    // and not to this fragment's view.
                    model.viewModelScope.launch {
                        model.activateMedal(medalId, realLevel)
                    }
                }
            } else {
                MedalDialog(
                    requireActivity(),
                    userId,
                    medal,
                    viewModel
                ).show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops the handling of an older signal when a newer one arrives, so the
            // title follows the latest user.
            viewModel.medalSignalFlow.collectLatest {
                binding.titleText.text = if (SessionManager.userId == it.userId)
                    getString(R.string.my_medal)
                else
                    String.format(getString(R.string.somebody_medal), it.nick)
            }
        }
    }
}

// The medal background under the name this fragment uses.
private val FragmentUserMedalBinding.bgMedal get() = avatarView
