package errors

import app.network3.ApiErrorParser
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse

/**
 * The API v4 error the server answered with, or null when the throwable carries none (no
 * connection, a parse failure and the like).
 */
fun Throwable.parseDefaultError(): ApiV4ErrorResponse? = ApiErrorParser.parse(this)
