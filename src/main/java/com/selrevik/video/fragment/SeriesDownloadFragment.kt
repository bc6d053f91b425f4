/*
 * Lists the series recorded by SeriesRecorder, lets the user select and delete them, and shows a
 * download-all control driven by SeriesDownloader's overall progress. onViewCreated registers a
 * downloader listener, attaches the adapter, gives each button a SeriesDownloadClickListener with
 * its own integer code, then refreshes the controls and loads the list. removeSeries and
 * loadSeries keep the adapter items and the binding's isEmpty flag in step.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import android.view.View
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ActivityVideoDownloadBinding
import com.selrevik.video.view.adapter.MultipleSelect2Adapter
import com.selrevik.video.view.adapter.VideoDownloadAdapter
import com.selrevik.video.view.list.FSDividerItemDecoration
import app.download.DownloadProgress
import app.download.SeriesDownloader
import app.download.SeriesRecorder
import app.ui.callbacks.MultiCallbackHandler
import app.ui.callbacks.SeriesDownloadClickListener
import util.lifecycleLazy

class SeriesDownloadFragment :
    HomeStatisticsBaseFragment<ActivityVideoDownloadBinding>(
        layoutId = R.layout.activity_video_download,
        bind = { ActivityVideoDownloadBinding.bind(it) }
    ) {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    override val pageParams get() = mapOf("page" to "DOWNLOAD_SERIES")

    // Removes each given series' progress entry, keyed by showIdCode, and every episode
    // SeriesRecorder holds for that series. Progress is refreshed once, after the loop, rather
    // than once per series.
    fun removeSeries(series: List<Series>) {
        with(SeriesDownloader.instance) {
            series.forEach {
                progressBySeries.remove(it.showIdCode)
                (SeriesRecorder.instance.getEpisodesBySeries(it) as ArrayList<Episode>).forEach { episode ->
                    removeEpisode(episode, false)
                }
            }
            refreshProgress(true)
        }
        // The list is updated only after the downloader cleanup. clearSelection then resets the
        // selection, and isEmpty is recomputed, so deleting the last series leaves itemCount at 0
        // and shows the empty state.
        adapter.items.removeAll(series)
        adapter.notifyDataSetChanged()
        adapter.clearSelection()
        binding.isEmpty = adapter.itemCount == 0
    }

    val adapter by lifecycleLazy { VideoDownloadAdapter() }

    // the cleanup callback unregisters the listener from the downloader
    private val listener by lifecycleLazy({ SeriesDownloader.instance.removeListener(it) }, { SeriesDownloadReloadAction(this) })

    // Sets the download-all control from the downloader's total progress. The control is hidden
    // only once the status is completed, and the icon and label switch to pause while the status
    // is active. For example, an active, unfinished download shows the control with the pause icon
    // and the all_pause text.
    fun updateDownloadControls() {
        val progress: DownloadProgress = SeriesDownloader.instance.totalProgress
        if (!progress.status.isCompleted) {
            binding.allDownload.visibility = View.VISIBLE
        } else {
            binding.allDownload.visibility = View.GONE
        }
        if (!progress.status.isActive) {
            binding.allDownloadIcon.setImageResource(R.drawable.ic_video_download_unpressed)
            binding.allDownloadText.setText(R.string.all_download)
        } else {
            binding.allDownloadIcon.setImageResource(R.drawable.ic_video_download_pause)
            binding.allDownloadText.setText(R.string.all_pause)
        }
    }

    // Replaces the adapter contents with every series SeriesRecorder reports, so repeated calls
    // don't duplicate rows.
    fun loadSeries() {
        val series: List<Series> = SeriesRecorder.instance.getAllSeries()
        //加载剧集内容
        adapter.items.clear()
        adapter.items.addAll(series)
        adapter.notifyDataSetChanged()
        binding.isEmpty = adapter.itemCount == 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener(SeriesDownloadClickListener(this, 0))
        binding.isSeries = true

        // This registration is paired with the removal done by the listener's cleanup callback.
        SeriesDownloader.instance.addListener(listener)

        binding.recyclerView.addItemDecoration(FSDividerItemDecoration(requireContext()))
        binding.recyclerView.adapter = adapter
        // Both callbacks label the select-all button the same way: unselect_all when every item is
        // selected, select_all otherwise.
        adapter.listener = object : MultipleSelect2Adapter.SelectionListener {
            override fun onSelectionModeChanged(selectionModeEnable: Boolean) {
                if (adapter.isAllSelected()) {
                    binding.selectAll.text = getString(R.string.unselect_all)
                } else {
                    binding.selectAll.text = getString(R.string.select_all)
                }
            }

            override fun onSelectionChanged() {
                if (adapter.isAllSelected()) {
                    binding.selectAll.text = getString(R.string.unselect_all)
                } else {
                    binding.selectAll.text = getString(R.string.select_all)
                }
            }
        }

        // Each button passes its own integer code to the same listener type: 1 to 6 here, and 0
        // for back.
        binding.select.setOnClickListener(
            SeriesDownloadClickListener(
                this,
                1
            )
        )
        binding.create.setOnClickListener(
            SeriesDownloadClickListener(
                this,
                2
            )
        )
        binding.complete.setOnClickListener(
            SeriesDownloadClickListener(
                this,
                3
            )
        )
        binding.delete.setOnClickListener(
            SeriesDownloadClickListener(
                this,
                4
            )
        )
        binding.selectAll.setOnClickListener(
            SeriesDownloadClickListener(
                this,
                5
            )
        )
        binding.allDownload.setOnClickListener(
            SeriesDownloadClickListener(
                this,
                6
            )
        )
        adapter.setClickListener(MultiCallbackHandler(this))
        // Runs last, after the adapter and all listeners are attached, so the first control state
        // and list load go into a fully wired view.
        updateDownloadControls()
        loadSeries()
    }
}
