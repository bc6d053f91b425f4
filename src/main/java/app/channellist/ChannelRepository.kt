package app.channellist

import com.selrevik.video.bean.parcel.Channel
import com.tencent.mars.xlog.Log
import kotlin.coroutines.cancellation.CancellationException

object ChannelRepository {

    /**
     * The home channels with the cached adult close states applied (ChannelAdultFilter), or null
     * when the request fails, so the caller shows its error page and may retry.
     */
    suspend fun loadChannels(): ArrayList<Channel>? {
        return try {
            val response = ChannelAdultFilter.filter()
            if (response.isSucceed) ArrayList(response.list.orEmpty()) else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.printErrStackTrace("ChannelRepository", e, "load channels failed")
            null
        }
    }
}
