/*
 * Runs forever as a worker body. Under the downloader's lock it waits until a task is queued and
 * fewer than three downloads are starting. It then takes the first task, fetching play info first
 * when the task asks for it or the episode has no play URL, and passes the task to
 * SeriesDownloader.startDownloadTask.
 */
package app.download

import app.paging.api.PlayInfoApi
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.withLock

class ProcessQueueLoop(private val downloader: SeriesDownloader) : () -> Unit {

    override fun invoke() {
        while (true) {
            // Wait until a task is queued and fewer than 3 downloads are starting.
            // await needs the lock held. After any wake-up the loop re-checks both the queue
            // and the starting count.
            val waited = downloader.lock.withLock {
                val idle = downloader.tasks.isEmpty() || downloader.startingCount >= 3
                if (idle) {
                    downloader.condition.await()
                }
                idle
            }
            if (waited) {
                continue
            }
            val task = downloader.tasks.pollFirst()!!
            if (task.requestEpInfo || task.episode.playUrl.isNullOrEmpty()) {
                // runBlocking holds this loop thread until the fetch finishes, so the next task is
                // not taken before then.
                runBlocking<Unit> {
                    val response = try {
                        PlayInfoApi.fetchPlayInfo(
                            task.series.showIdCode,
                            task.episode.playIdCode
                        )
                    } catch (e: Exception) {
                        Log.printErrStackTrace("SeriesDownloader", e, "download get ep info failed.")
                        // On a failed fetch the task is dropped and is not put back in the queue.
                        return@runBlocking
                    }
                    // A response without an entity starts nothing.
                    response.entity?.run {
                        // The fetched type and URL are written onto the episode before the
                        // download starts.
                        task.episode.playType = playType
                        task.episode.playUrl = playUrl
                        SeriesDownloader.startDownloadTask(downloader, task.episode, task.series)
                    }
                }
            } else {
                SeriesDownloader.startDownloadTask(downloader, task.episode, task.series)
            }
        }
    }
}
