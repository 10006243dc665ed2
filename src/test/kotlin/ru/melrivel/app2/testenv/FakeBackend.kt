package ru.melrivel.app2.testenv

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import ru.melrivel.app2.components.network.apiModule
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

/**
 * Test environment only: an in-process stand-in for the backend, in the place of MockWebServer (not in
 * the build). The app's Retrofit services, as `apiModule` binds them, reach it through the OkHttp client
 * bound under the HTTP client names; it records each request (path and JSON body) and answers with the
 * queued replies in order. Nothing goes over the network.
 */
class FakeBackend {

    class Call(val path: String, val body: JsonObject)

    val calls = mutableListOf<Call>()
    private val replies = ArrayDeque<Pair<Int, String>>()

    fun reply(json: String, code: Int = 200) = apply { replies += code to json }

    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        calls += Call(request.url.encodedPath, JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject)
        val (code, json) = replies.removeFirst()
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("fake")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }.build()

    /**
     * What [block] gets from the app's `apiModule`, every HTTP client name bound to this backend. The Koin
     * application is closed afterwards: Koin 3.1 keeps a module's singles in the module object, so a later
     * test would otherwise get services bound to an earlier backend.
     */
    fun <T> fromApiModule(block: Koin.() -> T): T {
        val app = koinApplication {
            modules(apiModule, module {
                single {
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DebugSettingsRepository::class.java)) { _, _, _ -> null }
                        as DebugSettingsRepository
                }
                listOf("API_V3_HTTP_CLIENT", "API_V4_HTTP_CLIENT", "API_V5_HTTP_CLIENT", "API_V6_HTTP_CLIENT")
                    .forEach { name -> single(named(name)) { client } }
            })
        }
        return try { app.koin.block() } finally { app.close() }
    }

    inline fun <reified T : Any> api(qualifier: String? = null): T =
        fromApiModule { if (qualifier == null) get() else get(named(qualifier)) }
}
