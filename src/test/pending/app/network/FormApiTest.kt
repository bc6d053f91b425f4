package app.network

import app.paging.api.FormApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import standin.ApiServer

/**
 * The app's own ApiClient against the stand-in API server. ApiClient reads "app.api.url" once,
 * so both halves run in one test: the oid, then the fake 400 once the server is down.
 */
@RunWith(RobolectricTestRunner::class)
class FormApiTest {
    @Test
    fun fetchFormGivesOidThenFake400WhenServerIsDown() {
        val server = ApiServer.start()
        System.setProperty("app.api.url", server.url())

        val response = runBlocking { FormApi.api.fetchForm() }
        assertEquals(1, response.status)
        assertEquals(server.data.oids.values.single(), response.oid)

        server.stop()
        val failure = assertThrows(HttpException::class.java) { runBlocking { FormApi.api.fetchForm() } }
        assertEquals(400, failure.code())
    }
}
