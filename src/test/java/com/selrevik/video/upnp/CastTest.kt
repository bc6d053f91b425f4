package com.selrevik.video.upnp

import app.storage.SessionManager
import app.storage.SettingsStore
import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.UpnpService.PlayStates.PlayState
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.viewmodel.PlayerViewModel
import org.cybergarage.upnp.ControlPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import panel.PlaybackSelection
import panel.UpnpClient
import standin.UpnpRenderer

/** J20: cast the playing episode to a UPnP renderer. */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    private val renderer = UpnpRenderer.start("Living Room TV")
    private val other = UpnpRenderer.start("Bedroom TV")
    private lateinit var main: MainActivity

    @After
    fun close() {
        // the app keeps its cast session after the screen goes (casting goes on): end it as the
        // panel's close does, then reset what the client and the settings keep
        if (::main.isInitialized) main.playerLogicView.upnpViewModel.stopUpnp()
        AppRun.idle(500)
        AppRun.closeAll()
        UpnpClient.state = PlayState.NONE
        UpnpClient.upnpService = null
        UpnpClient.listeners.clear()
        UpnpClient.position = Int.MIN_VALUE
        UpnpClient.minDuration = Int.MAX_VALUE
        UpnpClient.maxDuration = Int.MIN_VALUE
        PlaybackSelection.currentEpisode = null
        PlaybackSelection.currentSeries = null
        SettingsStore.settingsPrefs.remove("last_upnp_device")
        SessionManager.updateUserInfo(null)
        listOf(renderer, other).forEach {
            ControlPoint.removeDeviceLocation(it.location())
            it.stop()
        }
    }

    /** From the start: a show playing, the cast button, the renderer picked; waits until it plays there. */
    private fun castFromPlayer(): PlayerViewModel {
        ControlPoint.addDeviceLocation(renderer.location())
        AppRun.bindable(UpnpService::class.java)
        main = AppRun.launchToMain() as MainActivity
        SessionManager.updateUserInfo(UserInfo(10002, "session-otto")) // casting asks for a signed-in user
        AppRun.idle(1000)
        val vm = AppRun.openShowFromHome(main, "North Platform")

        main.binding.videoView.tvCast.performClick()
        val search = main.playerLogicView.searchDialog!!
        AppRun.idleUntil { search.binding.rvDevices.childCount > 0 }
        assertEquals(listOf("Living Room TV"), AppRun.texts(search.binding.rvDevices))
        search.binding.rvDevices.getChildAt(0).performClick()
        AppRun.idleUntil { main.playerLogicView.upnpViewModel.stateLiveData.value == PlayState.PLAYING }
        return vm
    }

    @Test
    fun theCastButtonFindsTheRendererAndPlaysTheEpisodeThere() {
        val vm = castFromPlayer()
        assertEquals(vm.playInfoLive.value!!.playUrl, renderer.uri)
        assertEquals(listOf("SetAVTransportURI", "Play"), renderer.actions.take(2))
        assertEquals("PLAYING", renderer.transportState)

        // the cast button again opens the panel, which follows the renderer
        main.binding.videoView.tvCast.performClick()
        val panel = main.playerLogicView.panelDialog!!
        AppRun.idleUntil { AppRun.texts(panel.window!!.decorView).contains("00:20") }
        assertTrue(AppRun.texts(panel.window!!.decorView).contains("Living Room TV"))
    }

    @Test
    fun thePanelControlsReachTheRendererAndThePanelFollowsIt() {
        castFromPlayer()
        val cast = main.playerLogicView.upnpViewModel
        main.binding.videoView.tvCast.performClick()
        val panel = main.playerLogicView.panelDialog!!
        val p = panel.binding
        fun icon() = shadowOf(p.ivPauseResume.drawable).createdFromResId

        // forward 15 s, then pause: the position holds and the panel shows it
        p.ivForward.performClick()
        AppRun.idleUntil { renderer.position() >= 15_000 }
        p.ivPauseResume.performClick()
        AppRun.idleUntil { renderer.transportState == "PAUSED_PLAYBACK" && cast.stateLiveData.value == PlayState.PAUSED }
        assertEquals(R.drawable.ic_play_video, icon())
        AppRun.idleUntil { p.current.text.startsWith("00:1") }
        assertTrue(p.progress.progress >= 70)

        // play again, back 15 s
        p.ivPauseResume.performClick()
        AppRun.idleUntil { renderer.transportState == "PLAYING" && cast.stateLiveData.value == PlayState.PLAYING }
        assertEquals(R.drawable.ic_pause_video, icon())
        p.ivBackward.performClick()
        AppRun.idleUntil { renderer.position() < 10_000 && p.current.text.startsWith("00:0") }

        // volume: a tenth of the renderer's range up, then down
        p.ivVolumeUp.performClick()
        // the next step counts from the volume the app was told (the client keeps it in maxDuration)
        AppRun.idleUntil { renderer.volume == 30 && UpnpClient.maxDuration == 30 }
        p.ivVolumeDown.performClick()
        AppRun.idleUntil { renderer.volume == 20 }

        // change device: the search again, the other renderer picked; the first one stops
        ControlPoint.addDeviceLocation(other.location())
        p.tvDeviceChange.performClick()
        val search = main.playerLogicView.searchDialog!!
        AppRun.idleUntil { AppRun.texts(search.binding.rvDevices).contains("Bedroom TV") }
        AppRun.tap(AppRun.findText(search.binding.rvDevices, "Bedroom TV")!!)
        AppRun.idleUntil { other.transportState == "PLAYING" && cast.stateLiveData.value == PlayState.PLAYING }
        assertEquals(renderer.uri, other.uri)
        assertEquals("STOPPED", renderer.transportState)
        assertEquals("Bedroom TV", p.tvDeviceName.text.toString())

        // close: the panel goes, the renderer stops, the local player stays paused
        p.ivClose.performClick()
        AppRun.idleUntil { other.transportState == "STOPPED" && cast.stateLiveData.value == PlayState.STOP }
        assertFalse(panel.isShowing)
        assertEquals("Stop", other.actions.last())
        assertFalse(main.playerLogicView.isPlayerPlaying())
    }
}
