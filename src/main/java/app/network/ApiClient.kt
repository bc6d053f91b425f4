package app.network

import androidx.constraintlayout.core.state.g_2
import app.common.AppConfig
import app.config.CachePaths
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selrevik.video.bean.netapi.response.MessageDeserializer
import com.selrevik.video.bean.netapi.response.StoryDeserializer
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.bean.parcel.Story
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kc.a0_2
import kc.e_2
import kc.q_2
import kc.u_2
import wb.c_2
import wb.y_2

object ApiClient {
    val loggingInterceptor: hc.a_2 = hc.a_2(g_2.h).apply {
        c = if (AppConfig.debuggable()) 3 else 2
    }

    lateinit var gson: Gson

    val retrofit: a0_2 = run {
        // okhttp client
        val signInterceptor = app.network.ApiSignInterceptor()
        app.network.ResponseHooks.modifiers.forEach { modifier ->
            signInterceptor.responseModifiers.add(modifier)
        }
        app.network.ResponseHooks.validators.forEach { validator ->
            signInterceptor.responseValidators.add(validator)
        }
        val newBuilder = y_2.b()
        val unit = TimeUnit.SECONDS
        newBuilder.u = okhttp3.internal.a_2.b("timeout", 15L, unit)
        newBuilder.v = okhttp3.internal.a_2.b("timeout", 15L, unit)
        newBuilder.t = okhttp3.internal.a_2.b("timeout", 15L, unit)

        val cacheDir = CachePaths.httpCacheDir
        newBuilder.i = c_2(File(cacheDir), 10L * 1024 * 1024)
        newBuilder.d.add(signInterceptor)
        newBuilder.d.add(loggingInterceptor)

        val okHttpClient = y_2(newBuilder)

        val gsonBuilder = GsonBuilder()
        gsonBuilder.b(Story::class.java, StoryDeserializer())
        gsonBuilder.b(Message::class.java, MessageDeserializer())
        gson = gsonBuilder.create()

        // retrofit: base url, gson converter and the platform's default factories
        val platform = u_2.c
        val converterFactories = ArrayList<Any>()
        val callAdapterFactories = ArrayList<Any>()
        val baseUrl = wb.u_2.j("https://api.videohub.example/")
        val pathSegments = baseUrl.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        Objects.requireNonNull(gson, "gson == null")
        converterFactories.add(lc.a_2(gson))
        val callbackExecutor: Executor = platform.a()
        val adapterFactories = ArrayList<Any>(callAdapterFactories)
        val defaultAdapterFactory = kc.g_2(callbackExecutor)
        adapterFactories.addAll(
            if (platform.a) Arrays.asList<kc.c_2.a_2>(e_2.a, defaultAdapterFactory)
            else Collections.singletonList(defaultAdapterFactory)
        )
        val converters = ArrayList<Any>(converterFactories.size + 1 + (if (platform.a) 1 else 0))
        converters.add(kc.a_2())
        converters.addAll(converterFactories)
        converters.addAll(if (platform.a) Collections.singletonList(q_2.a) else Collections.emptyList())

        val build = a0_2(
            okHttpClient,
            baseUrl,
            Collections.unmodifiableList(converters),
            Collections.unmodifiableList(adapterFactories),
            callbackExecutor,
            false
        )
        build
    }
}
