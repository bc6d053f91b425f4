/*
 * Sends one request for the given show id code through LoginRepo and ignores the result.
 */
package app.comment

import app.paging.api.LoginRepo

class RequestByShowIdCode(private val showIdCode: String) {
    suspend operator fun invoke() {
        LoginRepo.api.requestByShowId(showIdCode)
    }
}
