package app.network

import app.network3.ApiErrorParser
import java.net.SocketTimeoutException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.HttpException
import retrofit2.Response
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error
import ru.melrivel.app2.components.network.extension.ApiV4Exception
import ru.melrivel.app2.components.network.utils.ErrorMessagesProvider

/** What the screens get from ApiErrorParser.parse for each kind of failure. */
class ApiErrorParserTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun parseTurnsEachFailureIntoTheServersErrors() {
        val body = """{"errors":[{"code":"PHONE_INVALID_FORMAT","field":"phone","is_system":false,"user_message":"Bad phone"}]}"""
        val http = ApiErrorParser.parse(HttpException(Response.error<Any>(400, body.toResponseBody())))!!
        assertEquals("PHONE_INVALID_FORMAT", http.errors!!.single().code)
        assertEquals("Bad phone", http.globalError)

        val carried = ApiV4Error("AUTH_REQUIRED", null, false, "Sign in", null)
        assertEquals(listOf(carried), ApiErrorParser.parse(ApiV4Exception(listOf(carried)))!!.errors)

        assertNull(ApiErrorParser.parse(IllegalStateException("not an API error")))
    }

    @Test
    fun connectivityFailureGivesTheNoInternetError() {
        startKoin {
            modules(module {
                single<ErrorMessagesProvider> {
                    object : ErrorMessagesProvider {
                        override fun getPersonalDataError() = "personal"
                        override fun getInternetConnectionMessage() = "No connection"
                    }
                }
            })
        }
        val error = ApiErrorParser.parse(SocketTimeoutException())!!.errors!!.single()
        assertEquals("noInternetExceptionCode", error.code)
        assertEquals("No connection", error.userMessage)
    }
}
