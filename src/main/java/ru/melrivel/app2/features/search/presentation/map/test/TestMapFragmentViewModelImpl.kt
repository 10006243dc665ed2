/*
 * Test map view model that hands the location permission helper and the fused location client to
 * the base map implementation and adds no behavior of its own.
 */
package ru.melrivel.app2.features.search.presentation.map.test

import com.google.android.gms.location.FusedLocationProviderClient

import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.features.search.presentation.map.base.BaseMapFragmentViewModelImpl

class TestMapFragmentViewModelImpl(
    rxLocationPermission: RxLocationPermission,
    locationProviderClient: FusedLocationProviderClient
) : BaseMapFragmentViewModelImpl(rxLocationPermission, locationProviderClient), TestMapFragmentViewModel
