/*
 * Searches shows by keyword, one page per call, and fetches the hot search words, each as a
 * Retrofit suspend call answered by its response bean.
 */
package v8

import com.selrevik.video.bean.netapi.response.SearchHotWordResponse
import com.selrevik.video.bean.netapi.response.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchApi {
    /**
     * Shows matching keyword; extras may add keyword_type.
     */
    @GET("/search/list/ANDROID/1.0")
    suspend fun search(
        @Query("keyword") keyword: String,
        @Query("start") start: String?,
        @Query("page") page: Int,
        @QueryMap extras: Map<String, String>,
    ): SearchResponse

    /**
     * Takes no arguments, so the hot words come back whole, not paged.
     */
    @GET("/search/hotwords/ANDROID/1.0")
    suspend fun fetchSearchHotWords(): SearchHotWordResponse
}
