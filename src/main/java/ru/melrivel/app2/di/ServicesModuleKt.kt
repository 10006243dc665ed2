@file:JvmName("ServicesModuleKt")

package ru.melrivel.app2.di

import app.analytics4.BaseAnalyticsTracker
import android.app.Activity
import cluster.ClusterAlgorithm
import app.clustering.ClusterManager
import map.cluster.ItemClusterAlgorithm
import map.cluster.MapClusterRenderer
import app.crashreport.CrashlyticsLogger
import app.crashreport.ErrorReporter
import analytics2.FirebaseTracker
import app.location.FusedLocationSource
import app.location.FusedLocationSourceFactory
import app.image.BitmapMapper
import app.update.InAppUpdateChecker
import app.location2.LocationSource
import location.LocationSourceFactory
import map.CameraPositionFactory
import map.MapCameraController
import map.MapControllerFactory
import map.MapFactory
import mapadapter.BitmapMapperImpl
import mapadapter.CameraPositionFactoryImpl
import app.map.adapter.CameraUpdateFactoryImpl
import app.map.adapter.MapFactoryImpl
import app.map.adapter.MapOptionsFactoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.domain.usecase.LaunchRatingFlowUseCase
import app.remoteconfig2.FirebaseRemoteConfigSource
import ru.melrivel.app2.shared.repository.location.LocationRepository
import ru.melrivel.app2.components.services.ServiceType
import ru.melrivel.app2.components.services.google.push.GoogleTokenProvider
import ru.melrivel.app2.shared.google.ratingui.usecase.GoogleLaunchRatingFlowUseCase
import serviceapi.MessageBusFactory
import app.factory.TokenSupplier
import app.streams.StreamFactory
import update.UpdateChecker

/**
 * Koin bindings for this build's service implementations; single entries are created once per Koin
 * container and reused, factory entries build a new instance on every lookup.
 */
val servicesModule = module {
    single<ServiceType> { ServiceType.GOOGLE }
    single<ErrorReporter> { CrashlyticsLogger() }
    single<TokenSupplier> {
        // The result is discarded; this only requires an Android application to be registered with
        // Koin before the provider is built.
        androidApplication()
        GoogleTokenProvider()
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
    factory<ClusterManager> { MapClusterRenderer() }
    // Screen size is read each time an algorithm is built, so the width and height match the
    // display metrics at that lookup rather than at startup; a later rotation is not reflected in
    // instances already handed out.
    factory<ClusterAlgorithm> {
        val context = androidContext()
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        val algorithm = ItemClusterAlgorithm()
        algorithm.width = widthPixels
        algorithm.height = heightPixels
        algorithm
    }
    single<LocationRepository> { FirebaseRemoteConfigSource() }
    factory<MapFactory> { MapFactoryImpl(androidContext()) }
    factory<MessageBusFactory> { StreamFactory() }
    // Also needs the Activity as a parameter; resolving without one fails at lookup time.
    factory<LaunchRatingFlowUseCase> { (activity: Activity) ->
        GoogleLaunchRatingFlowUseCase(activity)
    }
    single<UpdateChecker> { InAppUpdateChecker(androidContext()) }
}
