package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.notification.NotificationRepositoryImpl

/**
 * Four qualified lookups: "API_V4", "hardware_id", "user_agent_qualifier" and "API_V3". Argument order must
 * match the constructor, since same-typed values would silently swap.
 */
internal object NotificationRepositoryDefinition : Function2<Scope, ParametersHolder, NotificationRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): NotificationRepositoryImpl {
        return NotificationRepositoryImpl(scope.get(named("API_V4")), scope.get(named("hardware_id")),scope.get(named("user_agent_qualifier")), scope.get(named("API_V3")))
    }
}
