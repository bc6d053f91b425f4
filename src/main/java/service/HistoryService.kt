package service

import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.VersionResponse
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The app's versions: the latest one, and the report of an update installed.
 */
interface HistoryService {
    @GET("/version/latest/ANDROID/1.0")
    suspend fun getVersion(): VersionResponse

    /**
     * Counts one update to the version the request carries (versioncode).
     */
    @POST("/version/increase/ANDROID/1.0")
    suspend fun updateIncrease(): BaseResponse
}
