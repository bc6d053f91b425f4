/*
 * Reports a download failure. It builds a string map of the error, the episode ids, the type and
 * the request URI's uk parameter and host. It logs the map as a statistics event, then submits it
 * through FormApi and logs the result.
 */
package app.download

import app.paging.api.FormApi
import com.google.android.exoplayer2.offline.DownloadRequest
import com.selrevik.video.bean.parcel.Episode
import com.tencent.mars.xlog.Log
import statistics.StatisticsManager

suspend fun sendErrorStatisticsTask(
    tr: Throwable?,
    ep: Episode,
    type: Int,
    request: DownloadRequest
) {
    val param = mutableMapOf<String, String>()
    param["method"] = "download_error"
    // With a null throwable, error is empty and error_clz becomes the text null.
    param["error"] = tr?.message ?: ""
    param["error_clz"] = "${tr?.javaClass}"
    param["play_id_code"] = ep.playIdCode
    param["show_id_code"] = ep.showIdCode
    param["type"] = type.toString()
    param["uk"] = request.uri.getQueryParameter("uk") ?: ""
    param["host"] = request.uri.host ?: ""
    StatisticsManager.logEvent("download_error_2", param)

    Log.printErrStackTrace("SeriesDownloader", tr, "download error statistics param : $type,$param")
    val result = FormApi.submitForm(param)
    Log.i("SeriesDownloader", "download error statistics result : $type,$result")
}
