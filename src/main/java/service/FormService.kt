package service

import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.GlobalConfigResponse
import com.selrevik.video.bean.netapi.response.IdentityResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FormService {
    /**
     * The server-wide settings: search suggestions, download limit, contact and share links.
     */
    @GET("/config/global/ANDROID/1.0")
    suspend fun globalConfig(): GlobalConfigResponse

    /**
     * The device's identity (oid), made by the server for the device_code every request carries.
     */
    @GET("/form/fetch/ANDROID/1.0")
    suspend fun fetchForm(): IdentityResponse

    /**
     * Statistics: the entries go as form fields.
     */
    @FormUrlEncoded
    @POST("/form/submit/ANDROID/1.0")
    suspend fun submitForm(@FieldMap map: Map<String, String>): BaseResponse
}
