/*
 * Registers the company-type view model with Koin, taking both constructor dependencies from the
 * container.
 */
package ru.melrivel.app2.ui.screen.company_type.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val companyTypeFragmentModule = module {
    viewModel {
        CompanyTypeFragmentViewModelImpl(get(), get())
    }
}
