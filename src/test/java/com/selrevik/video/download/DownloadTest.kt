package com.selrevik.video.download

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.detail.ui.DownloadDialogHelper
import app.download.DownloadState
import app.download.SeriesDownloader
import app.download.SeriesRecorder
import app.storage.SessionManager
import app.storage.SettingsStore
import com.google.android.exoplayer2.offline.DownloadService
import com.j256.ormlite.dao.Dao
import com.selrevik.framework.util.ConnectivityMonitor
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.activity.detail.DownloadSeriesDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.fragment.EpisodeDownloadFragment
import com.selrevik.video.fragment.SeriesDownloadFragment
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.fragment.screen
import com.selrevik.video.fragment.tap
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.util.video.ExoComponentProvider
import com.selrevik.video.util.video.ExoDownloadService
import com.selrevik.video.view.DownloadItemView
import com.selrevik.video.viewmodel.PlayerViewModel
import com.selrevik.video.view.dialog.ConfirmDialog
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import database.DbConfig
import database.DbManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import persist.InitTask
import persist.Operation
import persist.PersistListener
import persist.RetryingWriter
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/** J19: download episodes from a show's detail page, the download lists, pause, resume, delete, play offline. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private lateinit var main: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()
    private val downloader get() = SeriesDownloader.instance
    private val proxies = ProxySelector.getDefault()
    private var deadLink: ServerSocket? = null
    private var watcher: ConnectivityManager.NetworkCallback? = null

    private fun field(owner: Any, name: String): Any = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    @After
    fun close() {
        ProxySelector.setDefault(proxies)
        deadLink?.close()
        // the downloads go as a delete in the lists does it (files, rows, the download manager's record)
        SeriesRecorder.instance.getAllEpisodes().forEach { downloader.removeEpisode(it, true) }
        AppRun.idleUntil { records() == 0 }
        downloader.refreshProgress(true)
        DownloadDialogHelper.wifiWarningEnabled = true
        SettingsStore.cat2Handle = -1
        SessionManager.updateUserInfo(null)
        AppRun.closeAll()
    }

    /** The app from the launcher, signed in (the download lists ask for it), on validated [transport]. */
    private fun start(transport: Int) {
        main = AppRun.launchToMain() as MainActivity
        SessionManager.updateUserInfo(UserInfo(10001, "session-mira"))
        network(transport)
        AppRun.idle(1000)
        // The app asks for its download service once per process (SeriesRecorder.onStart); the system creates it.
        AppRun.idleUntil { SeriesRecorder.instance.dbReady }
        AppRun.startServices()
        // The download manager is built once per process, and its requirements watcher registered its network callback
        // then; Robolectric drops registered callbacks after each test, so the system tells it this test's network here.
        val manager = ExoDownloadService.getDownloadManager(app)!!
        watcher = field(field(manager, "requirementsWatcher"), "networkCallback") as ConnectivityManager.NetworkCallback
        network(transport)
        if (manager.downloadsPaused) {
            // that process start was in an earlier test class, whose application took the request: ask again as it did
            DownloadService.start(app, ExoDownloadService::class.java)
            AppRun.startServices()
        }
    }

    /** The phone is on [transport]; the system tells the apps' network callbacks (ConnectivityMonitor's and the download manager's are registered once per process). */
    private fun network(transport: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        (shadowOf(cm).networkCallbacks + ConnectivityMonitor.networkCallback + listOfNotNull(watcher)).forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    /** Opens [title] from Home's first page (or takes the show opened) and taps the download button of its detail page. */
    private fun downloadDialog(title: String?): DownloadSeriesDialog {
        if (title != null) AppRun.openShowFromHome(main, title)
        AppRun.idleUntil { ViewModelProvider(main)[PlayerViewModel::class.java].playInfoLive.value != null }
        val intro = AppRun.fragments(main).filterIsInstance<EpisodeIntroduction>().first()
        AppRun.idleUntil { intro.binding.llDownloadLayout.isShown }
        intro.binding.llDownloadLayout.performClick()
        AppRun.idle(500)
        return intro.downloadDialog!!
    }

    private fun cell(dialog: DownloadSeriesDialog, index: Int) =
        dialog.binding2.recyclerView.getChildAt(index).findViewById<DownloadItemView>(R.id.download_item_view)

    private fun state(playIdCode: String) = downloader.getEpisodeState(SeriesRecorder.instance.getEpisode(playIdCode)!!)

    /** The dialog's "download list" button: the episode list of the series. */
    private fun episodeList(dialog: DownloadSeriesDialog): EpisodeDownloadFragment {
        dialog.binding2.downloadListText.performClick()
        AppRun.idleUntil { AppRun.fragments(main).any { it is EpisodeDownloadFragment && it.isResumed } }
        return AppRun.fragments(main).filterIsInstance<EpisodeDownloadFragment>().single()
    }

    private fun rows(list: EpisodeDownloadFragment) = AppRun.texts(list.binding.episodes)

    /** Waits for the list's last rows to read [expected] (it follows the downloader's reports, slower on a busy machine). */
    private fun rowsEndWith(list: EpisodeDownloadFragment, vararg expected: String) {
        runCatching { AppRun.idleUntil(30_000) { rows(list).takeLast(expected.size) == expected.toList() } }
        assertEquals(expected.toList(), rows(list).takeLast(expected.size))
    }

    /** Taps [button] of the dialog [tag] once it is up (drawn at once: the main looper may be holding the download manager's reports). */
    private fun confirm(tag: String, button: Int) {
        main.supportFragmentManager.executePendingTransactions()
        (main.supportFragmentManager.findFragmentByTag(tag) as ConfirmDialog).requireDialog().findViewById<View>(button).performClick()
    }

    /** The span files of the download cache. */
    private fun files() = ExoComponentProvider.getDownloadDirectories()
        .flatMap { File(it, "downloads").walk().filter { f -> f.name.endsWith(".exo") }.toList() }

    /** The download manager's records. */
    private fun records() = ExoDownloadService.getDownloadManager(app)!!.downloadIndex.getDownloads().use { it.count }

    private fun episodeRows(): Dao<Episode, String> =
        SeriesRecorder.instance.persistManager.dbManager.helper.getDao<Dao<Episode, String>, Episode>(Episode::class.java)

    @Test
    fun anEpisodeDownloadsAndShowsAsDone() {
        start(NetworkCapabilities.TRANSPORT_CELLULAR)
        val dialog = downloadDialog("North Platform")
        assertEquals(listOf("Download", "1", "2"), AppRun.texts(dialog.binding2.root))
        dialog.binding2.recyclerView.getChildAt(1).performClick()
        AppRun.idle(500)
        // not on Wi-Fi: the code asks first
        confirm("wifi_confirm", R.id.tv_confirm)
        assertEquals(DownloadState.STATE_QUEUEING, state("p1004-2"))
        // the count of running downloads goes once the dialog has seen the end
        AppRun.idleUntil { state("p1004-2").isCompleted && cell(dialog, 1).state.isCompleted && dialog.binding2.downloadCountText.visibility == View.INVISIBLE }
        assertEquals(DownloadState.STATE_NOT_ADD, cell(dialog, 0).state)
        // from the media url the server gives: the playlist and its segment are in the download cache
        val keys = ExoComponentProvider.getDownloadCache(app)!!.keys
        assertTrue(keys.containsAll(listOf(AppRun.server.url() + "media/p1004-2.m3u8", AppRun.server.url() + "media/p1004-2.mp3")))
        assertTrue(files().isNotEmpty())

        val list = episodeList(dialog)
        rowsEndWith(list, "North Platform 2", "已下载")
        assertFalse(list.binding.pview.isShown)

        list.binding.tvBack.performClick()
        AppRun.idle(500)
        main.tap("Downloads")
        AppRun.idleUntil { main.screen is SeriesDownloadFragment }
        val series = main.screen as SeriesDownloadFragment
        AppRun.idleUntil { AppRun.texts(series.binding.recyclerView).containsAll(listOf("North Platform", "已下载1集", "1个视频")) }

        // a tap on the finished series plays its episode from the download cache
        AppRun.tap(AppRun.findText(series.binding.recyclerView, "North Platform")!!)
        AppRun.idleUntil { main.binding.videoView.url.startsWith(AppRun.server.url() + "media/p1004-2.m3u8?offline=1") }
        AppRun.idleUntil { main.binding.videoView.currentState == CURRENT_STATE_PLAYING }
    }

    @Test
    fun threeStartAtOnceAndAnEpisodeIsPausedResumedAndDeletedWithItsFilesAndRows() {
        start(NetworkCapabilities.TRANSPORT_WIFI)
        main.openVideo("s1003", null, Page(PageName.HOME_OTHER))
        val dialog = downloadDialog(null)
        assertEquals(listOf("Download", "1", "2", "3", "4"), AppRun.texts(dialog.binding2.root))
        dialog.binding2.allDownloadText.performClick()
        // The main looper holds the download manager's reports, so the three started stay starting.
        val end = System.currentTimeMillis() + 10_000
        while (downloader.startingCount < 3 && System.currentTimeMillis() < end) Thread.sleep(50)
        Thread.sleep(500)
        assertEquals(3, downloader.startingCount)
        assertEquals(listOf("p1003-4"), downloader.tasks.map { it.episode.playIdCode })
        assertEquals(DownloadState.STATE_QUEUEING, state("p1003-4"))

        // pause the fourth, still waiting, from its cell
        dialog.binding2.recyclerView.getChildAt(3).performClick()
        confirm("cancel_downloading", R.id.tv_center)
        assertEquals(DownloadState.STATE_STOPPING, state("p1003-4"))
        assertTrue(downloader.tasks.isEmpty())
        AppRun.idleUntil { (1..3).all { state("p1003-$it").isCompleted } && cell(dialog, 3).state.isStopped }
        assertTrue(state("p1003-4").isStopped)

        val list = episodeList(dialog)
        list.binding.episodes.scrollToPosition(3)
        rowsEndWith(list, "Quiet Orchard 3", "已下载", "Quiet Orchard 4", "暂停")
        AppRun.idleUntil { list.binding.tvAllDown.text.toString() == app.getString(R.string.all_download) }
        // resume from the list's button
        list.binding.pview.performClick()
        AppRun.idleUntil(30_000) { state("p1003-4").isCompleted && !list.binding.pview.isShown }
        rowsEndWith(list, "Quiet Orchard 4", "已下载")
        assertTrue(files().isNotEmpty())

        // delete them all: the list empties, the files, the rows and the download manager's records go
        list.binding.tvEdit.performClick()
        list.binding.tvSelectAll.performClick()
        list.binding.tvDelete.performClick()
        AppRun.idle(300)
        (list.childFragmentManager.fragments.single() as ConfirmDialog).requireDialog().findViewById<View>(R.id.tv_confirm).performClick()
        AppRun.idleUntil { records() == 0 && files().isEmpty() && episodeRows().countOf() == 0L && list.adapter.itemCount == 0 }
        assertTrue(SeriesRecorder.instance.getAllSeries().isEmpty())
    }

    @Test
    fun deletingOneDownloadedEpisodeLeavesAnotherPlayableOffline() {
        start(NetworkCapabilities.TRANSPORT_WIFI)
        // Lantern Quay, a show after the data file's short films, from Home's Late Night page
        AppRun.openShowFromHome(main, "Lantern Quay", "Late Night")
        val dialog = downloadDialog(null)
        dialog.binding2.allDownloadText.performClick()
        AppRun.idleUntil(30_000) { state("p3002-1").isCompleted && state("p3002-2").isCompleted }
        val list = episodeList(dialog)
        rowsEndWith(list, "Lantern Quay 1", "已下载", "Lantern Quay 2", "已下载")
        // delete the first from the list
        list.binding.tvEdit.performClick()
        list.binding.episodes.getChildAt(0).performClick()
        list.binding.tvDelete.performClick()
        AppRun.idle(300)
        (list.childFragmentManager.fragments.single() as ConfirmDialog).requireDialog().findViewById<View>(R.id.tv_confirm).performClick()
        AppRun.idleUntil { records() == 1 && list.adapter.itemCount == 1 }
        list.binding.tvCancel.performClick()
        // the second plays from the download cache
        AppRun.tap(AppRun.findText(list.binding.episodes, "Lantern Quay 2")!!)
        AppRun.idleUntil { main.binding.videoView.url.startsWith(AppRun.server.url() + "media/p3002-2.m3u8?offline=1") }
        AppRun.idleUntil { main.binding.videoView.currentState == CURRENT_STATE_PLAYING }
    }

    @Test
    fun aDownloadCutOffRecordsItsReasonAndResumesOnReconnect() {
        start(NetworkCapabilities.TRANSPORT_WIFI)
        // the network drops as the media is fetched: connections to the media are cut
        deadLink = ServerSocket(0).also { server ->
            thread(isDaemon = true) { runCatching { while (true) server.accept().close() } }
        }
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(
                if (uri.path.startsWith("/media/")) Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", deadLink!!.localPort)) else Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
        })
        val dialog = downloadDialog("North Platform")
        dialog.binding2.recyclerView.getChildAt(1).performClick()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        (shadowOf(cm).networkCallbacks + ConnectivityMonitor.networkCallback).forEach { it.onLost(cm.activeNetwork!!) }
        AppRun.idleUntil(30_000) { SeriesRecorder.instance.getEpisode("p1004-2")?.failedReason == 32 }
        assertTrue(state("p1004-2").isFailed)
        AppRun.idleUntil { episodeRows().queryForId("p1004-2").failedReason == 32 }
        val list = episodeList(dialog)
        rowsEndWith(list, "North Platform 2", "网络错误，请稍候重试。")

        ProxySelector.setDefault(proxies)
        network(NetworkCapabilities.TRANSPORT_WIFI)
        AppRun.idleUntil(30_000) { state("p1004-2").isCompleted }
        rowsEndWith(list, "North Platform 2", "已下载")
    }

    @Test
    fun writesToADatabaseThatNeverOpensFailAndItsListenerHears() {
        // the app's own writer is open, as close() uses it
        AppRun.idleUntil { SeriesRecorder.instance.dbReady }
        val heard = ArrayList<String>()
        val listener = object : PersistListener {
            override fun onStart() { heard += "start" }
            override fun onStop() { heard += "stop" }
            override fun onPersistFailed(operation: Operation<*, *, *, *>) { heard += "failed" }
            override fun onPersistComplete(operation: Operation<*, *, *, *>) { heard += "complete" }
            override fun onPersistIgnore(operation: Operation<*, *, *, *>, msg: String) {}
        }
        // the database's folder can't be made: a file stands in its place
        val taken = File(app.filesDir, "taken").apply { writeText("") }
        val writer = RetryingWriter(RetryingWriter.DEFAULT_RETRIES, DbConfig(1, "$taken/downloads.db"), listener, Executors.newSingleThreadExecutor())
        val write = object : Operation<Episode, Unit, Unit, DbManager>(Unit, SeriesRecorder.episodeTableInfo) {
            override fun execute(dbContext: DbManager) = true
        }
        val waiting = thread(isDaemon = true) { writer.submit(write, true) }
        InitTask(writer, 0).run()
        waiting.join(5000)
        assertEquals(listOf("stop", "failed"), heard)
    }
}
