/*
 * Holds a mutable snapshot of one download's progress: its state, percentage, speed, byte and task
 * counts, last update time and a numeric failure reason.
 */
package app.download

data class DownloadProgress(
    var status: DownloadState = DownloadState.STATE_NOT_ADD,
    var percentage: Float = 0f,
    var speed: Long = 0,
    var taskCount: Int = 0,
    var bytes:Long = 0,
    var lastUpdate: Long = 0,
    var downCount: Int = 0,
    var failedReason: Int = 0
) {
    override fun toString(): String =
        "DownloadProgress(status=$status, percentage=$percentage, speed=$speed, taskCount=$taskCount, bytes=$bytes, lastUpdate=$lastUpdate, downCount=$downCount, failedReason=$failedReason)"
}
