package download

import listener.SimpleCallback
import okhttp3.Call
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** One OkHttp client for downloads, with the running call and callback of each url. */
class OkDownloader {
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    val calls: MutableMap<String, Call> = ConcurrentHashMap()

    val callbacks: MutableMap<String, SimpleCallback> = ConcurrentHashMap()
}
