/*
 * Koin definition that builds a NotificationSettingsInteractor from one dependency, resolved from
 * the scope with get().
 */
package ru.melrivel.app2.di

import notificationsettings.NotificationSettingsInteractor
import org.koin.core.definition.Definition

val NotificationSettingsInteractorDefinition: Definition<NotificationSettingsInteractor> = {
    NotificationSettingsInteractor(
        get()
    )
}
