/*
 * Koin module that builds the feedback screen's view model from a caller-supplied CompanyIdName
 * and eight arguments resolved by type from the container.
 */
package ru.melrivel.app2.features.company.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.features.company.presentation.feedback.ZalneViaFragmentViewModelImpl

val zalneViaFragmentModule = module {

    // The CompanyIdName must be passed when the view model is requested. If any get() has no
    // matching definition, creation fails.
    viewModel { (companyIdName: CompanyIdName) ->
        ZalneViaFragmentViewModelImpl(
            companyIdName,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
