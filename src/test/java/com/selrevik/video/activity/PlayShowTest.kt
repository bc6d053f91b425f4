/*
 * Drives playback on the server's shows and media: opening a show from the Series channel, the
 * episode pickers, resuming, the star and update request, the share gate, the player controls and
 * fullscreen, the mobile-data prompt, the daily watch time and the mini bar. Each test begins on
 * Wi-Fi at the main screen with the saved positions of the shows it uses forgotten; close signs
 * out, removes the stored Wi-Fi choice and closes every activity. player and video are getters on
 * the current MainActivity. open waits until the view model holds the show asked for, playing
 * waits for the playing state, and most checks poll with AppRun.idleUntil rather than wait a fixed
 * time.
 */
package com.selrevik.video.activity

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.NetworkCapabilities
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import app.paging.api.LoginRepo
import app.storage.SessionManager
import app.storage.SettingsStore
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.fragment.home.RecommendListFragment
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.util.sdk.ShareApplicationSelector
import com.selrevik.video.view.dialog.BottomSelectDialog
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.PlayerViewModel
import com.selrevik.video.viewmodel.home.DisplayMode
import com.selrevik.video.viewmodel.home.HomeViewModel
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_NORMAL
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking

/** J7 play a show and J8 share it, on the stand-in server's shows and media. */
@RunWith(RobolectricTestRunner::class)
class PlayShowTest {
    private lateinit var main: MainActivity
    /**
     * ViewModelProvider gives back the one PlayerViewModel scoped to main, so the test reads the
     * same instance the screen uses.
     */
    private val player get() = ViewModelProvider(main)[PlayerViewModel::class.java]
    private val video get() = main.binding.videoView

    /** On Wi-Fi (Robolectric's default network is mobile data, where the player asks first). */
    @Before
    fun start() {
        // the shows start afresh: the player keeps a position per show, source, language and resolution (an earlier test's)
        AppRun.forgetPositions("s1001", "s1002", "s1004")
        AppRun.network(NetworkCapabilities.TRANSPORT_WIFI)
        main = AppRun.launchToMain() as MainActivity
        AppRun.idle(1000)
    }

    @After
    fun close() {
        SessionManager.updateUserInfo(null)
        // the Wi-Fi confirm's "never remind" (checked by default) is kept, and would let later classes play on mobile data
        SettingsStore.prefs.remove("video_wifi_confirm")
        AppRun.closeAll()
    }

    /**
     * Looked up again on each call, so after a show is reopened the current intro is read.
     */
    private fun intro() = AppRun.fragments(main).filterIsInstance<EpisodeIntroduction>().first()

    private fun open(showIdCode: String) {
        main.openVideo(showIdCode, null, Page(PageName.HOME_OTHER))
        // openVideo returns before the show loads; waiting for seriesLive to hold this showIdCode
        // keeps later checks off the previous show.
        AppRun.idleUntil { player.seriesLive.value?.showIdCode == showIdCode }
    }

    private fun playing() = AppRun.idleUntil { video.currentState == CURRENT_STATE_PLAYING }

    /**
     * The play ids in the intro's list, which change after each picker choice.
     */
    private fun episodes() = intro().playListAdapter.currentList.map { it.playIdCode }

    /** Picks label in the dialog that a tap on row opens. */
    private fun pick(row: View, label: String) {
        row.performClick()
        AppRun.idle(300)
        // The latest dialog is taken to be the one the tap opened; findText's !! fails the test
        // when the label is not offered.
        AppRun.tap(AppRun.findText((ShadowDialog.getLatestDialog() as BottomSelectDialog<*>).binding.root, label)!!)
        AppRun.idle(300)
    }

