/*
 * Keeps downloaded series and episodes in a database written through a RetryingWriter, and also in
 * three concurrent maps that answer queries without touching the database. Construction posts an
 * InitTask. The onStart callback then picks download directories, waits for the ExoPlayer download
 * manager, loads stored episodes into the maps, sets dbReady and runs the queued initCallbacks.
 * addDownload updates the maps first and then queues the writes. The list and series getters
 * return deep copies, while getEpisode returns the cached object.
 */
package app.download

import app.common.ExternalStorage
import app.storage.SettingsStore
import app.toast.SignUtils
import com.google.android.exoplayer2.offline.DownloadService
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.util.video.ExoComponentProvider
import com.selrevik.video.util.video.ExoDownloadService
import com.selrevik.video.util.video.ExoOrmliteDbProvider
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import database.DbConfig
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import persist.InitTask
import persist.Operation
import persist.PersistListener
import persist.RetryingWriter
import schema.TableInfo

class SeriesRecorder private constructor() : PersistListener {

    companion object {
        @JvmStatic
        val instance: SeriesRecorder = InstanceHolder.INSTANCE

        @JvmField
        val seriesTableInfo: TableInfo<Series>
        @JvmField
        val episodeTableInfo: TableInfo<Episode>

        init {
            seriesTableInfo = TableInfo<Series>().apply {
                this.name = "table_series"
                this.cls = Series::class.java
            }
    
            episodeTableInfo = TableInfo<Episode>().apply {
                this.name = "table_episode"
                this.cls = Episode::class.java
            }
        }
    }

    /**
     * Volatile so a read made without the lock still sees the value set at the end of onStart.
     */
    @Volatile
    var dbReady = false

    /**
     * These run under this object's lock when onStart sets dbReady.
     */
    val initCallbacks = ArrayList<() -> Unit>()

    class EpisodeSeqComparator : Comparator<Episode> {
        override fun compare(o1: Episode, o2: Episode) = compareValues(o1.seq, o2.seq)
    }

    /**
     * Maps a series id to its play ids. Each inner HashSet is guarded by synchronizing on the set
     * itself in addDownload and getEpisodesBySeriesId.
     */
    val seriesToEpisodeIds = ConcurrentHashMap<String, HashSet<String>>()
    val seriesMap = ConcurrentHashMap<String, Series>()
    val episodeMap = ConcurrentHashMap<String, Episode>()
    /**
     * The writer runs its tasks on a cached thread pool and reports back to this object as its
     * PersistListener.
     */
    val persistManager: RetryingWriter = this.run {
        val opts = RetryingWriter.DEFAULT_RETRIES
        val dbConf = DbConfig(
            1,
            SignUtils.sign("movies-downloads") + ".db",
        )
        RetryingWriter(opts, dbConf, this, Executors.newCachedThreadPool())
    }

    object InstanceHolder {
        val INSTANCE: SeriesRecorder = SeriesRecorder()
    }

    init {
        if (persistManager.initialized) {
            throw IllegalStateException("db persist init more than once!!!")
        }
        persistManager.executor.execute(InitTask(persistManager, 0))
        persistManager.initialized = true
    }

    override fun onStop() {
        Log.d("SeriesRecorder", "onStop")
    }

    override fun onStart() {
        val database = persistManager.dbManager

        val application = AppConfig.context
        ExoComponentProvider.setDatabaseProvider(ExoOrmliteDbProvider(database))

        // get dir

        val sdcardsAll = ExternalStorage.findSdcards(application)
        // remove not work dir
        val sdcards = sdcardsAll.filter { it.canWork }.toMutableList()

        // The saved card is kept only if it is still workable. Otherwise the first workable card
        // is chosen and saved, or, when there is none, the app's internal files dir is used and
        // the saved choice is cleared.
        var sdcard = SettingsStore.downloadSdcard
        // if don't have workable sdcard, use default
        if (sdcard !in sdcards) {
            // first preferred work dir
            if (sdcards.isNotEmpty()) {
                sdcard = sdcards[0]
                SettingsStore.downloadSdcard = sdcard
                // if don't have any work dir, add default dir to first
            } else {
                val sdcardPath = application.filesDir.absolutePath
                sdcard = ExternalStorage.Sdcard(sdcardPath, true, true)
                SettingsStore.downloadSdcard = null
            }
        }
        // sort
        sdcards.remove(sdcard)
        // Moving the chosen card to the front puts its directory first in the list handed to
        // ExoComponentProvider.
        sdcards.add(0, sdcard)

        val downloadPaths = sdcards.map { File(ExternalStorage.getAppExternalDir(application, File(it.path))) }

        ExoComponentProvider.setDownloadDirectory(downloadPaths.toList())

        var downloadManager = ExoDownloadService.getDownloadManager(application)
        var retry = 0
        // Retries up to five times with sleeps of 500, 1000, 1500, 2000 and 2500 ms, 7.5 seconds
        // in all, and blocks this thread while it waits. If the manager is still null, the
        // download service is not started.
        while (downloadManager == null && retry++ < 5) {
            Log.w("SeriesRecorder", "init download manager but NULL, retry : $retry")
            Thread.sleep(500L * retry)
            downloadManager = ExoDownloadService.getDownloadManager(application)
        }

        if (downloadManager != null) {
            DownloadService.start(application, ExoDownloadService::class.java)
        }

        // The load runs with the sync flag set and before dbReady is set, so callbacks run after
        // the maps are filled.
        persistManager.submit(
            LoadDownloadsTask(this, persistManager.dbHelper, episodeTableInfo),
            true
        )

        // Under the same lock SeriesDownloader checks dbReady with, so no callback is missed.
        synchronized(this) {
            dbReady = true
            initCallbacks.forEach {
                it.invoke()
            }
        }
    }

