/*
 * Checks the update prompt shown after launch. Each test starts the app to its main screen, waits
 * for a single ConfirmDialog among its fragments and compares it with the server's "version"
 * object. System properties steer what that server reports in a test. close() clears them and
 * shuts the app, so the next test starts from the defaults.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.view.dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import java.net.URL

/** J3: the version check at start and its upgrade dialog, against the stand-in's latest version. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {

    @After
    fun close() {
        // Without clearing, a version code or update type set by one test would carry into the
        // next one.
        System.clearProperty("standin.version.code")
        System.clearProperty("standin.version.updateType")
        AppRun.closeAll()
    }

    private fun upgradeDialog(main: MainActivity): ConfirmDialog? {
        // Gives the version check a second to answer before the fragments are read.
        AppRun.idle(1000)
        // Null when no dialog is up, and also when more than one is.
        return main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().singleOrNull()
    }

    private fun ConfirmDialog.button(id: Int) = dialog!!.findViewById<TextView>(id)

    /**
     * Read again on each access, so it gives the server's data at that moment.
     */
    private val latest get() = AppRun.server.data.root.getAsJsonObject("version")

    @Test
    fun aNewerVersionShowsTheDialogAndUpdateInstallsTheDownloadedPackage() {
        val main = AppRun.launchToMain() as MainActivity
        val dialog = upgradeDialog(main)!!
        assertEquals(latest.get("content").asString, dialog.button(R.id.tv_msg).text.toString())
        assertEquals("Update", dialog.button(R.id.tv_confirm).text.toString())
        dialog.button(R.id.tv_confirm).performClick()
        var install: Intent? = null
        AppRun.idleUntil {
            // Drains started intents until it finds an ACTION_VIEW one and drops the rest; when
            // nextStarted gives null the sequence ends and the wait polls again.
            install = generateSequence { AppRun.nextStarted() }.firstOrNull { it.action == Intent.ACTION_VIEW }
            install != null
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(main.packageName, install!!.data!!.authority)
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Drops the first character of the relative url before appending it to the server's base
        // url, then compares the bytes served with what the install uri's content provider
        // returns.
        val served = URL(AppRun.server.url() + latest.get("url").asString.substring(1)).readBytes()
        assertArrayEquals(served, main.contentResolver.openInputStream(install!!.data!!)!!.readBytes())
    }

    @Test
    fun anOptionalUpdateCanBeDeclinedAndAForcedOneOffersNoWayOut() {
        var main = AppRun.launchToMain() as MainActivity
        var dialog = upgradeDialog(main)!!
        dialog.button(R.id.tv_cancel).performClick()
        AppRun.idle(500)
        assertEquals(null, upgradeDialog(main))
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))

        AppRun.closeAll()
        // Relaunched with update type 2, the test expects a forced dialog: no cancel button, and
        // it can't be cancelled.
        System.setProperty("standin.version.updateType", "2")
        main = AppRun.launchToMain() as MainActivity
        dialog = upgradeDialog(main)!!
        assertEquals("Update now", dialog.button(R.id.tv_confirm).text.toString())
        assertEquals(View.GONE, dialog.button(R.id.tv_cancel).visibility)
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun withNoNewerVersionNothingShows() {
        // With the server's latest version code set to 1, the test expects no dialog at all.
        System.setProperty("standin.version.code", "1")
        val main = AppRun.launchToMain() as MainActivity
        assertEquals(null, upgradeDialog(main))
    }
}
