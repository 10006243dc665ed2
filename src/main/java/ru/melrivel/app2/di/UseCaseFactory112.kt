/*
 * Koin factory function that builds GetNotificationsUseCase over the notification repository
 * resolved from the scope, ignoring the call's parameters holder.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import notifications.GetNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory112 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): GetNotificationsUseCase =
		GetNotificationsUseCase(
			scope.get<NotificationRepository>(),
		)
}
