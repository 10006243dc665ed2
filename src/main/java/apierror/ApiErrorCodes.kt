package apierror

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

/**
 * Looks up v4 API error codes in an error list (e.g. "SUBSCRIPTION_DUPLICATION").
 */
object ApiErrorCodes {

    fun containsCode(code: String, errors: List<ApiV4Error>): Boolean = errors.any { it.code == code }
}
