package app.network

import app.common.AppConfig
import app.config.CachePaths
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selrevik.video.bean.netapi.response.MessageDeserializer
import com.selrevik.video.bean.netapi.response.StoryDeserializer
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.bean.parcel.Story
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.CommentApi

object ApiClient {
    /**
     * The stand-in API server, read once from the system property "app.api.url"
     * (e.g. "http://127.0.0.1:PORT/"); null uses the production host. With it set the app asks
     * for plain replies, as its test-host switch does.
     */
    val standInUrl: String? = System.getProperty("app.api.url")?.takeIf { it.isNotEmpty() }

    val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
        level = if (AppConfig.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    lateinit var gson: Gson

    val retrofit: Retrofit = run {
        // okhttp client
        val signInterceptor = app.network.ApiSignInterceptor()
        app.network.ResponseHooks.modifiers.forEach { modifier ->
            signInterceptor.responseModifiers.add(modifier)
        }
        app.network.ResponseHooks.validators.forEach { validator ->
            signInterceptor.responseValidators.add(validator)
        }
        val newBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        newBuilder.connectTimeout(15L, unit)
        newBuilder.readTimeout(15L, unit)
        newBuilder.writeTimeout(15L, unit)

        val cacheDir = CachePaths.httpCacheDir
        newBuilder.cache(Cache(File(cacheDir), 10L * 1024 * 1024))
        newBuilder.addInterceptor(signInterceptor)
        newBuilder.addInterceptor(loggingInterceptor)

        val okHttpClient = newBuilder.build()

        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Story::class.java, StoryDeserializer())
        gsonBuilder.registerTypeAdapter(Message::class.java, MessageDeserializer())
        gson = gsonBuilder.create()

        // retrofit: base url, gson converter and the platform's default factories
        val baseUrl = (standInUrl ?: "https://api.videohub.example/").toHttpUrl()
        val build = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        build
    }

    /**
     * Comment writes: create, update, report.
     */
    val service: CommentApi = retrofit.create(CommentApi::class.java)

    /**
     * A reply to the comment parentId (its episode is the parent's) or, with playIdCode, a
     * comment on that episode.
     */
    suspend fun sendComment(message: String, playIdCode: String? = null, parentId: Long = 0L) =
        service.createComment(message, playIdCode, parentId)

    suspend fun reportComment(id: Long, reason: Int) = service.reportComment(id, reason)
}
