/*
 * Shows a bottom-sheet grid of a series' episodes and starts downloading them. The episode list is
 * fixed once at construction. onCreate inflates the lazy binding, stretches the sheet to screen
 * height and builds the grid, whose span sizes come from the measured episode names. It also
 * registers updateCount as a SeriesDownloader listener, which dismiss and onDetachedFromWindow
 * remove. startDownload counts episodes unknown to the downloader, shows a confirmation when the
 * total would pass AppConfig.maxDownloadCount(), and otherwise defers to the helper's wifi check,
 * downloading directly when that check returns false.
 */
package com.selrevik.video.activity.detail

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.DialogDownloadSeriesBinding
import com.selrevik.video.databinding.ItemDownloadSeriesBinding
import com.selrevik.video.view.adapter.BaseListAdapter
import com.selrevik.video.view.dialog.BottomSelectDialog
import com.selrevik.video.view.dialog.ConfirmDialog
import app.common.AppConfig
import dialogaction.OptionClickListener
import app.download.SeriesDownloader
import app.download.SeriesRecorder
import app.detail.ui.DownloadDialogClick
import app.detail.ui.DownloadDialogHelper
import app.detail.ui.DownloadWifiTask
import app.detail.ui.RetryAllTask
import app.detail.ui.TaskAction
import screen.ScreenUtils
import app.toast.CollectionUtils
import app.toast.DisplayHelper
import app.toast.NavigationBarUtil

