/*
 * Holds one AuthService proxy built from ApiClient's Retrofit on first use.
 */
package repo

import app.network.ApiClient
import service.AuthService

object UserRepo {
    val api: AuthService = ApiClient.retrofit.create(AuthService::class.java)
}
