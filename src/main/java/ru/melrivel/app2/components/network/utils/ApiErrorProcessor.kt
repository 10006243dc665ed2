package ru.melrivel.app2.components.network.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3ErrorStringWrapper
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3ErrorWrapper
import ru.melrivel.app2.components.network.apimodel.v3.response.error.Field
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.extension.ApiV4Exception
import ru.melrivel.app2.components.network.extension.isInternetConnectionError
import retrofit2.HttpException
import org.koin.core.component.KoinComponent

/**
 * Вспомогательный объект для обработки ошибок, возникших по сетевых запросах
 */
object ApiErrorProcessor : KoinComponent {

    /**
     * Only unknown-host and socket-timeout errors count as lost connectivity here; any other
     * throwable gives null, so callers go on to parse the error.
     */
    fun mapNetworkException(exception: Throwable): ApiV3Error? =
        when (exception) {
            is UnknownHostException,
            is SocketTimeoutException -> ApiV3Error(
                code = "noInternetExceptionCode",
                message = resolveErrorMessages().internetConnectionMessage
            )
            else -> null
        }

    /**
     * Reads ErrorMessagesProvider from the Koin root scope on each call, so Koin must be started
     * before any error is mapped.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun resolveErrorMessages(): ErrorMessagesProvider {
        val koin = getKoin()
        return koin.scopeRegistry.rootScope.get()
    }

    /****************************** Работа с ошибками v3 ***********************************/

