/*
 * Shows the daily tasks from the profile view model's cached paging flow in a list under a titled
 * top bar, without a load-state footer. Tapping a task branches on its state: a completed task
 * only shows a toast, a share task opens the share sheet, and any other task opens the main
 * screen. Data refreshes each time the view reaches the resumed state.
 */
package com.selrevik.video.fragment

import androidx.recyclerview.widget.RecyclerView
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.BackClickListener
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.viewbinding.ViewBinding
import app.common.vm
import app.storage.SessionManager
import app.ui.callbacks.DailyTaskStateAction
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.DailyTask
import com.selrevik.video.databinding.FragmentSwipeListWithTopbarBinding
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.DailyTaskAdapter
import com.selrevik.video.viewmodel.home.ProfileViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import share.ShareHelper

class DailyTaskFragment : HomeStatisticsListFragment<DailyTask, RecyclerView.ViewHolder, DailyTaskAdapter, FragmentSwipeListWithTopbarBinding, ProfileViewModel> (
    R.layout.fragment_swipe_list_with_topbar,
    FragmentSwipeListWithTopbarBinding::bind,
    Fragment::vm
) {

    override val pageParams: Map<String, String>
        get() = mapOf("page" to "DAILY_TASK")

    override fun createAdapter(): DailyTaskAdapter {
        return DailyTaskAdapter()
    }

    override fun createPagingFlow(): Flow<PagingData<DailyTask>> {
        return (viewModel as ProfileViewModel).cachedDailyTaskFlow
    }

    override fun createFooterAdapter(): LoadStateAdapter<*>? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        markRefreshing()

        binding.titleText.text = getText(R.string.profile_daily_task)
        binding.backButton.setOnClickListener(BackClickListener(this))

        (pagingAdapter as DailyTaskAdapter).taskClickListener = { task ->
            if (task.score >= task.requireScore) {
                app.common.showSuccessToastRes(R.string.daily_task_completed)
            } else if (task.handleType == 2) {
                // share
                share(task)
            } else {
                // Reached for unfinished tasks whose handleType is not 2, e.g. score 3,
                // requireScore 5, handleType 1.
                MainActivity.start(requireActivity(), DEFAULT_INDEX)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view returns to RESUMED and is cancelled when it
            // leaves, so coming back to this screen refreshes the list.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Reloads only when no paging flow exists yet; later resumes refresh the
                    // existing one.
                    refreshData(false, reload = pagingFlow == null)
                }
            }
        }
    }

    private fun share(task: DailyTask) {
        // If the URL or the text is missing, nothing is shared.
        val url = task.shareUrl ?: return
        val text = task.shareText ?: return

        // Adds the user's trackId as srcTrackId, or an empty value when there is no user info,
        // plus a fixed utm_source.
        val uri =
            Uri.parse(url).buildUpon().appendQueryParameter("srcTrackId", SessionManager.getUserInfo()?.trackId ?: "")
                .appendQueryParameter("utm_source", "android_share").build()

        val shareText = "$text \n $uri"

        // The DailyTaskStateAction callback, tied to this fragment, handles the share result under
        // request code 1002.
        ShareHelper.share(
            requireActivity(),
            text = shareText,
            requestCode = SHARE_DAILY_TASK,
            callback = DailyTaskStateAction(this)
        )
    }

    companion object {
        /**
         * The screen index passed to MainActivity.start for non-share tasks.
         */
        private const val DEFAULT_INDEX = 0
        private const val SHARE_DAILY_TASK = 1002
    }
}
