package androidx.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selrevik.video.fragment.home.EpisodeComment

/** The comment panel's view lifecycle: page tracking runs while the view is resumed. */
class CommentPageTrackingObserver(private val fragment: EpisodeComment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> fragment.startKeyboardObserving()
            Lifecycle.Event.ON_PAUSE -> fragment.stopKeyboardObserving()
            else -> {}
        }
    }
}
