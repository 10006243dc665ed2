@file:JvmName("ServicesModuleKt")

package ru.melrivel.app2.di

import app.analytics4.BaseAnalyticsTracker
import android.app.Activity
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusteringAlgorithm
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterItem
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterManager as ClusterManager
import ru.melrivel.app2.components.services.google.map.cluster.GoogleClusteringAlgorithm
import ru.melrivel.app2.components.services.google.map.cluster.GoogleClusterManager as MapClusterRenderer
import app.crashreport.CrashlyticsLogger
import app.crashreport.ErrorReporter
import analytics2.FirebaseTracker
import ru.melrivel.app2.components.services.google.location.GoogleFusedLocationProviderClient as FusedLocationSource
import ru.melrivel.app2.components.services.google.location.GoogleSettingsClientProvider as FusedLocationSourceFactory
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptorFactory as BitmapMapper
import ru.melrivel.app2.components.services.location.MelrivelFusedLocationProviderClient as LocationSource
import ru.melrivel.app2.components.services.location.MelrivelSettingsClientProvider as LocationSourceFactory
import ru.melrivel.app2.components.services.map.MelrivelCameraPositionFactory as CameraPositionFactory
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory as MapCameraController
import ru.melrivel.app2.components.services.map.MapFragmentFactory as MapControllerFactory
import ru.melrivel.app2.components.services.map.MapViewFactory as MapFactory
import ru.melrivel.app2.components.services.google.map.GoogleBitmapDescriptorFactory as BitmapMapperImpl
import ru.melrivel.app2.components.services.google.map.GoogleCameraPositionFactory as CameraPositionFactoryImpl
import ru.melrivel.app2.components.services.google.map.GoogleCameraUpdateFactory as CameraUpdateFactoryImpl
import ru.melrivel.app2.components.services.google.map.GoogleMapViewFactory as MapFactoryImpl
import ru.melrivel.app2.components.services.google.map.GoogleMapFragmentFactory as MapOptionsFactoryImpl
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
import ru.melrivel.app2.components.services.google.config.GoogleConfig as FirebaseRemoteConfigSource
import ru.melrivel.app2.components.services.config.MelrivelConfig as LocationRepository
import ru.melrivel.app2.components.services.ServiceType
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.components.services.google.crash.GoogleCrashReporter
import ru.melrivel.app2.components.services.google.push.GoogleTokenProvider
import ru.melrivel.app2.shared.google.ratingui.usecase.GoogleLaunchRatingFlowUseCase
import ru.melrivel.app2.components.services.providers.UUIDProvider as MessageBusFactory
import ru.melrivel.app2.components.services.push.TokenProvider as TokenSupplier
import ru.melrivel.app2.components.services.google.push.providers.GoogleUUIDProvider as StreamFactory

/**
 * Koin bindings for this build's service implementations; single entries are created once per Koin
 * container and reused, factory entries build a new instance on every lookup.
 */
val servicesModule = module {
    single<ServiceType> { ServiceType.GOOGLE }
    single<ErrorReporter> { CrashlyticsLogger() }
    // The crash reporter CrashInitializer starts when the app starts.
    single<CrashReporter> { GoogleCrashReporter() }
    single<TokenSupplier> {
        GoogleTokenProvider(androidApplication())
    }
    factory<MapControllerFactory> { MapOptionsFactoryImpl() }
    factory<CameraPositionFactory> { CameraPositionFactoryImpl() }
    factory<MapCameraController> { CameraUpdateFactoryImpl() }
    factory<BitmapMapper> { BitmapMapperImpl() }
    // Callers must pass the Activity as a parameter when resolving, because the location source is
    // tied to that Activity, not to the application context.
    factory<LocationSource> { (activity: Activity) -> FusedLocationSource(activity) }
    factory<LocationSourceFactory> { FusedLocationSourceFactory() }
    factory<BaseAnalyticsTracker> { FirebaseTracker(androidContext()) }
    factory<ClusterManager<MelrivelClusterItem>> { MapClusterRenderer() }
    // Screen size is read each time an algorithm is built, so the width and height match the
    // display metrics at that lookup rather than at startup; a later rotation is not reflected in
    // instances already handed out.
    factory<MelrivelClusteringAlgorithm<MelrivelClusterItem>> {
        GoogleClusteringAlgorithm(androidContext())
    }
    single<LocationRepository> { FirebaseRemoteConfigSource() }
    factory<MapFactory> { MapFactoryImpl(androidContext()) }
    factory<MessageBusFactory> { StreamFactory() }
    // Also needs the Activity as a parameter; resolving without one fails at lookup time.
    factory<LaunchRatingFlowUseCase> { (activity: Activity) ->
        GoogleLaunchRatingFlowUseCase(activity)
    }

    // Retrofit services the company, feedback and analytics modules look up by name: v4 host,
    // v4 client; the goals router posts to a root path of the same host over its own client.
    single(named("API_V4_COMPANY")) { v4Retrofit().create(ApiV4CompanyService::class.java) }
    single(named("API_V4_COMPANY")) { v4Retrofit().create(CompanyApi::class.java) }
    single(named("API_V4_FEEDBACK")) { v4Retrofit().create(ZalneViaApi::class.java) }
    single(named("API_V4_FEEDBACK")) { v4Retrofit().create(ApiV4ZalneVia::class.java) }
    single(named("API_GOALS_ROUTER")) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named("API_GOALS_ROUTER_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(GoalsApi::class.java)
    }
}

private fun org.koin.core.scope.Scope.v4Retrofit() = getRxRetrofit(
    url = getApiV4ConnectionUrl(get()),
    okHttpClient = get(named(API_V4_HTTP_CLIENT)),
    gsonConverterFactory = get(),
    callAdapterFactory = get()
)
