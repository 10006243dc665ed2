/*
 * Koin factory function that builds SubscribeNotificationsUseCase over the notification repository
 * resolved from the scope, ignoring the call's parameters holder entirely.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import notifications.SubscribeNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory115 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): SubscribeNotificationsUseCase =
		SubscribeNotificationsUseCase(
			scope.get<NotificationRepository>(),
		)
}
