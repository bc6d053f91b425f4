package api

import com.selrevik.video.bean.netapi.response.filter.FilterConditionResponse
import com.selrevik.video.bean.netapi.response.filter.FilterListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FilterApi {
    /**
     * What the video tab filters by: channels, sorts, types per channel, regions, languages and
     * year ranges.
     */
    @GET("/filter/conditions/ANDROID/1.0")
    suspend fun fetchConditions(): FilterConditionResponse

    /**
     * Shows matching the filter, pageSize a page from the cursor position.
     */
    @GET("/filter/list/ANDROID/1.0")
    suspend fun getFilterList(
        @Query("channel_id") channelId: Int,
        @Query("type_id") typeId: Int,
        @Query("region_id") regionId: Int,
        @Query("lang_id") langId: Int,
        @Query("year_rang") yearRang: String,
        @Query("sort") sort: Int,
        @Query("start") position: String?,
        @Query("limit") pageSize: Int,
    ): FilterListResponse
}
