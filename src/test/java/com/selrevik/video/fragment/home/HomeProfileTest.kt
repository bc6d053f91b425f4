package com.selrevik.video.fragment.home

import android.content.Intent
import app.storage.SessionManager
import com.selrevik.video.AppRun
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J11 the Profile tab: the header after a login in the app, and where each menu entry leads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Accounts.PHONE)
class HomeProfileTest {

    @After
    fun close() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
    }

    @Test
    fun afterALoginTheHeaderShowsTheUserAndEachEntryLeadsToItsScreen() {
        val main = Accounts.profileTab()
        val profile = AppRun.fragments(main).filterIsInstance<HomeProfile>().single()
        assertEquals(main.getString(R.string.app_name), profile.binding.nicknameText.text.toString())
        main.tap(main.getString(R.string.profile_login))
        val sheet = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        sheet.binding.rememberCheckBox.isChecked = true
        sheet.binding.emailEdit.setText("mira@videoapp.example")
        sheet.binding.passwordEdit.setText("mira-pass-1")
        sheet.binding.loginButton.performClick()
        AppRun.idleUntil { SessionManager.isLoggedIn() }
        val info = Accounts.get("/user/info/ANDROID/1.0", SessionManager.getUserInfo()!!.key!!).getAsJsonObject("entity")
        AppRun.idleUntil { profile.binding.coinText.isShown }
        assertEquals("Mira Holt", profile.binding.nicknameText.text.toString())
        assertEquals(main.getString(R.string.coins) + " : " + (info.get("coin")?.asInt ?: 0), profile.binding.coinText.text.toString())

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
            AppRun.idleUntil { type.isInstance(main.screen) }
            main.onBackPressedDispatcher.onBackPressed()
            AppRun.idleUntil { main.screen is HomeProfile }
        }
        main.tap(main.getString(R.string.profile_share))
        assertEquals(Intent.ACTION_CHOOSER, AppRun.nextStarted()!!.action)
        for (title in listOf(R.string.profile_wish, R.string.profile_feedback)) {
            main.tap(main.getString(title))
            assertEquals(WebViewActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
        }
        main.tap(main.getString(R.string.setting_title))
        assertEquals(SettingActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
    }
}
