/*
 * Koin definition that builds a SubscriptionRepositoryImpl on the "API_V5_SUBSCRIPTION" binding.
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepositoryImpl

object SubscriptionRepositoryDefinition : Function2<Scope, ParametersHolder, SubscriptionRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionRepositoryImpl =
        SubscriptionRepositoryImpl(
            api = scope.get(
                qualifier = named("API_V5_SUBSCRIPTION")
            )
        )
}
