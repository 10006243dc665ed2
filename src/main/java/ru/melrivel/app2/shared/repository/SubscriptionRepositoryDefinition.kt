/*
 * Builds the subscription repository from the "API_V5_SUBSCRIPTION" dependency; because the
 * function returns Any, callers receive an untyped instance and must cast it.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepositoryImpl

internal object SubscriptionRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return SubscriptionRepositoryImpl(
            scope.get(named("API_V5_SUBSCRIPTION"))
        )
    }
}
