/*
 * Lists downloaded or downloading series in a multi-select list, one row per series. At bind time,
 * each row reads the series' aggregate progress from the SeriesDownloader singleton. The row turns
 * that status into a progress bar and a colored status line, and it changes only when rebound. The
 * item view, like the adapter, is open, and it calls the base bind before filling its own views.
 */
package com.selrevik.video.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.fresco.FrescoUtil
import app.toast.DisplayHelper
import app.view.listener.BindingInflater
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ItemDownloadBinding
import app.format.ByteFormatter
import app.download.DownloadState
import app.download.SeriesDownloader
import screen.ScreenUtils

open class VideoDownloadAdapter : MultipleSelect2Adapter<Series, VideoDownloadAdapter.ItemView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BindingInflater.inflate(parent, R.layout.item_download, parent, false)
        return ItemView(binding.root)
    }

    open class ItemView(var rootView: View) : MultipleSelect2Adapter.ItemView<Series>(rootView) {
        /**
         * Requires that rootView was inflated with data binding, as onCreateViewHolder does;
         * otherwise !! throws.
         */
        val binding = DataBindingUtil.getBinding<ItemDownloadBinding>(rootView)!!
        /**
         * Hands the base class this row's checkbox.
         */
        override fun getCheckBox(): CheckBox = binding.checkBox

        override fun bind(item: Series, position: Int, adapter: MultipleSelect2Adapter<*, *>) {
            val series = item
            super.bind(series, position, adapter)
            // The cover is requested at a 500:700 aspect ratio, a quarter of the screen width wide
            // and 120 dp high.
            FrescoUtil.loadUrlWithOptions(
                    binding.cover,
                    series.showImg,
                    aspectWidth = 500,
                    aspectHeight = 700,
                    width = ScreenUtils.getScreenWidth() / 4,
                    height = DisplayHelper.dpToPx(120),
            )
            binding.titleText.text = series.showTitle
            val progress = SeriesDownloader.instance.getSeriesProgress(series)
            // The color is reset on every bind because the failed branch turns it red, and a
            // recycled row would otherwise stay red.
            binding.speedText.setTextColor(rootView.context.resources.getColor(R.color.textSecond))
            // The first matching status wins, in the order stopped, completed, failed, active. A
            // status that matches none of them shows the not-started text.
            when {
                progress.status.isStopped -> {
                    binding.downloadProgress.visibility = View.INVISIBLE
                    binding.speedText.text = "暂停"
                }
                progress.status.isCompleted -> {
                    binding.downloadProgress.visibility = View.INVISIBLE
                    binding.speedText.text = "已下载" + progress.taskCount + "集"
                }
                progress.status.isFailed -> {
                    binding.downloadProgress.visibility = View.INVISIBLE
                    binding.speedText.setTextColor(rootView.context.resources.getColor(R.color.red))
                    binding.speedText.text = "下载出错"
                }
                progress.status.isActive -> {
                    when {
                        progress.status == DownloadState.STATE_DOWNLOADING -> {
                            // Adds 1 before truncating, so 41.6 percent shows as 42 and 0 shows as
                            // 1.
                            binding.downloadProgress.progress = (progress.percentage + 1f).toInt()
                            binding.downloadProgress.visibility = View.VISIBLE
                            // Speed is multiplied by 1000 before formatting (250 becomes 250000),
                            // and "/s" is appended.
                            binding.speedText.text = ByteFormatter.formatSpeed(progress.speed * 1000L) + "/s"
                        }
                        else -> {
                            binding.downloadProgress.visibility = View.INVISIBLE
                            binding.speedText.text = "等待中..."
                        }
                    }
                }
                else -> {
                    binding.downloadProgress.visibility = View.INVISIBLE
                    binding.speedText.text = "未开始"
                }
            }
            binding.speedText.visibility = View.VISIBLE
            // taskCount is shown with a videos suffix; 5 gives "5个视频".
            binding.videoCountText.text = progress.taskCount.toString() + "个视频"
        }
    }
}
