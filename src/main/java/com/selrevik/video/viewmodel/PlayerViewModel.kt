/*
 * Holds the player screen's state: show id, page, series, episode list, playing episode, play URL,
 * the source/language/resolution indexes, sort order and progress. Most of it lives in
 * SavedStateHandle LiveData, so it survives process recreation. play() is the entry point. It
 * stores the page and ids, then gets the series from the downloader on download pages, or else
 * from the cached series or a detail request, and passes it to showSeries. showSeries resets the
 * indexes for a new series and picks the episode. playEpisode then resolves a PlayInfo from a
 * finished download or the play-info API and logs a video_play event. Many getters are aliases of
 * one LiveData, so a write through any alias is seen through all of them.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common.showFailureToast
import app.common.showFailureToastResDefault
import app.common.AppConfig
import app.download.SeriesDownloader
import app.paging.api.PlayInfoApi
import app.storage.SessionManager
import storage.VideoRecordStore
import android.os.SystemClock
import app.comment.PlayListLoader
import app.comment.PlayListFetcher
import com.selrevik.video.bean.netapi.response.PlayListResponse
import app.comment.PlayRecordReporter
import app.comment.DailyViewTimeLauncher
import app.comment.ShowFavoriteCheckLoader
import com.selrevik.video.bean.netapi.response.home.ShowFavoriteCheck
import resource.Resource
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.PlayInfo
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.launch
import java.util.ArrayDeque
import statistics.StatisticsManager

class PlayerViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {
        private const val TAG = "PlayerViewModel"
    }

    /**
     * Null until play() stores a show id; the detail callback in play() compares against it to
     * drop stale responses.
     */
    val showIdLiveData = savedStateHandle.getLiveData<String>("show_id_code")
    /**
     * Defaults to 0; showSeries copies series.shareForced into it whenever it applies a series.
     */
    val shareForcedLiveData = savedStateHandle.getLiveData("share_forced", 0)
    val shareForcedLive get() = shareForcedLiveData
    val showIdCodeLive get() = showIdLiveData
    val playIdCodeLiveData = savedStateHandle.getLiveData<String>("play_episode_id")
    /**
     * Defaults to Page(PageName.NONE), which keeps the non-null assertions in isOfflineSource and
     * playNextEpisode from failing unless something stores null.
     */
    val sourcePageLiveData = savedStateHandle.getLiveData("from_page", Page(PageName.NONE))
    val videoSourcePage get() = sourcePageLiveData
    val pageLive get() = sourcePageLiveData

    private val _seriesLiveData = MutableLiveData<Series>()
    /**
     * Typed as MutableLiveData, so callers can write the series directly.
     */
    val seriesLive: MutableLiveData<Series> = _seriesLiveData
    val seriesLiveData get() = _seriesLiveData
    val seriesInfoLive get() = _seriesLiveData
    val series get() = _seriesLiveData

    /**
     * showSeries stores a mutable copy of series.plays, and toggleSortOrder swaps in a reversed
     * list, so its order can differ from series.plays.
     */
    private val _episodesLiveData = MutableLiveData<List<Episode>?>()
    val episodesLive: LiveData<List<Episode>?> = _episodesLiveData
    val episodesLiveData get() = _episodesLiveData
    val episodeListLive get() = _episodesLiveData

    /**
     * Compared by equality in play() and showSeries to tell whether the requested episode is
     * already playing.
     */
    val playEpisodeLiveData = savedStateHandle.getLiveData<Episode>("play_episode")
    val playEpisodeLive: LiveData<Episode> = playEpisodeLiveData
    val episodeLive get() = playEpisodeLiveData

    private val _playInfoLiveData = savedStateHandle.getLiveData<PlayInfo>("play_info")
    val playInfoLive: LiveData<PlayInfo> = _playInfoLiveData
    val playSourceLive get() = _playInfoLiveData

    // Reset when the player closes; nothing else sets them yet
    val playStateLive = MutableLiveData(0)
    val playErrorLive = MutableLiveData<String?>()

    /**
     * Not in saved state, so it starts empty again after process recreation; both getters expose
     * this same set.
     */
    private val requestedIds = hashSetOf<String>()
    // Shows shared in this session; a share-forced show plays once its id is here
    val sharedShowIds: MutableSet<String> get() = requestedIds
    val shownIds get() = requestedIds
    var unusedCount = 0
    var cntSortByHot = 0

    // source
    var sourceIndexLiveData = savedStateHandle.getLiveData("source_index", 0)
    var langIndexLiveData = savedStateHandle.getLiveData("lang_index", 0)
    var resolutionIndexLiveData = savedStateHandle.getLiveData("resolution_index", 0)
    val sourceIndexLive get() = sourceIndexLiveData
    val playSourceIndex get() = sourceIndexLiveData
    val playLangIndex get() = langIndexLiveData
    val playResolutionIndex get() = resolutionIndexLiveData
    // The string picker lists resolutions
    val selectorIndex get() = resolutionIndexLiveData
    val detailPageIndexLiveData = savedStateHandle.getLiveData("detail_page_index", 0)

    /**
     * distinctUntilChanged views that buildCacheKey reads; as MediatorLiveData, their value only
     * follows the source while they have an active observer.
     */
    var sourceIndexDistinct = sourceIndexLiveData.distinctUntilChanged()
    var langIndexDistinct = langIndexLiveData.distinctUntilChanged()
    var resolutionIndexDistinct = resolutionIndexLiveData.distinctUntilChanged()

    // saved current play ts
    val viewSeriesTsLiveData = savedStateHandle.getLiveData<Long>("view_series_ts", 0L)
    val viewSeriesStartTime get() = viewSeriesTsLiveData
    /**
     * Written only through updateVideoProgress; both default to 0.
     */
    val videoPositionLiveData = savedStateHandle.getLiveData("video_position", 0)
    val videoDurationLiveData = savedStateHandle.getLiveData("video_duration", 0)
    val videoPosition get() = videoPositionLiveData
    val videoDuration get() = videoDurationLiveData

    /**
     * Set by toggleSortOrder after it reverses the list; nothing in this class clears it.
     */
    var scrollToTopPending = false

    //sort
    val sortLiveData = savedStateHandle.getLiveData("ep_sort", 0)
    val sortIndexLive = sortLiveData
    // The introduction's sort label follows this
    val downloadedEpisodeLive get() = sortLiveData

    /**
     * 0 means the daily watch clock is not running; see updateViewTime.
     */
    var lastUpdateTs = 0L

    var playbackSpeed = 1.00f
    var playSpeed: Float
        get() = playbackSpeed
        set(value) { playbackSpeed = value }

    val seriesListLiveData = MutableLiveData<List<Series>?>()
    val homeRecommendSeriesLive get() = seriesListLiveData
    val seriesHistory = ArrayDeque<List<Series>?>()

    // Index into seriesHistory, i.e. how many earlier recommendation lists can be gone back to
    val tabIndexLiveData = MutableLiveData(0)
    val recommendDequeSize get() = tabIndexLiveData
    val lastTabIndexLiveData = MutableLiveData(0)

    val distinctTabIndexLive = lastTabIndexLiveData.distinctUntilChanged()

    fun isOfflineSource(): Boolean = isDownloadPage(sourcePageLiveData.value!!)

    private fun isDownloadPage(page: Page) = page.page == PageName.DOWNLOAD_EP || page.page == PageName.DOWNLOAD_SERIES

    fun updateVideoProgress(position: Int, duration: Int) {
        videoPositionLiveData.value = position
        videoDurationLiveData.value = duration
    }

    /**
     * Same as play(); there is no separate loading path.
     */
    fun loadSeries(showId: String, episode: Episode?, page: Page) = play(showId, episode, page)

    fun play(showId: String, episode: Episode?, page: Page) {
        Log.i(TAG, "Play : $showId, $episode, $page, previous series : ${showIdLiveData.value}, ${playEpisodeLive.value}, ${sourcePageLiveData.value}")
        // Returns early only when the show matches and a non-null episode equals the playing one;
        // a null episode always goes on to pick one.
        if (showId == showIdLiveData.value && episode != null && playEpisodeLiveData.value == episode) {
            Log.d(TAG, "play the same ep...")
            return
        }

        // These flags must be computed before the page is written below, since they compare the
        // new page with the previous one.
        val shouldPlay = page == sourcePageLiveData.value // 继续播放
        val isSameSeries = showIdLiveData.value == showId // 同一 series
        // Example: previous page DOWNLOAD_EP, new page a detail page, same show, so this is true
        // and the current episode is loaded again online.
        val offlineToOnlinePlay = isSameSeries && isDownloadPage(sourcePageLiveData.value!!) && sourcePageLiveData.value != page  // 在线离线切换
        val onlineToOfflinePlay = showIdLiveData.value == showId && isDownloadPage(page) && sourcePageLiveData.value != page // 在线离线切换

        if (sourcePageLiveData.value != page) {
            sourcePageLiveData.value = page
        }
        // The ids are stored before any loading, so the detail callback can tell whether the user
        // picked something else in the meantime.
        showIdLiveData.value = showId
        playIdCodeLiveData.value = episode?.playIdCode

        // Offline playback needs both a downloaded series and an explicit episode; if either is
        // missing, nothing plays.
        if (isDownloadPage(page)) {
            val series = SeriesDownloader.instance.getSeriesWithSortedPlays(showId)
            if (episode == null || series == null) {
                Log.w(TAG, "downloaded series or ep is NULL.")
                return
            }
            if (showSeries(series, episode, page, offlineToOnlinePlay, onlineToOfflinePlay)) {
                Log.i(TAG, "play another ep in the same offline series.")
            }
        } else {
            // The cached series is reused only for the same show, with episodes, and an unchanged
            // page.
            val detail = _seriesLiveData.value?.takeIf {
                it.showIdCode == showId &&
                        it.plays?.isNotEmpty() == true &&
                        shouldPlay
            }
            // If showSeries starts nothing, the detail is fetched again.
            if (detail != null && showSeries(detail, episode, page, offlineToOnlinePlay, onlineToOfflinePlay)) {
                Log.i(TAG, "play another ep in the presented series.")
                return
            }

            loadSeriesDetail(showId) {
                if (showId == showIdLiveData.value) {
                    // When episode is null, playIdCodeLiveData was set to null above, so null ==
                    // null passes and the fetched series still plays.
                    if (episode?.playIdCode == playIdCodeLiveData.value) {
                        showSeries(it, episode, page, offlineToOnlinePlay, onlineToOfflinePlay)
                    } else Log.w(TAG, "Had select another episode to play before return detail info result.")
                } else Log.w(TAG, "Had select another episode to play before return detail info result.")
            }
        }
    }

    // Applies the series to the state and plays the requested, recorded or first episode; true if playback was started
    private fun showSeries(series: Series, episode: Episode?, page: Page, offlineToOnlinePlay: Boolean, onlineToOfflinePlay: Boolean): Boolean {
        // A different series resets the indexes before the record lookup below, so the lookup uses
        // the 0/0/0 cache key.
        if (series != _seriesLiveData.value) {
            resolutionIndexLiveData.value = 0
            langIndexLiveData.value = 0
            sourceIndexLiveData.value = 0

            _seriesLiveData.value = series
            shareForcedLiveData.value = series.shareForced
            sortLiveData.value = 0
            _episodesLiveData.value = series.plays?.toMutableList()
            viewSeriesTsLiveData.value = 0
        } else if (offlineToOnlinePlay || onlineToOfflinePlay) {
            // 离线下载集切换, 线上离线切换
            resolutionIndexLiveData.value = 0
            langIndexLiveData.value = 0
            sourceIndexLiveData.value = 0

            viewSeriesTsLiveData.value = 0
            sortLiveData.value = 0
            _seriesLiveData.value = series
            shareForcedLiveData.value = series.shareForced
            _episodesLiveData.value = series.plays?.toMutableList()
        } else if (episode != null && playEpisodeLiveData.value != null && playEpisodeLiveData.value != episode) {
            // 切换集 清除缓存
            Log.i(TAG, "play another ep in the same series, clear record.")
            // Clears the saved record under the current key; the episode is explicit here, so the
            // lookup below does not read the record.
            VideoRecordStore.removeRecord(buildCacheKey())
        }

        // Picks the requested episode's id, or, when episode is null, the recorded playIdCore; if
        // no list entry matches, it takes the first episode. Example: episode null, record "E5"
        // gives E5, and with no record it gives the first.
        val playEpisode = _episodesLiveData.value?.find { ep ->
            (episode?.playIdCode ?: VideoRecordStore.getRecord(buildCacheKey())?.playIdCore) == ep.playIdCode
        } ?: _episodesLiveData.value?.firstOrNull()

        if (playEpisode != null) {
            // An episode that is already playing is started again only on an online/offline
            // switch.
            if (playEpisode != playEpisodeLiveData.value || offlineToOnlinePlay || onlineToOfflinePlay) {
                playEpisode(series, playEpisode, page)
                return true
            } else Log.d(TAG, "play the same episode.")
        }

        return false
    }

    private fun playEpisode(series: Series, episode: Episode, page: Page) {
        Log.i(TAG, "request play info to play : $episode")
        if (episode != playEpisodeLiveData.value) {
            playEpisodeLiveData.value = episode
        }

        // Offline needs a completed download with a non-empty URL; otherwise it only logs and sets
        // no PlayInfo.
        if (isOfflineSource()) {
            episode
                .takeIf { SeriesDownloader.instance.getEpisodeState(it).isCompleted }
                ?.takeIf { !it.playUrl.isNullOrEmpty() }
                ?.let {
                    // Reads the series from LiveData, not the parameter, and the non-null
                    // assertion needs it set first.
                    val currentSeries = _seriesLiveData.value!!

                    // A value not found gives -1, coerced to 0. Example: playLangs ids [3, 7],
                    // episode langId 7 gives 1, and langId 9 gives 0.
                    langIndexLiveData.value = currentSeries.playLangs?.indexOfFirst { lang -> lang.langId == it.langId }?.coerceAtLeast(0) ?: 0
                    resolutionIndexLiveData.value = currentSeries.playResolutions?.indexOfFirst { res -> res == it.resolution }?.coerceAtLeast(0) ?: 0
                    sourceIndexLiveData.value = currentSeries.playSources?.indexOfFirst { src -> src.sourceId == it.sourceId }?.coerceAtLeast(0) ?: 0
                    _playInfoLiveData.value = PlayInfo(it.playType, it.playUrl!!)
                    sendPlayEvent(series, episode.playIdCode, page)
                }
                ?: Log.i(TAG, "offline play but something wrong!")
        } else {
            val task = SeriesDownloader.instance.getEpisodeState(episode)
            // Online play still prefers a completed download: it copies the local playType and URL
            // into the passed Episode object and returns without a network call.
            if (task.isCompleted) {
                SeriesDownloader.instance.getTaskIds(episode).firstOrNull()?.let {
                    SeriesDownloader.instance.getEpisode(it)
                        ?.takeIf { ep -> !ep.playUrl.isNullOrEmpty() }
                        ?.let { ep ->
                            episode.playType = ep.playType
                            episode.playUrl = ep.playUrl
                            _playInfoLiveData.value = PlayInfo(ep.playType, ep.playUrl!!)
                            sendPlayEvent(series, episode.playIdCode, page)
                            return
                        }
                }
            }

            // viewModelScope runs on the main thread, so LiveData can be set directly; the job is
            // cancelled when the ViewModel clears.
            viewModelScope.launch {
                try {
                    PlayInfoApi.fetchPlayInfo(series.showIdCode, episode.playIdCode)
                } catch (t: Throwable) {
                    Log.printErrStackTrace(TAG, t, "get play info $episode failed!")
                    showFailureToastResDefault(R.string.fbk_failure)
                    return@launch
                }.apply {
                    entity?.let {
                        _playInfoLiveData.value = PlayInfo(it.playType, it.playUrl)
                        sendPlayEvent(series, episode.playIdCode, page)
                    } ?: run {
                        if (!isSucceed) showFailureToast(msg)
                    }
                }
            }
        }
    }

    /**
     * Steps through series.plays, not the possibly reversed episode list. If the playing episode
     * is not found, indexOfLast gives -1, then 0, so the first episode plays. Returns false past
     * the last episode or with no series.
     */
    fun playNextEpisode(): Boolean {
        val series = _seriesLiveData.value ?: return false
        val episodeIndex = series.plays!!.indexOfLast { it == playEpisodeLiveData.value }.plus(1)
        return if (episodeIndex < series.plays!!.size) {
            val episode = series.plays!![episodeIndex]
            // The record under the current key is dropped before switching, so the next episode
            // starts from its beginning.
            VideoRecordStore.removeRecord(buildCacheKey())
            playEpisode(series, episode, sourcePageLiveData.value!!)
            true
        } else false
    }

    /**
     * Returns the Job. action runs only when the response has an entity; a failed request shows a
     * toast and never calls action.
     */
    fun loadSeriesDetail(showIdCode: String, action: (Series) -> Unit) = viewModelScope.launch {
        try {
            PlayInfoApi.api.fetchPlayDetail(showIdCode)
        } catch (t: Throwable) {
            Log.printErrStackTrace(TAG, t, "get play detail $showIdCode failed!")
            showFailureToastResDefault(R.string.fbk_failure)
            return@launch
        }.apply {
            entity
                ?.let {
                    this@PlayerViewModel.cntSortByHot = cntSortByHot
                    action(it)
                    Log.i(TAG, "play online series after get request detail.")
                }
                ?: run {
                    if (!isSucceed) showFailureToast(msg)
                }
        }
    }

    /**
     * Builds string-valued event parameters; a null episode id and a missing user both become "".
     */
    fun sendPlayEvent(series: Series, episodeId: String?, page: Page) {
        Log.d(TAG, "send video_play event : $page")

        val extVals = mutableMapOf(
                "series" to series.showIdCode,
                "s_channel" to series.channelId.toString(),
                "s_region" to series.regionId.toString(),
                "s_show_type" to series.showTypeId.toString(),
                "episode" to (episodeId ?: ""),
                "page" to page.toString(),
                "vCode" to AppConfig.versionCode().toString(),
                "vName" to AppConfig.versionName(),
                "client" to AppConfig.client(),
                "user" to (SessionManager.getUserInfo()?.userId?.toString() ?: "")
        )

        // Attachment entries are added last, so a key that matches a base key such as "page"
        // replaces it; null values become "".
        page.attachment?.let { b ->
            b.keySet().forEach {
                extVals[it] = b[it]?.toString() ?: ""
            }
        }

        StatisticsManager.logEvent("video_play", extVals)
    }

    fun playIdKey(): String = buildCacheKey()

    /**
     * Joins the show id with the three distinct index values. Example: show "S1", source 0,
     * language 1, resolution 2 gives "S1012"; a null show id gives the text "null".
     */
    fun buildCacheKey(): String = "${showIdLiveData.value?.plus(sourceIndexDistinct.value)}${langIndexDistinct.value}${resolutionIndexDistinct.value}"

    // Episode list of one source, language and resolution
    val playLoader get() = this

    /**
     * Passes this ViewModel itself to PlayListLoader.
     */
    suspend fun baseLoad(showIdCode: String, langId: Int, sourceId: Int, resolution: String) =
        PlayListLoader(showIdCode, langId, sourceId, resolution, this).load()

    /** The episode list of one source, language and resolution, as a request result. */
    fun loadPlayList(showIdCode: String, langId: Int, sourceId: Int, resolution: String): LiveData<Resource<PlayListResponse>> {
        // Returns a new LiveData per call; the fetch fills it in viewModelScope.
        val liveData = MutableLiveData<Resource<PlayListResponse>>()
        viewModelScope.launch { PlayListFetcher(liveData, showIdCode, langId, sourceId, resolution).fetch() }
        return liveData
    }

    /** Favourite state of a show; a new LiveData per call. */
    fun loadFavoriteState(showIdCode: String): LiveData<Resource<ShowFavoriteCheck>> {
        val liveData = MutableLiveData<Resource<ShowFavoriteCheck>>()
        // load is an extension on CoroutineScope inside the loader, so it runs in viewModelScope.
        with(ShowFavoriteCheckLoader(liveData, showIdCode)) { viewModelScope.load() }
        return liveData
    }

    // Latest favourite check of the playing show
    val favoriteCheckLive = MutableLiveData<Resource<ShowFavoriteCheck>>()

    /**
     * All calls write the shared favoriteCheckLive, so with overlapping requests the last result
     * written wins.
     */
    fun requestSeriesFavoriteCheckUpdate(showIdCode: String) {
        with(ShowFavoriteCheckLoader(favoriteCheckLive, showIdCode)) { viewModelScope.load() }
    }

    /** Starts the view time of the series (read by the player's shadow) and reports the play. */
    fun recordPlay(showIdCode: String) {
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect
        // it.
        viewSeriesTsLiveData.value = SystemClock.elapsedRealtime()
        viewModelScope.launch { PlayRecordReporter(showIdCode).report() }
    }

    /** Daily watch time: playing starts the clock at lastUpdateTs; leaving the playing state reports the seconds since then. */
    fun updateViewTime(playing: Boolean) {
        if (playing) {
            // Repeated playing=true calls keep the first start time. Example: start 10,000 ms and
            // pause at 75,500 ms reports 65 s, since integer division truncates.
            if (lastUpdateTs == 0L) lastUpdateTs = SystemClock.elapsedRealtime()
        } else if (lastUpdateTs > 0L) {
            with(DailyViewTimeLauncher(((SystemClock.elapsedRealtime() - lastUpdateTs) / 1000).toInt())) { viewModelScope.report() }
            lastUpdateTs = 0L
        }
    }

    /**
     * Reverses the list only if one exists, but the sort flag flips either way.
     */
    fun toggleSortOrder() {
        _episodesLiveData.value?.let {
            _episodesLiveData.value = it.reversed()
            scrollToTopPending = true
        }

        // null or any non-zero value becomes 0, and only 0 becomes 1.
        if (sortLiveData.value == null || sortLiveData.value != 0) sortLiveData.value = 0
        else sortLiveData.value = 1
    }

}
