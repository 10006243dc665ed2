package ru.melrivel.app2.features.search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import querysuggest.QuerySuggestViewModel
import app.search.suggest.SearchSuggestViewModelImpl

val searchSuggestFragmentModule = module {
    // The caller must pass the string parameter when obtaining this view model.
    viewModel { (params: String) ->
        SearchSuggestViewModelImpl(
            params,
            get(),
            get(),
            get()
        )
    }
    // Also needs a caller-supplied string parameter.
    viewModel { (params: String) ->
        QuerySuggestViewModel(
            params,
            get(),
            get()
        )
    }
}
