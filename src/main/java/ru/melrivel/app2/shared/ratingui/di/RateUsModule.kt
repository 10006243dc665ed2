package ru.melrivel.app2.shared.ratingui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import q70.RateUsViewModel

val rateUsModule = module {

    // The request key must be supplied through parametersOf when the view model is obtained; it
    // has no default.
    viewModel { (fragmentRequestKey: String) ->
        RateUsViewModel(
            fragmentRequestKey = fragmentRequestKey,
            rateUsRepository = get(),
            ratingScenario = get(),
            ratingStore = get()
        )
    }
}
