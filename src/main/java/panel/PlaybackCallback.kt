package panel

/**
 * Player lifecycle hooks, from preparation through completion to release, and the cast panels.
 */
interface PlaybackCallback {
    fun onPrepared()
    fun onReset()
    fun onCompletion()
    fun onRelease()

    /** Opens the cast control panel. */
    fun showUpnpPanel()

    /** Opens the device choice again, from the cast panel: the same dialog as [onPrepared]. */
    fun showSelectPanel() = onPrepared()
    fun onVideoResume()
    fun onVideoPause()
}
