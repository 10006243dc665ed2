/*
 * Koin wiring for the company salary screen's view model.
 */
package ru.melrivel.app2.features.company.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.company.presentation.salary.CompanySalaryFragmentViewModelImpl

val companySalaryFragmentModule = module {
    // companyId arrives as a parameter at lookup time, and the second argument is resolved by type
    // from the container.
    viewModel { (companyId: Int) ->
        CompanySalaryFragmentViewModelImpl(
            companyId,
            get()
        )
    }
}
