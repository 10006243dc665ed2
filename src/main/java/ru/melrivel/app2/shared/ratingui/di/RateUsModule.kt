package ru.melrivel.app2.shared.ratingui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.ui.rateus.RateUsDialogFragmentViewModelImpl

val rateUsModule = module {

    // The source must be supplied through parametersOf when the view model is obtained; it
    // has no default.
    viewModel { (source: String) ->
        RateUsDialogFragmentViewModelImpl(
            source = source,
            repository = get(),
            analytics = get()
        )
    }
}
