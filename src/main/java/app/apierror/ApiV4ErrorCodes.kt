/*
 * Checks lists of ApiV4Error for a given code, or for any of the token and reCAPTCHA codes grouped
 * in tokenAndCaptchaErrorCodes.
 */
package app.apierror

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse

object ApiV4ErrorCodes {

    val tokenAndCaptchaErrorCodes =
        listOf<String>("INVALID_TOKEN", "NEED_RECAPTCHA", "NEED_RECAPTCHA_INTERACTIVE", "RECAPTCHA_NOT_FOUND_FOR_APPLICATION")

    fun hasErrorCodeIn(errorResponse: ApiV4ErrorResponse?, errorCode: String): Boolean {
        // A null response or a null errors list gives false, because of the == true comparison.
        return errorResponse?.errors?.hasErrorCode(errorCode) == true
    }

    fun List<ApiV4Error>.containsTokenOrCaptchaError(): Boolean {
        return this.any { it.code in tokenAndCaptchaErrorCodes }
    }

    fun List<ApiV4Error>.hasErrorCode(errorCode: String): Boolean {
        return this.any { it.code == errorCode }
    }

}
