/*
 * Registers Koin view model factories for the region suggestion screens. Each factory takes its
 * runtime values from the caller's parameters and resolves its other constructor dependencies with
 * get().
 */
package ru.melrivel.app2.features.search.di

import provider.ActivityProvider
import androidx.fragment.app.Fragment
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.melrivel.app2.features.search.presentation.suggest.region.filter.FilterRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.suggest.region.quickfilter.QuickFilterRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.suggest.region.RegionSuggestFragmentViewModelImpl

val regionSuggestFragmentModule =
    module {
        // Koin matches these parameters by position, so callers must pass all three in this order.
        // Only the first string reaches the view model, as its query.
        viewModel { (isSyncWithSearchInstance: String, suggestArgs: ActivityProvider, fragment: Fragment) ->
            FilterRegionSuggestFragmentViewModelImpl(
                query = isSyncWithSearchInstance,
                getSearchSuggestUseCase = get(),
                updateCityFilterUseCase = get(),
            )
        }
        viewModel { (query: String) ->
            QuickFilterRegionSuggestFragmentViewModelImpl(query, get(), get())
        }
        // The Boolean comes before the query string here, so parametersOf must supply them in that
        // order.
        viewModel { (fromQuickFilter: Boolean, query: String) ->
            RegionSuggestFragmentViewModelImpl(fromQuickFilter, get(), get(), get(), query)
        }
    }
