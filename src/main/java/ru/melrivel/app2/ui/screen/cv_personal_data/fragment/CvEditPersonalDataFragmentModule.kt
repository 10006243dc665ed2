/*
 * Registers the personal data edit view model with Koin, which resolves its four constructor
 * dependencies by type.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditPersonalDataFragmentModule = module {
    viewModel {
        CvEditPersonalDataFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
}