    @Test
    fun aTapOnAShowOpensItsDetailAndPlaysItsEpisodesInTurn() {
        val home = AppRun.fragments(main).filterIsInstance<RecommendFragment>().single()
        AppRun.findText(home.binding.magicIndicator, "Series")!!.performClick()
        AppRun.idle(1500)
        // The Series channel's list, found in the home fragment's child manager under the tag
        // "f1".
        val series = home.childFragmentManager.findFragmentByTag("f1") as RecommendListFragment
        AppRun.tap(AppRun.findText(series.requireView(), "Harbor Lights")!!)
        playing()
        assertTrue(AppRun.texts(intro().requireView()).containsAll(listOf("Harbor Lights", "A lighthouse keeper and the town below it.")))
        assertEquals(listOf("p1001-1", "p1001-2", "p1001-3"), episodes())
        // Only the start is compared, because a query follows ".m3u8".
        assertTrue(video.url.startsWith(AppRun.server.url() + "media/p1001-1.m3u8?"))
        // at the end the next episode plays
        video.seekTo(video.duration - 1000L)
        // A seek to one second before the end makes the episode end soon, so the player moves on
        // to the next one in the list and loads its own media.
        AppRun.idleUntil { player.playEpisodeLive.value?.playIdCode == "p1001-2" && video.url.startsWith(AppRun.server.url() + "media/p1001-2.m3u8?") }
        playing()
    }

    @Test
    fun thePickersListTheirEpisodesAndATapPlaysOne() {
        open("s1001")
        playing()
        val intro = intro()
        // 1080P swaps the list for the h-suffixed episodes; each picker is set back (720P,
        // English) before the next one is tried, so only one choice differs at a time.
        pick(intro.binding.llPlayMessage, "1080P")
        AppRun.idleUntil { episodes() == listOf("p1001-1h", "p1001-2h", "p1001-3h") }
        pick(intro.binding.llPlayMessage, "720P")
        pick(intro.binding.llLang, "French")
        AppRun.idleUntil { episodes() == listOf("p1001-f1", "p1001-f2") }
        pick(intro.binding.llLang, "English")
        pick(intro.binding.llResolution, "Line B")
        AppRun.idleUntil { episodes() == listOf("p1001-b1", "p1001-b2") }
        // Tapping the first row plays p1001-b1, the episode of line B.
        AppRun.tap(intro.binding.rvPlayList.findViewHolderForAdapterPosition(0)!!.itemView)
        AppRun.idleUntil { player.playEpisodeLive.value?.playIdCode == "p1001-b1" && video.url.startsWith(AppRun.server.url() + "media/p1001-b1.m3u8?") }
        playing()
    }

    @Test
    fun reopeningAShowResumesWhereItStopped() {
        open("s1004")
        playing()
        video.seekTo(12_000)
        // Waiting until playback has passed 12 s means the position the player keeps for the show
        // is at least that.
        AppRun.idleUntil { video.currentPositionWhenPlaying >= 12_000 }
        // the mini bar's close button dismisses the player
        val home = ViewModelProvider(main)[HomeViewModel::class.java]
        main.binding.ivCloseVideo.performClick()
        // Unset and a null series mean the player is dismissed, so the next open starts the show
        // from the kept position and not from where the video view left off.
        AppRun.idleUntil { home.getState() == DisplayMode.Unset && player.seriesLive.value == null }
        open("s1004")
        playing()
        assertTrue(video.currentPositionWhenPlaying >= 12_000)
    }

    @Test
    fun theStarAndTheUpdateRequestFollowTheServer() {
        // The star and the update request are used signed in, as user 10002.
        SessionManager.updateUserInfo(UserInfo(10002, "session-otto"))
        open("s1002")
        val logic = main.playerLogicView
        // Starts unstarred (0) with the request button enabled; each tap on the star flips
        // favoriteState, and the drawable follows it.
        AppRun.idleUntil { logic.favoriteState.value == 0 && intro().binding.tvReqUpdate.isEnabled }
        video.starButton.performClick()
        AppRun.idleUntil { logic.favoriteState.value == 1 }
        assertEquals(R.drawable.ic_starred, shadowOf(video.starButton.drawable).createdFromResId)
        video.starButton.performClick()
        AppRun.idleUntil { logic.favoriteState.value == 0 }
        assertEquals(R.drawable.ic_star, shadowOf(video.starButton.drawable).createdFromResId)
        // asked once: the check then answers remind 1 and the button stays off
        intro().binding.tvReqUpdate.performClick()
        // Opening another show and then s1002 again makes the intro load s1002's state afresh,
        // instead of keeping the state the tap left.
        AppRun.idle(1000)
        open("s1001")
        open("s1002")
        AppRun.idle(1000)
        assertFalse(intro().binding.tvReqUpdate.isEnabled)
    }

