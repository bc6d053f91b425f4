/*
 * Lists sdcard locations for the download-path screen. The search runs on the IO dispatcher, and
 * the result is then submitted to the activity's paging adapter as one fixed page.
 */
package app.ui.lambda

import androidx.paging.PagingData
import app.common.ExternalStorage
import app.coroutine.AppDispatchers
import com.selrevik.video.activity.DownloadPathActivity
import kotlinx.coroutines.withContext

object SdcardPathLoader {
    suspend fun load(activity: DownloadPathActivity) {
        val adapter = activity.adapter
        val sdcards = withContext(AppDispatchers.io) {
            ExternalStorage.findSdcards(activity)
        }
        // An empty result still submits a PagingData, which clears any earlier list.
        adapter.submitData(PagingData.from(sdcards))
    }
}
