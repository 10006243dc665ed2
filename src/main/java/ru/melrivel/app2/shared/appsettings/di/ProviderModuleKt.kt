/*
 * Koin module whose factory builds a new FacebookClientIdProvider on each request, resolving both
 * arguments from the graph.
 */
@file:JvmName("ProviderModuleKt")

package ru.melrivel.app2.shared.appsettings.di

import org.koin.dsl.module
import ru.melrivel.app2.shared.appsettings.utils.FacebookClientIdProvider

val providerModule = module {

    factory {
        FacebookClientIdProvider(get(), get())
    }
}
