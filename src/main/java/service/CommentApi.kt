package service

import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.CheckReqEpUpdateResponse
import com.selrevik.video.bean.netapi.response.CommentListResponse
import com.selrevik.video.bean.netapi.response.CreateCommentResponse
import com.selrevik.video.bean.netapi.response.PlayDetailResponse
import com.selrevik.video.bean.netapi.response.PlayInfoResponse
import com.selrevik.video.bean.netapi.response.PlayListResponse
import com.selrevik.video.bean.netapi.response.PlayRecommendResponse
import com.selrevik.video.bean.netapi.response.VideoFavoriteResponse
import com.selrevik.video.bean.netapi.response.home.ShowFavoriteCheck
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Shows, episodes, their comments and the user's favourites. Lists page by the opaque cursor
 * start ("" for the first page).
 */
interface CommentApi {
    /**
     * The play type and url of one episode.
     */
    @GET("/show/play/info/ANDROID/1.0")
    suspend fun playInfo(
        @Query("show_id_code") showIdCode: String,
        @Query("play_id_code") playIdCode: String,
    ): PlayInfoResponse

    /**
     * The show with its episodes; ResponseHooks copies show_id_code into each of entity.plays.
     */
    @GET("/show/detail/ANDROID/1.0")
    suspend fun fetchPlayDetail(@Query("show_id_code") showIdCode: String): PlayDetailResponse

    /**
     * The episodes of one language, source and resolution; ResponseHooks copies show_id_code
     * into each of list.
     */
    @GET("/show/play/list/ANDROID/1.0")
    suspend fun getPlayList(
        @Query("show_id_code") showIdCode: String,
        @Query("lang_id") langId: Int,
        @Query("source_id") sourceId: Int,
        @Query("resolution") resolution: String,
    ): PlayListResponse

    /**
     * Up to limit shows of the same channel and type, shown under the detail page.
     */
    @GET("/show/recommend/list/ANDROID/1.0")
    suspend fun getPlayDetailRecommend(
        @Query("channel_id") channelId: Int,
        @Query("show_type_id") showTypeId: Int,
        @Query("limit") limit: Int,
    ): PlayRecommendResponse

    /**
     * Whether the user may ask for new episodes of the show (remind 0).
     */
    @GET("/show/update/check/ANDROID/1.0")
    suspend fun fetchPlayInfoByShowId(@Query("show_id_code") showIdCode: String): CheckReqEpUpdateResponse

    /**
     * Asks for new episodes of the show; msg is shown to the user.
     */
    @FormUrlEncoded
    @POST("/show/update/request/ANDROID/1.0")
    suspend fun fetchPlayInfo(@Field("show_id_code") showIdCode: String): BaseResponse

    /**
     * Counts one play of the show.
     */
    @FormUrlEncoded
    @POST("/show/play/report/ANDROID/1.0")
    suspend fun reportPlay(@Field("show_id_code") showIdCode: String): BaseResponse

    /**
     * Comments of an episode, the hot ones only with hot 1; root_id 0 lists root comments.
     */
    @GET("/comment/list/ANDROID/1.0")
    suspend fun commentList(
        @Query("play_id_code") playIdCode: String,
        @Query("hot") hot: Int,
        @Query("root_id") rootId: Long,
        @Query("start") start: String?,
        @Query("limit") limit: Int,
    ): CommentListResponse

    /**
     * The same list by cursor and limit only.
     */
    @GET("/comment/list/ANDROID/1.0")
    suspend fun comments(
        @Query("play_id_code") playIdCode: String,
        @Query("start") start: String?,
        @Query("limit") limit: Long?,
    ): CommentListResponse

    /**
     * Replies under a root comment, with the root itself fresh in comment.
     */
    @GET("/comment/detail/ANDROID/1.0")
    suspend fun commentDetailList(
        @Query("comment_id") commentId: Long,
        @Query("start") start: String?,
        @Query("limit") limit: Int,
    ): CommentListResponse

    /**
     * The replies of one conversation: those under root_id answering parent_id.
     */
    @GET("/comment/dialogue/ANDROID/1.0")
    suspend fun commentDialogueList(
        @Query("root_id") rootId: Long,
        @Query("parent_id") parentId: Long,
        @Query("start") start: String?,
        @Query("limit") limit: Int,
    ): CommentListResponse

    /**
     * Posts a comment: on an episode (play_id_code, parent_id 0) or a reply to parent_id.
     */
    @FormUrlEncoded
    @POST("/comment/create/ANDROID/1.0")
    suspend fun createComment(
        @Field("message") message: String,
        @Field("play_id_code") playIdCode: String?,
        @Field("parent_id") parentId: Long,
    ): CreateCommentResponse

    @FormUrlEncoded
    @POST("/comment/update/ANDROID/1.0")
    suspend fun updateComment(
        @Field("message") message: String,
        @Field("comment_id") commentId: Long,
    ): BaseResponse

    /**
     * like 1 likes the comment, 0 takes the like back.
     */
    @FormUrlEncoded
    @POST("/comment/like/ANDROID/1.0")
    suspend fun likeComment(@Field("comment_id") commentId: Long, @Field("like") like: Int): BaseResponse

    @FormUrlEncoded
    @POST("/comment/delete/ANDROID/1.0")
    suspend fun deleteComment(@Field("comment_id") commentId: Long): BaseResponse

    @FormUrlEncoded
    @POST("/comment/report/ANDROID/1.0")
    suspend fun reportComment(@Field("comment_id") commentId: Long, @Field("reason") reason: Int): BaseResponse

    /**
     * The favourite shows of a user.
     */
    @GET("/favorite/list/ANDROID/1.0")
    suspend fun fetchFavorites(@Query("start") start: String?, @Query("user_id") userId: Int): VideoFavoriteResponse

    /**
     * Adds the show to the user's favourites.
     */
    @FormUrlEncoded
    @POST("/favorite/create/ANDROID/1.0")
    suspend fun showDetail(@Field("show_id_code") showIdCode: String): BaseResponse

    /**
     * Takes the show out of the user's favourites.
     */
    @FormUrlEncoded
    @POST("/favorite/destroy/ANDROID/1.0")
    suspend fun showStatus(@Field("show_id_code") showIdCode: String): BaseResponse

    /** Empties the user's favourites. */
    @POST("/favorite/clear/ANDROID/1.0")
    suspend fun clearFavorites(): BaseResponse

    /**
     * Whether the show is among the user's favourites (favorite 1).
     */
    @GET("/favorite/check/ANDROID/1.0")
    suspend fun showFavoriteCheck(@Query("show_id_code") showIdCode: String): ShowFavoriteCheck
}
