/*
 * Koin definition that builds a LimitsRepositoryImpl from three qualified bindings: the v4 API, a
 * limits cache and a preferences helper.
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.limits.LimitsRepositoryImpl

object LimitsRepositoryDefinition : Function2<Scope, ParametersHolder, LimitsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LimitsRepositoryImpl =
        LimitsRepositoryImpl(
            apiService = scope.get(named("API_V4")),
            cache = scope.get(named("cache_limits")),
            appPreferencesHelper = scope.get(named("LimitsPreferences"))
        )
}
