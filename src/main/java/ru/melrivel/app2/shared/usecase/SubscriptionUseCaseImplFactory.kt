/*
 * Builds SubscriptionUseCaseImpl for Koin from the subscription repository and
 * SendMelrivelRuIdAnalyticsManager, both resolved from the requesting scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.analytics.rabotaruid.SendMelrivelRuIdAnalyticsManager
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCaseImpl

internal object SubscriptionUseCaseImplFactory : (Scope, ParametersHolder) -> SubscriptionUseCaseImpl {
    /**
     * The repository lookup runs before the analytics manager lookup. If either definition is
     * missing, Koin throws and no use case is built.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SubscriptionUseCaseImpl =
        SubscriptionUseCaseImpl(
            scope.get(SubscriptionRepository::class),
            scope.get(SendMelrivelRuIdAnalyticsManager::class)
        )
}
