/*
 * Koin module registering two suggest view models, each taking its first constructor argument from
 * a parameter supplied when it is requested.
 */
package ru.melrivel.app2.features.search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.search.suggest.SearchSuggestViewModelImpl
import filtersuggest.FilterQuerySuggestViewModel
import filtersuggest.FilterQuerySuggestViewModelImpl

val searchSuggestFragmentModule = module {
    // The parameter here must be a non-null String; the other four arguments come from the graph.
    viewModel { (params: String) ->
        SearchSuggestViewModelImpl(
            params,
            get(),
            get(),
            get(),
            get()
        )
    }
    // The filter's query suggest (FilterQuerySuggestFragment), with the query its field opens with
    viewModel<FilterQuerySuggestViewModel> { (query: String?) ->
        FilterQuerySuggestViewModelImpl(query, get(), get())
    }
}
