/*
 * Builds a new NotificationSettingsUseCase on each call, resolving its notification settings
 * repository from the Koin scope; parameters go unused.
 */
package ru.melrivel.app2.di

import notifications.NotificationSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory129 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    NotificationSettingsUseCase(
      notificationSettingsRepository = scope.get(),
    )
}
