/*
 * Drives the Profile tab of the app under Robolectric against the test server and checks the
 * header, where each menu entry leads, and the log out. Each test opens the tab with
 * Accounts.profileTab and logs in through the real login sheet with logIn. It then acts on the tab
 * and checks the header, the screens and activities started, or the signed-out state. When signed
 * out, the header shows the app name as nickname and hides the coin line, which assertSignedOut
 * waits for. SessionManager holds the session for the whole process, so start and close clear it
 * on both sides of every test.
 */
package com.selrevik.video.fragment.home

import android.content.Intent
import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.activity.SettingActivity
import com.selrevik.video.activity.WebViewActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.DailyTaskFragment
import com.selrevik.video.fragment.FavoriteFragment
import com.selrevik.video.fragment.HistoryFragment
import com.selrevik.video.fragment.SeriesDownloadFragment
import com.selrevik.video.fragment.UserFragment
import com.selrevik.video.fragment.UserMedalFragment
import com.selrevik.video.fragment.login.Accounts
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.fragment.screen
import com.selrevik.video.fragment.tap
import com.selrevik.video.util.sdk.ShareApplicationSelector
import com.selrevik.video.view.dialog.ConfirmDialog
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J11 the Profile tab: the header after a login in the app, where each menu entry leads, and the log out (J10). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Accounts.PHONE)
class HomeProfileTest {

    /** Signed out, as a new install starts. */
    @Before
    fun start() {
        // A user left by an earlier test would make the tab open signed in, and logIn could not
        // find the login entry.
        SessionManager.updateUserInfo(null)
    }

    @After
    fun close() {
        AppRun.closeAll()
        // Cleared after the activities close, and JUnit runs this even when the test failed, so
        // the next test still starts signed out.
        SessionManager.updateUserInfo(null)
        // the share entry's chooser never answers here: its result receiver goes with this test's application
        ShareApplicationSelector.pendingReceiver = null
    }

