package com.selrevik.video.fragment.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.URL

/** J10: log in, register with a code, log out, and a session the server has ended. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Accounts.PHONE)
class AccountTest {
    private val lastAccount = SessionManager.prefs.getString("last_account")

    @After
    fun close() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
        lastAccount?.let { SessionManager.prefs.putString("last_account", it) } ?: SessionManager.prefs.remove("last_account")
    }

    @Test
    fun logInWithThePasswordThenLogOut() {
        val main = Accounts.profileTab()
        val root = main.window.decorView
        Accounts.tap(root, main.getString(R.string.profile_login))
        val sheet = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        sheet.binding.loginButton.performClick()
        assertEquals(main.getString(R.string.login_param_error), Accounts.lastToast())

        sheet.binding.rememberCheckBox.isChecked = true
        sheet.binding.emailEdit.setText("mira@videoapp.example")
        sheet.binding.passwordEdit.setText("not-her-password")
        sheet.binding.loginButton.performClick()
        AppRun.idleUntil { Accounts.lastToast() == "Wrong e-mail or password" }
        assertFalse(SessionManager.isLoggedIn())

        sheet.binding.passwordEdit.setText("mira-pass-1")
        sheet.binding.loginButton.performClick()
        AppRun.idleUntil { SessionManager.isLoggedIn() }
        assertEquals("Mira Holt", SessionManager.getUserInfo()!!.nick)
        assertEquals(10001, SessionManager.getUserId())
        val key = SessionManager.getUserInfo()!!.key!!
        assertEquals(1, Accounts.get("/user/info/ANDROID/1.0", key).get("status").asInt)

        // log out (the profile's and the settings' entries call this): the server ends the key
        SessionManager.logout()
        AppRun.idleUntil { !SessionManager.isLoggedIn() }
        assertEquals(103, Accounts.get("/user/info/ANDROID/1.0", key).get("code").asInt)

        // the sheet opened again shows the account last logged in with
        Accounts.tap(root, main.getString(R.string.profile_login))
        val again = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        assertEquals("mira@videoapp.example", again.binding.emailEdit.text.toString())
    }

    @Test
    fun registerWithTheCodeSentToTheAddress() {
        val main = Accounts.profileTab()
        val root = main.window.decorView
        Accounts.tap(root, main.getString(R.string.profile_login))
        (ShadowDialog.getLatestDialog() as EmailLoginSheetDialog).binding.registerText.performClick()
        val sheet = ShadowDialog.getLatestDialog() as EmailRegisterSheetDialog
        val email = "reg${System.nanoTime()}@videoapp.example"
        // typed into the fields the user sees, found by their ids
        sheet.findViewById<EditText>(R.id.edit_email)!!.setText(email)
        val code = Accounts.codeMailed { sheet.binding.getCodeText.performClick() }

        sheet.findViewById<EditText>(R.id.edit_vcode)!!.setText(code)
        sheet.findViewById<EditText>(R.id.edit_password)!!.setText("new-pass-1")
        sheet.binding.agreeCheckBox.isChecked = false
        sheet.binding.registerText.performClick()
        assertEquals(main.getString(R.string.first_read_user_agreement), Accounts.lastToast())
        sheet.binding.agreeCheckBox.isChecked = true
        sheet.binding.registerText.performClick()
        AppRun.idleUntil { SessionManager.isLoggedIn() }
        assertEquals(email.substringBefore('@'), Accounts.get("/user/info/ANDROID/1.0", SessionManager.getUserInfo()!!.key!!).getAsJsonObject("entity").get("nick").asString)
        // the password given at registration logs in too
        assertEquals(1, Accounts.post("/user/login/ANDROID/1.0", "username=$email&password=new-pass-1").get("status").asInt)
    }

    @Test
    fun aSessionTheServerDoesNotKnowLogsOut() {
        SessionManager.updateUserInfo(UserInfo(10001, "ended-key"))
        val main = Accounts.profileTab()
        AppRun.idleUntil { !SessionManager.isLoggedIn() }
        AppRun.idleUntil { AppRun.findText(main.window.decorView, main.getString(R.string.profile_login)) != null }
    }
}

/** Taps and the server's account paths, for the account and profile tests. */
object Accounts {
    /** A phone's screen, where the whole Profile menu fits. */
    const val PHONE = "w411dp-h891dp"

    /** Starts the app and opens the Profile tab. */
    fun profileTab(): MainActivity {
        val main = AppRun.launchToMain() as MainActivity
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_profile
        AppRun.idle(500)
        return main
    }

    /** Taps the shown view with [text], or the first clickable view around it. */
    fun tap(root: View, text: String) {
        var view: View? = null
        AppRun.idleUntil { view = AppRun.findText(root, text); view != null }
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
        AppRun.idle(300)
    }

    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()

    /** The code the stand-in prints in place of the mail that [send] makes it send. */
    fun codeMailed(send: () -> Unit): String {
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            send()
            AppRun.idleUntil { "your code is" in printed.toString() }
        } finally {
            System.setOut(out)
        }
        return Regex("your code is (\\d+)").find(printed.toString())!!.groupValues[1]
    }

    fun get(path: String, key: String) =
        com.google.gson.JsonParser.parseString(URL(AppRun.server.url() + path.drop(1) + "?_key=$key").readText()).asJsonObject

    fun post(path: String, form: String): com.google.gson.JsonObject {
        val connection = URL(AppRun.server.url() + path.drop(1)).openConnection() as java.net.HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        return com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /** Registers a new account with the password "pass-1" over the server's paths; the server's log in entity. */
    fun register(email: String = "user${System.nanoTime()}@videoapp.example"): com.google.gson.JsonObject {
        val code = codeMailed { post("/user/code/send/ANDROID/1.0", "username=$email&type=register") }
        return post("/user/login/code/ANDROID/1.0", "username=$email&password=pass-1&code=$code").getAsJsonObject("entity")
    }

    /** Registers a new account and stores its session as the app does. */
    fun registerAndLogIn(): UserInfo =
        register().let { UserInfo(it.get("userId").asInt, it.get("key").asString) }.also { SessionManager.updateUserInfo(it) }
}
