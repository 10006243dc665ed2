/*
 * Specializes LogoutInterceptor for API V4, where the error test looks for an AUTH_REQUIRED code
 * in the parsed error list.
 */
package ru.melrivel.app2.shared.network.interceptors

import ru.melrivel.app2.components.network.extension.containsErrorCode
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger
import ru.melrivel.app2.shared.scenarios.ClearAuthDataScenario
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase

/**
 * Logout user on api v4 request with code AUTH_REQUIRED
 */
class ApiV4LogoutInterceptor(
    rootCoordinator: RootCoordinator,
    getAuthorizeUseCase: GetAuthorizeUseCase,
    clearAuthDataScenario: ClearAuthDataScenario,
    sendResMessageUseCase: SendResMessageUseCase,
    networkErrorLogger: NetworkErrorLogger
) : LogoutInterceptor(
    rootCoordinator,
    getAuthorizeUseCase,
    clearAuthDataScenario,
    sendResMessageUseCase,
    networkErrorLogger
) {
    /**
     * Checks containsErrorCode("AUTH_REQUIRED") on the errors of the parsed V4 error. If the body
     * does not parse or has no errors list, the chain yields null and the result is false.
     */
    override fun cleanCondition(errorResponse: String): Boolean =
        ApiErrorProcessor.extractV4Error(errorResponse)?.errors?.containsErrorCode("AUTH_REQUIRED")
            ?: false
}