class DownloadSeriesDialog(
    context: Context,
    val series: Series,
    list: List<Episode>?,
    resolutionIndex: Int,
) :
    BottomSheetDialog(context) {
    /**
     * Mutable so it can be changed after construction; updateResolution uses it as an index into
     * series.playResolutions, so it must be in range whenever that list has more than one entry.
     */
    var resolutionIndex = resolutionIndex

    /**
     * Filled once in init; the adapter and the span lookup both read it by position.
     */
    val episodes = ArrayList<Episode>()
    /**
     * Lazy so layoutInflater is first used when binding2 is read, which onCreate does before
     * anything else.
     */
    private val binding = lazy {
        DataBindingUtil.inflate<DialogDownloadSeriesBinding>(
            layoutInflater, R.layout.dialog_download_series, null, false
        )
    }
    /**
     * The cast runs on first access, so ownerActivity must already be set to a FragmentActivity
     * before startDownload is called.
     */
    val downloadManager = lazy { DownloadDialogHelper(ownerActivity as FragmentActivity) }

    lateinit var sheetBehavior: BottomSheetBehavior<View>
    private lateinit var gridLayout: GridLayoutManager
    private lateinit var textPaint: TextPaint
    lateinit var adapter: SelectAdapter
    /**
     * Stored once so addListener and removeListener are handed the same reference.
     */
    private val refreshCallback = ::updateCount


    init {
        // A null or empty list falls back to series.plays, which must then be non-null or the !!
        // throws.
        if (CollectionUtils.isEmpty(list)) {
            episodes.addAll(series.plays!!)
        } else {
            episodes.addAll(list!!)
        }
    }

    override fun dismiss() {
        super.dismiss()
        SeriesDownloader.instance.removeListener(refreshCallback)
    }

    fun startDownload() {
        val helper = downloadManager.value
        // Redraws the grid when either flag is true; passed to both task objects and called
        // directly after a plain download.
        val refresh: (Boolean, Boolean) -> Unit = { first, second ->
            if (first || second) {
                adapter.notifyDataSetChanged()
            }
        }
        val task = DownloadWifiTask(helper, episodes, series, refresh)

        // Ask for confirmation when the new episodes would exceed the offline download limit
        val downloadingCount = SeriesRecorder.instance.getAllEpisodes().size
        var newCount = 0
        // Example: 3 recorded episodes, 5 selected of which 2 the downloader already holds gives
        // newCount 3 and a total of 6, so a limit of 5 shows the confirmation.
        for (episode in episodes) {
            if (!SeriesDownloader.instance.containsEpisode(episode)) {
                newCount++
            }
        }
        var confirmShown = false
        if (newCount + downloadingCount > AppConfig.maxDownloadCount()) {
            // Interpolates the limit and the remaining slots, computed as the limit minus
            // downloadingCount.
            val message = "\u6700\u591a\u53ea\u80fd\u4e0b\u8f7d ${AppConfig.maxDownloadCount()} \u4e2a\u79bb\u7ebf\u89c6\u9891\uff0c\u5f53\u524d\u9009\u62e9\u8d85\u51fa\u9650\u5236\uff0c\u60a8\u53ef\u4ee5\u5220\u9664\u5df2\u7ecf\u89c2\u770b\u5b8c\u6bd5\u7684\u89c6\u9891\uff0c\u662f\u5426\u7ee7\u7eed\u4e0b\u8f7d\uff1f\uff08\u5269\u4f59\u6dfb\u52a0\u6570\u91cf \uff1a ${AppConfig.maxDownloadCount() - downloadingCount} \u4e2a\uff09"
            val confirmText = helper.activity.getString(R.string.continue_download)
            val cancelText = helper.activity.getString(R.string.pause_download)
            // On confirmation the DownloadWifiTask runs through TaskAction, so the direct download
            // below is skipped.
            ConfirmDialog(message, confirmText, cancelText, TaskAction(task))
                .show(helper.activity.supportFragmentManager, "wifi_confirm")
            confirmShown = true
        }
        // The episodes are queued here only when no confirmation was shown and the helper's check
        // returns false.
        if (!confirmShown && !helper.checkWifiBeforeDownload(
                episodes,
                series,
                RetryAllTask(episodes, series, refresh)
            )
        ) {
            SeriesDownloader.instance.downloadEpisodes(episodes, series)
            refresh(true, true)
        }
    }

    val binding2: DialogDownloadSeriesBinding
        get() {
            return binding.value
        }

    /**
     * Counts recorded episodes whose state is not completed; for example 4 recorded with 1
     * completed shows "3". At 0 the label becomes INVISIBLE, so it still takes its space.
     */
    fun updateCount() {
        val count = SeriesRecorder.instance.getAllEpisodes()
            .filterNot { SeriesDownloader.instance.getEpisodeState(it).isCompleted }.count()
        binding2.downloadCountText.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        binding2.downloadCountText.text = count.toString()
        adapter.notifyDataSetChanged()
    }

    fun updateResolution() {
        // The picker row appears only with more than one resolution; click code 3 goes to
        // DownloadDialogClick.
        if (CollectionUtils.size(series.playResolutions) > 1) {
            binding2.resolutionLayout.visibility = View.VISIBLE
            binding2.resolutionArrow.visibility = View.VISIBLE
            binding2.resolutionText.text = series.playResolutions!![resolutionIndex]
            binding2.resolutionLayout.setOnClickListener(DownloadDialogClick(this, 3))
        } else {
            binding2.resolutionLayout.visibility = View.GONE
            binding2.resolutionArrow.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding2.root)
        // Makes the sheet container fill the parent's height.
        findViewById<View>(com.selrevik.video.awesome.R.id.design_bottom_sheet)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT

        textPaint = TextPaint()
        // Used only to measure episode names for span sizes, so it must exist before the grid lays
        // out.
        textPaint.textSize = DisplayHelper.spToPx(context, 14).toFloat()

        // The root's parent is the sheet container; skipCollapsed plus a peek height of screen
        // minus status and navigation bars opens the sheet almost full height.
        sheetBehavior = BottomSheetBehavior.from(binding2.root.parent as View)
        sheetBehavior.apply {
            skipCollapsed = true
            peekHeight =
                ScreenUtils.getScreenHeight() - NavigationBarUtil.getStatusBarHeight(
                    context
                ) - DisplayHelper.getNavBarHeight(context)
        }

        adapter = SelectAdapter(DiffCallback())
        gridLayout = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Width ratio is (name width + itemWidthUnit) / itemWidth. With 4 spans, a ratio
                // above 2 takes the whole row, exactly 2 takes 2, and otherwise the whole part
                // plus one: 1.3 gives 2, 0.5 gives 1. An unknown position takes 1.
                override fun getSpanSize(position: Int): Int {
                    val episode = episodes.getOrNull(position) ?: return 1
                    val measureText =
                        textPaint.measureText(episode.displayName) + BottomSelectDialog.Companion.itemWidthUnit
                    val spanCount = measureText / BottomSelectDialog.Companion.itemWidth
                    return when {
                        spanCount > gridLayout.spanCount / 2f -> gridLayout.spanCount
                        spanCount == gridLayout.spanCount / 2f -> gridLayout.spanCount / 2
                        else -> spanCount.toInt() + 1
                    }
                }
            }
        }
        binding2.recyclerView.layoutManager = gridLayout
        binding2.recyclerView.adapter = adapter
        adapter.submitList(episodes)

        binding2.titleText.text = context.getText(R.string.download_series_title)
        // Codes 0, 1 and 2 tell DownloadDialogClick which button was pressed.
        binding2.allDownloadText.setOnClickListener(DownloadDialogClick(this, 0))
        binding2.downloadListText.setOnClickListener(DownloadDialogClick(this, 1))
        binding2.closeButton.setOnClickListener(DownloadDialogClick(this, 2))

        updateResolution()
        updateCount()
        // Registered after updateCount, whose first call needs adapter to be initialized.
        SeriesDownloader.instance.addListener(refreshCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal here and in dismiss covers both ways the dialog can go away.
        SeriesDownloader.instance.removeListener(refreshCallback)
    }

    inner class SelectItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Works only for views inflated through DataBindingUtil, as onCreateViewHolder does; any
         * other view makes the !! throw.
         */
        val binding: ItemDownloadSeriesBinding =
            DataBindingUtil.getBinding<ItemDownloadSeriesBinding>(itemView)!!
    }

    inner class SelectAdapter(diffCallback: DiffUtil.ItemCallback<Episode>) :
        BaseListAdapter<Episode, RecyclerView.ViewHolder>(diffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ItemDownloadSeriesBinding>(
                LayoutInflater.from(parent.context), R.layout.item_download_series, parent, false
            )
            return SelectItemView(binding.root)
        }

        override fun onBindViewHolder(holderRaw: RecyclerView.ViewHolder, position: Int) {
            val holder = holderRaw as SelectItemView
            val item = getItem(position)
            holder.binding.label.text = item.displayName
            // Each rebind resets the selected state to false.
            holder.binding.setSelected(false)
            holder.binding.itemView.bindEpisode(item)
            // The listener receives the dialog, the episode and its bound position.
            holder.binding.root.setOnClickListener(
                OptionClickListener(this@DownloadSeriesDialog, item, position)
            )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Episode>() {
        /**
         * Identity and contents use the same equalsNullable test, so any episode that differs by
         * that test counts as a different item.
         */
        override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            return CollectionUtils.equalsNullable(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            return CollectionUtils.equalsNullable(oldItem, newItem)
        }
    }
}
