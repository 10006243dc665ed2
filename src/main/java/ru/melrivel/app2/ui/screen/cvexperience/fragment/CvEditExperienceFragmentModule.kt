/*
 * Registers the experience-editing view model with Koin, resolving its four constructor arguments
 * by type.
 */
package ru.melrivel.app2.ui.screen.cvexperience.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditExperienceFragmentModule = module {
    viewModel {
        CvEditExperienceFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
        )
    }
}
