/*
 * Holds one SearchApi built from the shared Retrofit instance.
 */
package tracking

import app.network.ApiClient
import v8.SearchApi

object TrackerRegistry {

    val eventTracker = ApiClient.retrofit.create(SearchApi::class.java)
}
