/*
 * Opens the profile edit page inside the Profile tab's navigation host and changes the nickname,
 * the signature and the avatar as a user would. It checks both the text on screen and the user
 * info the server returns for the session key. Each test first registers and logs in a fresh
 * account with Accounts.registerAndLogIn, so the tab opens signed in. page finds the Profile tab's
 * HomeHolderPage by its start destination, and shown goes through its navigation host to the
 * fragment on screen.
 */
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
        // Cleared after each test so the next one does not start with this test's account.
        SessionManager.updateUserInfo(null)
    }

    /**
     * Each tab has its own HomeHolderPage; the Profile tab's is the one whose navStart is the
     * userProfile destination, and single fails unless there is exactly one.
     */
    private fun MainActivity.page() =
        supportFragmentManager.fragments.filterIsInstance<HomeHolderPage>().single { it.navStart == R.id.userProfile }

    /**
     * The nav_container fragment holds the navigation host, and its primary navigation fragment is
     * the destination on screen.
     */
    private fun HomeHolderPage.shown(): Fragment =
        childFragmentManager.findFragmentById(R.id.nav_container)!!.childFragmentManager.primaryNavigationFragment!!

    /** The Profile tab, on the profile edit page. The own user page's edit button leads there (UserClickListener 1); the user page is J13's. */
    private fun openProfileEdit(): MainActivity {
        val main = Accounts.profileTab()
        main.page().navController.navigate(R.id.profileEdit)
        // The caller looks for the page's views only after the controller reports the edit
        // destination.
        AppRun.idleUntil { main.page().navController.currentDestination!!.id == R.id.profileEdit }
        return main
    }

    @Test
    fun aNicknameTooLongIsRefusedAndANewOneIsSavedAndShown() {
        // Logged in before the tab opens, so the edit page has a user to edit.
        val me = Accounts.registerAndLogIn()
        val main = openProfileEdit()
        val root = main.window.decorView

        Accounts.tap(root, main.getString(R.string.nick))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val field = findEdit(sheet)!!
        // An eleven-character nickname must be refused, with the error on the TextInputLayout
        // around the field.
        field.setText("Elevenchars")
        // The short idle lets the field's check run before the error is read.
        AppRun.idle(300)
        var layout: View = field
        // Walks up the parent chain to the enclosing TextInputLayout, which holds the error; if
        // there is none, the cast fails.
        while (layout !is TextInputLayout) layout = layout.parent as View
        assertEquals("Invalid Nickname.", layout.error?.toString())

        // A four-character nickname passes, and confirm saves it.
        field.setText("Nova")
        AppRun.idle(300)
        Accounts.tap(sheet, main.getString(R.string.confirm))
        AppRun.idleUntil { AppRun.findText(root, "Nova") != null }
        // The name must appear on the page and be stored by the server under nick.
        assertEquals("Nova", Accounts.get("/user/info/ANDROID/1.0", me.key!!).getAsJsonObject("entity").get("nick").asString)
    }

    @Test
    fun aPickedAvatarIsUploadedAndASecondEditIsSavedToo() {
        val me = Accounts.registerAndLogIn()
        val main = openProfileEdit()
        val root = main.window.decorView
        // The ProfileEdit instance is kept so its view model and loading dialog can be read after
        // the upload.
        AppRun.idleUntil { main.page().shown() is ProfileEdit }
        val edit = main.page().shown() as ProfileEdit

        Accounts.tap(root, main.getString(R.string.nick))
        // A var, because the signature sheet opened next replaces it.
        var sheet = ShadowDialog.getLatestDialog().window!!.decorView
        findEdit(sheet)!!.setText("Nova")
        AppRun.idle(300)
        Accounts.tap(sheet, main.getString(R.string.confirm))
        AppRun.idleUntil { AppRun.findText(root, "Nova") != null }
        Accounts.tap(root, main.getString(R.string.user_signature))
        sheet = ShadowDialog.getLatestDialog().window!!.decorView
        findEdit(sheet)!!.setText("Evenings only")
        AppRun.idle(300)
        Accounts.tap(sheet, main.getString(R.string.confirm))
        AppRun.idleUntil { AppRun.findText(root, "Evenings only") != null }
        // Two edits in a row must both persist: the server now has the signature after the
        // nickname was saved.
        assertEquals("Evenings only", Accounts.get("/user/info/ANDROID/1.0", me.key!!).getAsJsonObject("entity").get("signature").asString)

        Accounts.tap(root, main.getString(R.string.profile_avatar))
        // The avatar row starts the picture selector library's activity; only its class is
        // checked.
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
        // the library's picker and crop hand back the cropped file (the gallery and the crop screen are the library's)
        val image = java.io.File(main.cacheDir, "cut.png")
        // An 8 by 8 PNG is written to the cache directory as the cropped picture.
        image.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The result listener the app set in the selector's config is called directly, with one
        // LocalMedia whose path and cutPath both name that file.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = image.path; cutPath = image.path }))
        // Each call reads the avatar URL from the server afresh, so the waits below see its latest
        // value.
        val avatar = { Accounts.get("/user/info/ANDROID/1.0", me.key!!).getAsJsonObject("entity").get("avatar").asString }
        // A new account's avatar ends with /default.png; the wait ends once the upload has
        // replaced it.
        AppRun.idleUntil { !avatar().endsWith("/default.png") }
        // The view model's user must then hold the same URL, and the loading dialog must be
        // closed.
        AppRun.idleUntil { edit.profileViewModel.user?.avatar == avatar() && !edit.loadingDialog.isShowing }
        assertEquals(200, (java.net.URL(avatar()).openConnection() as java.net.HttpURLConnection).responseCode)
    }

    /**
     * Depth-first search through the children in order; it gives the first EditText under view, or
     * null if there is none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
