/*
 * Builds a GeocoderUseCaseImpl from a GeocoderApi and then a GeoPointProvider, both resolved from
 * the Koin scope, and ignores the parameters.
 */
package ru.melrivel.app2.di

import geoapi.GeocoderApi
import geopoint.GeoPointProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCaseImpl

val GeocoderUseCaseImplFactory: Scope.(ParametersHolder) -> GeocoderUseCaseImpl = {
    GeocoderUseCaseImpl(get<GeocoderApi>(), get<GeoPointProvider>())
}
