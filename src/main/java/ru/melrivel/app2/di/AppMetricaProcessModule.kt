/*
 * Builds the Koin modules for AppMetrica analytics, exception reporting and event storage, grouped
 * with the analytics, cache and shared-preferences modules that come with them. The SDK wrapper
 * and the exceptions provider are singletons. The adapter and the two repositories are built anew
 * on each request. The events repository depends on the Crashlytics event repository, which in
 * turn needs an AppMetricaConfig resolved from elsewhere in the graph.
 */
package ru.melrivel.app2.di

import a5.j_2
import apikey.apiKeyOf
import appmetricaanalytics.AppMetricaAnalyticsAdapter
import appmetricaconfig.AppMetricaConfig
import appmetricaevents.AppMetricaEventsRepository
import appmetricaexceptions.AppMetricaExceptionsProvider
import appmetricaexceptions.AppMetricaExceptionsProviderImpl
import appmetricapreferences.AppMetricaPreferences
import appmetricasdk.AppMetricaSdkApiWrapper
import appmetricasdk.AppMetricaSdkApiWrapperImpl
import crashlytics.CrashlyticsEventRepository
import org.koin.dsl.module
import ru.melrivel.app2.shared.cache.di.cacheModule
import ru.melrivel.app2.shared.storage.sharedPreferencesModule

/**
 * Load the whole list so that every get() below can find what it needs, such as
 * AppMetricaPreferences and AppMetricaConfig, which are not declared in this inline module.
 */
val appMetricaModules = listOf(
    analyticsModule,
    module {

        // A single instance means one wrapper is shared by every adapter built from it.
        single<AppMetricaSdkApiWrapper> {
            AppMetricaSdkApiWrapperImpl(j_2.o(this))
        }

        // As a factory, each injection gets a new adapter, but it still wraps the shared singleton
        // wrapper and exceptions provider.
        factory<AppMetricaAnalyticsAdapter> {
            AppMetricaAnalyticsAdapter(
                get<AppMetricaSdkApiWrapper>(),
                get<AppMetricaExceptionsProvider>(),
            )
        }

        single<AppMetricaExceptionsProvider> {
            AppMetricaExceptionsProviderImpl()
        }

        // Builds a new repository on each request, using the resolved config and a fixed API key
        // value.
        factory<CrashlyticsEventRepository> {
            CrashlyticsEventRepository(
                get<AppMetricaConfig>(),
                apiKeyOf("NTCiZAFsVIXeJOrnQR06IvV9VJQkO1YsZdO7TxDjUFTkF3Ta"),
            )
        }

        // Resolving this also builds a new CrashlyticsEventRepository, because that type is itself
        // a factory.
        factory<AppMetricaEventsRepository> {
            AppMetricaEventsRepository(
                get<AppMetricaPreferences>(),
                get<CrashlyticsEventRepository>(),
            )
        }
    },
    cacheModule,
    sharedPreferencesModule,
)
