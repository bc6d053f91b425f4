package com.selrevik.video

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.fragment.home.RecommendListFragment
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.PlayerViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.ApiServer
import storage.VideoRecordStore
import java.io.File
import java.time.Duration

/**
 * Runs the app as a phone would, against the stand-in API server: the launcher activity, with the
 * main looper and the app's worker threads going on.
 */
object AppRun {
    /** The stand-in server, started once; the app reaches it through the app.api.url setting. */
    val server: ApiServer by lazy {
        ApiServer.start().also { System.setProperty("app.api.url", it.url()) }
    }

    /** Starts the launcher activity, as the launcher would. */
    fun launch(): Activity {
        server
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts the app from the launcher and opens the activity the splash hands over to. */
    fun launchToMain(): Activity {
        launch()
        var next: Intent? = null
        idleUntil { nextStarted()?.let { next = it }; next != null }
        return open(next!!)
    }

    /** Runs the main looper and the workers until [done] holds; fails after [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(100)
        }
    }

    /** The phone's network is on [transport] (Robolectric's default is mobile data). */
    fun network(transport: Int) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Opens the activity of [intent], as the system would. */
    fun open(intent: Intent): Activity {
        // The animation clock (AnimationUtils, kept per thread) never reports a time earlier than the last it reported, and
        // Robolectric starts each test's clock afresh but not it: an earlier test's later time held each animation started
        // in a frame (a pager's smooth scroll) still, frame after frame, each moving the clock on, until this test's clock
        // reached that time. Asked outside a frame, it takes this test's time.
        AnimationUtils.currentAnimationTimeMillis()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    private val services = mutableMapOf<String, org.robolectric.android.controller.ServiceController<out Service>>()

    /** Hands each service start the app asked for since the last call to its service, created once, as the system would. */
    fun startServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.forEach { intent ->
            val name = intent.component!!.className
            services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create()
            }.withIntent(intent).startCommand(0, 1)
        }
    }

    /** Lets the app bind the service [type]: it is created, as the system would, and its binder handed to binds. */
    fun bindable(type: Class<out Service>) {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(type, Intent(app, type)).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), service.onBind(Intent(app, type)))
    }

    /** Destroys the activities opened so far, as leaving the app would; the app's singletons outlive a test. */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        // the main looper goes on as on a phone: the closed screens' coroutines finish their cancellation and leave the
        // process-wide flows they collected (SessionManager.userInfoFlow), which Robolectric's reset would otherwise strand
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Forgets the play positions the player keeps for [shows] (a process-wide store, under the show and its source,
     * language and resolution), so that a show starts on its first episode, as on a fresh install.
     */
    fun forgetPositions(vararg shows: String) {
        for (show in shows) for (i in 0..26) VideoRecordStore.store.remove("$show${i / 9}${i / 3 % 3}${i % 3}")
    }

    /** Lets the main looper run for [ms] of its clock while the worker threads run for real. */
    fun idle(ms: Long) {
        Thread.sleep(20)
        val end = SystemClock.uptimeMillis() + ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // each frame asked for moves the clock on, so only an animation that doesn't end carries it far past the idle
        check(SystemClock.uptimeMillis() - end < 5_000) { "the clock ran on ${SystemClock.uptimeMillis() - end} ms past an idle" }
    }

    /** The texts of the shown TextViews, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first shown view under [view] whose text is [text]. */
    fun findText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text?.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Every fragment of [activity], the children of each after it. */
    fun fragments(activity: FragmentActivity): List<Fragment> = tree(activity.supportFragmentManager.fragments)

    private fun tree(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + tree(it.childFragmentManager.fragments) }

    /** Taps [view], or the nearest parent that takes taps, as a finger on it would. */
    fun tap(view: View) {
        var cell = view
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
    }

    /** A finger down and up at the middle of [view], handed on by its window: a view over it would take them. */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    /**
     * Taps the show [title] on Home's first channel page, or on the page of the channel tab [channel] (going on past an adult
     * channel's notice, which keeps that choice in SettingsStore.cat2Handle, and scrolling down to it), and waits until the
     * player has its play info.
     */
    fun openShowFromHome(main: MainActivity, title: String, channel: String? = null): PlayerViewModel {
        val home = fragments(main).filterIsInstance<RecommendFragment>().single()
        if (channel != null) {
            findText(home.binding.magicIndicator, channel)!!.performClick()
            idle(1000)
        }
        var show: TextView? = null
        idleUntil {
            val page = home.childFragmentManager.findFragmentByTag("f${home.binding.viewPager.currentItem}") as RecommendListFragment?
            page?.childFragmentManager?.fragments?.filterIsInstance<ConfirmDialog>()?.singleOrNull()?.dialog?.findViewById<View>(R.id.tv_confirm)?.performClick()
            show = page?.view?.let { findText(it, title) }
            if (show == null && channel != null && page?.view != null) page.recyclerView.scrollToPosition(page.pagingAdapter.itemCount - 1)
            show != null
        }
        tap(show!!)
        val player = ViewModelProvider(main)[PlayerViewModel::class.java]
        idleUntil { player.playInfoLive.value != null }
        return player
    }

    /** Draws [view] at phone size into a PNG file. */
    fun screenshot(view: View, file: File) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
