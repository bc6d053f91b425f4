package com.selrevik.video.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** J18: the in-app web page, on pages the stand-in server serves. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @After
    fun close() = AppRun.closeAll()

    /** The Profile tab's wish-list entry opens the config's contact page in the app. */
    private fun openContactPage(): WebViewActivity {
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(500)
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_profile
        AppRun.idleUntil { AppRun.findText(main.window.decorView, main.getString(R.string.profile_wish)) != null }
        var entry: View = AppRun.findText(main.window.decorView, main.getString(R.string.profile_wish))!!
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick()
        return AppRun.open(AppRun.nextStarted()!!) as WebViewActivity
    }

    /**
     * What a browser engine does with the page the web view was last told to load (Robolectric's
     * web view loads nothing): fetches it from the stand-in server, tells the clients it started,
     * its title and that it finished.
     */
    private fun WebViewActivity.loadPage(): String {
        val webView: WebView = webHelper!!.webView
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url.startsWith(AppRun.server.url()))
        val html = URL(url).readText()
        shadowOf(webView).pushEntryToHistory(url)
        webView.webViewClient.onPageStarted(webView, url, null)
        webView.webChromeClient!!.onReceivedTitle(webView, Regex("<title>(.*)</title>").find(html)!!.groupValues[1])
        webView.webViewClient.onPageFinished(webView, url)
        return html
    }

    @Test
    fun theContactPageAndThePageItLinksToShowTheirOwnTitles() {
        val page = openContactPage()
        val url = AppRun.server.url() + "page/contact.html"
        assertEquals(url, shadowOf(page.webHelper!!.webView).lastLoadedUrl)
        assertTrue(page.loadPage().contains("Contact us"))
        assertEquals("Contact us", page.binding.titleText.text.toString())
        page.webHelper!!.webView.loadUrl(AppRun.server.url() + "page/faq.html")
        page.loadPage()
        assertEquals("Questions", page.binding.titleText.text.toString())

        // a link opened with a title of its own (the login sheet's agreements) keeps it
        WebViewActivity.start(page, url, "Help")
        val titled = AppRun.open(AppRun.nextStarted()!!) as WebViewActivity
        titled.loadPage()
        assertEquals("Help", titled.binding.titleText.text.toString())
    }

    @Test
    fun linksStayInThePageOrGoOutAndBackWalksThePageHistory() {
        val page = openContactPage()
        page.loadPage()
        val webView = page.webHelper!!.webView
        val client = webView.webViewClient
        // a mail link goes to the app that handles it
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@videoapp.example"))
        assertEquals(Intent.ACTION_VIEW, AppRun.nextStarted()!!.action)
        // a web link loads in the page
        val faq = AppRun.server.url() + "page/faq.html"
        assertFalse(client.shouldOverrideUrlLoading(webView, faq))
        webView.loadUrl(faq)
        assertTrue(page.loadPage().contains("Questions"))

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(page.isFinishing)
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(page.isFinishing)
    }
}
