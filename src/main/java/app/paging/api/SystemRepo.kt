/*
 * Holds one shared Retrofit ApiService built from ApiClient's Retrofit instance.
 */
package app.paging.api

import app.network.ApiClient
import service.ApiService

object SystemRepo {
    val api: ApiService = ApiClient.retrofit.create(ApiService::class.java)
}
