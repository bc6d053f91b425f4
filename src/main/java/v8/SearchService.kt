/*
 * Fetches the home channel list through one Retrofit suspend call with no arguments.
 */
package v8

import com.selrevik.video.bean.netapi.response.home.ChannelListResponse
import retrofit2.http.GET

interface SearchService {
    /**
     * The home channels, in order.
     */
    @GET("/channel/list/ANDROID/1.0")
    suspend fun fetchChannelList(): ChannelListResponse
}
