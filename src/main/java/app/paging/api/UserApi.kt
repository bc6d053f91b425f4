/*
 * Holds a HistoryService built from the shared Retrofit client on first access.
 */
package app.paging.api

import app.network.ApiClient
import service.HistoryService

object UserApi {
    val api: HistoryService = ApiClient.retrofit.create(HistoryService::class.java)
}
