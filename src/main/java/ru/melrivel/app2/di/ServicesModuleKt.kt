/*
 * Koin module that binds the app's service interfaces to Google-backed implementations and
 * registers the v4 Retrofit APIs under string qualifiers. Consumers resolve interfaces and never
 * name a Google class, so these bindings are the single place the implementation is chosen.
 * `single` entries give one shared instance per Koin container; `factory` entries build a new
 * object on each lookup. Definitions taking an Activity need it passed as a parameter at lookup
 * time, and the Retrofit entries need the URL source, converter, call adapter and named HTTP
 * clients registered in other modules.
 */
@file:JvmName("ServicesModuleKt")

package ru.melrivel.app2.di

import app.analytics4.BaseAnalyticsTracker
import android.app.Activity
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusteringAlgorithm
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterItem
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterManager
import ru.melrivel.app2.components.services.google.map.cluster.GoogleClusteringAlgorithm
import ru.melrivel.app2.components.services.google.map.cluster.GoogleClusterManager
import app.crashreport.CrashlyticsLogger
import app.crashreport.ErrorReporter
import analytics2.FirebaseTracker
import ru.melrivel.app2.components.services.google.location.GoogleFusedLocationProviderClient
import ru.melrivel.app2.components.services.google.location.GoogleSettingsClientProvider
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptorFactory
import ru.melrivel.app2.components.services.location.MelrivelFusedLocationProviderClient
import ru.melrivel.app2.components.services.location.MelrivelSettingsClientProvider
import ru.melrivel.app2.components.services.map.MelrivelCameraPositionFactory
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import ru.melrivel.app2.components.services.map.MapFragmentFactory
import ru.melrivel.app2.components.services.map.MapViewFactory
import ru.melrivel.app2.components.services.google.map.GoogleBitmapDescriptorFactory
import ru.melrivel.app2.components.services.google.map.GoogleCameraPositionFactory
import ru.melrivel.app2.components.services.google.map.GoogleCameraUpdateFactory
import ru.melrivel.app2.components.services.google.map.GoogleMapViewFactory
import ru.melrivel.app2.components.services.google.map.GoogleMapFragmentFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import app.network.api.GoalsApi
import app.network.api.ZalneViaApi
import company.api.CompanyApi
import ru.melrivel.app2.components.network.API_V4_HTTP_CLIENT
import ru.melrivel.app2.components.network.getApiV4ConnectionUrl
import ru.melrivel.app2.components.network.getRxRetrofit
import ru.melrivel.app2.components.network.service.ApiV4ZalneVia
import ru.melrivel.app2.features.company.data.ApiV4CompanyService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.domain.usecase.LaunchRatingFlowUseCase
import ru.melrivel.app2.components.services.google.config.GoogleConfig
import ru.melrivel.app2.components.services.config.MelrivelConfig
import ru.melrivel.app2.components.services.ServiceType
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.components.services.google.crash.GoogleCrashReporter
import ru.melrivel.app2.components.services.google.push.GoogleTokenProvider
import ru.melrivel.app2.shared.google.ratingui.usecase.GoogleLaunchRatingFlowUseCase
import ru.melrivel.app2.components.services.providers.UUIDProvider
import ru.melrivel.app2.components.services.push.TokenProvider
import ru.melrivel.app2.components.services.google.push.providers.GoogleUUIDProvider

val servicesModule = module {
    // Code can read this value at runtime to branch on the backing service family instead of
    // checking implementation classes.
    single<ServiceType> { ServiceType.GOOGLE }
    single<ErrorReporter> { CrashlyticsLogger() }
    // The crash reporter CrashInitializer starts when the app starts.
    single<CrashReporter> { GoogleCrashReporter() }
    // `androidApplication()` throws unless Koin was started with an Android context, so resolving
    // the token provider before that fails.
    single<TokenProvider> {
        GoogleTokenProvider(androidApplication())
    }
    // The factories here return a new instance on every injection, so no state is shared between
    // their consumers.
    factory<MapFragmentFactory> { GoogleMapFragmentFactory() }
    factory<MelrivelCameraPositionFactory> { GoogleCameraPositionFactory() }
    factory<MelrivelCameraUpdateFactory> { GoogleCameraUpdateFactory() }
    factory<MelrivelBitmapDescriptorFactory> { GoogleBitmapDescriptorFactory() }
    // Callers must supply the Activity, for example via `parametersOf(activity)`; without it
    // resolution fails. A new client is built per lookup, so each one belongs to the Activity it
    // was given.
    factory<MelrivelFusedLocationProviderClient> { (activity: Activity) -> GoogleFusedLocationProviderClient(activity) }
    factory<MelrivelSettingsClientProvider> { GoogleSettingsClientProvider() }
    // Being a factory, each consumer gets its own tracker built from the application context.
    factory<BaseAnalyticsTracker> { FirebaseTracker(androidContext()) }
    factory<MelrivelClusterManager<MelrivelClusterItem>> { GoogleClusterManager() }
    factory<MelrivelClusteringAlgorithm<MelrivelClusterItem>> {
        GoogleClusteringAlgorithm(androidContext())
    }
    // One config object is shared app-wide, so every reader sees the same instance.
    single<MelrivelConfig> { GoogleConfig() }
    factory<MapViewFactory> { GoogleMapViewFactory(androidContext()) }
    factory<UUIDProvider> { GoogleUUIDProvider() }
    factory<LaunchRatingFlowUseCase> { (activity: Activity) ->
        GoogleLaunchRatingFlowUseCase(activity)
    }

    // Retrofit services the company, feedback and analytics modules look up by name: v4 host,
    // v4 client; the goals router posts to a root path of the same host over its own client.
    single(named("API_V4_COMPANY")) { v4Retrofit().create(ApiV4CompanyService::class.java) }
    // Koin keys definitions by type plus qualifier, so this shares the `API_V4_COMPANY` name with
    // the line above without replacing it; the same holds for the two feedback entries.
    single(named("API_V4_COMPANY")) { v4Retrofit().create(CompanyApi::class.java) }
    single(named("API_V4_FEEDBACK")) { v4Retrofit().create(ZalneViaApi::class.java) }
    single(named("API_V4_FEEDBACK")) { v4Retrofit().create(ApiV4ZalneVia::class.java) }
    single(named("API_GOALS_ROUTER")) {
        // This repeats `v4Retrofit()` except that the HTTP client is looked up by the
        // `API_GOALS_ROUTER_HTTP_CLIENT` qualifier instead of `API_V4_HTTP_CLIENT`.
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named("API_GOALS_ROUTER_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(GoalsApi::class.java)
    }
}

/**
 * Declared on `Scope` so each `get()` resolves from the calling definition's scope. Every call
 * runs `getRxRetrofit` again, so each service above gets a builder call of its own.
 */
private fun org.koin.core.scope.Scope.v4Retrofit() = getRxRetrofit(
    url = getApiV4ConnectionUrl(get()),
    okHttpClient = get(named(API_V4_HTTP_CLIENT)),
    gsonConverterFactory = get(),
    callAdapterFactory = get()
)
