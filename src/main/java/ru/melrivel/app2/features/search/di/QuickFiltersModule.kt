package ru.melrivel.app2.features.search.di

import search.filter.city.CityFilterSubscription
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import quickfilter.QuickFilterRadiusViewModel
import ru.melrivel.app2.features.search.presentation.quickfilter.QuickFilterViewModelImpl
import ru.melrivel.app2.features.search.domain.usecase.applyfilter.SubscribeApplyFilterCountUseCase
import app.search.quickfilter.ScheduleRemoteFilterViewModel
import app.quickfilter2.NoAgenciesFilterItem
import app.search.filter.EmployersOnlyReader
import app.search.filter.EmployersOnlyWriter
import app.mapper.FilterCityApplier
import ru.melrivel.app2.shared.usecase.filter.city.SubscribeCityFilterUseCase
import app.search.location.LocationFilterUseCase
import app.search.location.LocationFilterWriter
import app.searchfilter.RemoteWorkFilterCheckUseCase
import app.searchfilter.RemoteWorkFilterUpdateUseCase

/**
 * Every view model here gets a new instance per owner; dependencies come from other modules.
 */
val quickFiltersModule = module {
    viewModel {
        QuickFilterViewModelImpl(
            interactor = get()
        )
    }
    // The count of filters being applied, which the quick filter bar shows
    factory { SubscribeApplyFilterCountUseCase(get()) }
    viewModel {
        NoAgenciesFilterItem(
            get<EmployersOnlyReader>(),
            get<EmployersOnlyWriter>()
        )
    }
    viewModel {
        ScheduleRemoteFilterViewModel(
            get<RemoteWorkFilterCheckUseCase>(),
            get<RemoteWorkFilterUpdateUseCase>()
        )
    }
    viewModel {
        // Registered as a view model although its name reads as a subscription; it is built the
        // same way. The chip reads the selected city.
        CityFilterSubscription(
            get<SubscribeCityFilterUseCase>(),
            get<FilterCityApplier>()
        )
    }
    viewModel {
        QuickFilterRadiusViewModel(
            get<LocationFilterUseCase>(),
            get<LocationFilterWriter>()
        )
    }

    // Registers an empty scope for each of these view model types
    scope<NoAgenciesFilterItem> { }
    // Declaring a scope makes these types usable as scope owners even though nothing is bound
    // inside.
    scope<ScheduleRemoteFilterViewModel> { }
    scope<QuickFilterRadiusViewModel> { }
}
