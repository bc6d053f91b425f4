/*
 * Holds one SearchApi proxy built from ApiClient's Retrofit on first use.
 */
package repo

import app.network.ApiClient
import v8.SearchApi

object SearchRepo {
    val api: SearchApi = ApiClient.retrofit.create(SearchApi::class.java)
}
