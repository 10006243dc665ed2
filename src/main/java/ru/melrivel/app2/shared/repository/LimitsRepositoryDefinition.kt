/*
 * Assembles the limits repository from three qualified lookups passed in constructor order:
 * "API_V4", "cache_limits", then "LimitsPreferences"; resolution fails if any qualifier has no
 * registered binding.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.limits.LimitsRepositoryImpl

internal object LimitsRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return LimitsRepositoryImpl(
            scope.get(named("API_V4")),
            scope.get(named("cache_limits")),
            scope.get(named("LimitsPreferences"))
        )
    }
}
