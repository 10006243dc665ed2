/*
 * Specializes LogoutInterceptor for API V3 by supplying the test it applies to an error response
 * body, which here looks for the V3 error code 403.
 */
package ru.melrivel.app2.shared.network.interceptors

import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger
import ru.melrivel.app2.shared.scenarios.ClearAuthDataScenario
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase

/**
 * Logout user on API V3 error code 403 on api v3 request
 */
class ApiV3LogoutInterceptor(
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
     * True only when extractV3Error parses the body and its code is the string "403"; a body that
     * does not parse yields null and so false.
     */
    override fun cleanCondition(errorResponse: String): Boolean =
        ApiErrorProcessor.extractV3Error(errorResponse)?.code == "403"

    companion object
}
