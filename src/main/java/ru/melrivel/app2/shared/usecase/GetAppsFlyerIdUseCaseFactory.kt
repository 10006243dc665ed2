/*
 * Koin factory function that looks up an AppsFlyerAnalyticsRepository in the scope and returns a
 * new GetAppsFlyerIdUseCase that wraps it on each invoke.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.shared.repository.analytics.AppsFlyerAnalyticsRepository
import ru.melrivel.app2.shared.usecase.getappsflyerid.GetAppsFlyerIdUseCase

internal object GetAppsFlyerIdUseCaseFactory : Function2<Scope, ParametersHolder, GetAppsFlyerIdUseCase> {

    /**
     * The declared result is the concrete GetAppsFlyerIdUseCase class, so consumers have to ask
     * Koin for that type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAppsFlyerIdUseCase {
        val appsFlyerAnalyticsRepository: AppsFlyerAnalyticsRepository = p1.get()

        return GetAppsFlyerIdUseCase(appsFlyerAnalyticsRepository)
    }
}
