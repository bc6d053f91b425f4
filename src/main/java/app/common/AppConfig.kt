/*
 * Holds process-wide app state: the Application set at start-up, build and package details, the
 * install channel, the device code and a server-side global config cached in memory. Most
 * accessors read application, so it must be assigned before any of them run, or lateinit throws.
 * fetchConfig loads the config once, copies its download limit and midnight setting into the
 * "system" store, and starts rotating search hints on the main thread.
 */
package app.common

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import app.coroutine.AppDispatchers
import androidx.lifecycle.MutableLiveData
import app.paging.api.FormApi
import app.storage.KeyValueStoreRegistry
import com.selrevik.video.bean.parcel.GlobalConfig
import kotlinx.coroutines.withContext

object AppConfig {
    val prefs by lazy { KeyValueStoreRegistry.openStore("system") }

    /** Set by FSApplication before the start-up tasks run. */
    lateinit var application: Application
    val context: Context @JvmName("contextValue") get() = application
    fun context(): Context = application
    fun getContext(): Context = application
    fun appContext(): Context = application
    @JvmName("getApplicationValue") fun getApplication(): Application = application
    val instance get() = this

    /**
     * Parsed as (flags and FLAG_DEBUGGABLE) != 0, so this is true for debuggable builds.
     */
    fun isDebugMode(): Boolean = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    fun isDebug() = isDebugMode()
    fun debuggable() = isDebugMode()
    /** The decoder switch of the settings screen exists in debug builds only. */
    val isDecoderModeEnabled get() = isDebugMode()

    const val tag = "bella"
    const val client = "ANDROID"
    fun client() = client

    /**
     * Looked up once on first use and reused for both versionCode and versionName.
     */
    private val packageInfo by lazy { application.packageManager.getPackageInfo(application.packageName, 0) }
    val versionCode: Int @JvmName("versionCodeValue") get() = packageInfo.versionCode
    fun versionCode() = versionCode
    fun getVersionCode() = versionCode
    val versionName: String @JvmName("versionNameValue") get() = packageInfo.versionName ?: ""
    fun versionName() = versionName
    fun appVersion() = versionName
    fun getAppVersion() = versionName

    /** The install channel, resolved once by the start-up tasks under [channelLock]. */
    val channelLock = Any()
    var channel: String = ""
        @JvmName("channelValue") get
    fun getChannel() = channel
    fun channelName() = channel
    fun getMarketId() = channel

    /** A random id made on the first start and kept in the "system" store. */
    fun getDeviceCode(): String = prefs.getString("device_code") ?: java.util.UUID.randomUUID().toString()
        .also { prefs.putString("device_code", it) }

    fun maxDownloadCount() = downloadLimit

    val identity: String @JvmName("identityValue") get() = getIdentity()
    /**
     * Stays 100 until fetchConfig stores the server's playDownloadLimit.
     */
    val downloadLimit: Int
        get() = prefs.getInt("download_limit", 100)


    var config: GlobalConfig? = null

    suspend fun fetchConfig(): GlobalConfig? {
        // A cached config skips the network. A failed response leaves config null, so the next
        // call tries again, and request exceptions reach the caller.
        if (config != null) {
            return config
        }
        val bean = withContext(AppDispatchers.io) {
            FormApi.api.globalConfig()
        }
        if (bean.isSucceed) {
            config = bean.configs
            config?.searchSuggestions?.split(",")?.let {
                if (it.isNotEmpty()) {
                    searchSuggestions.addAll(it)
                    // Posted to the main looper because rotateSearchHint sets LiveData.value.
                    mainHandler.post { rotateSearchHint() }
                }
            }
            config?.let {
                prefs.putInt("download_limit", it.playDownloadLimit)
                prefs.putInt("midnight_setting", it.midNightSetting)
            }
        }
        return config
    }

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun getIdentity(): String {
        return prefs.getString("identity", "")!!
    }


    private val searchSuggestions = ArrayDeque<String>()
    val searchHint = MutableLiveData<String>()

    /**
     * Takes the head, shows it and moves it to the tail, then reposts itself every 10 s. For
     * example, [a, b, c] shows a and leaves [b, c, a].
     */
    fun rotateSearchHint() {
        val hint = searchSuggestions.removeFirst()
        searchHint.value = hint
        searchSuggestions.addLast(hint)
        mainHandler.postDelayed({ rotateSearchHint() }, 10 * 1000)
    }

}
