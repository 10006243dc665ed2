/*
 * Koin definition that builds a NotificationHolder from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import holders2.NotificationHolder
import org.koin.core.definition.Definition

val NotificationHolderDefinition: Definition<NotificationHolder> = {
    NotificationHolder(
        get()
    )
}
