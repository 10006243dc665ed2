/*
 * Registers in Koin a String factory for the AppsFlyer device id and a singleton analytics
 * repository built from it.
 */
@file:JvmName("AppsFlyerModuleKt")

package ru.melrivel.app2.shared.repository

import com.appsflyer.AppsFlyerLib
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.shared.repository.analytics.AppsFlyerAnalyticsRepository
import ru.melrivel.app2.shared.repository.analytics.AppsFlyerAnalyticsRepositoryImpl

val appsFlyerIdModule = module {
    factory<String>(named("appsflyer_id")) {
        // A null UID becomes an empty string, so this binding never yields null.
        AppsFlyerLib.getInstance().getAppsFlyerUID(androidContext()).orEmpty()
    }
    // The AppsFlyer id for analytics (GetAppsFlyerIdUseCase, AppsFlyerAnalyticsManager) and the
    // goals-router events sent with it
    single<AppsFlyerAnalyticsRepository> {
        // Because this is a single, the id is read only once, when the repository is first
        // created.
        AppsFlyerAnalyticsRepositoryImpl(get(named("appsflyer_id")), get(named("API_GOALS_ROUTER")))
    }
}
