package ru.melrivel.app2.shared.resume.di

import brivetor.CompanySuggestionPresenter
import brivetor.CompanySuggestionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.search.picker.ResultPickerPresenter
import app.search.picker.SecondResultPickerPresenter

/**
 * Each of these view models needs one String parameter at request time, passed first, followed by
 * two dependencies resolved from the container.
 */
val experienceModule: Module = module {
    viewModel { (value: String) ->
        CompanySuggestionViewModel(
            value,
            get(),
            get()
        )
    }
    viewModel { (value: String) ->
        CompanySuggestionPresenter(
            value,
            get(),
            get()
        )
    }
    viewModel { (value: String) ->
        ResultPickerPresenter(
            value,
            get(),
            get()
        )
    }
    // Both picker presenters are registered the same way, so each needs its own String parameter
    // when it is requested.
    viewModel { (value: String) ->
        SecondResultPickerPresenter(
            value,
            get(),
            get()
        )
    }
}
