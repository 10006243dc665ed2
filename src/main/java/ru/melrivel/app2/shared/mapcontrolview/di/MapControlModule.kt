/*
 * A Koin module that supplies two map-control view models. The zoom one is built only from the
 * MelrivelCameraUpdateFactory. The location-detection one needs an ActivityProvider and a
 * Fragment, passed as parameters when it is requested.
 */
package ru.melrivel.app2.shared.mapcontrolview.di

import provider.ActivityProvider
import app.crashreport.ErrorReporter
import ru.melrivel.app2.components.location.request.RxLocationRequest
import androidx.fragment.app.Fragment
import ru.melrivel.app2.shared.mapcontrolview.presentation.zoom.control.ZoomControlViewModelImpl
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.mapcontrolview.presentation.detect.location.DetectLocationViewModelImpl

val mapControlModule = module {
    viewModel {
        ZoomControlViewModelImpl(
            cameraUpdateFactory = get<MelrivelCameraUpdateFactory>()
        )
    }
    // The parameters are destructured by position, so callers must pass the ActivityProvider first
    // and the Fragment second.
    viewModel { (activityProvider: ActivityProvider, fragment: Fragment) ->
        val rxPermissions = get<PermissionRequester> { parametersOf(fragment) }
        DetectLocationViewModelImpl(
            rxPermissions = rxPermissions,
            locationService = get<RxLocationRequest> {
                // The same PermissionRequester instance goes to both the view model and the
                // RxLocationRequest, so the two share one requester.
                parametersOf(
                    activityProvider.activity(),
                    rxPermissions
                )
            },
            locationMapper = get<MelrivelCameraUpdateFactory>(),
            logger = get<ErrorReporter>()
        )
    }
}
