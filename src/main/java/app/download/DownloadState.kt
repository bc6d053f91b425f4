/*
 * Lists the download states, each with an integer code, and groups them into predicates that
 * callers test instead of comparing codes.
 */
package app.download

enum class DownloadState(val status: Int) {
    STATE_NOT_ADD(-1),
    STATE_QUEUED(0),
    STATE_STOPPED(1),
    STATE_DOWNLOADING(2),
    STATE_COMPLETED(3),
    STATE_FAILED(4),
    STATE_REMOVING(5),
    /**
     * No constant has code 6, so status is one less than ordinal up to STATE_REMOVING and equal to
     * it from here on.
     */
    STATE_RESTARTING(7),
    STATE_QUEUEING(8),
    STATE_STOPPING(9);

    val isCompleted: Boolean
        get() = this == STATE_COMPLETED

    val isFailed: Boolean
        get() = this == STATE_FAILED

    /**
     * ResumeOnConnectedAction treats these states like stopped or failed series when deciding what
     * to resume.
     */
    val isRemovable: Boolean
        get() = this == STATE_NOT_ADD || this == STATE_REMOVING || this == STATE_RESTARTING

    /**
     * STATE_STOPPING already counts as stopped.
     */
    val isStopped: Boolean
        get() = this == STATE_STOPPED || this == STATE_STOPPING

    val isActive: Boolean
        get() = this == STATE_QUEUED || this == STATE_DOWNLOADING || this == STATE_QUEUEING
}
