/*
 * Checks how ApiErrorProcessor turns failures into error models. v3 bodies become a code and a
 * message, and v3 CV bodies become a message plus fields. v4 bodies, exceptions and lost
 * connections become ApiV4ErrorResponse, whose own helpers are checked last. Bodies are passed
 * either as strings or inside a retrofit HttpException with status 400. Connection and
 * personal-data texts come from an ErrorMessagesProvider in Koin, so the tests that need them
 * start Koin first, and tearDown stops it.
 */
package ru.melrivel.app2.components.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.HttpException
import retrofit2.Response
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.extension.ApiV4Exception
import ru.melrivel.app2.components.network.extension.containsErrorCode
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor.extractV3CvError
import ru.melrivel.app2.components.network.utils.ErrorMessagesProvider
import java.net.UnknownHostException

/** Error parsing of v3 and v4 API responses (ApiErrorProcessor, ApiV4ErrorResponse). */
class ApiErrorProcessorTest {

    /**
     * Fixed texts, so the assertions can tell which provider message was chosen.
     */
    private val messages = object : ErrorMessagesProvider {
        override fun getPersonalDataError() = "check personal data"
        override fun getInternetConnectionMessage() = "no internet"
    }

    private fun startKoinWithMessages() {
        startKoin { modules(module { single<ErrorMessagesProvider> { messages } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Status 400 with a JSON body, the form that the extract methods read from an HttpException.
     */
    private fun httpError(json: String) =
        HttpException(Response.error<Any>(400, json.toResponseBody("application/json".toMediaType())))

    @Test
    fun v3ErrorFallsBackToThePlainMessageAndNeverThrows() {
        // The structured wrapper ({"error":{"http_code":..,"message":..}}) is read by Gson into
        // ApiV3Error, a RuntimeException; on a JVM 17 test run that needs
        // --add-opens=java.base/java.lang=ALL-UNNAMED in surefire's argLine.
        val plain = ApiErrorProcessor.extractV3Error("""{"response":{"error":"Token expired"}}""")!!
        // A plain string error carries no code, so the code comes back empty rather than null.
        assertEquals("", plain.code)
        assertEquals("Token expired", plain.message)

        // Null and non-JSON input give null instead of an exception.
        assertNull(ApiErrorProcessor.extractV3Error(null as String?))
        assertNull(ApiErrorProcessor.extractV3Error("not json"))
    }

    @Test
    fun v3CvErrorShowsPersonalDataTextForPersonalFieldsElseFirstFieldMessage() {
        startKoinWithMessages()
        // phone and salary are both kept as fields, but the message is the provider's
        // personal-data text rather than either field's own text.
        val personal = httpError("""{"response":{"error":{"phone":"wrong phone","salary":"too low"}}}""").extractV3CvError()!!
        assertEquals("check personal data", personal.message)
        assertEquals(2, personal.fields!!.size)

        // For a field whose value is an object, the message is the inner text with a leading
        // space, as asserted.
        val other = httpError("""{"response":{"error":{"salary":{"min":"too low"}}}}""").extractV3CvError()!!
        assertEquals(" too low", other.message)
        // An array value joins its strings with a comma and a space.
        assertEquals("too low, too high", httpError("""{"response":{"error":{"salary":["too low","too high"]}}}""").extractV3CvError()!!.message)

        // UnknownHostException is read as a lost connection, so the message is the provider's
        // internet text; a null throwable gives null.
        assertEquals("no internet", UnknownHostException().extractV3CvError()!!.message)
        assertNull((null as Throwable?).extractV3CvError())
    }

    @Test
    fun v4ErrorIsParsedFromBodyExceptionOrConnectivity() {
        startKoinWithMessages()
        val body = """{"errors":[{"code":"INVALID_TOKEN","field":"token","is_system":true,"user_message":"Log in again","system_message":"bad token"}]}"""
        // Snake_case keys such as is_system and user_message fill isSystem and userMessage.
        val parsed = ApiErrorProcessor.extractV4Error(httpError(body))!!.errors!!.single()
        assertEquals("INVALID_TOKEN", parsed.code)
        assertEquals("token", parsed.field)
        assertTrue(parsed.isSystem)
        assertEquals("Log in again", parsed.userMessage)
        // The raw string gives the same error as the HttpException carrying it.
        assertEquals(parsed, ApiErrorProcessor.extractV4Error(body)!!.errors!!.single())

        val error = ApiV4Error("RESUME_NOT_PUBLISHED", null, false, "publish first", null)
        // An ApiV4Exception hands back its own errors unchanged.
        assertEquals(listOf(error), ApiErrorProcessor.extractV4Error(ApiV4Exception(listOf(error)))!!.errors)

        // A lost connection becomes one made-up error with the code noInternetExceptionCode and
        // the provider's text.
        val offline = ApiErrorProcessor.extractV4Error(UnknownHostException())!!.errors!!.single()
        assertEquals("noInternetExceptionCode", offline.code)
        assertEquals("no internet", offline.userMessage)

        // Other exceptions and malformed JSON give null.
        assertNull(ApiErrorProcessor.extractV4Error(IllegalStateException()))
        assertNull(ApiErrorProcessor.extractV4Error("[1,"))
    }

    @Test
    fun v4ErrorResponseGlobalErrorDistinctAndCodeLookup() {
        val first = ApiV4Error("A", null, false, "first message", null)
        val withField = ApiV4Error("B", "email", false, "field message", null)
        // first appears twice so that the de-duplication can be checked.
        val response = ApiV4ErrorResponse(listOf(first, withField, first))

        // globalError takes the message of the first error in the list, which here has no field.
        assertEquals("first message", response.globalError)
        // errorsDistinct keeps first occurrences in their order and drops the repeat.
        assertEquals(listOf(first, withField), response.errorsDistinct())
        assertTrue(response.errors!!.containsErrorCode("B"))
        assertTrue(!response.errors!!.containsErrorCode("C"))
        assertNull(ApiV4ErrorResponse(null).globalError)
        assertEquals("null", ApiV4ErrorResponse(null).toAnalyticsString())
    }
}
