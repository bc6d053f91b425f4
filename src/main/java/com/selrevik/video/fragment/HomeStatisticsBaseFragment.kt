/*
 * Links page statistics to the home display mode, which is shared through an activity-scoped view
 * model. While the view is at least started, each emitted mode is collected. Entering Portrait
 * pauses the page, and leaving Portrait resumes it only if resume tracking currently applies. The
 * last mode seen is kept in screenMode, so a resume fires only on a transition out of Portrait.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.home.DisplayMode
import com.selrevik.video.viewmodel.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import statistics.PageStatistics
import statistics.onPagePaused
import statistics.onPageResumed

/**
 * Base fragment that coordinates page tracking with home page display mode changes.
 */
abstract class HomeStatisticsBaseFragment<BindingT : ViewDataBinding>(layoutId: Int, bind: (View) -> BindingT) :
    FSBaseFragment<BindingT>(layoutId, bind), PageStatistics {

    private val homeViewModel by activityViewModels<HomeViewModel>()
    val commentViewModel by activityViewModels<CommentViewModel>()
    /**
     * Starts as Unset, so a first non-Portrait emission never triggers a resume.
     */
    private var screenMode: DisplayMode = DisplayMode.Unset

    /**
     * Always returns true.
     */
    override val isPageEnabled: Boolean
        get() {
            super<PageStatistics>.isPageEnabled
            return true
        }

    /**
     * Both checks must pass, so no resume is reported while the fragment is not resumed or the
     * sheet is in any other state.
     */
    override val isResumeTracked: Boolean
        get() {
            // 5 is the hidden state of the detail sheet
            return this.resumed && commentViewModel.detailSheetState.value == 5
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    homeViewModel.state.collectLatest { mode ->
                        when (mode) {
                            DisplayMode.Portrait -> {
                                onPagePaused()
                            }

                            else -> {
                                // Portrait followed by any other mode resumes tracking, while
                                // Unset followed by that same mode does not.
                                if (screenMode == DisplayMode.Portrait && isResumeTracked) {
                                    onPageResumed()
                                }
                            }
                        }
                        // Stored after handling so that the check above compares against the
                        // previous mode.
                        screenMode = mode
                    }
                }
            }
        }
    }
}
