/*
 * Opens a fixed web page in a browser using the home profile fragment's context.
 */
package com.selrevik.video.fragment.home

import app.navigation.BrowserUtils

class OpenWebsiteAction(private val homeProfile: HomeProfile) : Function0<Unit> {
    override fun invoke() {
        BrowserUtils.openUrl(homeProfile.requireContext(), "https://home.example")
    }
}
