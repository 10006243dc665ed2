/*
 * Supplies LogoutInterceptor's isLogoutRequired check by parsing the response body text as an
 * ApiV3 error and answering true only when its code is the string "403".
 */
package app.network.api2

import router.AuthRouter
import messages.AutoresponseMessageSource
import authcheck.AuthChecker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3ErrorStringWrapper
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3ErrorWrapper
import ru.melrivel.app2.shared.network.interceptors.LogoutInterceptor

/**
 * Перехватчик ошибки 403, который отдельно обрабатывает случай, когда пришел 403 от апи
 * с проверкой авторизаци
 */
class ForbiddenLogoutInterceptor(
    authRouter: AuthRouter,
    sessionManager: AuthChecker,
    autoresponseMessageSource: AutoresponseMessageSource,
    networkLogger: NetworkErrorLogger
) : LogoutInterceptor(
    authRouter = authRouter,
    authChecker = sessionManager,
    snackbarManager = autoresponseMessageSource,
    requestLogger = networkLogger
) {

    override fun isLogoutRequired(bodyString: String): Boolean {
        // The first try expects an object error. Malformed JSON, a type mismatch or a null
        // response (the !! throws) all fall through to the string-error shape, while a parsed but
        // null error is returned as is without a retry.
        val errorApiV3 = kotlin.runCatching {
            val type = object : TypeToken<ApiV3BaseResponse<ApiV3ErrorWrapper>>() {}.type

            Gson().fromJson<ApiV3BaseResponse<ApiV3ErrorWrapper>>(bodyString, type).response!!.error
        }.getOrElse {
            kotlin.runCatching {
                val type = object : TypeToken<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>() {}.type

                val mapping = Gson().fromJson<ApiV3BaseResponse<ApiV3ErrorStringWrapper>>(bodyString, type)
                ApiV3Error("", mapping.response!!.error)
            }.getOrNull()
        }

        // If both attempts fail, errorApiV3 is null and the safe call yields null, so the result
        // is false.
        return errorApiV3?.code == "403"
    }
}
