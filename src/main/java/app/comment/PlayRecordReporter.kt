/*
 * Reports that a show was played, sending the request on the io dispatcher and discarding its
 * result and any exception.
 */
package app.comment

import app.paging.api.PlayInfoApi
import app.coroutine.AppDispatchers
import kotlinx.coroutines.withContext

internal class PlayRecordReporter(private val showIdCode: String) {
    suspend fun report() {
        runCatching {
            withContext(AppDispatchers.io) {
                PlayInfoApi.api.reportPlay(showIdCode)
            }
        }
    }
}
