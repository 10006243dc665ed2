package ru.melrivel.app2.features.search.di

import search.filter.city.CityFilterSubscription
import employersonly.EmployersOnlyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import quickfilter.QuickFilterRadiusViewModel
import ru.melrivel.app2.features.search.presentation.quickfilter.QuickFilterViewModelImpl
import app.search.quickfilter.ScheduleRemoteFilterViewModel

/**
 * Every view model here gets a new instance per owner; dependencies come from other modules.
 */
val quickFiltersModule = module {
    viewModel {
        QuickFilterViewModelImpl(
            interactor = get()
        )
    }
    viewModel {
        EmployersOnlyViewModel(
            reader = get(),
            writer = get()
        )
    }
    viewModel {
        ScheduleRemoteFilterViewModel(
            remoteWorkFilterCheckUseCase = get(),
            remoteWorkFilterUpdateUseCase = get()
        )
    }
    viewModel {
        // Registered as a view model although its name reads as a subscription; it is built the
        // same way.
        CityFilterSubscription(
            filterToJsonUseCase = get(),
            cityFilterApplier = get()
        )
    }
    viewModel {
        QuickFilterRadiusViewModel(
            locationFilterUseCase = get(),
            locationFilterWriter = get()
        )
    }

    // Registers an empty scope for each of these view model types
    scope<EmployersOnlyViewModel> { }
    // Declaring a scope makes these types usable as scope owners even though nothing is bound
    // inside.
    scope<ScheduleRemoteFilterViewModel> { }
    scope<QuickFilterRadiusViewModel> { }
}
