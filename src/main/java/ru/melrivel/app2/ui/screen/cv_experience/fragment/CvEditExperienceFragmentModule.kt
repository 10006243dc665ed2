/*
 * Registers the view model implementation with Koin, which resolves each of its four constructor
 * dependencies by type through get().
 */
package ru.melrivel.app2.ui.screen.cv_experience.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditExperienceFragmentModule = module {
    viewModel {
        CvEditExperienceFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
}
