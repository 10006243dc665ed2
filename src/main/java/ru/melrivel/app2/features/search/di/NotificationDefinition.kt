/*
 * Koin definition that constructs a NotificationSettingsInteractor, passing in the
 * notificationSettings dependency that get() looks up in the scope.
 */
package ru.melrivel.app2.features.search.di

import kx.NotificationSettingsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val notificationDefinition: Scope.(ParametersHolder) -> NotificationSettingsInteractor = {
    NotificationSettingsInteractor(
        notificationSettings = get()
    )
}
