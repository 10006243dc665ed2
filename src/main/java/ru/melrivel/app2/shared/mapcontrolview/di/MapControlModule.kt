package ru.melrivel.app2.shared.mapcontrolview.di

import provider.ActivityProvider
import app.crashreport.ErrorReporter
import location.LocationMapper
import location.LocationService
import androidx.fragment.app.Fragment
import app.map3.MapZoomViewModel
import map.MapCameraController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.mapcontrolview.presentation.detect.location.DetectLocationViewModelImpl

val mapControlModule = module {
    // A new view model is built for each owner; the camera controller comes from the root graph.
    viewModel {
        MapZoomViewModel(
            mapCameraController = get<MapCameraController>()
        )
    }
    // Callers must pass the activity provider and the fragment, in that order, as view model
    // parameters.
    viewModel { (activityProvider: ActivityProvider, fragment: Fragment) ->
        val rxPermissions = get<PermissionRequester> { parametersOf(fragment) }
        DetectLocationViewModelImpl(
            locationService = get<LocationService> {
                parametersOf(
                    activityProvider,
                    rxPermissions
                )
            },
            locationMapper = get<LocationMapper> {
                parametersOf(
                    activityProvider,
                    rxPermissions
                )
            },
            mapCameraController = get<MapCameraController>(),
            errorReporter = get<ErrorReporter>()
        )
    }
}