    /**
     * Обработать возникшую при работе с сетью ошибку и попытаться получить [ApiV3Error]
     *
     * @receiver ошибка или исключение, возникшие при работе с сетью
     *
     * @return [ApiV3Error] если удалось получить, null в обратном случае
     */
    @JvmStatic
    fun Throwable?.extractV3CvError(): ApiV3Error? {
       // A null throwable yields null, never an exception.
       if (this == null) return null

        // Connectivity errors return early with the localized no-internet message and no body
        // parsing.
        val exception = mapNetworkException(this)
        if (exception != null) return exception

        if (this is HttpException) {
            val response = this.response()
            if (response != null) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // The error body can be read only once, so it is kept in errorString and
                    // reused by both parse attempts.
                    val errorString = errorBody.string()
                    if (errorString != null) {
                        val extractGenericError: Result<ApiV3Error?> = kotlin.runCatching {
                            val type = object :
                                TypeToken<ApiV3BaseResponse<ApiV3EditCreateCvResponse?>?>() {}.type
                            val response =
                                Gson().fromJson<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>(
                                    errorString, type
                                )
                            // A CV error with no field entries is dropped as null, yet counts as a
                            // successful parse, so the string-message fallback is skipped.
                            extractV3CvError(cvError = response.response!!)
                                ?.takeIf { !it.fields.isNullOrEmpty() }
                        }
                        // The string-message parse runs only when the first parse threw, not when
                        // it returned null.
                        val extractedError =
                            if (extractGenericError.exceptionOrNull() != null) {
                                //не получилось распарсить ошибку, пробуем разобрать ее
                                //как ошибку со строковым сообщением
                                kotlin.runCatching {
                                    val type = object :
                                        TypeToken<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>() {}.type
                                    val response = Gson().fromJson<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>(
                                        errorString, type
                                    )
                                    ApiV3Error(
                                        code = "",
                                        message = (response.response as ApiV3ErrorStringWrapper).error
                                    )
                                }
                            } else {
                                extractGenericError
                            }
                        // A failure in the fallback parse also gives null, so this method never
                        // throws on malformed JSON.
                        return if (extractedError.isSuccess) {
                            extractedError.getOrNull()
                        } else {
                            null
                        }
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun extractV3CvError(cvError: ApiV3EditCreateCvResponse): ApiV3Error? {
        // Turns each error entry into a Field whose message is the entry value as text; a null
        // error map gives null in the end.
        val processedErrorFields = cvError.error?.map { entry ->
            val key = entry.key
            var value = entry.value.toString()
            // Map or list values arrive as text such as "{a=x, b=y}"; only the parts after each
            // '=' are kept, each preceded by a space, and nested braces stop collecting. Example:
            // "{a=x}" becomes " x", and "[x, y]" becomes "x, y".
            if (value.startsWith("{") || value.startsWith("[")) {
                //пришла мапа или список - оставить значения после '=', отбросив внешние и фигурные скобки
                val chars = value.toCharArray()
                val resStringBuilder = StringBuilder()
                var accumulatedValue = false
                chars.forEachIndexed { index, c ->
                    if (index != 0 && index != chars.size - 1) {
                        if (chars[index - 1] == '=') {
                            accumulatedValue = true
                            resStringBuilder.append(" ")
                        }
                        if (c == '{' || c == '}' || c == ',') accumulatedValue = false
                        if (accumulatedValue) {
                            resStringBuilder.append(c)
                        }
                    }
                }
                // A list of plain messages has no '=': its text without the brackets is kept.
                value = if ('=' in value) resStringBuilder.toString() else value.drop(1).dropLast(1)
            }

            Field(field = key, value = null, message = value)
        }

        return if (processedErrorFields.isNullOrEmpty()) {
            null
        } else {
            // Any error on name, surname, phone or email replaces the message with the generic
            // personal-data text; otherwise the first field's message is shown.
            val isPersonalDataError = processedErrorFields.any {
                it.field == "name" ||
                        it.field == "surname" ||
                        it.field == "phone" ||
                        it.field == "email"
            }
            ApiV3Error(
                code = null,
                message = if (isPersonalDataError) {
                    resolveErrorMessages().personalDataError
                } else {
                    processedErrorFields.first().message
                },
                fields = processedErrorFields
            )
        }
    }

    /**
     * Обработать возникшую при работе с сетью ошибку и попытаться получить [ApiV3Error]
     *
     * @param errorString ошибка или исключение, возникшие при работе с сетью в формате строки
     *
     * @return [ApiV3Error] если удалось получить, null в обратном случае
     */
    @JvmStatic
    fun extractV3Error(errorString: String?): ApiV3Error? {
        if (errorString == null) return null

        // Parses the structured error wrapper first and falls back to a plain string message; an
        // empty code marks the fallback result.
        val extractGenericError: Result<ApiV3Error> = kotlin.runCatching {
            val type = object : TypeToken<ApiV3BaseResponse<ApiV3ErrorWrapper>>() {}.type
            val response = Gson().fromJson<ApiV3BaseResponse<ApiV3ErrorWrapper>>(errorString, type)
            response.response!!.error
        }
        val extractedError =
            if (extractGenericError.exceptionOrNull() != null) {
                //не получилось распарсить ошибку, пробуем разобрать ее
                //как ошибку со строковым сообщением
                kotlin.runCatching {
                    val type =
                        object : TypeToken<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>() {}.type
                    val response = Gson().fromJson<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>(
                        errorString, type
                    )
                    ApiV3Error(
                        code = "",
                        message = response.response!!.error
                    )
                }
            } else {
                extractGenericError
            }
        // Malformed or unexpected JSON gives null instead of throwing.
        return if (extractedError.isSuccess) {
            extractedError.getOrNull()
        } else {
            null
        }
    }

    /**
     * Обработать возникшую при работе с сетью ошибку и попытаться получить [ApiV3Error]
     *
     * @receiver ошибка или исключение, возникшие при работе с сетью
     *
     * @return [ApiV3Error] если удалось получить, null в обратном случае
     */
    @JvmStatic
    fun Throwable?.extractV3Error(): ApiV3Error? {
        // Same flow as extractV3CvError, but it reads the generic v3 error wrapper instead of CV
        // field errors.
        if (this == null) return null

        val exception = mapNetworkException(this)
        if (exception != null) return exception

        if (this is HttpException) {
            val response = this.response()
            if (response != null) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val errorString = errorBody.string()
                    if (errorString != null) {
                        val extractGenericError: Result<ApiV3Error> = kotlin.runCatching {
                            val type = object :
                                TypeToken<ApiV3BaseResponse<ApiV3ErrorWrapper?>?>() {}.type
                            val response =
                                Gson().fromJson<ApiV3BaseResponse<ApiV3ErrorWrapper>>(errorString, type)
                            response.response!!.error
                        }
                        val extractedError =
                            if (extractGenericError.exceptionOrNull() != null) {
                                //не получилось распарсить ошибку, пробуем разобрать ее
                                //как ошибку со строковым сообщением
                                kotlin.runCatching {
                                    val type = object :
                                        TypeToken<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>() {}.type
                                    val response = Gson().fromJson<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>(
                                        errorString, type
                                    )
                                    ApiV3Error(
                                        code = "",
                                        message = response.response!!.error
                                    )
                                }
                            } else {
                                extractGenericError
                            }
                        return if (extractedError.isSuccess) {
                            extractedError.getOrNull()
                        } else {
                            null
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * The same as [extractV3Error] on a receiver, for callers that pass the error as an argument.
     */
    @JvmStatic
    @JvmName("extractV3ErrorOf")
    fun extractV3Error(throwable: Throwable): ApiV3Error? = throwable.extractV3Error()

    /**
     * The same as [extractV3CvError] on a receiver, for callers that pass the error as an argument.
     */
    @JvmStatic
    @JvmName("extractV3CvErrorOf")
    fun extractV3CvError(throwable: Throwable): ApiV3Error? = throwable.extractV3CvError()

    /****************************** Работа с ошибками v4 ***********************************/

    /**
     * Обработать возникшую при работе с сетью ошибку и попытаться получить [ApiV4ErrorResponse]
     */
    @JvmStatic
    fun extractV4Error(throwable: Throwable): ApiV4ErrorResponse? {
        // Every throwable passed in is printed to the log, including routine connectivity errors.
        throwable.printStackTrace()
        // Connectivity errors become a single internal error with the no-internet status and
        // localized message.
        if (throwable.isInternetConnectionError()) {
            return ApiV4ErrorResponse(
                errors = listOf(
                    ApiV4Error(
                        code = "noInternetExceptionCode",
                        field = null,
                        isSystem = true,
                        userMessage = resolveErrorMessages().internetConnectionMessage,
                        systemMessage = ""
                    )
                )
            )
        } else {
            return if (throwable is HttpException) {
                // A missing response or body gives a null string; Gson then returns null instead
                // of throwing.
                val responseJsonString = throwable.response()?.errorBody()?.string()
                try {
                    // Only JsonParseException is caught; any other exception thrown here reaches
                    // the caller.
                    Gson().fromJson(
                        responseJsonString,
                        ApiV4ErrorResponse::class.java
                    )
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    null
                }
            } else if (throwable is ApiV4Exception) {
                // ApiV4Exception already carries parsed errors, so they are wrapped as they are.
                ApiV4ErrorResponse(errors = throwable.errors)
            } else {
                null
            }
        }
    }

    /**
     * Попытаться получить [ApiV4ErrorResponse] из ответа сервера в формате JSON
     */
    @JvmStatic
    fun extractV4Error(responseJsonString: String?): ApiV4ErrorResponse? {
        // A null or empty string gives null from Gson rather than an exception.
        return try {
            Gson().fromJson(responseJsonString, ApiV4ErrorResponse::class.java)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }
}
