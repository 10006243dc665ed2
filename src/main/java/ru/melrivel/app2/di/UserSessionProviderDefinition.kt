/*
 * Koin definition that builds a UserSessionProvider from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import session.UserSessionProvider

val UserSessionProviderDefinition: Definition<UserSessionProvider> = {
    UserSessionProvider(
        get()
    )
}
