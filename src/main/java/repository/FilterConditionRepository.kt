/*
 * Holds one FilterApi proxy built from ApiClient's Retrofit on first use.
 */
package repository

import api.FilterApi
import app.network.ApiClient

object FilterConditionRepository {
    val api: FilterApi = ApiClient.retrofit.create(FilterApi::class.java)
}
