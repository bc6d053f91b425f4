/*
 * Retrofit-backed form service; submitForm passes the map straight to the service and returns its
 * response.
 */
package app.paging.api

import app.network.ApiClient
import com.selrevik.video.bean.netapi.BaseResponse
import service.FormService

object FormApi {
    val api: FormService = ApiClient.retrofit.create(FormService::class.java)
    suspend fun submitForm(map: Map<String, String>): BaseResponse = api.submitForm(map)
}
