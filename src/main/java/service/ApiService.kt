package service

import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.RegionsResponse
import com.selrevik.video.bean.netapi.response.SettingsResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The user's settings on the server, regions, file upload and feedback.
 */
interface ApiService {
    /**
     * The user's settings (adult: 1 shows adult channels).
     */
    @GET("/setting/get/ANDROID/1.0")
    suspend fun fetchSetting(): SettingsResponse

    /**
     * Sets one setting, e.g. key "adult" to "1".
     */
    @FormUrlEncoded
    @POST("/setting/update/ANDROID/1.0")
    suspend fun updateSetting(@Field("key") key: String, @Field("value") value: String): BaseResponse

    /**
     * The same update, sent for the adult channel's close state.
     */
    @FormUrlEncoded
    @POST("/setting/update/ANDROID/1.0")
    suspend fun updateAdultFilter(@Field("key") key: String, @Field("value") value: String): BaseResponse

    /**
     * The regions a user may pick, in groups.
     */
    @GET("/region/list/ANDROID/1.0")
    suspend fun getRegions(@Query("type") type: Int): RegionsResponse

    /**
     * Uploads a file as the part "file"; the reply (UploadResponse with fid) comes as a raw body.
     */
    @Multipart
    @POST("/file/upload/ANDROID/1.0")
    suspend fun upload(@Part file: MultipartBody.Part): ResponseBody

    /**
     * content is the JSON of the report (desc, deviceModel, userInfo, appVersion); fid the
     * uploaded logs.
     */
    @FormUrlEncoded
    @POST("/feedback/submit/ANDROID/1.0")
    suspend fun feedback(
        @Field("content") content: String,
        @Field("contact") contact: String?,
        @Field("fid") fid: String,
    ): BaseResponse
}
