/*
 * Wraps one of three deferred actions in a single Runnable: scheduling a transport event on a
 * registered backend, forwarding media load data to an ExoPlayer listener, or starting episode
 * playback in MainActivity. Each constructor stores its arguments in the same four untyped fields
 * and sets kind, and run() casts the fields back to that constructor's types, so what each field
 * holds depends on kind.
 */
package app.dispatch2

import app.scheduling.TransportCallback
import app.transport.TransportContext
import app.transport.TransportEvent
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.statistics.Page

// kind selects which of the three captured tasks run() performs
class DispatchTask : Runnable {
    /**
     * The constructors only ever set 0, 1 or 2, and run() treats any value other than 0 or 1 as
     * the playback case.
     */
    private val kind: Int
    private val target: Any
    private val payload: Any
    /**
     * Nullable because the media period id and the episode may be null; the transport constructor
     * always stores a non-null callback here.
     */
    private val callback: Any?
    private val extra: Any

    constructor(runtime: TransportRuntime, context: TransportContext, callback: TransportCallback, event: TransportEvent) {
        kind = 0
        target = runtime
        payload = context
        this.callback = callback
        extra = event
    }

    constructor(dispatcher: EventDispatcher, listener: MediaSourceEventListener, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        kind = 1
        target = dispatcher
        payload = listener
        callback = mediaPeriodId
        extra = mediaLoadData
    }

    constructor(activity: MainActivity, showId: String, episode: Episode?, page: Page) {
        kind = 2
        target = activity
        payload = showId
        callback = episode
        extra = page
    }

    override fun run() {
        when (kind) {
            0 -> {
                val runtime = target as TransportRuntime
                val context = payload as TransportContext
                val callback = callback as TransportCallback
                val event = extra as TransportEvent
                try {
                    val factory = runtime.backends[context.backendName()]
                    if (factory == null) {
                        val message = String.format("Transport backend '%s' is not registered", context.backendName())
                        TransportRuntime.logger.warning(message)
                        // An unregistered backend name is logged and reported to the callback as
                        // an IllegalArgumentException instead of being thrown.
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        // The callback hears success once the send task has been handed to the
                        // runtime's executor.
                        runtime.executor.execute(SendEventTask(runtime, context, factory.prepare(event)))
                        callback.onScheduled(null)
                    }
                } catch (ex: Exception) {
                    TransportRuntime.logger.warning("Error scheduling event " + ex.message)
                    callback.onScheduled(ex)
                }
            }
            1 -> {
                val dispatcher = target as EventDispatcher
                val listener = payload as MediaSourceEventListener
                val mediaPeriodId = callback as MediaPeriodId?
                val mediaLoadData = extra as MediaLoadData
                EventDispatcher.a(dispatcher, listener, mediaPeriodId, mediaLoadData)
            }
            else -> {
                val activity = target as MainActivity
                val showId = payload as String
                val episode = callback as Episode?
                val page = extra as Page
                activity.playEpisode(showId, episode, page)
            }
        }
    }
}
