/*
 * Registers the app's analytics managers as Koin singletons, each built on first request and then
 * shared. Constructor arguments come from get(), resolved by parameter type, so every dependency
 * must be defined in a loaded module.
 */
@file:JvmName("AnalyticsModuleKt")

package ru.melrivel.app2.shared.analytics

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManagerImpl
import ru.melrivel.app2.shared.analytics.rabotaruid.SendMelrivelRuIdAnalyticsManager
import ru.melrivel.app2.shared.analytics.rabotaruid.SendMelrivelRuIdAnalyticsManagerImpl

val analyticsModule = module {
    // androidApplication() requires Koin to have been started with androidContext set.
    single { AnalyticsManager(androidApplication(), get(), get()) }
    single { AppsFlyerAnalyticsManager(get(), get(), get()) }
    single { FacebookAnalyticsManager(androidApplication()) }
    // Bound to the interface, so consumers must request SendMelrivelRuIdAnalyticsManager, not the
    // Impl type.
    single<SendMelrivelRuIdAnalyticsManager> { SendMelrivelRuIdAnalyticsManagerImpl(get(), get(), get()) }
    // A missing definition for any of these ten parameters throws when this singleton is first
    // requested.
    single<ABTestAnalyticsManager> {
        ABTestAnalyticsManagerImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
