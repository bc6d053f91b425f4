/*
 * Reports a download start: logs a statistics event with the method and both id codes, then
 * submits the same map through FormApi and logs the result.
 */
package app.download

import app.paging.api.FormApi
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.tencent.mars.xlog.Log
import statistics.StatisticsManager

suspend fun sendStartStatisticsTask(ep: Episode, series: Series) {
    val param = mutableMapOf<String, String>()
    param["method"] = "download_start"
    param["play_id_code"] = ep.playIdCode
    // The show id comes from the series here, not from the episode.
    param["show_id_code"] = series.showIdCode
    StatisticsManager.logEvent("download_start", param)
    val result = FormApi.submitForm(param)
    Log.d("SeriesDownloader", "sendDownloadStatistic result : $result")
}
