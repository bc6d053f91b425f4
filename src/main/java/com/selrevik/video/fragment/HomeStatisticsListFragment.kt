/*
 * Base for paged list fragments on the home screen that report page statistics. While the view is
 * at least started, it follows the shared home display mode, pausing page tracking on portrait and
 * resuming it when portrait is left, but only if isResumeTracked holds at that moment.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.FSRefreshListSimpleFragment
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.home.DisplayMode
import com.selrevik.video.viewmodel.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import statistics.PageStatistics
import statistics.PageTracker

abstract class HomeStatisticsListFragment<T : Parcelable, VH : RecyclerView.ViewHolder, P : BasePagingAdapter<T, VH>, BindingT : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    bind: (view: View) -> BindingT,
    vm: (Fragment, () -> Boolean, () -> Boolean, (() -> ViewModelProvider.Factory)?) -> Lazy<VM>
) : FSRefreshListSimpleFragment<T, VH, P, BindingT, VM>(layoutId, bind, vm), PageStatistics {
    val homeViewModel by activityViewModels<HomeViewModel>()
    private val commentViewModel by activityViewModels<CommentViewModel>()

    /**
     * Previous mode seen by the collector; starting at Unset means a first non-portrait emission
     * never resumes tracking.
     */
    private var orientation = DisplayMode.Unset

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val minState = Lifecycle.State.STARTED
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    // Pause page tracking in portrait mode; resume it when leaving portrait if tracking applies.
                    homeViewModel.state.collectLatest { mode ->
                        if (mode == DisplayMode.Portrait) {
                            PageTracker.onPagePaused(this@HomeStatisticsListFragment)
                        } else if (orientation == DisplayMode.Portrait && isResumeTracked) {
                            PageTracker.onPageResumed(this@HomeStatisticsListFragment)
                        }
                        // Updated after the checks so the branch above compares against the
                        // previous mode.
                        orientation = mode
                    }
                }
            }

        }
    }

    override val isPageEnabled: Boolean
        get() {
            // The inherited value is read but not used; this property always returns true.
            super<PageStatistics>.isPageEnabled
            return true
        }

    /**
     * Needs both the fragment to be resumed and the activity-shared detail sheet state to be
     * exactly 5.
     */
    override val isResumeTracked: Boolean
        get() = resumed && commentViewModel.detailSheetState.value == 5

}
