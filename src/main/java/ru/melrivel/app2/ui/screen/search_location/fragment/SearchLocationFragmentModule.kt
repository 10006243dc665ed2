package ru.melrivel.app2.ui.screen.search_location.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import android.app.Activity
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.rxpermissions.PermissionRequester

val searchLocationFragmentModule = module {
    // The four values are parameters supplied by the caller at injection time, in this order; the
    // other arguments are resolved from the container.
    viewModel { (showExcludedRegions: Boolean, locationRequest: RxLocationRequest, activity: Activity, requester: PermissionRequester) ->
        SearchLocationFragmentViewModelImpl(
            showExcludedRegions,
            get(),
            get(),
            get(),
            get { parametersOf(activity, requester) },
            locationRequest
        )
    }
}
