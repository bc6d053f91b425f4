/*
 * Holds one SearchService built from the shared Retrofit instance.
 */
package injection

import app.network.ApiClient
import v8.SearchService

object ServiceRegistry {

    val appService = ApiClient.retrofit.create(SearchService::class.java)
}
