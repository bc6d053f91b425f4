package com.selrevik.video.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.fragment.home.HomeHolderPage
import com.selrevik.video.fragment.login.Accounts

/** Two newly registered users, the other following me: me, the other and the other's nick. */
fun followedByANewUser(): Triple<UserInfo, UserInfo, String> {
    val other = Accounts.registerAndLogIn()
    val me = Accounts.registerAndLogIn()
    Accounts.get("/medal/list/ANDROID/1.0", me.key!!)
    Accounts.post("/user/follow/ANDROID/1.0", "_key=${other.key}&user_id=${me.userId}")
    val otherNick = Accounts.get("/user/info/ANDROID/1.0", other.key!!).getAsJsonObject("entity").get("nick").asString
    return Triple(me, other, otherNick)
}

/** The app from the launcher, signed in as a seeded user of shows.json (as a login stores it), on the Profile tab. */
fun profileTab(userId: Int?, key: String?): MainActivity {
    val main = AppRun.launchToMain() as MainActivity
    SessionManager.updateUserInfo(if (userId == null) null else UserInfo(userId, key))
    main.binding.bottomNav.selectedItemId = R.id.nav_menu_profile
    AppRun.idle(1000)
    return main
}

val MainActivity.profilePage: HomeHolderPage
    get() = supportFragmentManager.fragments.filterIsInstance<HomeHolderPage>()
        .single { it.navGraph != 0 && it.navStart == R.id.userProfile }

/** The screen the Profile tab shows now. */
val MainActivity.screen: Fragment
    get() = profilePage.childFragmentManager.findFragmentById(R.id.nav_container)!!.childFragmentManager.primaryNavigationFragment!!

/** Taps the shown view with [text] on the Profile tab (the clickable view holding it), scrolling lists to their start first. */
fun MainActivity.tap(text: String) {
    val root = profilePage.requireView()
    var view: View? = AppRun.findText(root, text) ?: run { scrollTop(root); AppRun.idle(300); AppRun.findText(root, text) }
    checkNotNull(view) { "no \"$text\" in ${AppRun.texts(root)}" }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    AppRun.idle(300)
}

/** Scrolls the lists under [view] to their start. */
fun scrollTop(view: View) {
    if (view is RecyclerView) view.scrollToPosition(0)
    if (view is ViewGroup) (0 until view.childCount).forEach { scrollTop(view.getChildAt(it)) }
}

/** The texts of the Profile tab's current screen. */
fun MainActivity.shown(): List<String> = AppRun.texts(screen.requireView())
