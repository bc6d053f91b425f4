package service

import app.network.ApiClient
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.DailyTaskListResponse
import com.selrevik.video.bean.netapi.response.MedalListResponse
import com.selrevik.video.bean.netapi.response.MessageCountResponse
import com.selrevik.video.bean.netapi.response.MessageResponse
import com.selrevik.video.bean.netapi.response.StoryResponse
import com.selrevik.video.bean.netapi.response.UploadResponse
import com.selrevik.video.bean.netapi.response.UserInfoResponse
import com.selrevik.video.bean.netapi.response.UserMedalListResponse
import com.selrevik.video.bean.netapi.response.UsersListResponse
import com.selrevik.video.bean.netapi.response.VideoHistoryResponse
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The account and what belongs to it: session, profile, messages, follows, stories, tasks,
 * medals and watch history. Lists page by the opaque cursor start ("" for the first page).
 */
interface AuthService {
    @FormUrlEncoded
    @POST("/user/login/ANDROID/1.0")
    suspend fun login(@Field("username") username: String, @Field("password") password: String): LoginResponse

    /**
     * Logs in (or registers) with the code sendCode mailed; the register sheet hands in the new
     * account's password in the second place (CodeLoginTask).
     */
    @FormUrlEncoded
    @POST("/user/login/code/ANDROID/1.0")
    suspend fun loginByCode(
        @Field("username") username: String,
        @Field("password") type: String,
        @Field("code") code: String,
    ): LoginResponse

    /**
     * Mails a code to username for the purpose type (e.g. "register").
     */
    @FormUrlEncoded
    @POST("/user/code/send/ANDROID/1.0")
    suspend fun sendCode(@Field("username") username: String, @Field("type") type: String): LoginResponse

    /**
     * The session of the key the request carries.
     */
    @GET("/user/session/ANDROID/1.0")
    suspend fun session(): LoginResponse

    @GET("/user/info/ANDROID/1.0")
    suspend fun getUserInfo(): UserInfoResponse

    /**
     * Changes the fields given: nick, sex, birth (seconds), signature, region_id, area.
     */
    @FormUrlEncoded
    @POST("/user/update/ANDROID/1.0")
    suspend fun updateUserInfo(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("/user/update/ANDROID/1.0")
    suspend fun updateProfile(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * The new avatar as the part "file"; the reply (UploadResponse) comes as a raw body.
     */
    @Multipart
    @POST("/user/avatar/ANDROID/1.0")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): ResponseBody

    /**
     * Uploads the file as the avatar and reads the reply.
     */
    suspend fun uploadAvatar(file: File): UploadResponse {
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val reply = uploadAvatar(MultipartBody.Part.createFormData("file", file.name, body))
        return ApiClient.gson.fromJson(reply.string(), UploadResponse::class.java)
    }

    @GET("/message/count/ANDROID/1.0")
    suspend fun messageCount(): MessageCountResponse

    @GET("/message/list/ANDROID/1.0")
    suspend fun getMessages(@Query("start") start: String?): MessageResponse

    @GET("/user/followers/ANDROID/1.0")
    suspend fun getFollowers(@Query("user_id") userId: Int, @Query("start") start: String?): UsersListResponse

    @GET("/user/following/ANDROID/1.0")
    suspend fun getFollowing(@Query("user_id") userId: Int, @Query("start") start: String?): UsersListResponse

    @FormUrlEncoded
    @POST("/user/follow/ANDROID/1.0")
    suspend fun follow(@Field("user_id") userId: Int): BaseResponse

    @FormUrlEncoded
    @POST("/user/unfollow/ANDROID/1.0")
    suspend fun unfollow(@Field("user_id") userId: Int): BaseResponse

    /**
     * A user's stories (comments on shows), with the user.
     */
    @GET("/user/stories/ANDROID/1.0")
    suspend fun stories(@Query("user_id") userId: Int, @Query("start") start: String?): StoryResponse

    @GET("/task/list/ANDROID/1.0")
    suspend fun dailyTaskList(@Query("start") start: String?, @Query("limit") limit: Int): DailyTaskListResponse

    /**
     * Reports the seconds watched today.
     */
    @FormUrlEncoded
    @POST("/task/viewtime/ANDROID/1.0")
    suspend fun getDailyViewTime(@Field("seconds") seconds: Int): BaseResponse

    /**
     * The medals of the logged-in user.
     */
    @GET("/medal/list/ANDROID/1.0")
    suspend fun medalList(@Query("start") start: String?, @Query("limit") limit: Int): MedalListResponse

    /**
     * The medals of any user, with the user.
     */
    @GET("/medal/user/list/ANDROID/1.0")
    suspend fun userMedalList(@Query("user_id") userId: Int, @Query("start") start: String?): UserMedalListResponse

    @FormUrlEncoded
    @POST("/medal/activate/ANDROID/1.0")
    suspend fun activateMedal(@Field("medal_id") medalId: Int): BaseResponse

    @FormUrlEncoded
    @POST("/medal/wear/ANDROID/1.0")
    suspend fun wearMedal(@Field("medal_id") medalId: Int): BaseResponse

    @FormUrlEncoded
    @POST("/medal/takeoff/ANDROID/1.0")
    suspend fun takeOffMedal(@Field("medal_id") medalId: Int): BaseResponse

    /**
     * Asks for new episodes of the show.
     */
    @FormUrlEncoded
    @POST("/show/update/request/ANDROID/1.0")
    suspend fun requestByShowId(@Field("show_id_code") showIdCode: String): BaseResponse

    /**
     * The user's watch history.
     */
    @GET("/history/list/ANDROID/1.0")
    suspend fun getHistory(@Query("start") start: String?): VideoHistoryResponse

    /** Takes the shows (comma-joined codes) out of the watch history. */
    @FormUrlEncoded
    @POST("/history/delete/ANDROID/1.0")
    suspend fun deleteHistory(@Field("show_id_code") showIdCodes: String): BaseResponse

    /** Empties the watch history. */
    @POST("/history/clear/ANDROID/1.0")
    suspend fun clearHistory(): BaseResponse
}
