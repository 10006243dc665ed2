/*
 * Koin module that registers the test map screen's view model. The view model is built from a
 * location permission helper and a fused location client, which the caller passes as parameters
 * when requesting it.
 */
@file:JvmName("TestMapFragmentModuleKt")

package ru.melrivel.app2.features.search.di

import com.google.android.gms.location.FusedLocationProviderClient

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.features.search.presentation.map.test.TestMapFragmentViewModelImpl

val testMapFragmentModule: Module = module {
    // Callers must supply both parameters in this order.
    viewModel { (rxLocationPermission: RxLocationPermission, fusedLocationProviderClient: FusedLocationProviderClient) ->
        TestMapFragmentViewModelImpl(
            rxLocationPermission,
            fusedLocationProviderClient
        )
    }
}
