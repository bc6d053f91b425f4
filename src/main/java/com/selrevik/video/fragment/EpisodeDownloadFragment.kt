/*
 * Shows the downloaded episodes of one series and lets the user select and remove them.
 * onViewCreated takes the series id from saved state or arguments and looks the series up in
 * SeriesDownloader. If either step fails, it leaves with navigateUp before mSeries is set.
 * Everything that reads mSeries (adapter, refreshEpisodes, updateDownloadControls) must therefore
 * run after that lookup. The fragment registers a reload listener with the downloader, which its
 * lazy cleanup removes again; episodes come from SeriesRecorder sorted by seq, and the download
 * bar follows the series progress.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.callbacks.EpisodeDownloadClickListener
import app.ui.callbacks.EpisodeItemSelectListener
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ActivityEpisodeDownloadBinding
import com.selrevik.video.view.adapter.EpisodeDownloadAdapter
import com.selrevik.video.view.adapter.MultipleSelect2Adapter
import com.selrevik.video.view.list.FSDividerItemDecoration
import util.lifecycleLazy
import app.detail.ui.DownloadDialogHelper
import app.download.SeriesDownloader
import app.download.SeriesRecorder

class EpisodeDownloadFragment : HomeStatisticsBaseFragment<ActivityEpisodeDownloadBinding>(
    R.layout.activity_episode_download, ActivityEpisodeDownloadBinding::bind
) {
    override val pageParams: Map<String, String>
        get() = mapOf("page" to "DOWNLOAD_EP")

    /**
     * An empty string means no series. The value is stored in onSaveInstanceState so that a
     * recreated fragment reads it from the saved bundle rather than from arguments.
     */
    private var seriesIdCode: String = ""

    /**
     * Removes each given episode from the downloader with false, then refreshes progress once with
     * true after the loop, and finally drops the adapter's selection.
     */
    fun selectEpisodes(episodes: List<Episode>) {
        episodes.forEach {
            SeriesDownloader.instance.removeEpisode(it, false)
        }
        SeriesDownloader.instance.refreshProgress(true)
        adapter.clearSelection()
    }

    /**
     * Built from mSeries on first access, so touching it before onViewCreated assigns mSeries
     * throws UninitializedPropertyAccessException.
     */
    val adapter by lifecycleLazy {
        EpisodeDownloadAdapter(mSeries)
    }
    val episodeAdapter get() = adapter

    // Unregistered from the downloader again by the cleanup callback
    private val eventListener by lifecycleLazy({
        SeriesDownloader.instance.removeListener(it)
    }) {
        EpisodeDownloadReloadAction(this)
    }

    /**
     * Assigned only when SeriesDownloader.getSeries returns a non-null series for seriesIdCode.
     */
    lateinit var mSeries: Series

    val downloadHelper by lifecycleLazy {
        DownloadDialogHelper(requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("seriesIdCode", seriesIdCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments, and a missing or null string in either becomes "".
        seriesIdCode = if (savedInstanceState != null) {
            savedInstanceState.getString("seriesIdCode") ?: ""
        } else {
            arguments?.getString("seriesIdCode") ?: ""
        }

        // Returning here skips listener registration and all binding setup, so nothing reads the
        // unassigned mSeries.
        if (seriesIdCode.isEmpty()) {
            findNavController().navigateUp()
            return
        }

        // The let block ends in an assignment and so yields Unit, never null; the run branch
        // therefore runs only when getSeries returns null.
        SeriesDownloader.instance.getSeries(seriesIdCode)?.let {
            this.mSeries = it
        } ?: run {
            findNavController().navigateUp()
            return
        }

        // Each clickable view gets its own number, and EpisodeDownloadClickListener receives it
        // together with this fragment.
        binding.tvBack.setOnClickListener(EpisodeDownloadClickListener(this, 0))
        binding.tvTitle.text = mSeries.showTitle
        binding.isEdit = true
        // Pairs with the cleanup callback of eventListener, which removes this same instance from
        // the downloader.
        SeriesDownloader.instance.addListener(eventListener)
        binding.episodes.addItemDecoration(FSDividerItemDecoration(requireContext()))
        binding.episodes.adapter = adapter
        adapter.setClickListener(EpisodeItemSelectListener(this))
        adapter.setLongClickListener(EpisodeItemSelectListener(this))
        adapter.listener = object : MultipleSelect2Adapter.SelectionListener {
            override fun onSelectionModeChanged(selectionMode: Boolean) {
                // Keeps the edit bar in step when a long press starts selection mode.
                binding.allChecked = selectionMode
                if (adapter.isAllSelected) {
                    binding.tvSelectAll.text = getString(R.string.unselect_all)
                } else {
                    binding.tvSelectAll.text = getString(R.string.select_all)
                }
            }

            // Unlike onSelectionModeChanged, this leaves allChecked alone and only switches the
            // label between select-all and unselect-all.
            override fun onSelectionChanged() {
                if (adapter.isAllSelected) {
                    binding.tvSelectAll.text = getString(R.string.unselect_all)
                } else {
                    binding.tvSelectAll.text = getString(R.string.select_all)
                }
            }
        }
        binding.tvEdit.setOnClickListener(EpisodeDownloadClickListener(this, 1))
        binding.tvCancel.setOnClickListener(EpisodeDownloadClickListener(this, 2))
        binding.tvClear.setOnClickListener(EpisodeDownloadClickListener(this, 3))
        binding.tvDelete.setOnClickListener(EpisodeDownloadClickListener(this, 4))
        binding.tvSelectAll.setOnClickListener(EpisodeDownloadClickListener(this, 5))
        binding.pview.setOnClickListener(EpisodeDownloadClickListener(this, 6))

        // Runs after the adapter is attached, so the first list and the download bar state show at
        // once.
        refreshEpisodes()
        updateDownloadControls()
    }

    fun updateDownloadControls() {
        val progress = SeriesDownloader.instance.getSeriesProgress(mSeries)
        // Hidden when there are no tasks even if the status is not completed. For example,
        // taskCount 0 hides it, while taskCount 3 with an unfinished status shows it.
        binding.pview.isVisible = !progress.status.isCompleted && progress.taskCount > 0
        if (progress.status.isActive) {
            binding.btnAllDown.setImageResource(R.drawable.ic_video_download_pause)
            binding.tvAllDown.setText(R.string.all_pause)
        } else {
            binding.btnAllDown.setImageResource(R.drawable.ic_video_download_unpressed)
            binding.tvAllDown.setText(R.string.all_download)
        }
    }

    fun refreshEpisodes() {
        val episodes = SeriesRecorder.instance.getEpisodesBySeries(mSeries)
        // sortedWith is stable, so episodes with equal seq keep the order SeriesRecorder returned
        // them in.
        val sortedEpisodes = episodes.sortedWith(compareBy { it.seq })
        // The adapter's list is replaced in place, and notifyDataSetChanged redraws every row
        // because no per-item diff is computed.
        adapter.items.clear()
        adapter.items.addAll(sortedEpisodes)
        adapter.notifyDataSetChanged()
    }
}
