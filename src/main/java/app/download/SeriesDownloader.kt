/*
 * Manages HLS episode downloads on top of the ExoPlayer download manager and tracks their
 * progress. enqueue records an episode, marks it queued, appends a Task to the deque and signals
 * the condition; the ProcessQueueLoop thread started in init is handed this same instance.
 * startDownloadTask turns an episode into a DownloadRequest whose id is its playIdCode, so tracker
 * callbacks and lookups map back to episodes by that id. onDownloadsChanged applies pause or
 * resume requests that were waiting, records failure reasons and starts a periodic ticker.
 * refreshProgress rebuilds per-episode, per-series and total progress and notifies listeners on
 * the main thread.
 */
package app.download

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.common.AppConfig
import app.common.PeriodicTask
import app.common.PeriodicTaskLoop
import app.coroutine.AppDispatchers
import app.paging.api.FormApi
import statistics.StatisticsManager
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.util.MimeTypes
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.framework.util.ConnectivityMonitor
import com.selrevik.video.util.video.ExoComponentProvider
import com.selrevik.video.util.video.ExoDownloadService
import com.selrevik.video.util.video.ExoDownloadTracker
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import kotlin.concurrent.withLock
import kotlin.math.max

/**
 * Single shared instance, reached through INSTANCE or instance; the constructor is private and is
 * called only from Holder.
 */
