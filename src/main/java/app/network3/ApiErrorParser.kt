package app.network3

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor

/**
 * Turns a failure of a v4 request into the server's [ApiV4ErrorResponse]; the work is done by
 * [ApiErrorProcessor.extractV4Error] (connectivity errors, HTTP error bodies, ApiV4Exception).
 * Null when the throwable carries no API error.
 */
object ApiErrorParser {

    @JvmStatic
    fun parse(throwable: Throwable): ApiV4ErrorResponse? = ApiErrorProcessor.extractV4Error(throwable)
}
