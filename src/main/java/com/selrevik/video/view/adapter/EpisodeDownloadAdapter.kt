/*
 * Lists a series' episodes in a multi-select download list, with each row showing cover, title and
 * current download state. Every row uses the series passed to the adapter for its cover and title
 * prefix. Each row reads the episode's progress from SeriesDownloader.instance only while binding,
 * so its state text changes only when the row is bound again. The view holder recovers its data
 * binding from the root view, which requires rows to be inflated through data binding.
 */
package com.selrevik.video.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadState
import app.download.SeriesDownloader
import app.format.ByteFormatter
import app.fresco.FrescoUtil
import screen.ScreenUtils
import app.toast.DisplayHelper
import app.view.listener.BindingInflater
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ItemDownloadEpBinding

open class EpisodeDownloadAdapter(val series: Series): MultipleSelect2Adapter<Episode, EpisodeDownloadAdapter.ItemView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = BindingInflater.inflate(parent, R.layout.item_download_ep, parent, false)
        return ItemView(binding.root, series)
    }

    open class ItemView(private val rootView: View, private val series: Series) : MultipleSelect2Adapter.ItemView<Episode>(rootView) {
        /**
         * getBinding returns the binding attached at inflation; the !! fails at once if the view
         * was not inflated with data binding.
         */
        private val binding: ItemDownloadEpBinding = DataBindingUtil.getBinding(rootView)!!

        override fun getCheckBox(): CheckBox {
            return binding.checkBox
        }

        override fun bind(data: Episode, position: Int, adapter: MultipleSelect2Adapter<*, *>) {
            val episode = data
            super.bind(episode, position, adapter)
            FrescoUtil.loadUrl(binding.cover, series.showImg, 500, 700, ScreenUtils.getScreenWidth() / 4, DisplayHelper.dpToPx(120))
            // The title is the series title, a space, then the episode's display name.
            binding.titleText.text = series.showTitle + " " + episode.displayName

            val progress = SeriesDownloader.instance.getEpisodeProgress(episode)
            // The colour is reset on every bind because the failed branch switches it to red, and
            // a recycled row would otherwise keep the red.
            binding.speedText.setTextColor(rootView.context.resources.getColor(R.color.textSecond))
            // Branches are tested in order and the first true one wins, so a status reporting both
            // stopped and failed takes the stopped branch.
            when {
                progress.status.isStopped -> {
                    binding.downloadProgress.visibility = View.INVISIBLE
                    binding.speedText.text = "暂停"
                }
                progress.status.isCompleted -> {
                    binding.downloadProgress.visibility = View.INVISIBLE
                    binding.speedText.text = "已下载"
                }
                progress.status.isFailed -> {
                    binding.downloadProgress.visibility = View.INVISIBLE
                    binding.speedText.setTextColor(rootView.context.resources.getColor(R.color.red))
                    // failure reason codes: 16 = not enough disk space, 32 = network error
                    when(progress.failedReason){
                        16 -> {
                            binding.speedText.text = "磁盘空间不足，请检查剩余空间。"
                        }
                        32 -> {
                            binding.speedText.text = "网络错误，请稍候重试。"
                        }
                        else -> {
                            binding.speedText.text = "未知错误"
                        }
                    }
                }
                progress.status.isActive -> {
                    when {
                        progress.status == DownloadState.STATE_DOWNLOADING -> {
                            // Adds 1 before truncating: 0.0 shows 1 and 41.6 shows 42.
                            binding.downloadProgress.progress = (progress.percentage + 1f).toInt()
                            binding.downloadProgress.visibility = View.VISIBLE
                            // speed is multiplied by 1000 as a Long before formatSize, and the
                            // result is shown per second.
                            binding.speedText.text = "${ByteFormatter.formatSize(progress.speed * 1000L)}/s"
                        }
                        else -> {
                            // Active states other than STATE_DOWNLOADING hide the bar and show the
                            // waiting text.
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

            // The count field is hidden on every episode row.
            binding.videoCountText.visibility = View.INVISIBLE
        }
    }

}