class SeriesDownloader private constructor() :
    ExoDownloadTracker.Listener {
    /**
     * Main-thread handler, so listener callbacks from refreshProgress always run on the main
     * thread, whichever thread triggered the refresh.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Pending download tasks. Producers append with offerLast; pauseEpisode and removeEpisode take
     * entries out again by Task equality.
     */
    val tasks = ConcurrentLinkedDeque<Task>()

    /**
     * Signalled whenever the task queue or a download state changes.
     */
    val lock = ReentrantLock()
    /**
     * enqueue and onDownloadsChanged call signalAll while holding lock.
     */
    val condition = lock.newCondition()

    /**
     * Created on the first onDownloadsChanged call and not replaced while it is non-null.
     */
    @Volatile
    var downloadTicker: PeriodicTask? = null

    /**
     * Callbacks run after every refreshProgress call, including ones that skip the rebuild, until
     * removeListener drops them.
     */
    private val listeners = Collections.synchronizedList(mutableListOf<() -> Unit>())

    /**
     * Set while refreshProgress rebuilds, so a call that arrives during a rebuild skips the work
     * and only notifies listeners.
     */
    @Volatile
    private var syncing = false

    /**
     * Replaced with a freshly built map on each rebuild instead of being changed in place, so
     * readers see either the old snapshot or the new one.
     */
    @Volatile
    var progressBySeries: MutableMap<String, DownloadProgress> = ConcurrentHashMap()

    /**
     * Keyed by playIdCode and kept across refreshes, because the speed calculation needs the bytes
     * and time of the previous sample.
     */
    @Volatile
    var progressByEpisode: MutableMap<String, DownloadProgress> = ConcurrentHashMap()
    val totalProgress = DownloadProgress()

    /**
     * Episodes handed to the download manager by startDownloadTask and not yet stopped or ended;
     * while any are present, refreshProgress also runs without a tick.
     */
    val startingEpisodes = ConcurrentHashMap<String, Episode>()
    /**
     * Episodes waiting in the task deque, keyed by playIdCode; getEpisodeState reports any id in a
     * group found here as STATE_QUEUEING.
     */
    val queuedEpisodes = ConcurrentHashMap<String, Episode>()

    /**
     * Episodes with a pause request; onDownloadsChanged clears an entry once its download stops,
     * ends or is being removed.
     */
    val pausedEpisodes = ConcurrentHashMap<String, Episode>()

    /**
     * Unit of work in the deque. Equality and hash use only the episode, so a second Task for the
     * same episode counts as a duplicate whatever its series or flags.
     */
    class Task(
        val episode: Episode,
        val series: Series = Series(),
        val requestEpInfo: Boolean = false,
        val ignoreCheckState: Boolean = false,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Task

            if (episode != other.episode) return false

            return true
        }

        override fun hashCode(): Int {
            return episode.hashCode()
        }

        override fun toString(): String {
            return "Task(episode=$episode, series=$series, requestEpInfo=$requestEpInfo, ignoreCheckState=$ignoreCheckState)"
        }
    }

    /**
     * Two ways in: a tick always rebuilds, while other callers rebuild only while downloads are
     * starting. The per-series maps are built from scratch, and the result is published at the end
     * by one assignment.
     */
    fun refreshProgress(tick: Boolean) {
        if (!syncing && (tick || startingCount != 0)) {
            syncing = true
            totalProgress.speed = 0L

            val newProgressMap = HashMap<String, DownloadProgress>()
            val seriesStates = HashMap<String, ArrayList<DownloadState>>()
            val all = SeriesRecorder.instance.getAllEpisodes()
            for (ep in all) {
                // Per-episode progress entries are created on first sight and kept, so speed can
                // be derived from the previous sample. Taken in one step: a delete on another thread
                // may drop the entry meanwhile, and a second read would then throw and leave syncing set.
                val epProgress = progressByEpisode.getOrPut(ep.playIdCode) { DownloadProgress() }

                // The first episode seen for a show creates that show's progress entry and state
                // list, and later episodes of the same show add to them.
                val (sp: DownloadProgress, states: ArrayList<DownloadState>) = if (newProgressMap[ep.showIdCode] == null) {
                    DownloadProgress().also {
                        newProgressMap[ep.showIdCode] = it
                        seriesStates[ep.showIdCode] = ArrayList()
                    } to seriesStates[ep.showIdCode]!!
                } else {
                    newProgressMap[ep.showIdCode]!! to seriesStates[ep.showIdCode]!!
                }
                // taskCount counts every recorded episode of the show, downCount only the active
                // ones.
                sp.taskCount++

                val ti = getEpisodeState(ep)
                epProgress.status = ti
                epProgress.failedReason = ep.failedReason
                states.add(ti)
                // An active episode with no tracker Download still counts in downCount, though it
                // adds nothing to the sums, so it lowers the series average.
                if (ti.isActive) {
                    sp.downCount++

                    val down = getDownload(ep.playIdCode) ?: continue

                    // A new entry has lastUpdate 0, so the interval equals the current time; that
                    // first sample only sets a baseline with speed 0. A zero interval is handled
                    // the same way, which also avoids dividing by zero.
                    val nowTime = SystemClock.elapsedRealtime()
                    val interval = nowTime - epProgress.lastUpdate
                    if (nowTime == interval || interval == 0L) {
                        epProgress.percentage = down.percentDownloaded
                        epProgress.bytes = down.bytesDownloaded
                        epProgress.speed = 0L
                        epProgress.lastUpdate = nowTime
                    } else if (down.bytesDownloaded > 0) {
                        // Speed is in bytes per millisecond of elapsed real time, for example
                        // (4,000,000 − 1,000,000) / 3000 gives 1000. When no bytes have been
                        // downloaded the previous sample is kept unchanged.
                        val speed = max((down.bytesDownloaded - epProgress.bytes), 0L) / interval
                        epProgress.percentage = down.percentDownloaded
                        epProgress.bytes = down.bytesDownloaded
                        epProgress.speed = speed
                        epProgress.lastUpdate = nowTime
                    }

                    // Series percentage is a sum over active episodes here; it is divided by
                    // downCount below to get an average.
                    sp.percentage += epProgress.percentage
                    sp.bytes += epProgress.bytes
                    sp.speed += epProgress.speed
                    totalProgress.speed += epProgress.speed
                }
            }

            // Every episode state is collected across all shows so the overall status comes from
            // the same rules as each series status.
            val totalStates = ArrayList<DownloadState>()
            for (entry in seriesStates.entries) {
                totalStates.addAll(entry.value)
                val sp = newProgressMap[entry.key] ?: continue
                sp.status = aggregateState(entry.value)
                if (sp.downCount > 0) {
                    sp.percentage /= sp.downCount.toFloat()
                }
            }
            // Shows that have no recorded episodes anymore vanish here, because the map is rebuilt
            // only from current episodes.
            progressBySeries = newProgressMap
            totalProgress.status = aggregateState(totalStates)
            syncing = false
        }

        // Listeners are notified even when the rebuild was skipped.
        handler.post { listeners.forEach { it() } }
    }

    /**
     * The recorder's lock makes sure the callback either runs now or is queued, even if the
     * database finishes initializing at the same moment.
     */
    init {
        val recorder = SeriesRecorder.instance
        // Wires up tracker and connectivity callbacks and starts the queue thread only after the
        // database is ready, then computes initial progress.
        val onDbReady: () -> Unit = {
            val dm = ExoDownloadService.getDownloadTracker(AppConfig.context)
            dm?.addListener(this)
            ConnectivityMonitor.listeners.add(ResumeOnConnectedAction(this))

            thread(true, block = ProcessQueueLoop(this))
            refreshProgress(true)
        }
        // Run now if the database is ready, otherwise once it has been initialized.
        synchronized(recorder) {
            if (recorder.dbReady) {
                onDbReady()
            } else {
                recorder.initCallbacks.add(onDbReady)
            }
        }
    }

    /**
     * finishListener is registered as a lasting listener, so it is called on every later refresh,
     * not just once.
     */
    fun downloadEpisode(
        episode: Episode,
        series: Series,
        requestEpInfo: Boolean,
        finishListener: (() -> Unit)?,
    ) {
        enqueue(episode, series, requestEpInfo, finishListener = finishListener)
        refreshProgress(true)
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun downloadEpisodes(episodes: ArrayList<Episode>, series: Series) {
        episodes.forEach { enqueue(it, series) }
        refreshProgress(true)
    }

    /**
     * Folds episode states into one. Failure is tested before activity, so an episode is counted
     * only under the first flag it matches. With no active episodes, an all-completed list is
     * COMPLETED, completed plus failed is FAILED, and any mix that includes a stopped episode is
     * STOPPED.
     */
    private fun aggregateState(states: List<DownloadState>): DownloadState {
        var queued = 0
        var loading = 0
        var finished = 0
        var stopped = 0
        var failed = 0
        var remove = 0
        for (state in states) {
            when {
                state.isFailed -> failed++
                state.isActive -> {
                    loading++
                    if (state == DownloadState.STATE_QUEUED ||
                        state == DownloadState.STATE_QUEUEING
                    ) {
                        queued++
                    }
                }

                state.isStopped -> stopped++
                state.isCompleted -> finished++
                state.isRemovable -> remove++
            }
        }
        return when {
            // QUEUEING only when every state is queued or queueing. One episode downloading among
            // queued ones gives DOWNLOADING.
            loading > 0 -> if (queued == states.size) {
                DownloadState.STATE_QUEUEING
            } else {
                DownloadState.STATE_DOWNLOADING
            }

            // An empty list also matches here (0 == 0), so a list with no episodes aggregates to
            // COMPLETED.
            finished == states.size -> DownloadState.STATE_COMPLETED
            failed == states.size || failed + finished == states.size ||
                    failed + finished + remove == states.size -> DownloadState.STATE_FAILED
            stopped == states.size || finished + stopped == states.size || failed + stopped == states.size ||
                    failed + finished + stopped == states.size || finished + stopped + remove == states.size ||
                    failed + stopped + remove == states.size ||
                    failed + finished + stopped + remove == states.size -> DownloadState.STATE_STOPPED

            // States that fit none of the counted flags fall through to the logged default.
            remove == states.size -> DownloadState.STATE_NOT_ADD
            else -> {
                Log.e(TAG, "something wrong happen!! $failed, $loading, $finished, $stopped ,$remove")
                DownloadState.STATE_NOT_ADD
            }
        }
    }

    fun containsEpisode(episode: Episode) = SeriesRecorder.instance.isDownloaded(episode)

    fun getEpisode(id: String) = SeriesRecorder.instance.getEpisode(id)

    /**
     * Returns a new, unstored DownloadProgress when the episode has not been refreshed yet.
     */
    fun getEpisodeProgress(episode: Episode) =
        progressByEpisode[episode.playIdCode] ?: DownloadProgress()

    /**
     * The tracker keys downloads by request id, which startDownloadTask sets to the episode's
     * playIdCode.
     */
    fun getDownload(episodeId: String) =
        ExoDownloadService.getDownloadTracker(AppConfig.context)?.downloads?.get(episodeId)

    /**
     * Checks the whole id group, not just this episode. A queue mark wins over a pause mark. After
     * that, the first id in the group that is recorded with an empty playUrl gives STOPPED, and
     * the first with a tracker Download gives that download's state.
     */
    fun getEpisodeState(episode: Episode): DownloadState {
        val ids = getTaskIds(episode)
        if (isQueued(episode, ids)) {
            return DownloadState.STATE_QUEUEING
        }
        if (isPaused(episode, ids)) {
            return DownloadState.STATE_STOPPING
        }

        for (id in ids) {
            val ep = SeriesRecorder.instance.getEpisode(id) ?: continue
            if (ep.playUrl.isNullOrEmpty()) {
                return DownloadState.STATE_STOPPED
            }

            val down = getDownload(ep.playIdCode) ?: continue
            // The Download's numeric state is matched against DownloadState.status, and an
            // unmatched value falls back to STATE_NOT_ADD.
            return DownloadState.values().find {
                it.status == down.state
            } ?: DownloadState.STATE_NOT_ADD
        }

        return DownloadState.STATE_NOT_ADD
    }

    private fun isQueued(episode: Episode, ids: List<String>) =
        queuedEpisodes.containsKey(episode.playIdCode)
                || ids.find { queuedEpisodes.containsKey(it) } != null

    private fun isPaused(episode: Episode, ids: List<String>) =
        pausedEpisodes[episode.playIdCode] != null
                || ids.find { pausedEpisodes[it] != null } != null

    val startingCount
        get() = startingEpisodes.size

    /**
     * Holds only episodes whose Download is in STATE_DOWNLOADING; queued or restarting ones are
     * left out.
     */
    val downloadingEpisodes: List<Episode>
        get() {
            return SeriesRecorder.instance.getAllEpisodes()
                .filter {
                    val down = getDownload(it.playIdCode)
                    down != null && down.state == Download.STATE_DOWNLOADING
                }
        }

    fun getTaskIds(episode: Episode) = SeriesRecorder.instance.getPlayIdsInGroup(episode)

    /**
     * Removes the episode from every in-memory map, from the task deque and from the database, and
     * removes the series row too when this was its last episode.
     */
    fun removeEpisode(episode: Episode, removeCache: Boolean) {
        startingEpisodes.remove(episode.playIdCode)
        // Task equality uses only the episode, so a stub episode holding just the playIdCode
        // serves as the removal key.
        tasks.remove(Task(Episode().also { it.playIdCode = episode.playIdCode }))
        queuedEpisodes.remove(episode.playIdCode)
        pausedEpisodes.remove(episode.playIdCode)
        progressByEpisode.remove(episode.playIdCode)

        val recorder = SeriesRecorder.instance
        recorder.episodeMap.remove(episode.playIdCode)
        recorder.persistManager.submit(
            DeleteEpisodeTask(episode, recorder.persistManager.dbHelper, SeriesRecorder.episodeTableInfo),
            removeCache
        )

        val eps = recorder.seriesToEpisodeIds[episode.showIdCode]
        if (eps != null) {
            // Locked on the id set so the removal and the emptiness check happen together, and the
            // series is deleted only once.
            synchronized(eps) {
                eps.remove(episode.playIdCode)
                if (eps.isEmpty()) {
                    val showIdCode = episode.showIdCode
                    recorder.seriesMap.remove(showIdCode)
                    recorder.seriesToEpisodeIds.remove(showIdCode)
                    recorder.persistManager.submit(
                        SeriesDeleteTask(showIdCode, recorder.persistManager.dbHelper, SeriesRecorder.seriesTableInfo),
                        removeCache
                    )
                }
            }
        }

        // With removeCache the cache walk and the download removal run on the calling thread,
        // which must be a worker thread because clearCache is marked so. Without it they run in
        // the background on the IO dispatcher.
        if (removeCache) {
            clearCache(episode, true)
            val dm = ExoDownloadService.getDownloadManager(AppConfig.context)
            dm?.removeDownload(episode.playIdCode)
        } else {
            CoroutineScope(AppDispatchers.IO).launch {
                clearCache(episode, true)
                val dm = ExoDownloadService.getDownloadManager(AppConfig.context)
                dm?.removeDownload(episode.playIdCode)
            }
        }
    }

    /**
     * request.id is the episode's playIdCode. The first block handles pause requests made while
     * the download was still queued. The second wakes lock waiters and handles resume requests
     * made while it was stopping.
     */
    override fun onDownloadsChanged(
        download: Download,
        finalException: Exception?,
    ) {
        if (download.isTerminalState || download.state == Download.STATE_QUEUED) {
            queuedEpisodes.remove(download.request.id)
            val ep = SeriesRecorder.instance.getEpisode(download.request.id)
            // A pause asked for before the download started is applied now that the manager knows
            // the download.
            if (ep != null && isPaused(ep, getTaskIds(ep))) {
                SeriesRecorder.instance.getEpisode(download.request.id)?.let { episode ->
                    SeriesRecorder.instance.getSeriesOf(episode)?.let { series ->
                        pauseEpisode(episode, series)
                    }
                }
            }
        }
        if (download.isTerminalState || download.state == Download.STATE_STOPPED ||
            download.state == Download.STATE_REMOVING
        ) {
            // Wakes whatever waits on condition, because a download slot may have freed up.
            lock.withLock { condition.signalAll() }

            startingEpisodes.remove(download.request.id)
            // The pause mark is dropped before the queue check so the state check inside
            // resumeEpisode reads the download's own state, not STOPPING.
            pausedEpisodes.remove(download.request.id)
            val ep = SeriesRecorder.instance.getEpisode(download.request.id)
            // A resume that was enqueued while the download was still stopping is carried out now.
            if (ep != null && isQueued(ep, getTaskIds(ep))) {
                SeriesRecorder.instance.getEpisode(download.request.id)?.let { episode ->
                    SeriesRecorder.instance.getSeriesOf(episode)?.let { series ->
                        resumeEpisode(episode, series)
                    }
                }
            }
        }

        // The cause chain is walked until a known failure kind matches. err stays -1 when nothing
        // matches, and the code is both sent to statistics and stored on the episode.
        if (download.state == Download.STATE_FAILED) {
            var err = -1
            var fe: Throwable? = finalException
            while (fe != null) {
                when {
                    // network failure
                    fe is SocketException || fe is UnknownHostException -> {
                        err = 32
                        break
                    }

                    // storage full
                    fe.message?.contains("No space") == true -> {
                        err = 16
                        break
                    }
                }
                fe = fe.cause
            }
            // Holds the exception in the chain that matched, or null when none did.
            val cause = fe
            val request = download.request
            SeriesRecorder.instance.getEpisode(request.id)?.let { ep ->
                CoroutineScope(AppDispatchers.IO).launch {
                    sendErrorStatisticsTask(cause, ep, err, request)
                }
            }

            val recorder = SeriesRecorder.instance
            recorder.getEpisode(download.request.id)?.let {
                it.failedReason = err
                recorder.persistManager.submit(
                    EpisodeFailedReasonTask(err, it.playIdCode, recorder.persistManager.dbHelper, SeriesRecorder.episodeTableInfo),
                    false
                )
            }
        }

        if (downloadTicker == null) {
            // Kept before it starts: its first tick runs at once and may already stop it, reading this field.
            val ticker = PeriodicTask(TaskCancelAction(this), 3000L)
            downloadTicker = ticker
            ticker.launch { PeriodicTaskLoop(0L, ticker).run() }
        }
    }

    /**
     * Unless ignoreCheckState is set, a new episode is accepted only while the recorded count is
     * below downloadLimit, and any episode only when it is failed, stopped or removable. Being
     * over the limit also sends a statistics event.
     */
    fun enqueue(
        episode: Episode,
        series: Series,
        requestEpInfo: Boolean = false,
        ignoreCheckState: Boolean = false,
        finishListener: (() -> Unit)? = null,
    ) {
        if (!ignoreCheckState) {
            val canDownload = if (containsEpisode(episode)
                || SeriesRecorder.instance.episodeMap.size < AppConfig.instance.downloadLimit
            ) {
                val ti = getEpisodeState(episode)
                ti.isFailed || ti.isStopped || ti.isRemovable
            } else {
                sendLimitStatistic()
                false
            }
            if (!canDownload) {
                Log.w(TAG, "$episode should not download.")
                return
            }
        }

        finishListener?.let { addListener(it) }

        // The start statistic is sent only for episodes not recorded yet, so a retry or resume
        // does not count again.
        if (!containsEpisode(episode)) {
            CoroutineScope(AppDispatchers.IO).launch {
                sendStartStatisticsTask(episode, series)
            }
        }
        SeriesRecorder.instance.addDownload(episode, series, false)

        // The queued mark goes in before the task is offered, so getEpisodeState already reports
        // QUEUEING when a consumer sees the task.
        queuedEpisodes[episode.playIdCode] = episode
        tasks.offerLast(Task(episode, series, requestEpInfo, ignoreCheckState))

        lock.withLock {
            condition.signalAll()
        }
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    @WorkerThread
    fun clearCache(episode: Episode, removeFile: Boolean) {
        // The "uk" query parameter is used as the cache key. URLs without it, and an episode paused
        // before its url was fetched, have nothing to clear.
        val uid = Uri.parse(episode.playUrl ?: return).getQueryParameter("uk")
        if (TextUtils.isEmpty(uid)) {
            return
        }
        val cache = ExoComponentProvider.getDownloadCache(AppConfig.context) ?: return

        for (span in cache.getCachedSpans(uid!!)) {
            // When removeFile is set, each cached span is parsed as an HLS playlist and the cache
            // entries for its segment or variant URLs are cleared. The span itself is removed in
            // every case, even when parsing fails.
            if (removeFile && span.isCached) {
                try {
                    val playlist = HlsPlaylistParser()
                        .parse(Uri.fromFile(span.file), span.file!!.inputStream())
                    if (playlist is HlsMediaPlaylist) {
                        for (segment in playlist.segments) {
                            ExoComponentProvider.clearDownloadCache(AppConfig.context, segment.url)
                        }
                    } else if (playlist is HlsMultivariantPlaylist) {
                        for (video in playlist.videos) {
                            ExoComponentProvider.clearDownloadCache(
                                AppConfig.context,
                                video.url?.toString() ?: continue
                            )
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(TAG, "parse hls manifest failed.", e)
                }
            }

            cache.removeSpan(span)
        }
    }

    /**
     * Acts only on active episodes. Every id in the group is taken out of the deque, the starting
     * map and the queue map, and a non-zero stop reason tells the download manager to stop this
     * download.
     */
    fun pauseEpisode(ep: Episode, series: Series) {
        val ti = getEpisodeState(ep)
        if (!ti.isActive) {
            Log.d(TAG, "pauseEp ${ep.displayName} ignore status : $ti")
            return
        }
        Log.d(TAG, "pauseEp ${ep.displayName} now...")

        // Marked before the stop reason is set, so onDownloadsChanged can tell this stop is a
        // pause.
        pausedEpisodes[ep.playIdCode] = ep
        getTaskIds(ep).forEach { id ->
            tasks.remove(Task(Episode().also { it.playIdCode = id }))
            startingEpisodes.remove(id)
            queuedEpisodes.remove(id)
        }
        ExoDownloadService.getDownloadManager(AppConfig.context)
            ?.setStopReason(ep.playIdCode, 1)
    }

    /**
     * Acts only on stopped, removable or failed episodes. It clears pause marks for the whole
     * group and re-enqueues with requestEpInfo set, bypassing enqueue's state and limit check.
     */
    fun resumeEpisode(ep: Episode, series: Series) {
        val ti = getEpisodeState(ep)
        if (!ti.isStopped && !ti.isRemovable && !ti.isFailed) {
            Log.d(TAG, "resumeEp $ep ignore status : $ti")
            return
        }
        getTaskIds(ep).forEach {
            pausedEpisodes.remove(it)
        }
        enqueue(ep, series, true, true, null)
    }

    /**
     * Submits the limit event to the form API and to StatisticsManager on the IO dispatcher,
     * without waiting for it.
     */
    fun sendLimitStatistic() {
        CoroutineScope(AppDispatchers.IO).launch {
            val map = linkedMapOf("method" to "download_limited")
            val res = FormApi.submitForm(map)
            StatisticsManager.logEvent("download_limited", map)
            Log.d(TAG, "sendLimitStatistic result : $res")
        }
    }

    fun getSeries(seriesId: String): Series? {
        return SeriesRecorder.instance.getSeriesById(seriesId)
    }

    /**
     * Returns a new, empty DownloadProgress when the series has no entry in the latest snapshot.
     */
    fun getSeriesProgress(series: Series): DownloadProgress {
        val pr = progressBySeries[series.showIdCode]
        return pr ?: DownloadProgress()
    }

    /**
     * Assigns back to the returned Series only its completed episodes, sorted by seq; a null plays
     * list becomes empty.
     */
    fun getSeriesWithSortedPlays(seriesId: String): Series? {
        val series = SeriesRecorder.instance.getSeriesById(seriesId) ?: return null

        val plays = series.plays?.filter { getEpisodeState(it).isCompleted }
            ?.sortedWith(compareBy { it.seq }) ?: emptyList()
        series.plays = ArrayList<Episode>().apply { addAll(plays) }
        return series
    }

    override fun onDownloadsRemoved(download: Download) {
    }

    /**
     * Holds the single instance; INSTANCE in the companion reads it.
     */
    private object Holder {
        val INSTANCE = SeriesDownloader()
    }

    companion object {
        /**
         * Marks the episode as starting, so refreshes keep running, and drops old cache spans for
         * its key without walking playlists. It then records it and submits an HLS request with id
         * playIdCode. playUrl must be non-null here.
         */
        fun startDownloadTask(downloader: SeriesDownloader, episode: Episode, series: Series) {
            downloader.startingEpisodes[episode.playIdCode] = episode

            downloader.clearCache(episode, false)

            Log.i(
                TAG,
                "begin download play with display name : ${episode.episodeName}"
            )
            SeriesRecorder.instance.addDownload(episode, series, true)

            val req = DownloadRequest.Builder(episode.playIdCode, Uri.parse(episode.playUrl!!))
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()
            ExoDownloadService.getDownloadManager(AppConfig.context)?.addDownload(req)
        }

        const val TAG = "SeriesDownloader"

        @JvmField
        val INSTANCE: SeriesDownloader = Holder.INSTANCE
        val instance get() = INSTANCE
    }

}
