/*
 * Builds a new NotificationSettingsInteractor on each call, resolving its notification settings
 * repository from the Koin scope; call-site parameters are never read.
 */
package ru.melrivel.app2.di

import notificationsettings.NotificationSettingsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory132 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    NotificationSettingsInteractor(
      notificationSettingsRepository = scope.get(),
    )
}
