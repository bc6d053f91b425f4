package service

import com.selrevik.video.bean.netapi.response.home.RecommendResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendApi {
    /**
     * A page of a channel's home feed: banners and blocks of shows.
     */
    @GET("/recommend/list/ANDROID/1.0")
    suspend fun fetchRecommend(@Query("channel_id") channelId: Int, @Query("start") start: String?): RecommendResponse
}
