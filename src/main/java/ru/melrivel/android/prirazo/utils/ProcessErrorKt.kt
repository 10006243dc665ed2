/*
 * Turns a failed Retrofit call into an ApiPriraZoException that carries the server's error
 * messages, logging each step. It returns null when the throwable is not an HttpException.
 */
package ru.melrivel.android.prirazo.utils

import json.JsonSourceReader
import logging.Logger
import okio.Buffer
import retrofit2.HttpException
import ru.melrivel.android.prirazo.ErrorResponse
import ru.melrivel.android.prirazo.exception.ApiPriraZoException

fun Throwable.processApiError(logger: Logger): ApiPriraZoException? {
    logger.log(">>>>>> Error")
    val error = this as? HttpException
    logger.log(">>>>>>Http exception $error")
    return if (error != null) {
        // An HTTP error with no response or no error body gives null. Otherwise each parsed
        // error's toString goes on its own line of the message.
        error.response()?.errorBody()?.bytes()?.let { resp ->
            val response = ErrorResponse.parser.parse(JsonSourceReader(Buffer().write(resp)))
            logger.log(">>>>>>Error response $response")
            ApiPriraZoException(response.errors.joinToString(separator = "\n") { e -> e.toString() })
        }
    } else {
        null
    }
}
