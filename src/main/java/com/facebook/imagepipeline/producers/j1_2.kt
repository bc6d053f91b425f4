package com.facebook.imagepipeline.producers

import app.common.AppConfig
import app.network.ApiClient
import app.storage.KeyValueStoreRegistry

/**
 * The app's test-host switch: requests go to the test host (or the stand-in API server) and ask
 * for plain replies.
 */
object j1_2 {
    /**
     * True with a stand-in API server set, or in a debug build with the "test_host" setting on.
     */
    fun f(): Boolean =
        ApiClient.standInUrl != null ||
            (AppConfig.isDebugMode() && KeyValueStoreRegistry.openStore("setting").getBoolean("test_host", false))

    /**
     * Points a URL on the production API host at the host in use; other URLs are returned as they are.
     */
    fun e(url: String): String {
        val standInUrl = ApiClient.standInUrl
        return when {
            standInUrl != null -> url.replace("https://api.videohub.example/", standInUrl)
            f() -> url.replace("://api.videohub.example", "://test-api.videohub.example")
            else -> url
        }
    }
}
