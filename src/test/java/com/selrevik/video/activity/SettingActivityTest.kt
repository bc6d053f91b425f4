package com.selrevik.video.activity

import android.content.pm.ApplicationInfo
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AdultSetting
import app.common.AppConfig
import app.config.CachePaths
import app.startup.VideoComponentsInitTask
import app.storage.SessionManager
import app.storage.SettingsStore
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.util.video.ExoDecoderSettings
import com.selrevik.video.view.dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.SettingEndpoints
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

/** J17: the settings screen, reached from the Profile tab, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val server get() = SettingEndpoints.of(AppRun.server)

    @After
    fun close() {
        SessionManager.updateUserInfo(null)
        SettingsStore.cat2Handle = -1
        AppConfig.prefs.putInt("midnight_setting", 0)
        AppRun.closeAll()
    }

    /** Clicks the view, or its nearest parent that takes clicks, that shows [text]. */
    private fun click(root: View, text: String) {
        AppRun.idleUntil(60_000) { AppRun.findText(root, text) != null }
        var view: View = AppRun.findText(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppRun.idle(300)
    }

    /** From the start: the Profile tab, then its Settings entry, as a user goes. */
    private fun openSettings(whenStarted: () -> Unit = {}): SettingActivity {
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(500)
        whenStarted()
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_profile
        AppRun.idle(1000)
        click(main.window.decorView, main.getString(R.string.setting_title))
        return AppRun.open(AppRun.nextStarted()!!) as SettingActivity
    }

    private fun all(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun logIn() = SessionManager.updateUserInfo(UserInfo(10001, "key-settings"))

    @Test
    fun showsTheVersionAndSignsInOrOut() {
        val settings = openSettings()
        AppRun.idle(300)
        assertEquals("${settings.getString(R.string.setting_update)}(${AppConfig.versionName()})", settings.binding.tvVersion.text.toString())
        assertEquals(settings.getString(R.string.login), settings.binding.tvSignOut.text.toString())
        settings.binding.clSignOut.performClick()
        assertTrue(settings.emailLoginDialog!!.isShowing)
        settings.emailLoginDialog!!.dismiss()

        logIn()
        AppRun.idle(300)
        assertEquals(settings.getString(R.string.profile_logout), settings.binding.tvSignOut.text.toString())
        settings.binding.clSignOut.performClick()
        AppRun.idle(300)
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        click(confirm.requireDialog().window!!.decorView, settings.getString(R.string.profile_logout))
        val main = AppRun.nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }

    @Test
    fun feedbackRefusesAnEmptyTextAndSendsTheTextWithTheLogs() {
        val settings = openSettings()
        settings.binding.clFeedback.performClick()
        val feedback = AppRun.open(AppRun.nextStarted()!!) as FeedbackActivity
        feedback.binding.tvTitle.performClick()
        AppRun.idle(500)
        assertEquals(feedback.getString(R.string.fbk_no_content), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertTrue(server.feedbacks.isEmpty())

        feedback.binding.editFeedback.setText("The player stops after the first episode.")
        feedback.binding.editContact.setText("mira@example.com")
        feedback.binding.tvTitle.performClick()
        AppRun.idleUntil { feedback.isFinishing }
        val sent = server.feedbacks.single()
        assertTrue(sent["content"]!!.contains("\"desc\":\"The player stops after the first episode.\""))
        assertEquals("mira@example.com", sent["contact"])
        // the zip holds the log files the xlog stand-in wrote
        val (name, bytes) = server.files[sent["fid"]]!!.let { it.key to it.value }
        assertEquals("logsZip.zip", name)
        val entries = ZipInputStream(ByteArrayInputStream(bytes)).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        val logs = File(CachePaths.xlogPath).list()!!.filter { it.endsWith(".xlog") }
        assertTrue(logs.isNotEmpty())
        assertTrue(entries.containsAll(logs))
    }

    @Test
    fun theDownloadFolderChosenIsKept() {
        val settings = openSettings()
        settings.binding.clAppPath.performClick()
        val paths = AppRun.open(AppRun.nextStarted()!!) as DownloadPathActivity
        val list = paths.findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.idleUntil { list.childCount > 0 }
        val internal = Environment.getExternalStorageDirectory().absolutePath
        val position = paths.adapter.snapshot().items.indexOfFirst { it.path == internal }
        assertTrue(position >= 0)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.idle(300)
        assertEquals(internal, SettingsStore.getDownloadSdcard().path)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cb_external).visibility)
    }

    @Test
    fun theAdultSwitchIsSentForTheSessionAndHomeFollowsIt() {
        logIn()
        // the late-night row shows when the global config turns it on
        val reopened = openSettings { AppConfig.prefs.putInt("midnight_setting", 1) }
        assertEquals(View.VISIBLE, reopened.binding.clCat2.visibility)
        assertTrue(reopened.binding.cbCat2.isChecked)
        reopened.binding.cbCat2.performClick()
        AppRun.idleUntil { server.settings["key-settings"]?.get("adult") == "0" }
        assertEquals(0, AdultSetting.adultLiveData.value)
        assertEquals(0, SettingsStore.getCat2Handle())

        AppRun.closeAll()
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(1000)
        val home = all(main.supportFragmentManager.fragments).filterIsInstance<RecommendFragment>().single()
        assertFalse(AppRun.texts(home.binding.magicIndicator).contains("Late Night"))
    }

    @Test
    fun theDecoderAndTestHostSwitchesAreStoredAndUsedNextTime() {
        val app = RuntimeEnvironment.getApplication()
        try {
            // a debug build shows these switches
            val settings = openSettings { app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE }
            assertEquals(View.VISIBLE, settings.binding.clTestHost.visibility)
            assertTrue(settings.binding.cbMediaCodecOnly.isChecked)
            settings.binding.cbMediaCodecOnly.performClick()
            assertEquals(1, ExoDecoderSettings.renderMode)
            settings.binding.cbPreferSoftware.performClick()
            assertEquals(2, ExoDecoderSettings.renderMode)
            settings.binding.cbTestHost.performClick()
            assertTrue(SettingsStore.settingsPrefs.getBoolean("test_host", false))

            AppRun.closeAll()
            ExoDecoderSettings.renderMode = 0
            VideoComponentsInitTask.execute()
            assertEquals(2, ExoDecoderSettings.renderMode)
            val again = AppRun.open(android.content.Intent(app, SettingActivity::class.java)) as SettingActivity
            assertTrue(again.binding.cbPreferSoftware.isChecked)
            assertFalse(again.binding.cbMediaCodecOnly.isChecked)
            assertTrue(again.binding.cbTestHost.isChecked)
        } finally {
            SettingsStore.setDecoderMode(0)
            SettingsStore.settingsPrefs.putBoolean("test_host", false)
            ExoDecoderSettings.renderMode = 0
            app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        }
    }
}
