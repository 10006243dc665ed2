/*
 * Runs each interceptor under test on a real OkHttp call whose last interceptor records the
 * request it receives in `sent` and then either answers 200 with "{}" or throws a given
 * IOException. Each request carries a Retrofit Invocation tag naming a method of the private Api
 * interface, so interceptors that read method annotations see a marked or an unmarked call.
 * Storage supplies fixed tokens and a user id. Each call overwrites `sent`, so a test checks it
 * right after the call it is about.
 */
package app.network

import app.network.api2.ApplicationIdInterceptor
import app.network.api2.AuthTokenInterceptor
import app.network.api2.NetworkErrorInterceptor
import app.network.api2.TokenSigningInterceptor
import app.network.api2.UserAgentInterceptor
import auth.Auth2
import com.google.gson.JsonParser
import java.io.IOException
import java.net.UnknownHostException
import java.security.MessageDigest
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Invocation
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.annotations.ApiV3Authorization
import ru.melrivel.app2.components.network.utils.NetworkConnectionInfoProvider
import ru.melrivel.app2.components.network.utils.NetworkConnectionType
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.shared.network.logger.NetworkInfoErrorLogger
import ru.melrivel.app2.shared.storage.auth.AuthStorage

/** The OkHttp interceptors of app.network.api2: headers, v4 token, v3 signing, network errors. */
class ApiInterceptorsTest {

    /**
     * None of these methods is ever called; only their annotations matter, reached through the
     * Invocation tag: signedIn has Auth2, v3 requires v3 authorization, and open has none.
     */
    private interface Api {
        @Auth2
        fun signedIn()

        @ApiV3Authorization(required = true)
        fun v3()

        fun open()
    }

    /**
     * Returns the v3 token, v4 token and uid it was built with and ignores every write, so each
     * read gives the same values.
     */
    private class Storage(private val v3: DataApiV3Token?, private val v4: String?, private val uid: String?) : AuthStorage {
        override fun getV3Token() = v3
        override fun setV3Token(value: DataApiV3Token?) = Unit
        override fun getV4Token() = v4
        override fun setV4Token(value: String?) = Unit
        override fun getUid() = uid
        override fun setUid(value: String?) = Unit
        override fun saveAgreements(agreed: Boolean, notified: Boolean) = Unit
    }

    /**
     * The last request that reached the end of the chain, after every interceptor under test had
     * changed it.
     */
    private var sent: Request? = null

    /**
     * Interceptors are added in argument order, ahead of the recorder, so the recorder sees what
     * all of them produced. A non-null failWith is thrown from the recorder and travels back out
     * through the tested interceptors to execute.
     */
    private fun call(request: Request, vararg interceptors: Interceptor, failWith: IOException? = null): Response {
        val client = OkHttpClient.Builder().apply {
            interceptors.forEach { addInterceptor(it) }
            addInterceptor { chain ->
                sent = chain.request()
                // The request is stored before throwing, so a failed call can still be inspected.
                failWith?.let { throw it }
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
        }.build()
        return client.newCall(request).execute()
    }

    /**
     * Every request is a POST to the same URL with body {"a":1} unless given another. The method
     * name picks the annotations, and getMethod throws for a name Api does not declare.
     */
    private fun request(method: String, body: String = """{"a":1}""") = Request.Builder()
        .url("https://api.example/v3/resume")
        .post(body.toRequestBody("application/json".toMediaType()))
        .tag(Invocation::class.java, Invocation.of(Api::class.java.getMethod(method), emptyList<Any>()))
        .build()

    /**
     * Copies the recorded body into a Buffer and parses it as a JSON object. It fails if no
     * request was recorded or the body is not an object.
     */
    private fun sentJson() = JsonParser.parseString(Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8()).asJsonObject

    @Test
    fun fixedHeadersAndV4Token() {
        // These three run in one chain. The application id and User-Agent are expected without any
        // token-related condition, and X-Token is expected because the method has Auth2 and the
        // storage has a v4 token.
        call(request("signedIn"), ApplicationIdInterceptor(), UserAgentInterceptor("agent/1"),
            AuthTokenInterceptor(Storage(null, "tok", null)))
        assertEquals("10", sent!!.header("application-id"))
        assertEquals("agent/1", sent!!.header("User-Agent"))
        assertEquals("tok", sent!!.header("X-Token"))

        // No X-Token without the annotation, nor without a token.
        call(request("open"), AuthTokenInterceptor(Storage(null, "tok", null)))
        assertNull(sent!!.header("X-Token"))
        call(request("signedIn"), AuthTokenInterceptor(Storage(null, null, null)))
        assertNull(sent!!.header("X-Token"))
    }

    @Test
    fun v3RequestsAreSignedWithTokenHashTimeAndUser() {
        val token = DataApiV3Token("access", 0, "sign")
        call(request("v3"), TokenSigningInterceptor(Storage(token, null, "42")))
        val json = sentJson()
        // The interceptor chooses the time, so the test reads it back and recomputes the hash:
        // SHA-1 of token, sign and time joined, as lowercase two-digit hex per byte. With time 5
        // that is the digest of "accesssign5".
        val time = json["time"].asLong
        val hash = MessageDigest.getInstance("SHA-1").digest("accesssign$time".toByteArray())
            .joinToString("") { "%02x".format(it) }
        // The body's original field survives the signing.
        assertEquals(1, json["a"].asInt)
        assertEquals(hash, json["access_token"].asString)
        assertEquals("42", json["user_id"].asString)

        // Unmarked requests and a missing token leave the body as it was.
        call(request("open"), TokenSigningInterceptor(Storage(token, null, "42")))
        // A key set of only "a" shows that none of time, access_token or user_id was added.
        assertEquals(setOf("a"), sentJson().keySet())
        call(request("v3"), TokenSigningInterceptor(Storage(null, null, null)))
        assertEquals(setOf("a"), sentJson().keySet())
    }

    @Test
    fun connectivityFailuresAreReportedAndRethrown() {
        val reported = mutableListOf<Map<String, String>?>()
        // Keeps only the optParam map of each recordException call, so the test can count reports
        // and read their keys.
        val crash = object : CrashReporter {
            override fun initReporter(context: android.content.Context) = Unit
            override fun setUserId(id: String?) = Unit
            override fun customKey(key: String, value: String) = Unit
            override fun log(message: String) = Unit
            override fun recordException(e: Throwable?, optParam: Map<String, String>?) { reported += optParam }
            override fun forceEnableReporter() = Unit
        }
        // Reports no connection, so the report is expected to carry "false" under is_connected.
        val connection = object : NetworkConnectionInfoProvider {
            override fun isConnected() = false
            override fun getNetworkConnectionType(): NetworkConnectionType? = null
        }
        val interceptor = NetworkErrorInterceptor(NetworkInfoErrorLogger(connection, crash))

        val noHost = UnknownHostException("api.example")
        // runCatching catches what execute throws, so the test can check its type after the
        // interceptor has run.
        val thrown = runCatching { call(request("open"), interceptor, failWith = noHost) }.exceptionOrNull()
        assertTrue(thrown is UnknownHostException)
        assertEquals(1, reported.size)
        assertEquals("false", reported[0]!!["is_connected"])

        // Other I/O failures are rethrown without a report.
        val other = IOException("closed")
        // The messages are compared, and the count stays at 1, so this IOException reaches the
        // caller without a second report.
        assertSame(other.message, runCatching { call(request("open"), interceptor, failWith = other) }.exceptionOrNull()!!.message)
        assertEquals(1, reported.size)
    }
}
