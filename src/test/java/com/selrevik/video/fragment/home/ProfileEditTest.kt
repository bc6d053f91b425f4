package com.selrevik.video.fragment.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.storage.SessionManager
import com.google.android.material.textfield.TextInputLayout
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.login.Accounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J12 editing the profile: the nickname sheet's rule and a new nickname saved and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Accounts.PHONE)
class ProfileEditTest {

    @After
    fun close() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
    }

    private fun MainActivity.page() =
        supportFragmentManager.fragments.filterIsInstance<HomeHolderPage>().single { it.navStart == R.id.userProfile }

    private fun HomeHolderPage.shown(): Fragment =
        childFragmentManager.findFragmentById(R.id.nav_container)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun aNicknameTooLongIsRefusedAndANewOneIsSavedAndShown() {
        val me = Accounts.registerAndLogIn()
        val main = Accounts.profileTab()
        val root = main.window.decorView
        // The own user page's edit button leads here (UserClickListener 1); the user page is J13's.
        main.page().navController.navigate(R.id.profileEdit)
        AppRun.idleUntil { main.page().navController.currentDestination!!.id == R.id.profileEdit }

        Accounts.tap(root, main.getString(R.string.nick))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val field = findEdit(sheet)!!
        field.setText("Elevenchars")
        AppRun.idle(300)
        var layout: View = field
        while (layout !is TextInputLayout) layout = layout.parent as View
        assertEquals("Invalid Nickname.", layout.error?.toString())

        field.setText("Nova")
        AppRun.idle(300)
        Accounts.tap(sheet, main.getString(R.string.confirm))
        AppRun.idleUntil { AppRun.findText(root, "Nova") != null }
        assertEquals("Nova", Accounts.get("/user/info/ANDROID/1.0", me.key!!).getAsJsonObject("entity").get("nick").asString)
    }

    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
