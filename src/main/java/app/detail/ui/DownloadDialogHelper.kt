/*
 * Handles a tap on an episode's download control according to its download state. It refuses new
 * episodes past the download limit, restarts downloads behind an optional no-Wi-Fi prompt, and
 * offers cancel, pause or delete dialogs for running or finished downloads. Actions that change a
 * download end by calling the caller's refresh callback with two flags. Once the no-Wi-Fi prompt
 * is confirmed, the companion flag turns it off for every helper instance.
 */
package app.detail.ui

import androidx.fragment.app.FragmentActivity
import app.common.AppConfig
import app.common.showFailureToast
import app.download.DownloadProgress
import app.download.SeriesDownloader
import app.download.SeriesRecorder
import app.toast.NetworkUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.view.dialog.ConfirmDialog

class DownloadDialogHelper(val activity: FragmentActivity) {

    fun showCancelDownloadDialog(
        episode: Episode,
        series: Series,
        progress: DownloadProgress,
        refresh: (Boolean, Boolean) -> Unit
    ) {
        // Shows the percentage plus one, cut down by toInt, so 41.6 displays as 42. The %% prints
        // a literal percent sign.
        val str = String.format("本视频已下载 %d %% ，是否取消下载(彻底删除包含已下载文件)？", (progress.percentage + 1).toInt())
        val s1 = activity.getString(com.selrevik.video.awesome.R.string.continue_download)
        val s2 = activity.getString(com.selrevik.video.awesome.R.string.remove_download)
        val s3 = activity.getString(com.selrevik.video.awesome.R.string.pause_download)
        val dialog = ConfirmDialog()
        dialog.message = str
        dialog.confirmText = s1
        dialog.cancelText = s2
        dialog.centerText = s3
        // The continue button gets no action, so choosing it leaves the running download as it is.
        dialog.confirmCallback = null
        // Remove passes false to removeEpisode, refreshes the downloader's progress, then
        // refreshes with both flags. Pause, on the next line, sets only the first flag.
        dialog.cancelCallback = { SeriesDownloader.instance.removeEpisode(episode, false); SeriesDownloader.instance.refreshProgress(true); refresh(true, true) }
        dialog.neutralCallback = { SeriesDownloader.instance.pauseEpisode(episode, series); refresh(true, false) }
        dialog.show(activity.supportFragmentManager, "cancel_downloading")
    }
    fun handleDownloadClick(episode: Episode, series: Series, refresh: (Boolean, Boolean) -> Unit) {
        // An episode the downloader already holds gets through even at the limit. A new one is
        // refused once the recorded count reaches AppConfig.downloadLimit, for example with a
        // limit of 50 and 50 recorded episodes.
        if (SeriesRecorder.instance.getAllEpisodes().size >= AppConfig.downloadLimit && !SeriesDownloader.instance.containsEpisode(episode)) {
            SeriesDownloader.instance.sendLimitStatistic()
            showFailureToast("最多只能下载 ${AppConfig.downloadLimit} 个离线视频，当前选择超出限制，您可以删除已经观看完毕的视频！")
            refresh(false, false)
            return
        }
        val progress = SeriesDownloader.instance.getEpisodeProgress(episode)
        val task = ResumeDownloadTask(episode, series, refresh)
        when {
            // The first matching branch wins, and a status that matches none of these branches
            // does nothing.
            progress.status.isRemovable || progress.status.isStopped || progress.status.isFailed -> {
                // True means the prompt is showing and holds the task, so the task runs here only
                // when no prompt was needed.
                val result = checkWifiBeforeTask(task)
                if (!result) {
                    task()
                }
            }
            progress.status.isActive -> showCancelDownloadDialog(episode, series, progress, refresh)
            progress.status.isCompleted -> showDeleteDialog(episode, refresh)
        }
    }
    /**
     * Returns false when Wi-Fi is available or the warning is off, which leaves the caller to
     * start the work. Returns true after showing the prompt, whose lambda clears the flag and then
     * runs the task.
     */
    fun checkWifiBeforeDownload(data: java.util.ArrayList<com.selrevik.video.bean.parcel.Episode>, series: com.selrevik.video.bean.parcel.Series, task: () -> Unit): Boolean {
        if (NetworkUtils.isWifiAvailable(activity) || !wifiWarningEnabled) {
            return false
        }

        val confirmDialog = ConfirmDialog(com.selrevik.video.awesome.R.string.download_no_wifi_2, com.selrevik.video.awesome.R.string.continue_download, com.selrevik.video.awesome.R.string.pause_download, {
            wifiWarningEnabled = false
            task()
        })
        confirmDialog.show(activity.supportFragmentManager, "wifi_confirm")
        return true
    }

    companion object {
        /**
         * It is kept in the companion, so it is shared by all helpers and starts as true again
         * only in a new process.
         */
        var wifiWarningEnabled = true
    }

    /** Confirm action of the no-Wi-Fi prompt: stops asking for the rest of the process, then runs the task. */
    class WifiSkipTask(private val task: () -> Unit) : () -> Unit {
        override fun invoke() {
            wifiWarningEnabled = false
            task()
        }
    }


    fun checkWifiBeforeTask(task: () -> Unit): Boolean {
        if (NetworkUtils.isWifiAvailable(activity) || !wifiWarningEnabled) {
            return false
        }

        val confirmDialog = ConfirmDialog(com.selrevik.video.awesome.R.string.download_no_wifi_2, com.selrevik.video.awesome.R.string.continue_download, com.selrevik.video.awesome.R.string.pause_download,
            {
                wifiWarningEnabled = false
                task()
            })
        confirmDialog.show(activity.supportFragmentManager, "wifi_confirm")
        return true
    }


    /**
     * The removal lambda repeats the cancel dialog's remove steps, and this dialog reuses the
     * cancel_downloading fragment tag.
     */
    fun showDeleteDialog(episode: Episode, refresh: (Boolean, Boolean) -> Unit) {
        val s2 = activity.getString(com.selrevik.video.awesome.R.string.keep_download)
        val s3 = activity.getString(com.selrevik.video.awesome.R.string.remove_download)
        ConfirmDialog("是否彻底删除该下载记录（包含已下载的文件）？", s2, s3, null) {
            SeriesDownloader.instance.removeEpisode(episode, false)
            SeriesDownloader.instance.refreshProgress(true)
            refresh(true, true)
        }.show(activity.supportFragmentManager, "cancel_downloading")
    }
}
