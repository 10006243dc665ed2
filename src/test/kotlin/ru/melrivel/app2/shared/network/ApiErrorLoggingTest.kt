/*
 * Runs real OkHttp calls through ApiResponseErrorInterceptor, with a last interceptor that builds
 * the response itself so no network is used, and records what the crash reporter receives. The
 * reporter fake collects user ids, log messages and exception parameters in lists, and each test
 * reads them back in order. JUnit builds a fresh instance per test, so the lists start empty each
 * time.
 */
package ru.melrivel.app2.shared.network

import android.app.Application
import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.shared.network.interceptors.ApiResponseErrorInterceptor
import ru.melrivel.app2.shared.network.logger.NetworkErrorLoggerImpl
import ru.melrivel.app2.shared.storage.auth.AuthStorageImpl

/** Failed API responses: logged with the user id and a path key, and still readable by the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiErrorLoggingTest {

    /**
     * Keeps only what the assertions read: setUserId, log and recordException append to lists, and
     * the other calls do nothing.
     */
    private class Reporter : CrashReporter {
        val userIds = mutableListOf<String?>()
        val logs = mutableListOf<String>()
        val params = mutableListOf<Map<String, String>?>()
        override fun initReporter(context: Context) = Unit
        override fun setUserId(id: String?) { userIds += id }
        override fun customKey(key: String, value: String) = Unit
        override fun log(message: String) { logs += message }
        override fun recordException(e: Throwable?, optParam: Map<String, String>?) { params += optParam }
        override fun forceEnableReporter() = Unit
    }

    private val reporter = Reporter()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Preference-backed auth storage with uid 7, which the interceptor passes to setUserId when it
     * logs.
     */
    private val storage = AuthStorageImpl(
        context.getSharedPreferences("auth", Context.MODE_PRIVATE),
        context.getSharedPreferences("auth_red_app", Context.MODE_PRIVATE)
    ).apply { setUid("7") }

    private fun call(request: Request, code: Int, body: String): Response {
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        // Order matters: application interceptors run in the order added, so the error interceptor
        // wraps the server lambda and sees its response.
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiResponseErrorInterceptor(NetworkErrorLoggerImpl(reporter), reporter, storage))
            .addInterceptor(server)
            .build()
        return client.newCall(request).execute()
    }

    @Test
    fun errorIsLoggedUnderAnIdFreePathAndItsBodyStaysReadable() {
        val request = Request.Builder().url("https://api.example/v4/vacancy/123?x=1")
            .post("{\"a\":1}".toRequestBody("application/json".toMediaType())).build()
        val response = call(request, 500, "{\"error\":\"boom\"}")

        // The interceptor has already read this body for the log, so reading it here shows the
        // caller still gets a body it can consume.
        assertEquals("{\"error\":\"boom\"}", response.body!!.string())
        // The uid is set for the report and then reset to null.
        assertEquals(listOf("7", null), reporter.userIds)
        // The numeric segment 123 becomes {id}, and the query is left out of the path.
        assertEquals(mapOf("method" to "POST", "path" to "/v4/vacancy/{id}", "code" to "500"), reporter.params.single())
        assertEquals("REQUEST {\"a\":1}\nQUERY x=1\nRESPONSE {\"error\":\"boom\"}\n", reporter.logs.single())
    }

    @Test
    fun getErrorsCarryNoRequestLineAndSuccessesAreNotLogged() {
        // A GET has no body, so the message has no REQUEST line.
        call(Request.Builder().url("https://api.example/v4/me.json").build(), 404, "nf")
        assertFalse(reporter.logs.single().contains("REQUEST"))

        val ok = call(Request.Builder().url("https://api.example/v4/me.json").build(), 200, "ok")
        assertEquals("ok", ok.body!!.string())
        // The 200 call adds neither a log nor a parameter map.
        assertEquals(1, reporter.logs.size)
        assertTrue(reporter.params.size == 1)
    }
}
