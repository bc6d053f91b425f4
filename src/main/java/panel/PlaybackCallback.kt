package panel

/**
 * Player lifecycle hooks, from preparation through completion to release.
 */
interface PlaybackCallback {
    fun onPrepared()
    fun onReset()
    fun onCompletion()
    fun onRelease()
}
