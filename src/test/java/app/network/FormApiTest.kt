/*
 * Checks that FormApi's fetchForm returns status 1 and the oid the test server keeps for this
 * device code, then that a server handler which throws reaches the caller as an HttpException with
 * code 400.
 */
package app.network

import app.common.AppConfig
import app.paging.api.FormApi
import com.selrevik.video.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The app's signed client against the stand-in server: the identity, then the fake 400 on a broken call. */
@RunWith(RobolectricTestRunner::class)
class FormApiTest {
    @Test
    fun fetchFormGivesTheOidThenAFake400WhenTheCallBreaks() {
        val server = AppRun.server
        val response = runBlocking { FormApi.api.fetchForm() }
        assertEquals(1, response.status)
        assertEquals(server.data.oids[AppConfig.getDeviceCode()], response.oid)

        // on returns the handler it replaces, so the finally block puts it back and later tests
        // see the normal endpoint.
        val fetch = server.on("/form/fetch/ANDROID/1.0") { throw IllegalStateException("connection lost") }
        try {
            val failure = assertThrows(HttpException::class.java) { runBlocking { FormApi.api.fetchForm() } }
            assertEquals(400, failure.code())
        } finally {
            server.on("/form/fetch/ANDROID/1.0", fetch)
        }
    }
}
