/*
 * Registers Koin definitions for autoresponse data access: two repositories built anew on each
 * request and two shared singletons. Each is constructed from API services picked by name
 * qualifiers, a named cache, or the shared settings data store.
 */
package ru.melrivel.app2.di.features.autoresponse

import abtest.AbTestProvider
import abtest.AbTestStore
import app.network.api.ApiV4Service
import api.ApiV6AutoresponseService
import app.network.api.AutoresponseApi
import autoresponse.AutoresponseRepository
import autoresponse.AutoresponseRepositoryImpl
import ru.melrivel.app2.components.cache.Cache
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.resources.ResourceProvider
import ru.melrivel.app2.shared.autoresponse.data.AutoresponseCheckEntryPointsRepositoryImpl
import ru.melrivel.app2.shared.autoresponse.data.AutoresponseResumeRepositoryImpl
import ru.melrivel.app2.shared.autoresponse.data.AutoresponseSettingsDataStore

val autoresponseRepositoryModule = module {
    // A fresh instance is built for every injection, but the settings data store it receives is
    // the single shared one, so all instances see the same settings.
    factory<AbTestStore> {
        AutoresponseResumeRepositoryImpl(
            get<ApiV4Service>(named("API_V4")),
            get<AutoresponseApi>(named("API_V4_AUTORESPONSE")),
            get<ResourceProvider>(),
            get<AutoresponseSettingsDataStore>(),
        )
    }
    // The cache is looked up by its qualifier, so resolution fails when this repository is first
    // requested if no cache is registered under that name.
    factory<AutoresponseRepository> {
        AutoresponseRepositoryImpl(
            get<ApiV6AutoresponseService>(named("API_V6_AUTORESPONSE")),
            get<Cache>(named("cache_autoresponse_texts")),
        )
    }
    single<AbTestProvider> {
        AutoresponseCheckEntryPointsRepositoryImpl(
            get<AutoresponseApi>(named("API_V4_AUTORESPONSE")),
        )
    }
    // Declaring this after the factory that uses it is fine because Koin resolves definitions when
    // an instance is requested, not in declaration order.
    single {
        AutoresponseSettingsDataStore(
            get<AutoresponseApi>(named("API_V4_AUTORESPONSE")),
        )
    }
}
