/*
 * Holds one ApiService built from the shared Retrofit client on first access.
 */
package app.paging.api

import app.network.ApiClient
import service.ApiService

object CommentApi {
    val api: ApiService = ApiClient.retrofit.create(ApiService::class.java)
}
