/*
 * Fetches the global config and publishes it into the given LiveData.
 */
package app.channellist

import androidx.lifecycle.MutableLiveData
import app.common.AppConfig
import com.selrevik.video.bean.parcel.GlobalConfig

class GlobalConfigLoader(private val config: MutableLiveData<GlobalConfig>) {
    suspend operator fun invoke() {
        // Assigning value directly means this must run on the main thread.
        config.value = AppConfig.fetchConfig()
    }
}
