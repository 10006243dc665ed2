package ru.melrivel.app2.ui.screen.search_location.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.location.request.RxLocationRequest

val searchLocationFragmentModule = module {
    // Both values are parameters supplied by the caller at injection time, in this order; the
    // other four arguments are resolved from the container.
    viewModel { (showExcludedRegions: Boolean, locationRequest: RxLocationRequest) ->
        SearchLocationFragmentViewModelImpl(
            showExcludedRegions,
            get(),
            get(),
            get(),
            get(),
            locationRequest
        )
    }
}