    override fun onPersistFailed(operation: Operation<*, *, *, *>) {
        Log.d("SeriesRecorder", "onPersistFailed")
    }

    override fun onPersistComplete(operation: Operation<*, *, *, *>) {
        Log.d("SeriesRecorder", "onPersistComplete")
    }

    override fun onPersistIgnore(operation: Operation<*, *, *, *>, msg: String) {
        Log.d("SeriesRecorder", "onPersistIgnore")
    }

    fun isDownloaded(episode: Episode): Boolean {
        // True if any cached episode is in the same group as this one by isSameGroup, even when
        // that is not this exact episode.
        for (otherPlayId in getPlayIdsInGroup(episode)) {
            val savedEpisode = episodeMap[otherPlayId]
            if (savedEpisode != null) {
                return true
            }
        }
        return false
    }

    fun getEpisode(episodeId: String): Episode? {
        // Returns the cached object, not a copy, so changes the caller makes show up in the map.
        return episodeMap[episodeId]
    }

    fun getAllEpisodes(): List<Episode> {
        val list = ArrayList<Episode>()
        for ((_, episode) in episodeMap) {
            list.add(episode.deepCopy())
        }
        return list
    }

    fun getEpisodesBySeries(series: Series): List<Episode> {
        return getEpisodesBySeriesId(series.showIdCode)
    }

    fun getEpisodesBySeriesId(seriesId: String): List<Episode> {
        val list = ArrayList<Episode>()
        val ids = seriesToEpisodeIds[seriesId]
        if (ids != null) {
            synchronized(ids) {
                for (id in ids) {
                    val episode = getEpisode(id)
                    // Ids with no entry in episodeMap are skipped.
                    if (episode == null) {
                        continue
                    }
                    list.add(episode.deepCopy())
                }
            }
        }
        // Sorted by seq; for example, seqs 3, 1, 2 come back as 1, 2, 3.
        if (list.size > 1) {
            list.sortWith(EpisodeSeqComparator())
        }
        return list
    }

    fun getPlayIdsInGroup(episode: Episode): List<String> {
        val list = ArrayList<String>()
        episodeMap.forEach {
            if (it.value.isSameGroup(episode)) {
                list.add(it.value.playIdCode)
            }
        }
        return list
    }

    fun getSeriesOf(episode: Episode): Series? {
        val ep = getEpisode(episode.playIdCode) ?: return null
        return getSeriesById(ep.showIdCode)
    }

    fun getSeriesById(seriesId: String): Series? {
        val orignal = seriesMap[seriesId] ?: return null
        val copy = orignal.deepCopy(false)
        // The cast holds because getEpisodesBySeriesId builds an ArrayList. Plays come from the
        // in-memory index, not from the stored series.
        copy.plays = getEpisodesBySeries(copy) as ArrayList<Episode>
        return copy
    }
    
    fun getAllSeries(): List<Series> {
        val list = ArrayList<Series>()
        for (series in seriesMap.values) {
            val copy = series.deepCopy(false)
            copy.plays = getEpisodesBySeries(copy) as ArrayList<Episode>
            list.add(copy)
        }
        return list
    }

    fun addDownload(ep: Episode, sei: Series, sync: Boolean) {
        val episodeCopy = ep.deepCopy()
        val seriesCopy = sei.deepCopy(false)
        // Only the first add for a series id caches and persists the series, through save rather
        // than submit. Later adds leave the cached series unchanged.
        if (seriesMap.putIfAbsent(seriesCopy.showIdCode, seriesCopy) == null) {
            persistManager.save(SeriesSaveTask(seriesCopy, persistManager.dbHelper, seriesTableInfo))
        }
        seriesToEpisodeIds.putIfAbsent(seriesCopy.showIdCode, HashSet())
        seriesToEpisodeIds[seriesCopy.showIdCode]?.apply {
            synchronized(this) {
                add(episodeCopy.playIdCode)
            }
        }
        // The same copy goes to EpisodeSaveTask, so the dbUpdateMs and playUrl values that task
        // sets also show in episodeMap.
        episodeMap[episodeCopy.playIdCode] = episodeCopy
        persistManager.submit(EpisodeSaveTask(episodeCopy, persistManager.dbHelper, episodeTableInfo), sync)
    }
}
