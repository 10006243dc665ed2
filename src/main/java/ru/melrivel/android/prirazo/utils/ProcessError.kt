/*
 * Turns a Retrofit HttpException into an ApiPriraZoException whose message lists the errors
 * decoded from the ErrorResponse body. Any other throwable, or a response without an error body,
 * yields null.
 */
package ru.melrivel.android.prirazo.utils

import logging.Logger
import okio.Buffer
import retrofit2.HttpException
import ru.melrivel.android.prirazo.ErrorResponse
import ru.melrivel.android.prirazo.exception.ApiPriraZoException

fun Throwable.processApiError(logger: Logger): ApiPriraZoException? {
    logger.log(">>>>>> Error")
    (this as? HttpException)
    .also { logger.log(">>>>>>Http exception $it") }
    ?.let { exception -> exception.response()?.errorBody()?.bytes() }
    ?.let { bytes ->
        val buffer = Buffer()
        buffer.write(bytes)
        val errorResponse: ErrorResponse =
            ErrorResponse.ADAPTER.decode(buffer)
        logger.log(">>>>>>Error response $errorResponse")
        // Each error becomes one line, and the lines are joined with newlines. Fields are appended
        // with no separator between them. For example, code 400, message bad, and fields a/x and
        // b/y give "400>> bad fields: a = xb = y".
        return ApiPriraZoException(errorResponse.errors.joinToString(
            separator = "\n",
            transform = {
                StringBuilder()
                    .append(it.code)
                    .append(">> ")
                    .append(it.message)
                    .append(" fields: ")
                    .also { error ->
                        it.fields.forEach { field -> error.append(field.key).append(" = ").append(field.message) }
                    }
                    .toString()
            }
        ))
    }
    return null
}
