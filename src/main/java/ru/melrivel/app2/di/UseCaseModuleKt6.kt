/*
 * Creates a NotificationsUseCaseImpl from a NotificationRepository, a GeoPointProvider and a
 * Clock, each resolved from the scope in constructor order; definition parameters are unused.
 */
package ru.melrivel.app2.di

import chat.sync.GeoPointProvider
import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCaseImpl
import app.time2.Clock

internal val notificationsUseCaseDefinition: Scope.(ParametersHolder) -> NotificationsUseCaseImpl = {
    NotificationsUseCaseImpl(get<NotificationRepository>(), get<GeoPointProvider>(), get<Clock>())
}
