/*
 * Login calls on the shared Retrofit AuthService, each suspending until its response arrives.
 */
package app.paging.api

import app.network.ApiClient
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import service.AuthService

object LoginRepo {
    val api: AuthService = ApiClient.retrofit.create(AuthService::class.java)
    suspend fun loginWithPassword(username: String, password: String): LoginResponse = api.login(username, password)
    suspend fun loginWithCode(username: String, type: String, code: String): LoginResponse = api.loginByCode(username, type, code)
    /**
     * register maps to sendCode with the fixed type "register" and returns that response.
     */
    suspend fun register(username: String): LoginResponse = api.sendCode(username, "register")
    suspend fun fetchSession(): LoginResponse = api.session()
}
