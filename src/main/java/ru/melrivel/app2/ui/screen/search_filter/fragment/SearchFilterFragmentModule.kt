/*
 * Registers with Koin how to build the search filter view model. Most collaborators come from the
 * container, while the caller must supply three values at runtime.
 */
package ru.melrivel.app2.ui.screen.search_filter.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import android.app.Activity
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.rxpermissions.PermissionRequester

import ru.melrivel.app2.components.location.request.RxLocationRequest

val searchFilterFragmentModule = module {
    // Parameters are destructured by position, so they must be passed in the order location
    // request, activity, permission requester. The activity and requester are passed on to resolve
    // the location scenario.
    viewModel { (locationRequest: RxLocationRequest, activity: Activity, requester: PermissionRequester) ->
        SearchFilterFragmentViewModelImpl(
            filterHandler = get(),
            dictionaryUseCase = get(),
            authStorageUseCase = get(),
            searchHistoryUseCase = get(),
            navHandler = get(),
            abTestingManager = get(),
            getLocationScenario = get { parametersOf(activity, requester) },
            rxLocationRequest = locationRequest,
        )
    }
}
