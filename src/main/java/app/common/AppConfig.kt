package app.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.paging.api.FormApi
import app.storage.KeyValueStoreRegistry
import com.selrevik.video.bean.parcel.GlobalConfig
import kotlinx.coroutines.withContext

object AppConfig {
    private val prefs = KeyValueStoreRegistry.openStore("system")
    /**
     * Stays 100 until a successful fetchConfig stores the server value.
     */
    val downloadLimit: Int
        get() = prefs.getInt("download_limit", 100)


    var config: GlobalConfig? = null

    suspend fun fetchConfig(): GlobalConfig? {
        // Only a successful fetch is cached; after a failure config stays null and the next call
        // retries.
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
                    // Posted to the main thread because rotateSearchHint sets LiveData.value.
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

    fun rotateSearchHint() {
        // removeFirst throws on an empty deque; rotation starts only after suggestions were added.
        // Re-adding at the end cycles them: [a, b] shows a, b, a, … every 10 s.
        val hint = searchSuggestions.removeFirst()
        searchHint.value = hint
        searchSuggestions.addLast(hint)
        mainHandler.postDelayed({ rotateSearchHint() }, 10 * 1000)
    }

}
