package com.selrevik.video.upnp

import app.storage.SessionManager
import com.evlania.candy.upnp.UpnpService
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.UserInfo
import org.cybergarage.upnp.ControlPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.UpnpRenderer

/** J20: cast the playing episode to a UPnP renderer. */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    private val renderer = UpnpRenderer.start("Living Room TV")

    @After
    fun close() {
        AppRun.closeAll()
        ControlPoint.removeDeviceLocation(renderer.location())
        renderer.stop()
    }

    @Test
    fun theCastButtonFindsTheRendererAndPlaysTheEpisodeThere() {
        ControlPoint.addDeviceLocation(renderer.location())
        AppRun.bindable(UpnpService::class.java)
        val main = AppRun.launchToMain() as MainActivity
        SessionManager.updateUserInfo(UserInfo(10002, "session-otto")) // casting asks for a signed-in user
        AppRun.idle(1000)
        val vm = AppRun.openShowFromHome(main, "North Platform")

        main.binding.videoView.tvCast.performClick()
        val search = main.playerLogicView.searchDialog!!
        AppRun.idleUntil { search.binding.rvDevices.childCount > 0 }
        assertEquals(listOf("Living Room TV"), AppRun.texts(search.binding.rvDevices))
        search.binding.rvDevices.getChildAt(0).performClick()

        val cast = main.playerLogicView.upnpViewModel
        AppRun.idleUntil { cast.stateLiveData.value == UpnpService.PlayStates.PlayState.PLAYING }
        assertEquals(vm.playInfoLive.value!!.playUrl, renderer.uri)
        assertEquals(listOf("SetAVTransportURI", "Play"), renderer.actions.take(2))
        assertEquals("PLAYING", renderer.transportState)

        // the cast button again opens the panel, which follows the renderer
        main.binding.videoView.tvCast.performClick()
        val panel = main.playerLogicView.panelDialog!!
        AppRun.idleUntil { AppRun.texts(panel.window!!.decorView).contains("00:20") }
        assertTrue(AppRun.texts(panel.window!!.decorView).contains("Living Room TV"))
    }
}
