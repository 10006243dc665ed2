/*
 * Creates a NotificationsUseCaseImpl from a NotificationRepository plus two more dependencies
 * fetched from the resolving Koin scope.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCaseImpl

internal object NotificationsUseCaseDefinition : Function2<Scope, ParametersHolder, NotificationsUseCaseImpl> {
    /**
     * The two untyped get calls take their types from the constructor's second and third parameter
     * types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationsUseCaseImpl = NotificationsUseCaseImpl(
        scope.get<NotificationRepository>(), scope.get(), scope.get()
    )
}
