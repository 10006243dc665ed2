/*
 * Koin definition that builds a NotificationSettingsStore from one dependency resolved from the
 * scope.
 */
package ru.melrivel.app2.di

import notificationsettings.NotificationSettingsStore
import org.koin.core.definition.Definition

val NotificationSettingsStoreDefinition: Definition<NotificationSettingsStore> = {
    NotificationSettingsStore(
        get()
    )
}
