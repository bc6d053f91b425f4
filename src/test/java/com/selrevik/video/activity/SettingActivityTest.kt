/*
 * Tests the settings screen opened from the Profile tab: the version and sign-in rows, sending
 * feedback, the download folder, the decoder and test host switches, and the adult switch after a
 * log in. Before each test keep signs out, launches to the main screen and records the stored
 * settings, the live adult value, the last account and how many feedbacks the server holds;
 * restore closes every activity and puts all of them back, so tests and later classes do not see
 * each other's changes. Every test runs with the Accounts.PHONE qualifiers, and server is a getter
 * returning the SettingEndpoints view of AppRun.server.
 */
package com.selrevik.video.activity

import android.view.View
import app.common.AdultSetting
import app.storage.SessionManager
import app.storage.SettingsStore
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.fragment.FilterFragment
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.fragment.login.Accounts
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.util.video.ExoDecoderSettings
import com.selrevik.video.databinding.ItemDownloadPathBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.view.dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.SettingEndpoints
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream

/** J17: the settings screen, opened from the Profile tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Accounts.PHONE)
class SettingActivityTest {
    /** The settings this screen writes, as they stood before the test (null: not set). */
    private var kept: Map<String, Any?> = emptyMap()
    /**
     * The adult value before the test, which restore sets back, null included.
     */
    private var adult: Int? = null
    /**
     * The stored last_account, or null when absent; restore then removes the key.
     */
    private var lastAccount: String? = null
    private val server get() = SettingEndpoints.of(AppRun.server)
    /**
     * The server's feedback count at the start; restore drops any feedback added after it.
     */
    private var feedbacks = 0

    @Before
    fun keep() {
        SessionManager.updateUserInfo(null)
        val main = AppRun.launchToMain()
        val store = SettingsStore.settingsPrefs
        // Int.MIN_VALUE as the default marks a key that is not set and is kept as null; test_host
        // false is kept as null too, so restore removes that key rather than writing false.
        kept = mapOf(
            "cat2_handle" to store.getInt("cat2_handle", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE },
            "decoder_mode" to store.getInt("decoder_mode", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE },
            "test_host" to store.getBoolean("test_host", false).takeIf { it },
            "download_sdcard" to store.getString("download_sdcard"),
        )
        adult = AdultSetting.adultLiveData.value
        lastAccount = SessionManager.prefs.getString("last_account")
        feedbacks = server.feedbacks.size
        this.main = main as MainActivity
    }

    private lateinit var main: MainActivity

    /** Puts back what the screen changed: the stored settings, the live decoder mode and adult value, the session and last account, the feedback kept. */
    @After
    fun restore() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
        lastAccount?.let { SessionManager.prefs.putString("last_account", it) } ?: SessionManager.prefs.remove("last_account")
        val store = SettingsStore.settingsPrefs
        kept.forEach { (key, value) ->
            when (value) {
                // A null removes the key; any other value is written back with its own type.
                null -> store.remove(key)
                is Int -> store.putInt(key, value)
                is Boolean -> store.putBoolean(key, value)
                is String -> store.putString(key, value)
            }
        }
        ExoDecoderSettings.renderMode = 0
        AdultSetting.adultLiveData.value = adult
        // Pops the feedbacks added during the test from the end, removing each one's uploaded file
        // by its fid, until the count is back to what keep saw.
        while (server.feedbacks.size > feedbacks) server.files.remove(server.feedbacks.removeAt(server.feedbacks.size - 1)["fid"])
    }

    /** Signs in with a new session of the seeded user Mira (a log out ends it on the server). */
    private fun signIn(): String {
        // Logs in by posting the form to the server directly, bypassing the UI; the answer's
        // userId and key become the session.
        val entity = Accounts.post("/user/login/ANDROID/1.0", "username=mira@videoapp.example&password=mira-pass-1").getAsJsonObject("entity")
        SessionManager.updateUserInfo(UserInfo(entity.get("userId").asInt, entity.get("key").asString))
        return entity.get("key").asString
    }

    /** Opens the settings from the Profile tab's entry. */
    private fun openSettings(): SettingActivity {
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_profile
        AppRun.idle(500)
        Accounts.tap(main.window.decorView, main.getString(R.string.setting_title))
        // The tap on the Profile tab's settings entry starts SettingActivity; the started intent
        // is opened as the activity returned.
        return AppRun.open(AppRun.nextStarted()!!) as SettingActivity
    }

    @Test
    fun theVersionRowAndTheSignInRowSignInAndOut() {
        val settings = openSettings()
        assertEquals("Check for updates(1.0)", settings.binding.tvVersion.text.toString())
        // Signed out, the row reads login, and a tap opens the email login sheet.
        AppRun.idleUntil { settings.binding.tvSignOut.text.toString() == settings.getString(R.string.login) }
        settings.binding.clSignOut.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is EmailLoginSheetDialog)

        val key = signIn()
        // Once signed in the row reads log out; its tap asks through a ConfirmDialog, whose
        // confirm ends the session.
        AppRun.idleUntil { settings.binding.tvSignOut.text.toString() == settings.getString(R.string.profile_logout) }
        settings.binding.clSignOut.performClick()
        AppRun.idle(300)
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        confirm.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        AppRun.idleUntil { !SessionManager.isLoggedIn() }
        // The log out starts MainActivity.
        assertEquals(MainActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
        // The key from signIn is checked against the server's user info after the log out.
        assertEquals(103, Accounts.get("/user/info/ANDROID/1.0", key).get("code").asInt)
    }

    @Test
    fun feedbackIsRefusedEmptyAndReachesTheServerWithTheLogZip() {
        val settings = openSettings()
        settings.binding.clFeedback.performClick()
        val feedback = AppRun.open(AppRun.nextStarted()!!) as FeedbackActivity
        // Text of spaces only counts as empty: a toast shows, the loading view stays hidden and
        // nothing is sent.
        feedback.binding.editFeedback.setText("  ")
        feedback.binding.tvTitle.performClick()
        assertEquals(feedback.getString(R.string.fbk_no_content), Accounts.lastToast())
        assertEquals(View.GONE, feedback.binding.includeDataLoading.root.visibility)

        feedback.binding.editFeedback.setText("The player stops at night")
        feedback.binding.editContact.setText("mira@videoapp.example")
        feedback.binding.tvTitle.performClick()
        // Allows up to 20 s, because the log zip is built and uploaded before the screen finishes.
        AppRun.idleUntil(20_000) { feedback.isFinishing }
        assertEquals(feedback.getString(R.string.fbk_succeed), Accounts.lastToast())
        val sent = server.feedbacks.last()
        assertTrue(sent["content"]!!.contains("The player stops at night"))
        assertEquals("mira@videoapp.example", sent["contact"])
        // The feedback's fid names the uploaded file, a name-to-bytes pair; the zip's entry names
        // are read until nextEntry returns null, and at least one must end in .xlog.
        val zip = server.files[sent["fid"]]!!
        assertEquals("logsZip.zip", zip.key)
        val names = ZipInputStream(ByteArrayInputStream(zip.value)).use { generateSequence { it.nextEntry?.name }.toList() }
        assertTrue(names.toString(), names.any { it.endsWith(".xlog") })
    }

    @Test
    fun theDownloadFolderChosenIsKept() {
        val settings = openSettings()
        settings.binding.clAppPath.performClick()
        val paths = AppRun.open(AppRun.nextStarted()!!) as DownloadPathActivity
        val list = paths.findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.idleUntil { list.childCount > 0 }
        // The last row shown is chosen, and its item must become the stored download folder.
        val last = list.childCount - 1
        list.getChildAt(last).performClick()
        AppRun.idle(300)
        val chosen = paths.adapter.snapshot().items[last]
        assertEquals(chosen, SettingsStore.getDownloadSdcard())
        settings.binding.clAppPath.performClick()
        val again = AppRun.open(AppRun.nextStarted()!!) as DownloadPathActivity
        val shown = again.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the reopened list shows that row, then exactly that row has its check icon
        // visible.
        AppRun.idleUntil { shown.childCount > last }
        val checked = (0 until shown.childCount).filter {
            DataBindingUtil.getBinding<ItemDownloadPathBinding>(shown.getChildAt(it))!!.checkIcon.visibility == View.VISIBLE
        }
        assertEquals(listOf(last), checked)
    }

    /**
     * The decoder's mode goes to the player at once and to the store that the next start reads; the
     * test host to the store that j1_2.f() reads (rows and reads in debug builds only).
     */
    @Test
    fun theDecoderAndTestHostSwitchesChangeWhatTheCodeReadsAndAreStored() {
        val settings = openSettings()
        // Media-codec-only starts checked; a tap on it sets renderMode 1, prefer-software sets 2,
        // and 2 is written as decoder_mode.
        assertTrue(settings.binding.cbMediaCodecOnly.isChecked)
        settings.binding.cbMediaCodecOnly.performClick()
        assertEquals(1, ExoDecoderSettings.renderMode)
        settings.binding.cbPreferSoftware.performClick()
        assertEquals(2, ExoDecoderSettings.renderMode)
        assertEquals(2, SettingsStore.settingsPrefs.getInt("decoder_mode", 0))

        // The test host switch starts off, and one tap stores test_host as true.
        assertFalse(settings.binding.cbTestHost.isChecked)
        settings.binding.cbTestHost.performClick()
        assertTrue(SettingsStore.settingsPrefs.getBoolean("test_host", false))
    }

    @Test
    fun theAdultSwitchsFirstOffAfterALogInHidesTheAdultChannels() {
        // a new account, which never stored the adult setting, logs in from the login sheet
        val email = "adult${System.nanoTime()}@videoapp.example"
        // nanoTime makes the address new on each run, so the account has never stored the adult
        // setting; removing cat2_handle clears the local value as well.
        Accounts.register(email)
        SettingsStore.settingsPrefs.remove("cat2_handle")
        val home = AppRun.fragments(main).filterIsInstance<RecommendFragment>().single()
        val video = AppRun.fragments(main).filterIsInstance<FilterFragment>().single()
        // Before the log in, Home and the Video tab both list channels with catId 2.
        AppRun.idleUntil { home.filteredChannels?.any { it.catId == 2 } == true && video.filteredChannels.any { it.catId == 2 } }
        val settings = openSettings()
        settings.binding.clSignOut.performClick()
        val sheet = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        sheet.binding.emailEdit.setText(email)
        sheet.binding.passwordEdit.setText("pass-1")
        sheet.binding.rememberCheckBox.isChecked = true
        sheet.binding.loginButton.performClick()
        AppRun.idleUntil { Accounts.lastToast() == settings.getString(R.string.login_succeed) }
        val key = SessionManager.getUserInfo()!!.key!!
        // After the log in the adult row shows, with its switch on.
        assertEquals(View.VISIBLE, settings.binding.clCat2.visibility)
        assertTrue(settings.binding.cbCat2.isChecked)

        // off: Home drops the adult channel, and so does the Video tab once it is shown
        settings.binding.cbCat2.performClick()
        // Turning it off stores adult "0" on the server under the session key and drops catId 2
        // from Home; the Video tab drops it only once it is selected.
        AppRun.idleUntil { server.settings[key]?.get("adult") == "0" && home.filteredChannels!!.none { it.catId == 2 } }
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_video
        AppRun.idleUntil { video.filteredChannels.none { it.catId == 2 } }

        main.binding.bottomNav.selectedItemId = R.id.nav_menu_home
        AppRun.idle(500)
        settings.binding.cbCat2.performClick()
        // Turning it on again stores "1", and catId 2 comes back on Home and then on the Video
        // tab.
        AppRun.idleUntil { server.settings[key]?.get("adult") == "1" && home.filteredChannels!!.any { it.catId == 2 } }
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_video
        AppRun.idleUntil { video.filteredChannels.any { it.catId == 2 } }
    }
}
