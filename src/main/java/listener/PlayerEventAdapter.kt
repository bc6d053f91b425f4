package listener

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * GSY's player callbacks under the names the app's handlers use; every one does nothing unless
 * overridden.
 */
open class PlayerEventAdapter : GSYSampleCallBack() {
    /** Playback reached the end: the next episode may follow. */
    open fun onAutoNext(url: String?, vararg objects: Any?) {}

    open fun onPlayPrepare(url: String?, vararg objects: Any?) {}

    open fun onStartPlaying(url: String?, vararg objects: Any?) {}

    open fun onExitFullscreen(url: String?, vararg objects: Any?) {}

    /** Playback failed: the position is kept so that a retry starts from it. */
    open fun onSeekToSavedPosition(url: String?, vararg objects: Any?) {}

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        onAutoNext(url, *objects)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super.onStartPrepared(url, *objects)
        onPlayPrepare(url, *objects)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        onStartPlaying(url, *objects)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        onExitFullscreen(url, *objects)
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        onSeekToSavedPosition(url, *objects)
    }
}