    @Test
    fun anOngoingShowWithNoUpdateNewsHidesTheLastShowsUpdateTip() {
        open("s1001")
        // s1001's tip shows the episode_end text.
        AppRun.idleUntil { intro().binding.tvUpdateTips.isShown }
        assertEquals(main.getString(R.string.episode_end), intro().binding.tvUpdateTips.text.toString())
        // s1002 goes on and has neither an update remark nor an update description
        open("s1002")
        // Waiting for s1002's description ensures the intro is bound to s1002 before the tip is
        // checked, so a tip left over from s1001 is not what is read.
        AppRun.idleUntil { "Two rival print shops on one street." in AppRun.texts(intro().requireView()) }
        assertEquals(View.GONE, intro().binding.tvUpdateTips.visibility)
    }

    @Test
    fun aShareGatedShowPlaysOnceShared() {
        open("s1002")
        val logic = main.playerLogicView
        // s1002 is share-gated: the player logic shows its confirm dialog, and a further second of
        // idling shows that playback has not started.
        AppRun.idleUntil { logic.confirmDialog?.isAdded == true }
        AppRun.idle(1000)
        assertFalse(video.currentState == CURRENT_STATE_PLAYING)
        AppRun.tap(AppRun.findText(logic.confirmDialog!!.dialog!!.window!!.decorView, main.getString(R.string.goto_share))!!)
        val chooser = AppRun.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent in EXTRA_INTENT; its text is the show's title, a
        // line break and a share link with the show's id code.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Paper Moons \n https://www.videoapp.example/share?show_id_code=s1002&srcTrackId=&utm_source=android_video_must",
            share.getStringExtra(Intent.EXTRA_TEXT))
        // the chooser reports the app the user picked
        val app = RuntimeEnvironment.getApplication()
        // With FLAG_NO_CREATE, getBroadcast returns the PendingIntent already made for request
        // code 1000 with this action and package, or null, and then !! fails; sending it stands
        // for the chooser reporting a pick, after which the show plays and the dialog is gone.
        PendingIntent.getBroadcast(app, 1000, Intent(ShareApplicationSelector.action).setPackage(app.packageName),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)!!.send()
        playing()
        assertFalse(logic.confirmDialog!!.isAdded)
    }
    @Test
    fun theControlsPauseSeekChangeTheSpeedAndLeaveFullscreen() {
        open("s1001")
        playing()
        // the player's button pauses, the mini bar's button (which follows it) plays again
        video.startButton.performClick()
        // The player's button pauses; the mini bar's button then shows the play icon, and a tap on
        // it plays again.
        AppRun.idleUntil { video.currentState == CURRENT_STATE_PAUSE }
        assertEquals(R.drawable.ic_play_video_gray, shadowOf(main.binding.ivControlVideo.drawable).createdFromResId)
        main.binding.ivControlVideo.performClick()
        playing()
        val bar = video.findViewById<SeekBar>(R.id.progress)
        // A SeekBar's default max is 100, so 50 is halfway; onStopTrackingTouch seeks as a drag
        // release would, for example to at least 30 s of a 60 s episode.
        bar.progress = 50
        video.onStopTrackingTouch(bar)
        AppRun.idle(500)
        assertTrue(video.currentPositionWhenPlaying >= video.duration / 2)
        // fullscreen: the speed menu sets the player's speed and keeps it for the next episodes
        video.fullscreenButton.performClick()
        val full = video.fullWindowPlayer!!
        // lastTabIndexLiveData is 1 while fullscreen is open and 0 again once it closes.
        assertEquals(1, player.lastTabIndexLiveData.value)
        full.findViewById<View>(R.id.tv_speed).performClick()
        full.findViewById<View>(R.id.tv_speed_1_5).performClick()
        // The speed is set on the fullscreen player and kept in the view model's playbackSpeed,
        // which the inline video still has after fullscreen closes.
        assertEquals(1.5f, full.speed)
        assertEquals(1.5f, player.playbackSpeed)
        full.backButton.performClick()
        assertNull(video.fullWindowPlayer)
        assertEquals(0, player.lastTabIndexLiveData.value)
        // the system back leaves fullscreen first
        video.fullscreenButton.performClick()
        // With fullscreen open, back only closes fullscreen, and playback goes on.
        main.onBackPressedDispatcher.onBackPressed()
        assertNull(video.fullWindowPlayer)
        assertEquals(1.5f, video.speed)
        playing()
    }

    @Test
    fun onMobileDataThePlayerAsksFirstAndContinuePlays() {
        // Switches to mobile data before opening, so the player asks first under the
        // "wifi_confirm" tag.
        AppRun.network(NetworkCapabilities.TRANSPORT_CELLULAR)
        open("s1001")
        AppRun.idleUntil { main.supportFragmentManager.findFragmentByTag("wifi_confirm") != null }
        val ask = main.supportFragmentManager.findFragmentByTag("wifi_confirm") as ConfirmDialog
        AppRun.idle(1000)
        // While the question is open the player stays in NORMAL, which means it has not started.
        assertEquals(CURRENT_STATE_NORMAL, video.currentState)
        AppRun.tap(AppRun.findText(ask.dialog!!.window!!.decorView, main.getString(R.string.tips_not_wifi_confirm))!!)
        playing()
        assertFalse(ask.isAdded)
        // The choice is stored under video_wifi_confirm, which close() removes after each test.
        assertTrue(SettingsStore.prefs.getBoolean("video_wifi_confirm", false))
    }

    @Test
    fun watchingAddsToTheDailyWatchTime() {
        SessionManager.updateUserInfo(UserInfo(10003, "session-ida"))
        // Reads the score of daily task 1 through the API directly, for the signed-in user 10003.
        fun minutes() = runBlocking { LoginRepo.api.dailyTaskList("", 20) }.list!!.single { it.taskId == 1 }.score
        val before = minutes()
        open("s1001")
        playing()
        // 70 s in the first episode, then a pause
        repeat(14) {
            // 14 rounds of 5 s is 70 s; each seek back to 0 keeps playback inside the first
            // episode, so no episode change interrupts the count.
            AppRun.idle(5000)
            video.seekTo(0)
        }
        // After the pause the test polls the API until the score is higher than before.
        video.startButton.performClick()
        AppRun.idleUntil { minutes() > before }
    }

    @Test
    fun backShrinksThePlayerToTheMiniBarWhoseCloseButtonDismissesIt() {
        val home = ViewModelProvider(main)[HomeViewModel::class.java]
        open("s1001")
        playing()
        frames()
        // An opened show shows the player in Portrait.
        assertEquals(DisplayMode.Portrait, home.getState())
        main.onBackPressedDispatcher.onBackPressed()
        frames()
        assertEquals(DisplayMode.Minibar, home.getState())
        // In the mini bar the MotionLayout rests on the min constraint set while the video keeps
        // playing.
        assertEquals(R.id.min, main.binding.rootMotionLayout.currentState)
        assertEquals(CURRENT_STATE_PLAYING, video.currentState)
        // a tap on the mini bar's video brings the player back
        AppRun.touch(video)
        // A touch on the mini bar's video brings back Portrait.
        frames()
        assertEquals(DisplayMode.Portrait, home.getState())
        main.onBackPressedDispatcher.onBackPressed()
        frames()
        // a show opened while the mini bar shows brings the player back
        open("s1004")
        // Opening a show while the mini bar shows also brings back Portrait.
        frames()
        assertEquals(DisplayMode.Portrait, home.getState())
        main.onBackPressedDispatcher.onBackPressed()
        frames()
        main.binding.ivCloseVideo.performClick()
        frames()
        // The close button in the mini bar resets the state to Unset and the player to NORMAL.
        assertEquals(DisplayMode.Unset, home.getState())
        assertEquals(CURRENT_STATE_NORMAL, video.currentState)
    }

    /** MotionLayout moves only as it is drawn, on the real clock (a transition takes 400 ms), and Robolectric draws nothing: draws its frames for 800 ms. */
    private fun frames() {
        val layout = main.binding.rootMotionLayout
        // The bitmap takes the layout's measured size, so this is called only once the main screen
        // has been laid out.
        val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
        val end = System.nanoTime() + 800_000_000
        while (System.nanoTime() < end) {
            AppRun.idle(50)
            layout.draw(canvas)
        }
    }
}