    @Test
    fun afterALoginTheHeaderShowsTheUserAndEachEntryLeadsToItsScreen() {
        val main = Accounts.profileTab()
        // Every fragment of the activity is searched; single fails unless exactly one HomeProfile
        // is present.
        val profile = AppRun.fragments(main).filterIsInstance<HomeProfile>().single()
        // Before a login, the nickname line shows the app's name.
        assertEquals(main.getString(R.string.app_name), profile.binding.nicknameText.text.toString())
        logIn(main, "mira@videoapp.example", "mira-pass-1")
        // The expected balance is read from the server with the new session key, so the check
        // holds for whatever coins the account has.
        val info = Accounts.get("/user/info/ANDROID/1.0", SessionManager.getUserInfo()!!.key!!).getAsJsonObject("entity")
        assertEquals("Mira Holt", profile.binding.nicknameText.text.toString())
        // The coin line is the coins label, " : ", then the number; a missing coin field counts as
        // 0. For example, 25 coins read as the label followed by " : 25".
        assertEquals(main.getString(R.string.coins) + " : " + (info.get("coin")?.asInt ?: 0), profile.binding.coinText.text.toString())

        // linkedMapOf keeps insertion order, so the entries are tapped top to bottom in this order
        // on every run.
        val screens = linkedMapOf(
            R.string.profile_user to UserFragment::class.java,
            R.string.profile_message_center to MessageFragment::class.java,
            R.string.profile_daily_task to DailyTaskFragment::class.java,
            R.string.profile_achievement_center to UserMedalFragment::class.java,
            R.string.profile_video_download to SeriesDownloadFragment::class.java,
            R.string.profile_video_favorite to FavoriteFragment::class.java,
            R.string.profile_video_history to HistoryFragment::class.java,
        )
        for ((title, type) in screens) {
            main.tap(main.getString(title))
            // The test waits until that entry's fragment is the shown screen instead of sleeping a
            // fixed time.
            AppRun.idleUntil { type.isInstance(main.screen) }
            main.onBackPressedDispatcher.onBackPressed()
            // The Profile tab must be back on screen before the next tap, or the tap would search
            // the previous screen for the title.
            AppRun.idleUntil { main.screen is HomeProfile }
        }
        main.tap(main.getString(R.string.profile_share))
        // Sharing starts a chooser intent, not a fragment, so only the action of the next started
        // intent is checked.
        assertEquals(Intent.ACTION_CHOOSER, AppRun.nextStarted()!!.action)
        for (title in listOf(R.string.profile_wish, R.string.profile_feedback)) {
            main.tap(main.getString(title))
            // Both entries open WebViewActivity; nextStarted takes the started intents one by one,
            // matching each tap.
            assertEquals(WebViewActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
        }
        main.tap(main.getString(R.string.setting_title))
        assertEquals(SettingActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
    }

    @Test
    fun logOutOnTheProfileTabAsksThenEndsTheSession() {
        val main = Accounts.profileTab()
        // A fresh account keeps this session apart from the shared account the first test logs
        // into.
        val key = logIn(main, newAccount(), "pass-1")
        main.tap(main.getString(R.string.profile_logout))
        // The confirm dialog is a ConfirmDialog child fragment of the shown screen; the button
        // texts are searched in its window's decor view.
        val dialog = main.screen.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single().requireDialog().window!!.decorView
        val confirm = AppRun.findText(dialog, main.getString(R.string.profile_logout))!!
        val cancel = AppRun.findText(dialog, main.getString(R.string.cancel))!!
        // Confirm must be gray_black and cancel colorAccent, compared together as one list.
        assertEquals(listOf(main.getColor(R.color.gray_black), main.getColor(R.color.colorAccent)), listOf(confirm.currentTextColor, cancel.currentTextColor))
        AppRun.tap(confirm)
        assertSignedOut(main)
        // The server is asked directly about the old key, and its info request now answers with
        // code 103 instead of a user.
        assertEquals(103, Accounts.get("/user/info/ANDROID/1.0", key).get("code").asInt)
    }

    @Test
    fun afterTheServerEndsTheSessionTheHeaderShowsNoUser() {
        val main = Accounts.profileTab()
        val key = logIn(main, newAccount(), "pass-1")
        // The session is ended on the server only, by posting its key; the app still holds it as
        // logged in.
        Accounts.post("/user/session/ANDROID/1.0", "_key=$key")
        main.tap(main.getString(R.string.profile_user))
        // Opening the user page sends a request with the ended key; the wait ends once that page
        // is shown and the app has dropped its session.
        AppRun.idleUntil { main.screen is UserFragment && !SessionManager.isLoggedIn() }
        main.onBackPressedDispatcher.onBackPressed()
        assertSignedOut(main)
    }

    /** Logs in on the Profile tab's sheet and waits for the header to show the user; gives the session key. */
    private fun logIn(main: MainActivity, email: String, password: String): String {
        main.tap(main.getString(R.string.profile_login))
        val sheet = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        // Remember is ticked as a user would tick it; the fields are filled through the sheet's
        // binding.
        sheet.binding.rememberCheckBox.isChecked = true
        sheet.binding.emailEdit.setText(email)
        sheet.binding.passwordEdit.setText(password)
        sheet.binding.loginButton.performClick()
        // The test waits for both the session and the header's coin line, so callers see a header
        // already updated for the user.
        AppRun.idleUntil { SessionManager.isLoggedIn() && (main.screen as HomeProfile).binding.coinText.isShown }
        return SessionManager.getUserInfo()!!.key!!
    }

    /** Registers an account of its own over the server's paths (password "pass-1"); gives its e-mail. */
    private fun newAccount(): String {
        // System.nanoTime makes every address unique, so registering never meets an existing
        // account.
        val email = "profile${System.nanoTime()}@videoapp.example"
        // codeMailed picks up the code the server prints to standard output while the send request
        // runs.
        val code = Accounts.codeMailed { Accounts.post("/user/code/send/ANDROID/1.0", "username=$email&type=register") }
        // The session this request returns is not kept; the app logs in afterwards through the
        // sheet.
        Accounts.post("/user/login/code/ANDROID/1.0", "username=$email&password=pass-1&code=$code")
        return email
    }

    /** The Profile tab's header and menu read as for a signed-out user. */
    private fun assertSignedOut(main: MainActivity) {
        // The wait ends once the Profile tab is shown with its login entry back.
        AppRun.idleUntil { main.screen is HomeProfile && AppRun.findText(main.screen.requireView(), main.getString(R.string.profile_login)) != null }
        // The extra second lets any pending header update finish before the header is read.
        AppRun.idle(1000)
        val header = (main.screen as HomeProfile).binding
        assertEquals(main.getString(R.string.app_name), header.nicknameText.text.toString())
        assertFalse(header.coinText.isShown)
    }
}
