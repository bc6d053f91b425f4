/*
 * Holds one CommentApi proxy built from ApiClient's Retrofit on first use.
 */
package repository

import app.network.ApiClient
import service.CommentApi

object PlayInfoRepo {
    val api: CommentApi = ApiClient.retrofit.create(CommentApi::class.java)
}
